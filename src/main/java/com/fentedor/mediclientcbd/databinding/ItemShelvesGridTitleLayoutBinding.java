/*
 * Binds the item_shelves_grid_title_layout layout, whose root is a LinearLayout, to a typed holder
 * for its one text child. Callers either inflate, which builds the tree and passes it to bind, or
 * call bind on a tree they already have. bind looks up tv_my_shelves and throws with that id's
 * resource name if it is absent.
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

import com.fentedor.mediclientcbd.R;

public final class ItemShelvesGridTitleLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvMyShelves;

    private ItemShelvesGridTitleLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvMyShelves) {
        this.rootView = rootView;
        this.tvMyShelves = tvMyShelves;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShelvesGridTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShelvesGridTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for it, and the branch
        // below does the attaching. attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_shelves_grid_title_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShelvesGridTitleLayoutBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is then reported.
        int id;
        missingId: {
            id = R.id.tv_my_shelves;
            TextView tvMyShelves = ViewBindings.findChildViewById(rootView, id);
            if (tvMyShelves == null) {
                break missingId;
            }

            return new ItemShelvesGridTitleLayoutBinding((LinearLayout) rootView, tvMyShelves);
        }
        // getResourceName gives a form like package:id/tv_my_shelves, so the message shows a
        // readable id instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
