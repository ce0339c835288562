/*
 * Gives typed access to the three buttons of the item_popup_photo_window layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind. bind looks up each button under the root view
 * and then either builds an instance or throws, naming the first id it could not find. Callers
 * reach the buttons through the public final fields and the whole tree through getRoot.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class ItemPopupPhotoWindowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnAlbum;

    @NonNull
    public final Button btnCamera;

    @NonNull
    public final Button btnCancel;

    private ItemPopupPhotoWindowBinding(@NonNull LinearLayout rootView, @NonNull Button btnAlbum,
                                        @NonNull Button btnCamera, @NonNull Button btnCancel) {
        this.rootView = rootView;
        this.btnAlbum = btnAlbum;
        this.btnCamera = btnCamera;
        this.btnCancel = btnCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPopupPhotoWindowBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the inflater has no parent to take layout params from, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPopupPhotoWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Attach is passed as false so that the call returns the inflated view itself rather than
        // parent, while parent can still supply layout params; attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_popup_photo_window, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent is dereferenced here, so it must be non-null in
            // that case.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPopupPhotoWindowBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is reassigned before each lookup, so at a break it holds the id that failed; for
        // example, if btn_album is found but btn_camera is not, the message names btn_camera and
        // btn_cancel is never searched.
        missingId: {
            id = R.id.btn_album;
            Button btnAlbum = ViewBindings.findChildViewById(rootView, id);
            if (btnAlbum == null) {
                break missingId;
            }

            id = R.id.btn_camera;
            Button btnCamera = ViewBindings.findChildViewById(rootView, id);
            if (btnCamera == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            // The cast requires the bound root to be a LinearLayout; any other root type fails
            // here with ClassCastException.
            return new ItemPopupPhotoWindowBinding((LinearLayout) rootView, btnAlbum, btnCamera,
                    btnCancel);
        }
        // getResourceName turns the numeric id into its full resource name, so the exception
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
