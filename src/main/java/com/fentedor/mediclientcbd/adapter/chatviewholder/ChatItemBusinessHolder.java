/*
 * Chat row for a doctor business card. The message content is JSON parsed into a
 * HybridParamBusiness, whose name, title, hospital, doctor type and portrait fill a fixed-width
 * card added to the content area from ChatItemHolder. The doctor-type button gets a left-to-right
 * gradient from the card's two colours, or gets its original layout background back. Tapping the
 * info block first runs the base click handling, then opens the card's member detail route.
 */
package com.fentedor.mediclientcbd.adapter.chatviewholder;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedor.maxim.http.util.JsonUtil;
import com.fentedor.maxim.imageloader.ImageLoaderHelper;
import com.fentedor.maxim.router.Routers;
import com.fentedor.maxim.util.AppUtil;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.chat.ChatMessageBean;
import com.fentedor.mediclientcbd.hybrid.param.HybridParamBusiness;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatItemBusinessHolder extends ChatItemHolder {

    private Button btnDocType;

    private TextView tvName;

    private TextView tvTitle;

    private TextView tvHospatil;

    private CircleImageView ivAvatar;

    private LinearLayout llBaseInfo;

    /**
     * Two thirds of the device width, with integer division done first. A 1080-pixel screen gives
     * 1080/3*2 = 720; a 1000-pixel screen gives 333*2 = 666.
     */
    private int itemWidth;

    /**
     * Reused on every bind; the gradient drawable is built only after both entries are set.
     */
    private int[] colors = {0,0};
    private GradientDrawable mDrawable;
    private Drawable defaultDocTypeBg;

    private HybridParamBusiness data;


    public ChatItemBusinessHolder(Context context, ViewGroup root, boolean isLeft) {
        super(context, root, isLeft);
    }

    @Override
    protected void initView() {
        super.initView();
        // mContext is already set at this point, because the base constructor assigns it before
        // calling initView.
        itemWidth =AppUtil.getDeviceWidth(mContext)/3*2;
        if (isLeft){
            llChatConvent.addView(View.inflate(getContext(),R.layout.chat_item_left_business_layout,null),itemWidth,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            findViewById();
        }else{
            llChatConvent.addView(View.inflate(getContext(),R.layout.chat_item_right_business_layout,null),itemWidth,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            findViewById();
        }
    }

    @TargetApi(16)
    private void findViewById() {
        ivAvatar = (CircleImageView)itemView.findViewById(R.id.ivIcon);
        btnDocType = (Button)itemView.findViewById(R.id.btnDocType);
        // Captured before any gradient is applied, so a reused row can be reset to it.
        defaultDocTypeBg = btnDocType.getBackground();
        tvName = (TextView)itemView.findViewById(R.id.tvName);
        tvTitle = (TextView)itemView.findViewById(R.id.tvDocTitle);
        tvHospatil = (TextView)itemView.findViewById(R.id.tvHospital);
        llBaseInfo = (LinearLayout)itemView.findViewById(R.id.llBaseInfo);
        llBaseInfo.setOnClickListener(this);
    }

    @TargetApi(16)
    @Override
    public void bindData(Object o){
        super.bindData(o);
        message = (ChatMessageBean)o;
        if (!StringUtil.isEmpty(message.getContent())){
            // Rows with empty content skip this block and keep the texts, background and data from
            // their previous bind.
            data = JsonUtil.parseObject(message.getContent(), HybridParamBusiness.class);
            tvName.setText(data.getRealname());
            tvTitle.setText(data.getTitleType());
            tvHospatil.setText(data.getHospitalName());
            btnDocType.setText(data.getDoctorType());

            // The gradient is applied only when both colours are present; otherwise the button
            // shows its layout background.
            if (!StringUtil.isEmpty(data.getPortraitBgColorFrom()) && !StringUtil.isEmpty(data.getPortraitBgColorTo())){
                // Color.parseColor accepts forms such as "#RRGGBB" and throws
                // IllegalArgumentException on an unknown colour string.
                colors[0] = Color.parseColor(data.getPortraitBgColorFrom());
                colors[1] =  Color.parseColor(data.getPortraitBgColorTo());

                mDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,colors);
                // The radius is in pixels, not dp.
                mDrawable.setCornerRadius(5);
                btnDocType.setBackground(mDrawable);
            } else {
                btnDocType.setBackground(defaultDocTypeBg);
            }
             ImageLoaderHelper.displayImage(data.getPortrait(),ivAvatar,R.drawable.ic_default_doc_avatar);
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // llBaseInfo has no case in the base switch, so only this branch acts on it; avatar and
        // resend taps are handled by super.onClick above.
        switch (v.getId()){
            case R.id.llBaseInfo:
                if (data != null &&!StringUtil.isEmpty(data.getMemberDetail())){
                    Routers.open(mContext,data.getMemberDetail());
                }
                  break;

        }
    }
}
