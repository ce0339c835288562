/*
 * Binds the views of PurchasingMedicineListActivity to its fields with ButterKnife and clears them
 * again. The one-argument constructor searches the activity's whole window decor view. The
 * two-argument one looks up each ID under the given source view and casts it to the field type,
 * failing if any view is missing. unbind nulls every field and may be called only once.
 */
package com.fentedor.mediclientcbd.ui.medicine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public class PurchasingMedicineListActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are gone.
     */
    private PurchasingMedicineListActivity target;

    public PurchasingMedicineListActivity_ViewBinding(PurchasingMedicineListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PurchasingMedicineListActivity_ViewBinding(PurchasingMedicineListActivity target, View source) {
        this.target = target;

        // Each lookup's description string names the field in the error when its ID is not found
        // under source.
        target.rvServices = Utils.findRequiredViewAsType(source, R.id.rv_services, "field 'rvServices'", XRecyclerView.class);
        target.rvTypes = Utils.findRequiredViewAsType(source, R.id.rv_types, "field 'rvTypes'", XRecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.cartLayout = Utils.findRequiredView(source, R.id.layout_cart, "field 'cartLayout'");
        target.distributorContrastView = Utils.findRequiredView(source, R.id.distributor_contrast_view, "field 'distributorContrastView'");
        target.tvDistributor = Utils.findRequiredViewAsType(source, R.id.tv_distributor, "field 'tvDistributor'", TextView.class);
        target.ivDistributorArrow = Utils.findRequiredViewAsType(source, R.id.iv_distributor_arrow, "field 'ivDistributorArrow'", ImageView.class);
        target.ivContrast = Utils.findRequiredViewAsType(source, R.id.iv_contrast, "field 'ivContrast'", ImageView.class);
    }

    @Override
    public void unbind() {
        PurchasingMedicineListActivity target = this.target;
        // A second unbind call fails here instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvServices = null;
        target.rvTypes = null;
        target.tvEmpty = null;
        target.cartLayout = null;
        target.distributorContrastView = null;
        target.tvDistributor = null;
        target.ivDistributorArrow = null;
        target.ivContrast = null;
    }
}
