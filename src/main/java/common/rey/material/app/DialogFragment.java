package common.rey.material.app;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Shows the Dialog that a Dialog.Builder makes. After the system re-creates the fragment (the
 * builder is not kept) it closes itself.
 */
public class DialogFragment extends androidx.fragment.app.DialogFragment {

    private Dialog.Builder builder;

    public static DialogFragment newInstance(Dialog.Builder builder) {
        DialogFragment fragment = new DialogFragment();
        fragment.builder = builder;
        return fragment;
    }

    @NonNull
    @Override
    public android.app.Dialog onCreateDialog(Bundle savedInstanceState) {
        if (builder == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        return builder.build(requireContext(), this);
    }
}
