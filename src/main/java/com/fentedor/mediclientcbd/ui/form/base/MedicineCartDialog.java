/*
 * Shows a full-screen popup that lists medicine items in a RecyclerView, where each row has add
 * and reduce buttons that change that item's amount in place. The constructor inflates the layout
 * and builds the adapter through initView, so the adapter already exists when setData swaps in a
 * list. Both show methods call the listener's onShow after displaying. Every dismissal, whether
 * from a tap on the root view, an outside touch or a direct dismiss call, reaches onClose through
 * the dismiss listener.
 */
package com.fentedor.mediclientcbd.ui.form.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.camera.util.ScreenUtils;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.medicine.bean.SelectMedicineJsonBean;
import com.fentedor.mediclientcbd.util.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe：药品列表所展示的弹框
 */

public class MedicineCartDialog extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {

    private Context mContext;
    private View mView;
    private MedicineCartViewListener mListener;
    private XRecyclerView recyclerView;
    private BaseQuickAdapter<SelectMedicineJsonBean.DataBean,BaseViewHolder> medicineAdapter;
    /**
     * Holds the adapter's current item list; setData replaces it with the caller's list, so amount
     * changes land on the caller's bean objects.
     */
    private List<SelectMedicineJsonBean.DataBean> mMedicineSectionBeans;

    public MedicineCartDialog(Context context,MedicineCartViewListener listener) {
        this.mListener = listener;
        this.mContext = context;

        initView();

    }

    /**
     * Must run after recyclerView has been found in initView, because the adapter is attached to
     * it at the end.
     */
    private void initMedicineAdapter() {
        mMedicineSectionBeans = new ArrayList<>();
        medicineAdapter = new BaseQuickAdapter<SelectMedicineJsonBean.DataBean, BaseViewHolder>(R.layout.item_select_medicine, mMedicineSectionBeans) {
            @Override
            protected void convert(BaseViewHolder holder, SelectMedicineJsonBean.DataBean item) {
                ImageLoader.getInstance().loadImage(mContext, item.getIcon(), (ImageView) holder.getView(R.id.iv_icon), R.drawable.ic_default_image);
                holder.setText(R.id.tv_field1, item.getTitleDisplay());
                holder.setText(R.id.tv_field2, "厂家：" + item.getManufacturer());
                holder.setText(R.id.tv_field3, "剂型：" + item.getDosageForm());

                // The label "零售价：" is four characters, so index 4 is the currency sign; for
                // "零售价：￥12.50" the red colour covers "￥12.50" and the 14sp size covers only
                // "12.50".
                SpannableString retailPrice = new SpannableString("零售价：￥" + MoneyUtil.getMoney(item.getPrice()));
                retailPrice.setSpan(new ForegroundColorSpan(Color.parseColor("#CD1818")), 4, retailPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                retailPrice.setSpan(new AbsoluteSizeSpan(ScreenUtils.sp2px(mContext, 14)), 5, retailPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.tv_field4, retailPrice);

                TextView tv_selectCountView = holder.getView(R.id.tv_select_count);
                tv_selectCountView.setText(String.valueOf(item.getMedicineAmount()));
                // The count badge and the reduce button are shown only while the amount is above
                // zero, so reduce can only be clicked from an amount of 1 or more.
                tv_selectCountView.setVisibility(item.getMedicineAmount() > 0 ? View.VISIBLE : View.GONE);

                holder.setGone(R.id.iv_count_reduce, item.getMedicineAmount() > 0);

                // The position is read when the click happens rather than at bind time, so it
                // stays correct after rows move.
                holder.getView(R.id.iv_count_add).setOnClickListener(v -> setSelectCount(true, item, holder.getAdapterPosition()));

                holder.getView(R.id.iv_count_reduce).setOnClickListener(v -> setSelectCount(false, item, holder.getAdapterPosition()));
            }

            // Adds or subtracts one depending on the flag, writes the amount back to the bean,
            // then rebinds only that row so the badge and reduce button visibility update.
            private void setSelectCount(boolean count, SelectMedicineJsonBean.DataBean item, int adapterPosition) {
                int selectCount = item.getMedicineAmount();
                if (count) {
                    selectCount++;
                } else {
                    selectCount--;
                }
                item.setMedicineAmount(selectCount);
                notifyItemChanged(adapterPosition);
            }
        };
        recyclerView.setAdapter(medicineAdapter);
    }

    /**
     * 初始化View
     */
    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated with no parent because the PopupWindow owns the content view.
        mView = inflater.inflate(R.layout.dialog_purchasing_cart, null);
        setContentView(mView);

        recyclerView = mView.findViewById(R.id.recycler_list);
        mView.findViewById(R.id.tv_count).setOnClickListener(this);
        mView.findViewById(R.id.tv_clear).setOnClickListener(this);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Matches the parent in both directions; the API 24+ show overload later replaces the
        // height.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        ColorDrawable drawable = new ColorDrawable(mContext.getResources().getColor(R.color.color_black_33));
        setBackgroundDrawable(drawable);
        // Outside touch and focus together let outside taps and the back key close the popup.
        setOutsideTouchable(true);
        setFocusable(true);

        setOnDismissListener(this);

        // A tap on the root that no child consumes, such as on the dimmed background, closes the
        // popup.
        mView.setOnClickListener(v -> dismiss());
        // Consumes touches that land outside the window and dismisses; all other events pass
        // through unchanged.
        setTouchInterceptor((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                dismiss();
                return true;
            }
            return false;
        });

        initMedicineAdapter();
    }


    /**
     * The adapter takes the given list itself, so later add and reduce clicks change these same
     * beans.
     */
    public void setData(List<SelectMedicineJsonBean.DataBean> data){
        mMedicineSectionBeans = data;
        medicineAdapter.setNewData(mMedicineSectionBeans);
    }

    /**
     * 展示
     */
    public void show(View parent) {
        // Drops the popup below the parent view with no offset.
        showAsDropDown(parent);
        mListener.onShow();
    }


    public void show(View anchor, int xoff, int yoff) {
        MaxLog.i("show xoff: " + xoff);
        MaxLog.i("show yoff: " + yoff);

        // On API 24 and later, the height is set to the screen height minus the anchor's visible
        // bottom, so the popup fills the space below the anchor; for example, a 1920 px screen
        // with the anchor ending at 300 gives 1620. Older versions keep MATCH_PARENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
            showAsDropDown(anchor, xoff, yoff);
        } else {
            showAsDropDown(anchor, xoff, yoff);
        }
        mListener.onShow();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onDismiss() {
        mListener.onClose();
    }


    /**
     * The popup calls onShow after each show and onClose after each dismiss.
     */
    public interface MedicineCartViewListener {
        void onShow();

        void onClose();

        void updateData(ArrayList<SelectMedicineJsonBean.DataBean> medicineCarts);
    }
}
