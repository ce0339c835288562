/*
 * Binds the bottom menu list layout, whose views are inflated straight into a caller-supplied
 * parent, and exposes its banner view.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ChatBottomMenuListBinding {
  private final View rootView;

  public final BGABanner bannerMenuList;

  private ChatBottomMenuListBinding(View rootView, BGABanner bannerMenuList) {
    this.rootView = rootView;
    this.bannerMenuList = bannerMenuList;
  }

  public View getRoot() {
    return rootView;
  }

  public static ChatBottomMenuListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A parent is mandatory because the layout's views become its children and the parent itself
    // serves as the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind then searches parent
    // for the banner.
    inflater.inflate(R.layout.chat_bottom_menu_list, parent);
    return bind(parent);
  }

  public static ChatBottomMenuListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.banner_menu_list;
      BGABanner bannerMenuList = ViewBindings.findChildViewById(rootView, id);
      if (bannerMenuList == null) {
        break missingId;
      }

      return new ChatBottomMenuListBinding(rootView, bannerMenuList);
    }
    // id is always the banner's id here, since that is the only lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
