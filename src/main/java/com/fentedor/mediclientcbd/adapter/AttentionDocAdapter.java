/*
 * Binds a list of DoctorData entries to rows built from item_attention_doctor, caching each row's
 * child views in a ViewHolder kept as the row view's tag. getView stores the current item and the
 * row's holder in instance fields, then calls Show, which reads those fields to set the follow
 * button from the login state and follow value. Taps on the follow button reach this adapter as
 * listener and are passed on to the CallBack given at construction, with the row position left on
 * the button's tag. setList only swaps the list reference and does not notify the view.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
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

public class AttentionDocAdapter extends BaseAdapter implements View.OnClickListener {

    private Context mContext;
    private LayoutInflater inflater;
    private UImageLoader uImageLoader;
    private List<DoctorData> list;
    /**
     * Item bound by the current getView call; Show reads it, so its value only matches the row
     * between the assignment in getView and the call to Show.
     */
    private DoctorData doctorData;
    private SharedPreferencesUtils sharedPreUtils;
    /**
     * Holder of the row being bound, set in getView before Show uses it.
     */
    private ViewHolder viewHolder = null;
    private CallBack mCallBack;

    public AttentionDocAdapter(Context context, CallBack callBack) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        // Avatars load through this loader, which is given doc_avatar_default as its default
        // image.
        uImageLoader = new UImageLoader(mContext, R.mipmap.doc_avatar_default);
        sharedPreUtils = new SharedPreferencesUtils(mContext);
        mCallBack = callBack;
    }

    public void setList(List<DoctorData> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give 0, so the list view shows no rows.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Position must lie within getCount; with a null list this call throws
        // NullPointerException.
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
            convertView = inflater.inflate(R.layout.item_attention_doctor, null);
            viewHolder = new AttentionDocAdapter.ViewHolder();
            viewHolder.circle_avatar = convertView.findViewById(R.id.attention_avatar_image);
            viewHolder.circle_status = convertView.findViewById(R.id.attention_avatar_tip_image);
            viewHolder.tvName = convertView.findViewById(R.id.attention_doctor_name_tv);
            viewHolder.tvIdentity = convertView.findViewById(R.id.attention_doctor_identity_tv);
            viewHolder.tvSignNum = convertView.findViewById(R.id.attention_doctor_sign_num_tv);
            viewHolder.tvAddress = convertView.findViewById(R.id.attention_doctor_address_tv);
            viewHolder.tvAttention = convertView.findViewById(R.id.attention_sign_tv);
            // The follow button's text, colours and background as inflated are saved once per row
            // view, so Show can restore them when a recycled row goes from a followed doctor to
            // one that is not followed.
            viewHolder.attentionText = viewHolder.tvAttention.getText();
            viewHolder.attentionColors = viewHolder.tvAttention.getTextColors();
            viewHolder.attentionBackground = viewHolder.tvAttention.getBackground();
            viewHolder.img_qyyl = convertView.findViewById(R.id.attention_img_qyyl);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AttentionDocAdapter.ViewHolder) convertView.getTag();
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
            // Label followed by the contract count, e.g. a count of 12 shows 签约数：12.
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
            // The position tag is rewritten on every bind, so a recycled button reports its new
            // row to the callback.
            viewHolder.tvAttention.setOnClickListener(this);
            viewHolder.tvAttention.setTag(position);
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
            // Login state is read again on every row bind, so a change shows as rows are redrawn.
            viewHolder.tvAttention.setVisibility(View.VISIBLE);
            // A follow value of 1 sets the followed text, colour and background; any other value
            // restores the button's original look from the layout.
            if(doctorData.getFollow() == 1){
                viewHolder.tvAttention.setText(doctorData.getStringAttentionStatus());
                viewHolder.tvAttention.setTextColor(ContextCompat.getColor(mContext,R.color.white));
                viewHolder.tvAttention.setBackgroundResource(R.drawable.custom_button_pink_selected_shape);
            } else {
                viewHolder.tvAttention.setText(viewHolder.attentionText);
                viewHolder.tvAttention.setTextColor(viewHolder.attentionColors);
                ViewCompat.setBackground(viewHolder.tvAttention, viewHolder.attentionBackground);
            }
        } else {
            // Hidden when logged out; its text and look are left untouched because the button is
            // not shown.
            viewHolder.tvAttention.setVisibility(View.GONE);
        }

    }

    /**
     * Per-row cache of child views, plus the follow button's original text, colours and background
     * for Show to restore.
     */
    static class ViewHolder {
        private CircleImageView circle_avatar;
        private CircleImageView circle_status;
        private ImageView img_qyyl;
        private TextView tvName;
        private TextView tvIdentity;
        private TextView tvSignNum;
        private TextView tvAddress;
        private TextView tvAttention;
        private CharSequence attentionText;
        private ColorStateList attentionColors;
        private Drawable attentionBackground;
    }

    /**
     * Every row's follow button shares this listener; with no callback given, a tap does nothing.
     */
    @Override
    public void onClick(View v) {
        if (mCallBack != null){
            mCallBack.click(v);
        }
    }

    /**
     * Receives the tapped follow button, whose tag holds the row position as an Integer.
     */
    public interface CallBack{
        void click(View v);
    }
}
