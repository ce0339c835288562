/*
 * Binds DoctorData entries to rows built from item_doctor_information, caching each row's child
 * views in a ViewHolder kept as the row view's tag. getView stores the current item and row holder
 * in instance fields, then calls Show, which reads them to set the sign button from the login
 * state and sign status. Taps on the sign button reach this adapter and are passed to the CallBack
 * given at construction, with the row position on the button's tag. setList swaps the list
 * reference without notifying the view.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.DoctorData;
import com.fentedor.mediclientcbd.imageloader.UImageLoader;
import com.fentedor.mediclientcbd.utils.SharedPreferencesUtils;
import com.fentedor.mediclientcbd.widget.view.CircleImageView;

import java.util.List;

public class DoctorAdapter extends BaseAdapter implements View.OnClickListener {

    private Context mContext;
    private LayoutInflater inflater;
    private UImageLoader uImageLoader;
    private List<DoctorData> list;
    /**
     * Item bound by the current getView call, read by Show right after it is set.
     */
    private DoctorData doctorData;
    private SharedPreferencesUtils sharedPreUtils;
    /**
     * Holder of the row being bound, set in getView before Show uses it.
     */
    private ViewHolder viewHolder = null;
    private CallBack mCallBack;

    public DoctorAdapter(Context context, CallBack callBack) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        uImageLoader = new UImageLoader(mContext, R.mipmap.doc_avatar_default);
        sharedPreUtils = new SharedPreferencesUtils(mContext);
        mCallBack = callBack;
    }

    public void setList(List<DoctorData> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives 0 rows.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Position must lie within getCount; the list is indexed directly.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position, so ids shift when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_doctor_information, null);
            viewHolder = new ViewHolder();
            viewHolder.circle_avatar = convertView.findViewById(R.id.avatar_image);
            viewHolder.circle_status = convertView.findViewById(R.id.avatar_tip_image);
            viewHolder.tvName = convertView.findViewById(R.id.doctor_name_tv);
            viewHolder.tvIdentity = convertView.findViewById(R.id.doctor_identity_tv);
            viewHolder.tvSignNum = convertView.findViewById(R.id.doctor_sign_num_tv);
            viewHolder.tvAddress = convertView.findViewById(R.id.doctor_address_tv);
            viewHolder.tvSign = convertView.findViewById(R.id.sign_tv);
            viewHolder.img_qyyl = convertView.findViewById(R.id.img_qyyl);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A null entry skips all binding, so the recycled row keeps what it last showed.
        doctorData = list.get(position);
        if(doctorData != null){
            Show();
            uImageLoader.displayImage(doctorData.getPortrait(), viewHolder.circle_avatar);
            if (doctorData.isInService()) {
                viewHolder.circle_status.setImageResource(R.mipmap.doc_tag_work);
            } else {
                viewHolder.circle_status.setImageResource(R.mipmap.doc_tag_rest);
            }
            viewHolder.tvName.setText(doctorData.getRealname());
            viewHolder.tvIdentity.setText(doctorData.getTitleType());
            // Label followed by the contract count, e.g. a count of 3 shows 签约数：3.
            viewHolder.tvSignNum.setText("签约数：" + doctorData.getCountContracts());
            viewHolder.tvAddress.setText(doctorData.getHospitalName());
            //加入签约状态判断
            if(doctorData.getJoinStatus() == 1){
                // A joinStatus of 1 shows img_qyyl, and any other value hides it, which also
                // clears it from a recycled row.
                viewHolder.img_qyyl.setVisibility(View.VISIBLE);
            }else{
                viewHolder.img_qyyl.setVisibility(View.GONE);
            }
            viewHolder.tvSign.setOnClickListener(this);
            // The position tag is rewritten on every bind, so a recycled button reports its new
            // row to the callback.
            viewHolder.tvSign.setTag(position);
        }
        return convertView;
    }

    /**
     * Relies on getView having set viewHolder and doctorData for the same row just before the
     * call.
     */
    private void Show(){
        //未登录隐藏
        if(sharedPreUtils.getIsLogin()) {
            // Login state is read again on every row bind.
            viewHolder.tvSign.setVisibility(View.VISIBLE);
            // Status 0 uses the pink shape and status 1 the white shape, both with pink text; any
            // other value leaves text, background and colour as the recycled row last had them.
            if(doctorData.getSignStatus() == 0){
                viewHolder.tvSign.setText(doctorData.getStringSignStatus());
                viewHolder.tvSign.setBackgroundResource(R.drawable.custom_button_pink_shape);
                viewHolder.tvSign.setTextColor(mContext.getResources().getColor(R.color.pink));
            }else if(doctorData.getSignStatus() == 1){
                viewHolder.tvSign.setText(doctorData.getStringSignStatus());
                viewHolder.tvSign.setBackgroundResource(R.drawable.button_shape_while);
                viewHolder.tvSign.setTextColor(mContext.getResources().getColor(R.color.pink));
            }
        } else {
            // Hidden when logged out; its text and look are left untouched because the button is
            // not shown.
            viewHolder.tvSign.setVisibility(View.GONE);
        }

    }

    /**
     * Child views of one row, looked up once when the row is inflated.
     */
    static class ViewHolder {
        private CircleImageView circle_avatar;
        private CircleImageView circle_status;
        private TextView tvName;
        private TextView tvIdentity;
        private TextView tvSignNum;
        private TextView tvAddress;
        private TextView tvSign;
        private ImageView img_qyyl;
    }

    /**
     * Every row's sign button shares this listener; with no callback given, a tap does nothing.
     */
    @Override
    public void onClick(View v) {
        if (mCallBack != null){
            mCallBack.click(v);
        }
    }

    /**
     * Receives the tapped sign button, whose tag holds the row position as an Integer.
     */
    public interface CallBack{
        void click(View v);
    }
}
