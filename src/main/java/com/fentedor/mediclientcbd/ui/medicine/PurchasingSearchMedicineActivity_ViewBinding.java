/*
 * Binds the activity's @BindView fields by looking up each id in a source view, and clears them
 * again in unbind. ButterKnife's findRequiredView lookups throw when a view is missing. The
 * one-argument constructor uses the window's decor view as the source, so the content view must
 * already be set. unbind nulls every field and can run only once.
 */
package com.fentedor.mediclientcbd.ui.medicine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.util.EditTextWithClear;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public class PurchasingSearchMedicineActivity_ViewBinding implements Unbinder {
	/**
	 * Held so unbind knows which activity to clear. Null after unbinding.
	 */
	private PurchasingSearchMedicineActivity target;

	public PurchasingSearchMedicineActivity_ViewBinding(PurchasingSearchMedicineActivity target) {
		// Delegates with the decor view, so every id is searched across the whole window.
		this(target, target.getWindow().getDecorView());
	}

	public PurchasingSearchMedicineActivity_ViewBinding(PurchasingSearchMedicineActivity target, View source) {
		this.target = target;

		target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", AppCompatImageButton.class);
		target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditTextWithClear.class);
		target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
		target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
		target.mTvAllDelete = Utils.findRequiredViewAsType(source, R.id.tv_all_delete, "field 'mTvAllDelete'", TextView.class);
		target.mTvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
		target.mLlEditDelete = Utils.findRequiredViewAsType(source, R.id.ll_edit_delete, "field 'mLlEditDelete'", LinearLayout.class);
		target.mRvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rv_search_history, "field 'mRvSearchHistory'", XRecyclerView.class);
		target.mLlHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'mLlHistory'", LinearLayout.class);
		target.rvServices = Utils.findRequiredViewAsType(source, R.id.rv_services, "field 'rvServices'", XRecyclerView.class);
		target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
		// cartLayout is a plain View, so it needs no type cast.
		target.cartLayout = Utils.findRequiredView(source, R.id.layout_cart, "field 'cartLayout'");
	}

	@Override
	public void unbind() {
		PurchasingSearchMedicineActivity target = this.target;
		// A second unbind finds target already null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mIvLeft = null;
		target.mEdtSearch = null;
		target.mTvSearch = null;
		target.mIvDelete = null;
		target.mTvAllDelete = null;
		target.mTvFinish = null;
		target.mLlEditDelete = null;
		target.mRvSearchHistory = null;
		target.mLlHistory = null;
		target.rvServices = null;
		target.tvEmpty = null;
		target.cartLayout = null;
	}
}
