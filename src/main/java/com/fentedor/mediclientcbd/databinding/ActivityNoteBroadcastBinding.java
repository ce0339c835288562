/*
 * Binds the activity_note_broadcast layout: a LinearLayout root holding an EditText, two
 * ImageViews, a RelativeLayout and an XRecyclerView. bind searches five ids in a fixed order and
 * builds the binding only when all are found. Otherwise it stops at the first absent id and throws
 * a NullPointerException with that id's resource name. inflate only produces the view tree and
 * delegates to bind.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityNoteBroadcastBinding {
    private final LinearLayout rootView;

    public final EditText edtContent;

    /**
     * ivImage and ivRelease share a type and differ only by the ids iv_image and iv_release used
     * in bind, so swapping those ids in the layout would swap the fields without any error.
     */
    public final ImageView ivImage;

    public final ImageView ivRelease;

    public final RelativeLayout rlGuide;

    public final XRecyclerView xRecyclerView;

    private ActivityNoteBroadcastBinding(LinearLayout rootView, EditText edtContent,
            ImageView ivImage, ImageView ivRelease, RelativeLayout rlGuide,
            XRecyclerView xRecyclerView) {
        this.rootView = rootView;
        this.edtContent = edtContent;
        this.ivImage = ivImage;
        this.ivRelease = ivRelease;
        this.rlGuide = rlGuide;
        this.xRecyclerView = xRecyclerView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityNoteBroadcastBinding inflate(LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    public static ActivityNoteBroadcastBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflated root, not parent, is returned; when attachToParent
        // is true the view is added on the next line and parent must not be null.
        View root = inflater.inflate(R.layout.activity_note_broadcast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityNoteBroadcastBinding bind(View rootView) {
        int id;
        // Lookups go edt_content, iv_image, iv_release, rl_guide, xRecyclerView; each is reached
        // only if every earlier one was found.
        missingId: {
            id = R.id.edt_content;
            EditText edtContent = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (edtContent != null) {
                id = R.id.iv_image;
                ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivImage != null) {
                    id = R.id.iv_release;
                    ImageView ivRelease = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivRelease != null) {
                        id = R.id.rl_guide;
                        RelativeLayout rlGuide = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                        if (rlGuide != null) {
                            // This id is camelCase, matching the field name rather than the
                            // snake_case style of the other ids.
                            id = R.id.xRecyclerView;
                            XRecyclerView xRecyclerView = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
                            if (xRecyclerView != null) {
                                return new ActivityNoteBroadcastBinding((LinearLayout) rootView,
                                        edtContent, ivImage, ivRelease, rlGuide, xRecyclerView);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // For example, a tree lacking rl_guide ends here with id R.id.rl_guide after three
        // successful lookups, and xRecyclerView is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
