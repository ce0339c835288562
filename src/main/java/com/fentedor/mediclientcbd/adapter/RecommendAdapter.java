/*
 * Binds a list of DoctorData into doctor rows with an avatar, an in-service tag, name, title, sign
 * count, hospital, an optional rating and badge, and a sign button. getView stores the current
 * row's holder and doctor in the fields viewHolder and doctorData before it calls Show, which
 * styles the sign button from the login state and the doctor's sign status. Each sign button gets
 * this adapter as its click listener and its row position as its tag. onClick then passes the
 * clicked view to the CallBack given at construction, so the receiver can read the position back
 * from the view's tag.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.DoctorData;
import com.fentedor.mediclientcbd.imageloader.UImageLoader;
import com.fentedor.mediclientcbd.utils.SharedPreferencesUtils;
import com.fentedor.mediclientcbd.widget.view.CircleImageView;

import java.util.List;

public class RecommendAdapter extends BaseAdapter implements View.OnClickListener{

    private Context mContext;
    private LayoutInflater inflater;
    private List<DoctorData> list;
    private UImageLoader uImageLoader;
    /**
     * Holds the doctor being bound by the current getView call. Show reads it, so it is only
     * meaningful during that call.
     */
    private DoctorData doctorData;
    /**
     * Fixed for the adapter's lifetime. Only the value 11 turns on the rating layout in getView.
     */
    private int type;
    private SharedPreferencesUtils sharedPreUtils;
    private CallBack mCallBack;
    /**
     * Shared across rows rather than kept per call. getView reassigns it to the row being bound
     * before Show uses it.
     */
    private ViewHolder viewHolder = null;

    public RecommendAdapter(Context mContext, int type, CallBack callBack) {
        this.mContext = mContext;
        this.type = type;
        this.inflater = LayoutInflater.from(mContext);
        this.uImageLoader = new UImageLoader(mContext, R.mipmap.doc_avatar_default);
        this.sharedPreUtils = new SharedPreferencesUtils(mContext);
        this.mCallBack = callBack;
    }

    public void setList(List<DoctorData> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give 0, but getItem and getView still index the list
        // directly.
        return list != null && list.size() > 0 ? list.size() : 0;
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
            convertView = inflater.inflate(R.layout.item_recommend_doc, null);
            viewHolder = new ViewHolder();
            viewHolder.circle_avatar = (CircleImageView) convertView.findViewById(R.id.recomm_avatar_image);
            viewHolder.circle_status = (CircleImageView) convertView.findViewById(R.id.recomm_avatar_tip_image);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.recomm_doctor_name_tv);
            viewHolder.tvIdentity = (TextView) convertView.findViewById(R.id.recomm_doctor_identity_tv);
            viewHolder.tvSignNum = (TextView) convertView.findViewById(R.id.recomm_doctor_sign_num_tv);
            viewHolder.tvAddress = (TextView) convertView.findViewById(R.id.recomm_doctor_address_tv);
            viewHolder.tvSign = (TextView) convertView.findViewById(R.id.recomm_sign_tv);
            viewHolder.ratingLayout = (LinearLayout) convertView.findViewById(R.id.recomm_ratingbar_layout);
            viewHolder.ratingBar = (RatingBar) convertView.findViewById(R.id.recomm_doctor_star_iv);
            viewHolder.img_qyyl = (ImageView) convertView.findViewById(R.id.recomm_img_qyyl);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Must be assigned before Show runs, because Show reads this field and viewHolder instead
        // of taking parameters.
        doctorData = list.get(position);
        // A null entry leaves a recycled row showing the previous doctor's content unchanged.
        if (doctorData != null) {
            Show();
            uImageLoader.displayImage(doctorData.getPortrait(), viewHolder.circle_avatar);
            if (doctorData.isInService()) {
                viewHolder.circle_status.setImageResource(R.mipmap.doc_tag_work);
            } else {
                viewHolder.circle_status.setImageResource(R.mipmap.doc_tag_rest);
            }
            viewHolder.tvName.setText(doctorData.getRealname());
            viewHolder.tvIdentity.setText(doctorData.getTitleType());
            viewHolder.tvSignNum.setText(doctorData.getSignNumText());
            viewHolder.tvAddress.setText(doctorData.getHospitalName());

            // Both branches set visibility because rows are recycled. In the visible case the rate
            // is cast to float and shown in half-star steps on a scale of 5.
            if (type == 11) {
                viewHolder.ratingLayout.setVisibility(View.VISIBLE);
                viewHolder.ratingBar.setRating((float) doctorData.getRate());
                viewHolder.ratingBar.setStepSize(0.5f);
                viewHolder.ratingBar.setMax(5);
            } else {
                viewHolder.ratingLayout.setVisibility(View.GONE);
            }
            // badge is shown only when joinStatus is 1
            if(doctorData.getJoinStatus() == 1){
                viewHolder.img_qyyl.setVisibility(View.VISIBLE);
            }else{
                viewHolder.img_qyyl.setVisibility(View.GONE);
            }

            // The position tag lets the CallBack receiver tell which row's sign button was tapped.
            // It is reset on every bind because a recycled button still carries the tag of its old
            // row.
            viewHolder.tvSign.setOnClickListener(this);
            viewHolder.tvSign.setTag(position);
        }
        return convertView;
    }

    /**
     * The sign button is shown only when logged in. Only signStatus 0 or 1 restyles it. Any other
     * value hides the button.
     */
    private void Show(){
        if(sharedPreUtils.getIsLogin()){
            viewHolder.tvSign.setVisibility(View.VISIBLE);
            if (doctorData.getSignStatus() == 0) {
                viewHolder.tvSign.setText(doctorData.getStringSignStatus());
                viewHolder.tvSign.setTextColor(ContextCompat.getColor(mContext, R.color.pink));
                viewHolder.tvSign.setBackgroundResource(R.drawable.button_custom_pink);
            } else if (doctorData.getSignStatus() == 1) {
                viewHolder.tvSign.setText(doctorData.getStringSignStatus());
                viewHolder.tvSign.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                viewHolder.tvSign.setBackgroundResource(R.drawable.custom_button_pink_selected_shape);
            } else {
                viewHolder.tvSign.setVisibility(View.GONE);
            }
        }else{
            viewHolder.tvSign.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped when no CallBack was supplied.
        if (mCallBack != null) {
            mCallBack.click(v);
        }
    }

    static class ViewHolder {
        private CircleImageView circle_avatar;
        private CircleImageView circle_status;
        private TextView tvName;
        private TextView tvIdentity;
        private TextView tvSignNum;
        private TextView tvAddress;
        private TextView tvSign;
        private LinearLayout ratingLayout;
        private RatingBar ratingBar;
        private ImageView img_qyyl;

    }

    /**
     * Implemented by the adapter's owner to handle sign-button taps. The argument is the tapped
     * sign TextView, tagged with its Integer row position.
     */
    public interface CallBack {
        public void click(View v);
    }
}
