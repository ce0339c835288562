package compare;

import com.fentedor.mediclientcbd.ui.medicine.bean.SelectMedicineJsonBean;

/**
 * Keeps a drug's comparison mark in step with the comparison screen: a drug taken out of the
 * comparison is no longer selected.
 */
public final class CompareDrugTracker {

    private CompareDrugTracker() {
    }

    public static void onDrugRemoved(SelectMedicineJsonBean.DataBean drug) {
        if (drug != null) {
            drug.setIsSelect(false);
        }
    }
}
