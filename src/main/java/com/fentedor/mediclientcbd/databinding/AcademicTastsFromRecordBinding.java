/*
 * Gives typed access to the views of the academic_tasts_from_record layout, whose root must be a
 * LinearLayout. Both inflate methods end in bind, which finds two included sub-layouts and wraps
 * each in its own binding, then finds a ShapeTextView and a TitleListView and builds the object.
 * The first required id that is not found is reported by name in a NullPointerException.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.res.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.TitleListView;

public final class AcademicTastsFromRecordBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final IncludeFormMediaAddBinding includeFormMediaAdd;
    @NonNull
    public final IncludeFormPersonInfoBinding includeFormPerinfo;
    /**
     * stvSend is the com.zallalio.common.res.widget ShapeTextView, so the view with id stv_send
     * must be that class.
     */
    @NonNull
    public final ShapeTextView stvSend;
    @NonNull
    public final TitleListView tlvFromReason;

    private AcademicTastsFromRecordBinding(
             @NonNull LinearLayout rootView, 
             @NonNull IncludeFormMediaAddBinding includeFormMediaAdd, 
             @NonNull IncludeFormPersonInfoBinding includeFormPerinfo, 
             @NonNull ShapeTextView stvSend, 
             @NonNull TitleListView tlvFromReason) {
        this.rootView = rootView;
        this.includeFormMediaAdd = includeFormMediaAdd;
        this.includeFormPerinfo = includeFormPerinfo;
        this.stvSend = stvSend;
        this.tlvFromReason = tlvFromReason;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AcademicTastsFromRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcademicTastsFromRecordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; the root is attached by addView below when
        // attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.academic_tasts_from_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcademicTastsFromRecordBinding bind(@NonNull View rootView) {
        // id tracks the last id looked up, so the throw after the block reports the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.include_form_media_add;
            View includeFormMediaAdd = ViewBindings.findChildViewById(rootView, id);
            if (includeFormMediaAdd != null) {
                // Binding the include right away means a missing view inside it fails in the
                // nested bind, before stv_send or tlv_from_reason are looked for.
                IncludeFormMediaAddBinding _includeFormMediaAdd = IncludeFormMediaAddBinding.bind(includeFormMediaAdd);
                id = R.id.include_form_perinfo;
                View includeFormPerinfo = ViewBindings.findChildViewById(rootView, id);
                if (includeFormPerinfo != null) {
                    IncludeFormPersonInfoBinding _includeFormPerinfo = IncludeFormPersonInfoBinding.bind(includeFormPerinfo);
                    // stv_send is checked before tlv_from_reason; if both are absent, only
                    // stv_send appears in the message.
                    id = R.id.stv_send;
                    ShapeTextView stvSend = ViewBindings.findChildViewById(rootView, id);
                    if (stvSend == null) {
                        break missingId;
                    }
                    id = R.id.tlv_from_reason;
                    TitleListView tlvFromReason = ViewBindings.findChildViewById(rootView, id);
                    if (tlvFromReason == null) {
                        break missingId;
                    }
                    // Fails with ClassCastException if the layout root is not a LinearLayout.
                    return new AcademicTastsFromRecordBinding((LinearLayout) rootView, _includeFormMediaAdd,
                            _includeFormPerinfo, stvSend, tlvFromReason);
                }
            }
        }
        // Any break or failed nested if lands here; the message carries the full resource name of
        // id, for example one ending in id/stv_send.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
