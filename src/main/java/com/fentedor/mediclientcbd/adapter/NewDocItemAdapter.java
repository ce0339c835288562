/*
 * Binds a list of DoctorData into doc_infor_item rows for a ListView and reports button taps to a
 * CallBack. getView inflates a row or reuses a recycled one, storing the looked-up child views in
 * a ViewHolder kept as the row's tag. It then calls Show to set the sign and select buttons from
 * the stored login flag and the private-doctor mode, and fills the avatar, status, star, name,
 * title, specialty, hospital and join badge. The viewHolder field is shared with Show, so Show
 * only works inside getView after the holder has been assigned. Both buttons carry their row
 * position as a tag, and onClick forwards them with clickSignCode or clickPrivateCode.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.widget.view.CircleImageView;

import java.util.List;

public class NewDocItemAdapter extends BaseAdapter implements View.OnClickListener {

    private Context mContext;
    private LayoutInflater inflater;
    private List<DoctorData> list;
    /**
     * Holder of the row currently being bound; getView sets it before calling Show, which writes
     * through it, so it is meaningful only during a bind.
     */
    private ViewHolder viewHolder = null;
    private CallBack mCallBack;
    /**
     * In the logged-in case, true shows tvSelectDoctor and hides tvSign; false does the reverse.
     */
    private boolean mIsPrivateDoctorSel;
    /**
     * Values passed as clickType to CallBack.click so the receiver can tell the sign button from
     * the select button.
     */
    public static final int clickSignCode = 1;
    public static final int clickPrivateCode = 2;

    public NewDocItemAdapter(Context mContext, CallBack callBack,boolean isPrivateDoctorSel) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        mCallBack = callBack;
        this.mIsPrivateDoctorSel = isPrivateDoctorSel;
    }

    /**
     * Only stores the reference; the caller must notify the adapter for the list to redraw.
     */
    public void setList(List<DoctorData> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the ListView does not call getItem or getView before
        // setList supplies a list.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DoctorData doctorData = list.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.doc_infor_item, null);
            // The holder is built once per inflated row and kept as its tag, so recycled rows skip
            // the findViewById lookups.
            viewHolder = new ViewHolder();
            viewHolder.circle_avatar = (CircleImageView) convertView.findViewById(R.id.ivIcon);
            viewHolder.ivIsService = (ImageView) convertView.findViewById(R.id.ivIsService);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            viewHolder.tvIdentity = (TextView) convertView.findViewById(R.id.tvDocTitle);
            viewHolder.tvDocType = (TextView) convertView.findViewById(R.id.tvDocType);
            viewHolder.tvBeGood = (TextView) convertView.findViewById(R.id.tvBeGood);
            viewHolder.tvAddress = (TextView) convertView.findViewById(R.id.tvAddress);
            viewHolder.tvSign = (TextView) convertView.findViewById(R.id.tvSign);
            viewHolder.img_qyyl = (ImageView) convertView.findViewById(R.id.ivSignGift);
            viewHolder.tvStar = (TextView) convertView.findViewById(R.id.tvStar);
            viewHolder.tvSelectDoctor = (TextView) convertView.findViewById(R.id.tvSelectDoctor);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Runs after the holder is assigned above, because Show writes to viewHolder's buttons.
        Show(doctorData);
        ImageLoaderHelper.displayImage(doctorData.getPortrait(), viewHolder.circle_avatar, R.drawable.bg_touxiang);
        if (doctorData.isInService()) {
            viewHolder.ivIsService.setImageResource(R.drawable.ic_status_work);
        } else {
            viewHolder.ivIsService.setImageResource(R.drawable.ic_status_rest);
        }
        if (doctorData.isStar()) {
            viewHolder.tvStar.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvStar.setVisibility(View.GONE);
        }
        viewHolder.tvName.setText(doctorData.getRealname());
        // The doctor-type label is the same fixed literal for every row, not taken from
        // doctorData.
        viewHolder.tvDocType.setText("全科");
        if (!StringUtils.isEmpty(doctorData.getTitleType())) {
            viewHolder.tvIdentity.setVisibility(View.VISIBLE);
            viewHolder.tvIdentity.setText(doctorData.getTitleType());
        } else {
            viewHolder.tvIdentity.setVisibility(View.GONE);
        }
        viewHolder.tvBeGood.setText("擅长：" + doctorData.getSpecial());
        viewHolder.tvAddress.setText(doctorData.getHospitalName());
        // Only join status 1 shows the badge; any other value hides it.
        if (doctorData.getJoinStatus() == 1) {
            viewHolder.img_qyyl.setVisibility(View.VISIBLE);
        } else {
            viewHolder.img_qyyl.setVisibility(View.GONE);
        }
        // Listener and tag are reset on every bind, so a recycled button reports its current row;
        // the callback reads the position from v.getTag().
        viewHolder.tvSign.setOnClickListener(this);
        viewHolder.tvSelectDoctor.setOnClickListener(this);
        viewHolder.tvSign.setTag(position);
        viewHolder.tvSelectDoctor.setTag(position);
        return convertView;
    }

    static class ViewHolder {
        private CircleImageView circle_avatar;
        private ImageView ivIsService;
        private TextView tvName;
        private TextView tvIdentity;
        private TextView tvDocType;
        private TextView tvBeGood;
        private TextView tvAddress;
        private TextView tvSign;
        private ImageView img_qyyl;
        private TextView tvStar;
        private TextView tvSelectDoctor;
    }

    /**
     * The login flag is read with default false and cast to Boolean; when false only tvSign is
     * hidden. For a logged-in user, sign status 0 shows the fixed label plus the contract count,
     * e.g. a count of 5 gives the label followed by "(5)", in pink with the sign icon. Status 1
     * shows getStringSignStatus plus the count in grey with the change icon. Any other status
     * leaves the button's text, colour and icon as they were on this view.
     */
    private void Show(DoctorData doctorData) {
        if ((Boolean) SPUtils.readTempData(mContext, "IsLogin", false)) {
            if (mIsPrivateDoctorSel){
                viewHolder.tvSign.setVisibility(View.GONE);
                viewHolder.tvSelectDoctor.setVisibility(View.VISIBLE);
            }else {
                viewHolder.tvSign.setVisibility(View.VISIBLE);
                viewHolder.tvSelectDoctor.setVisibility(View.GONE);
            }

            if (doctorData.getSignStatus() == 0) {
                viewHolder.tvSign.setText("改签(" + doctorData.getCountContracts() + ")");
                viewHolder.tvSign.setTextColor(mContext.getResources().getColor(R.color.pink));
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_sign_item_svg);
                viewHolder.tvSign.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else if (doctorData.getSignStatus() == 1) {
                viewHolder.tvSign.setText(doctorData.getStringSignStatus() + "(" + doctorData.getCountContracts() + ")");
                viewHolder.tvSign.setTextColor(mContext.getResources().getColor(R.color.color_B3_9B9B9B));
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_change_sign_svg);
                viewHolder.tvSign.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

            }
        } else {
            viewHolder.tvSign.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        // Only the two button ids reach the callback, each with its own code; with no callback
        // set, taps are ignored.
        switch (v.getId()) {
            case R.id.tvSign:
                if (mCallBack != null) mCallBack.click(v, clickSignCode);
                break;

            case R.id.tvSelectDoctor:
                if (mCallBack != null) mCallBack.click(v, clickPrivateCode);
                break;

            default:
                break;
        }

    }

    /**
     * v is the tapped button, whose tag holds the row position; clickType is clickSignCode or
     * clickPrivateCode.
     */
    public interface CallBack {
        void click(View v, int clickType);
    }
}
