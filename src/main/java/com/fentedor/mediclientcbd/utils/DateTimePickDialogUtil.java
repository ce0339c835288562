/*
 * Shows a date picker as a dialog fragment and hands the chosen date back as text. The confirm
 * button formats the picked date with Constants.sdfDate and passes it to the caller's
 * DateTimeCallBack before the builder's default handling runs. The callback is only ever called
 * from that button.
 */
package com.fentedor.mediclientcbd.utils;

import androidx.fragment.app.FragmentManager;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.common.Constants;

import common.rey.material.app.DatePickerDialog;
import common.rey.material.app.Dialog;
import common.rey.material.app.DialogFragment;

public class DateTimePickDialogUtil {

    public interface DateTimeCallBack{
        void getSelectDateTime(String time);
    }

    public static void showDatePickerDialog(final FragmentManager fm, final DateTimeCallBack dateTimeCallBack){
        Dialog.Builder builder = new DatePickerDialog.Builder(R.style.MedMaterial_App_Dialog_DatePicker) {
            @Override
            public void onPositiveActionClicked(DialogFragment fragment) {
                DatePickerDialog dialog = ((DatePickerDialog) fragment.getDialog());
                String selectDate = dialog.getFormattedDate(Constants.sdfDate);
                dateTimeCallBack.getSelectDateTime(selectDate);
                super.onPositiveActionClicked(fragment);
            }
        };

        ((DatePickerDialog.Builder)builder)
                .positiveAction("确认")
                .negativeAction("取消");

        DialogFragment fragment = DialogFragment.newInstance(builder);
        // A null tag is passed, so the fragment cannot be found by tag later.
        fragment.show(fm.beginTransaction(), null);

    }
}
