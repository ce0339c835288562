/*
 * Gives typed access to the seventeen named child views of the include_form_media_add layout, so
 * callers reach them through final fields instead of repeated lookups. Both inflate overloads
 * create the layout and pass its root to bind, which can also be called directly on a tree that
 * already exists. bind resolves every id in a fixed order and either builds the object with every
 * field non-null or throws, naming the first id it could not find. The root must be a
 * LinearLayout, because bind casts it to one.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallalio.common.res.widget.ShapeTextView;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.form.base.ScrollableEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances only hold references: every field is final and set once, so a binding shows the tree
 * as it was when bind ran and does not follow views that are later replaced.
 */
public final class IncludeFormMediaAddBinding implements ViewBinding {
    /**
     * Every public field is non-null in any instance, because bind constructs one only after all
     * seventeen lookups succeed; callers need no null checks.
     */
    public final ScrollableEditText etDescription;
    public final LinearLayout fileLayout;
    public final ImageView ivAddOpen;
    public final LinearLayout llAddContent;
    public final LinearLayout photoLayout;
    /**
     * Private and read through getRoot, which returns it typed as LinearLayout, matching the cast
     * bind applies to its argument.
     */
    private final LinearLayout rootView;
    public final RelativeLayout rlAddTitle;
    public final ShapeTextView stvSoundToText;
    public final TextView tvExtraHint;
    public final TextView tvExtraPhoto;
    public final TextView tvExtraVoice;
    public final TextView tvTextTitle;
    public final View vAddTitle;
    public final View vNarrow;
    public final XRecyclerView xrvExtraAudio;
    public final XRecyclerView xrvExtraPhoto;
    public final XRecyclerView xrvExtraVideo;
    public final XRecyclerView xrvMiddleAudio;

    /**
     * Private, so bind is the only way to build an instance, and that is what guarantees the
     * non-null fields; arguments are stored unchanged with no checks here.
     */
    private IncludeFormMediaAddBinding(LinearLayout rootView, ScrollableEditText etDescription, LinearLayout fileLayout, ImageView ivAddOpen, LinearLayout llAddContent, LinearLayout photoLayout, RelativeLayout rlAddTitle, ShapeTextView stvSoundToText, TextView tvExtraHint, TextView tvExtraPhoto, TextView tvExtraVoice, TextView tvTextTitle, View vAddTitle, View vNarrow, XRecyclerView xrvExtraAudio, XRecyclerView xrvExtraPhoto, XRecyclerView xrvExtraVideo, XRecyclerView xrvMiddleAudio) {
        this.rootView = rootView;
        this.etDescription = etDescription;
        this.fileLayout = fileLayout;
        this.ivAddOpen = ivAddOpen;
        this.llAddContent = llAddContent;
        this.photoLayout = photoLayout;
        this.rlAddTitle = rlAddTitle;
        this.stvSoundToText = stvSoundToText;
        this.tvExtraHint = tvExtraHint;
        this.tvExtraPhoto = tvExtraPhoto;
        this.tvExtraVoice = tvExtraVoice;
        this.tvTextTitle = tvTextTitle;
        this.vAddTitle = vAddTitle;
        this.vNarrow = vNarrow;
        this.xrvExtraAudio = xrvExtraAudio;
        this.xrvExtraPhoto = xrvExtraPhoto;
        this.xrvExtraVideo = xrvExtraVideo;
        this.xrvMiddleAudio = xrvMiddleAudio;
    }

    /**
     * Returns the exact view given to bind; after inflate(inflater) or attachToParent false, the
     * caller must still add it to a container.
     */
    @Override // j0.a
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the inflater has nothing to build layout params from, so the root's XML
     * layout attributes take effect only once some container adds it.
     */
    public static IncludeFormMediaAddBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with false lets the inflater build layout params suited to that parent
     * without attaching. When attachToParent is true, parent must be non-null or addView throws a
     * NullPointerException.
     */
    public static IncludeFormMediaAddBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_form_media_add, parent, false);
        if (attachToParent) {
            // Attaching here rather than through the inflater keeps root pointing at the layout's
            // own top view, since inflating with attach true would return the parent instead.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks one id at a time inside a nest of null checks, so the first absent view ends the
     * search and nothing after it is looked up.
     */
    public static IncludeFormMediaAddBinding bind(View rootView) {
        // id always holds the id currently being tried, so a failed check leaves it naming that
        // view; for example, if every view up to tv_extra_photo exists but tv_extra_voice does
        // not, id is R.id.tv_extra_voice at the throw.
        int id = R.id.et_description;
        // findChildViewById searches the descendants of rootView and yields null when the id is
        // absent; the cast runs before the null check, so a view of the wrong type fails with
        // ClassCastException, not the missing-view error.
        ScrollableEditText etDescription = (ScrollableEditText) ViewBindings.findChildViewById(rootView, R.id.et_description);
        if (etDescription != null) {
            id = R.id.file_layout;
            LinearLayout fileLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.file_layout);
            if (fileLayout != null) {
                id = R.id.iv_add_open;
                ImageView ivAddOpen = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_add_open);
                if (ivAddOpen != null) {
                    id = R.id.ll_add_content;
                    LinearLayout llAddContent = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_add_content);
                    if (llAddContent != null) {
                        id = R.id.photo_layout;
                        LinearLayout photoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.photo_layout);
                        if (photoLayout != null) {
                            id = R.id.rl_add_title;
                            RelativeLayout rlAddTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_add_title);
                            if (rlAddTitle != null) {
                                id = R.id.stv_sound_to_text;
                                ShapeTextView stvSoundToText = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.stv_sound_to_text);
                                if (stvSoundToText != null) {
                                    id = R.id.tv_extra_hint;
                                    TextView tvExtraHint = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_extra_hint);
                                    if (tvExtraHint != null) {
                                        id = R.id.tv_extra_photo;
                                        TextView tvExtraPhoto = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_extra_photo);
                                        if (tvExtraPhoto != null) {
                                            id = R.id.tv_extra_voice;
                                            TextView tvExtraVoice = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_extra_voice);
                                            if (tvExtraVoice != null) {
                                                id = R.id.tv_text_title;
                                                TextView tvTextTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_text_title);
                                                if (tvTextTitle != null) {
                                                    id = R.id.v_add_title;
                                                    // A plain View needs no cast, so for v_add_title and
                                                    // v_narrow only presence is checked, not type.
                                                    View vAddTitle = ViewBindings.findChildViewById(rootView, R.id.v_add_title);
                                                    if (vAddTitle != null) {
                                                        id = R.id.v_narrow;
                                                        View vNarrow = ViewBindings.findChildViewById(rootView, R.id.v_narrow);
                                                        if (vNarrow != null) {
                                                            id = R.id.xrv_extra_audio;
                                                            XRecyclerView xrvExtraAudio = (XRecyclerView) ViewBindings.findChildViewById(rootView, R.id.xrv_extra_audio);
                                                            if (xrvExtraAudio != null) {
                                                                id = R.id.xrv_extra_photo;
                                                                XRecyclerView xrvExtraPhoto = (XRecyclerView) ViewBindings.findChildViewById(rootView, R.id.xrv_extra_photo);
                                                                if (xrvExtraPhoto != null) {
                                                                    id = R.id.xrv_extra_video;
                                                                    XRecyclerView xrvExtraVideo = (XRecyclerView) ViewBindings.findChildViewById(rootView, R.id.xrv_extra_video);
                                                                    if (xrvExtraVideo != null) {
                                                                        id = R.id.xrv_middle_audio;
                                                                        XRecyclerView xrvMiddleAudio = (XRecyclerView) ViewBindings.findChildViewById(rootView, R.id.xrv_middle_audio);
                                                                        if (xrvMiddleAudio != null) {
                                                                            // Reached only when all seventeen lookups succeeded;
                                                                            // casting rootView throws ClassCastException if the
                                                                            // root is not a LinearLayout.
                                                                            return new IncludeFormMediaAddBinding((LinearLayout) rootView, etDescription, fileLayout, ivAddOpen, llAddContent, photoLayout, rlAddTitle, stvSoundToText, tvExtraHint, tvExtraPhoto, tvExtraVoice, tvTextTitle, vAddTitle, vNarrow, xrvExtraAudio, xrvExtraPhoto, xrvExtraVideo, xrvMiddleAudio);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // ends like id/tv_extra_voice rather than showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A tree lacking a required id fails here, at inflate or bind time, rather than later when
        // a field would be used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
