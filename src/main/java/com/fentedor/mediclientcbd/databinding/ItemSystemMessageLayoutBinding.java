/*
 * Binds item_system_message_layout, a LinearLayout holding a title, content, duration and a label,
 * to typed fields. inflate builds the view tree and hands it to bind. bind finds tv_content,
 * tv_duration, tv_label and tv_title in that order and stops at the first one missing. The binding
 * is created only when all four are present, and its fields are fixed from then on.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;

public final class ItemSystemMessageLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDuration;

    /**
     * The only ShapeTextView here, from com.zallalio.common.widget. A plain TextView under tv_label
     * fails the cast in bind.
     */
    @NonNull
    public final ShapeTextView tvLabel;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; bind is the only caller and passes only non-null views.
     */
    private ItemSystemMessageLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvContent, @NonNull TextView tvDuration,
            @NonNull ShapeTextView tvLabel, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvDuration = tvDuration;
        this.tvLabel = tvLabel;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSystemMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the row is returned detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSystemMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, supplies layout params. Attaching happens only through the addView
        // below, which throws on a null parent.
        View root = inflater.inflate(R.layout.item_system_message_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSystemMessageLayoutBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is then reported.
        int id;
        missingId: {
            // Lookup order decides which id is reported when several are absent: tv_content comes
            // before tv_duration, and so on.
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_label;
            ShapeTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Needs a LinearLayout root, otherwise ClassCastException.
            return new ItemSystemMessageLayoutBinding((LinearLayout) rootView, tvContent, tvDuration,
                    tvLabel, tvTitle);
        }
        // id holds the id whose lookup returned null, turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
