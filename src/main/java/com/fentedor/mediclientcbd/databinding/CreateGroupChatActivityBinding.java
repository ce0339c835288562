/*
 * Wraps the create_group_chat_activity layout by inflating it, or taking a root that is already
 * inflated, and looking up ten child views by id. It keeps them in final fields so callers reach
 * them without their own findViewById calls. Both inflate overloads end in bind, which checks that
 * the views exist and builds the instance. An instance exists only when every lookup succeeded, so
 * callers never see a null field.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.selectCustomer.FastIndexView;
import com.fentedor.mediclientcbd.widget.WidthVariableScrollView;

public final class CreateGroupChatActivityBinding {
  /**
   * Held privately and exposed through getRoot. bind fills it by casting the view it is given, so
   * the layout's top-level element has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cpCustomerRecyclerview;

  @NonNull
  public final ShapeTextView cpOverlay;

  @NonNull
  public final FastIndexView cpSideIndexBar;

  @NonNull
  public final RelativeLayout customerRecyclerviewLayout;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final WidthVariableScrollView hScrollView;

  @NonNull
  public final LinearLayout llSelectList;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RelativeLayout titleTopFloating;

  @NonNull
  public final TextView titleTopFloatingItemName;

  /**
   * Private so that instances come only from bind, after each view passed in has been checked for
   * null.
   */
  private CreateGroupChatActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cpCustomerRecyclerview, @NonNull ShapeTextView cpOverlay,
      @NonNull FastIndexView cpSideIndexBar, @NonNull RelativeLayout customerRecyclerviewLayout,
      @NonNull EditText edtSearch, @NonNull WidthVariableScrollView hScrollView,
      @NonNull LinearLayout llSelectList, @NonNull RecyclerView rvList,
      @NonNull RelativeLayout titleTopFloating, @NonNull TextView titleTopFloatingItemName) {
    this.rootView = rootView;
    this.cpCustomerRecyclerview = cpCustomerRecyclerview;
    this.cpOverlay = cpOverlay;
    this.cpSideIndexBar = cpSideIndexBar;
    this.customerRecyclerviewLayout = customerRecyclerviewLayout;
    this.edtSearch = edtSearch;
    this.hScrollView = hScrollView;
    this.llSelectList = llSelectList;
    this.rvList = rvList;
    this.titleTopFloating = titleTopFloating;
    this.titleTopFloatingItemName = titleTopFloatingItemName;
  }

  /**
   * Returns the view that bind was given, which is the layout's top element, the view a caller
   * sets as content or adds to a container.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static CreateGroupChatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateGroupChatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false because with true the inflater would return the parent instead of the layout's
    // own root, and bind needs the root.
    View root = inflater.inflate(R.layout.create_group_chat_activity, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's top view. A true flag
    // needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateGroupChatActivityBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the code after the block knows which view was absent.
    int id;
    // Each lookup that returns null breaks out of this labeled block, so only the first missing id
    // is reported. For example, with edt_search absent the scan stops there and the five later ids
    // are never looked up.
    missingId: {
      id = R.id.cp_customer_recyclerview;
      // findChildViewById searches below rootView. Its generic result is assigned to the declared
      // type, so a view that has this id but a different class fails with a ClassCastException
      // rather than returning null.
      RecyclerView cpCustomerRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (cpCustomerRecyclerview == null) {
        break missingId;
      }

      id = R.id.cp_overlay;
      ShapeTextView cpOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cpOverlay == null) {
        break missingId;
      }

      id = R.id.cp_side_index_bar;
      FastIndexView cpSideIndexBar = ViewBindings.findChildViewById(rootView, id);
      if (cpSideIndexBar == null) {
        break missingId;
      }

      id = R.id.customer_recyclerview_layout;
      RelativeLayout customerRecyclerviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerRecyclerviewLayout == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.h_ScrollView;
      WidthVariableScrollView hScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hScrollView == null) {
        break missingId;
      }

      id = R.id.ll_selectList;
      LinearLayout llSelectList = ViewBindings.findChildViewById(rootView, id);
      if (llSelectList == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.title_top_floating;
      RelativeLayout titleTopFloating = ViewBindings.findChildViewById(rootView, id);
      if (titleTopFloating == null) {
        break missingId;
      }

      id = R.id.title_top_floating_item_name;
      TextView titleTopFloatingItemName = ViewBindings.findChildViewById(rootView, id);
      if (titleTopFloatingItemName == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root cast throws a ClassCastException if
      // the root is not a LinearLayout.
      return new CreateGroupChatActivityBinding((LinearLayout) rootView, cpCustomerRecyclerview,
          cpOverlay, cpSideIndexBar, customerRecyclerviewLayout, edtSearch, hScrollView,
          llSelectList, rvList, titleTopFloating, titleTopFloatingItemName);
    }
    // Turns the numeric id left over from the failed lookup into its resource name, for example
    // one ending in id/cp_overlay, so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
