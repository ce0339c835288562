/*
 * Binds a list of DoctorData into item_doctor_information_new rows, reusing rows through a
 * ViewHolder stored as the row tag. getView first assigns the shared viewHolder and doctorData
 * fields and then calls Show, which reads both of them to set the sign button from the stored
 * login flag. It then fills the avatar, work status, star, name, title, specialty, hospital and
 * join badge. Taps on the sign button, tagged with the row position, go to a one-method CallBack
 * without a type code.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedor.maxim.imageloader.ImageLoaderHelper;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.DoctorData;
import com.fentedor.mediclientcbd.utils.SPUtils;
import com.fentedor.mediclientcbd.widget.view.CircleImageView;

import java.util.List;

public class NewDoctorAdapter extends BaseAdapter implements View.OnClickListener {

    private Context mContext;
    private LayoutInflater inflater;
    private List<DoctorData> list;
    /**
     * Data of the row being bound, set in getView so Show can read it; meaningful only during a
     * bind.
     */
    private DoctorData doctorData;
    /**
     * Holder of the row being bound, assigned before Show runs because Show writes to its sign
     * button.
     */
    private ViewHolder viewHolder = null;
    private CallBack mCallBack;

    public NewDoctorAdapter(Context mContext, CallBack callBack) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        mCallBack = callBack;
    }

    public void setList(List<DoctorData> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is not called until setList supplies one.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_doctor_information_new, null);
            viewHolder = new ViewHolder();
            viewHolder.circle_avatar = (CircleImageView) convertView.findViewById(R.id.avatar_image);
            viewHolder.circle_status = (CircleImageView) convertView.findViewById(R.id.avatar_tip_image);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.doctor_name_tv);
            viewHolder.tvIdentity = (TextView) convertView.findViewById(R.id.doctor_identity_tv);
            viewHolder.tvSignNum = (TextView) convertView.findViewById(R.id.doctor_sign_num_tv);
            viewHolder.tvAddress = (TextView) convertView.findViewById(R.id.doctor_address_tv);
            viewHolder.tvSign = (TextView) convertView.findViewById(R.id.sign_tv);
            viewHolder.img_qyyl = (ImageView) convertView.findViewById(R.id.img_qyyl);
            viewHolder.ivStar = (ImageView) convertView.findViewById(R.id.iv_star);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A null entry skips all binding below, so a recycled view keeps the content, listener and
        // tag of the row it showed before.
        doctorData = list.get(position);
        if (doctorData != null) {
            // Must follow the two assignments above, since Show reads both doctorData and
            // viewHolder.
            Show();
            ImageLoaderHelper.displayImage(doctorData.getPortrait(), viewHolder.circle_avatar, R.drawable.doc_avatar_default);
            if (doctorData.isInService()) {
                viewHolder.circle_status.setImageResource(R.drawable.doc_tag_work);
            } else {
                viewHolder.circle_status.setImageResource(R.drawable.doc_tag_rest);
            }
            if (doctorData.isStar()) {
                viewHolder.ivStar.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivStar.setVisibility(View.GONE);
            }
            viewHolder.tvName.setText(doctorData.getRealname());
            if (!TextUtils.isEmpty(doctorData.getTitleType())) {
                viewHolder.tvIdentity.setVisibility(View.VISIBLE);
                viewHolder.tvIdentity.setText(doctorData.getTitleType());
                viewHolder.tvIdentity.setTextColor(mContext.getResources().getColor(R.color.text_blue_color));
            } else {
                viewHolder.tvIdentity.setVisibility(View.GONE);
            }
            // TextUtils.isEmpty covers both null and "", so either shows the fixed placeholder
            // instead of the prefixed specialty.
            if (!TextUtils.isEmpty(doctorData.getSpecial())) {
                viewHolder.tvSignNum.setText("擅长：" + doctorData.getSpecial());
            } else {
                viewHolder.tvSignNum.setText("暂无");
            }

            viewHolder.tvAddress.setText(doctorData.getHospitalName());
            // Only join status 1 shows the badge.
            if (doctorData.getJoinStatus() == 1) {
                viewHolder.img_qyyl.setVisibility(View.VISIBLE);
            } else {
                viewHolder.img_qyyl.setVisibility(View.GONE);
            }
            // The tag carries the position so the callback can find the tapped row's data.
            viewHolder.tvSign.setOnClickListener(this);
            viewHolder.tvSign.setTag(position);
        }
        return convertView;
    }

    static class ViewHolder {
        private CircleImageView circle_avatar;
        private CircleImageView circle_status;
        private TextView tvName;
        private TextView tvIdentity;
        private TextView tvSignNum;
        private TextView tvAddress;
        private TextView tvSign;
        private ImageView img_qyyl;
        private ImageView ivStar;
    }

    /**
     * Uses the stored "IsLogin" flag with default false; when logged out the sign button is
     * hidden. Statuses 0 and 1 both show getStringSignStatus followed by the count in brackets,
     * e.g. "(2)" for two contracts, in pink. Any other status leaves the text from the row this
     * view showed before.
     */
    private void Show() {
        if ((Boolean) SPUtils.readTempData(mContext, "IsLogin", false)) {
            viewHolder.tvSign.setVisibility(View.VISIBLE);
            if (doctorData.getSignStatus() == 0) {
                viewHolder.tvSign.setText(doctorData.getStringSignStatus() + "(" + doctorData.getCountContracts() + ")");
                viewHolder.tvSign.setTextColor(mContext.getResources().getColor(R.color.pink));
            } else if (doctorData.getSignStatus() == 1) {
                viewHolder.tvSign.setText(doctorData.getStringSignStatus() + "(" + doctorData.getCountContracts() + ")");
                viewHolder.tvSign.setTextColor(mContext.getResources().getColor(R.color.pink));
            }
        } else {
            viewHolder.tvSign.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        // Every view using this listener goes to the callback; only tvSign is registered here.
        if (mCallBack != null) mCallBack.click(v);
    }

    /**
     * v is the tapped sign button, whose tag holds the row position.
     */
    public interface CallBack {
        void click(View v);
    }
}
