/*
 * Holds typed references to the chat list screen's views: the add, contact and person buttons, the
 * search row and its text, and the XRecyclerView list. Inflation, with or without a parent, ends
 * in bind, which requires all six ids under a LinearLayout root and checks them in the order
 * btn_add, btn_contact, btn_person, ll_search, rv_list, tv_search. It throws an exception naming
 * the first id it cannot find.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ChatListFragmentBinding {
  private final LinearLayout rootView;

  public final ImageButton btnAdd;

  public final ImageButton btnContact;

  public final CircleImageView btnPerson;

  public final LinearLayout llSearch;

  public final XRecyclerView rvList;

  public final TextView tvSearch;

  private ChatListFragmentBinding(LinearLayout rootView, ImageButton btnAdd, ImageButton btnContact,
      CircleImageView btnPerson, LinearLayout llSearch, XRecyclerView rvList, TextView tvSearch) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnContact = btnContact;
    this.btnPerson = btnPerson;
    this.llSearch = llSearch;
    this.rvList = rvList;
    this.tvSearch = tvSearch;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ChatListFragmentBinding inflate(LayoutInflater inflater) {
    // Inflates detached, with no parent and so no container layout params.
    return inflate(inflater, null, false);
  }

  public static ChatListFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attachment is the separate addView below, so attachToParent true with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.chat_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatListFragmentBinding bind(View rootView) {
    int id;
    // The id variable is set before each lookup so that breaking out leaves it pointing at the
    // missing view; for example, if btn_add and btn_contact resolve but btn_person does not, the
    // message names btn_person.
    missingId: {
      id = R.id.btn_add;
      ImageButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_contact;
      ImageButton btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btn_person;
      CircleImageView btnPerson = ViewBindings.findChildViewById(rootView, id);
      if (btnPerson == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_list;
      XRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ChatListFragmentBinding((LinearLayout) rootView, btnAdd, btnContact, btnPerson,
          llSearch, rvList, tvSearch);
    }
    // getResourceName maps the failing id back to its name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
