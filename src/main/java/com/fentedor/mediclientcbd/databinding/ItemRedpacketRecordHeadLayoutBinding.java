/*
 * Binds the header row of item_redpacket_record_head_layout and exposes its CircleImageView and
 * five TextViews as final fields, each resolved once. inflate creates the row and passes it to
 * bind, and bind can also be called on a view inflated elsewhere. bind checks the six ids in order
 * and throws on the first one missing, so an instance always has every field set.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;

/**
 * <p>
 * desc  : 红包记录的 head
 * </p>
 */
public final class ItemRedpacketRecordHeadLayoutBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as CircleImageView, so the view with id iv_portrait must be that class or a subclass,
     * otherwise bind fails with ClassCastException.
     */
    @NonNull
    public final CircleImageView ivPortrait;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvRedPacketNum;

    @NonNull
    public final TextView tvUnit;

    @NonNull
    public final TextView tvYear;

    private ItemRedpacketRecordHeadLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView ivPortrait, @NonNull TextView tvName, @NonNull TextView tvPrice,
            @NonNull TextView tvRedPacketNum, @NonNull TextView tvUnit, @NonNull TextView tvYear) {
        this.rootView = rootView;
        this.ivPortrait = ivPortrait;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvRedPacketNum = tvRedPacketNum;
        this.tvUnit = tvUnit;
        this.tvYear = tvYear;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRedpacketRecordHeadLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used during inflation only to supply layout params, and the row comes back
     * unattached and is then added by hand, so parent cannot be null when attachToParent is true.
     */
    @NonNull
    public static ItemRedpacketRecordHeadLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_redpacket_record_head_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs six lookups with ViewBindings.findChildViewById. The return inside the labeled block
     * skips the throw, and any break reaches it with id set to the lookup that failed. For
     * example, a missing tv_unit leaves id at R.id.tv_unit even though tv_name through
     * tv_redPacketNum were found.
     */
    @NonNull
    public static ItemRedpacketRecordHeadLayoutBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id set.
        int id;
        missingId: {
            id = R.id.iv_portrait;
            CircleImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
            if (ivPortrait == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_redPacketNum;
            TextView tvRedPacketNum = ViewBindings.findChildViewById(rootView, id);
            if (tvRedPacketNum == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            id = R.id.tv_year;
            TextView tvYear = ViewBindings.findChildViewById(rootView, id);
            if (tvYear == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a LinearLayout throws
            // ClassCastException only once every child has been found.
            return new ItemRedpacketRecordHeadLayoutBinding((LinearLayout) rootView, ivPortrait,
                    tvName, tvPrice, tvRedPacketNum, tvUnit, tvYear);
        }
        // getResourceName converts the int id into its resource name, so the message identifies
        // which child is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
