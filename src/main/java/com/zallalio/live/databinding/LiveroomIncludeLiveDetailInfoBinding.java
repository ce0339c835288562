/*
 * Binds the live detail info layout, whose root is a ConstraintLayout, to seven typed child views.
 * These are a guideline, an arrow image, a title row, a marquee view, two text views and a marquee
 * text view. inflate builds the view tree, optionally attaches it, and always ends in bind. bind
 * resolves every child by id in a fixed order and builds the binding only when all are present;
 * otherwise it throws, naming the first missing id.
 */
package com.zallalio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.zallalio.live.R;
import com.dalbebex.video.player.controller.MarqueeTextView;
import com.sunfusheng.marqueeview.MarqueeView;

public final class LiveroomIncludeLiveDetailInfoBinding {
  /**布局根视图，指代 liveroom_include_live_detail_info.xml 中的根视图 ConstraintLayout*/
  @NonNull
  private final ConstraintLayout rootView;

  /**Guideline*/
  @NonNull
  public final Guideline glV;

  /**ImageView*/
  @NonNull
  public final ImageView ivArrowAfter;

  /**LinearLayout*/
  @NonNull
  public final LinearLayout llLiveTitleAfter;

  /**MarqueeView*/
  @NonNull
  public final MarqueeView tagMarqueeView;

  /**TextView*/
  @NonNull
  public final TextView tvLiveTitleAfter;

  /**TextView*/
  @NonNull
  public final TextView tvLiveTypeAfter;

  /**MarqueeTextView*/
  @NonNull
  public final MarqueeTextView tvTag;

  /**初始化，将相关的视图声明为成员变量*/
  private LiveroomIncludeLiveDetailInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glV, @NonNull ImageView ivArrowAfter,
      @NonNull LinearLayout llLiveTitleAfter, @NonNull MarqueeView tagMarqueeView,
      @NonNull TextView tvLiveTitleAfter, @NonNull TextView tvLiveTypeAfter,
      @NonNull MarqueeTextView tvTag) {
    this.rootView = rootView;
    this.glV = glV;
    this.ivArrowAfter = ivArrowAfter;
    this.llLiveTitleAfter = llLiveTitleAfter;
    this.tagMarqueeView = tagMarqueeView;
    this.tvLiveTitleAfter = tvLiveTitleAfter;
    this.tvLiveTypeAfter = tvLiveTypeAfter;
    this.tvTag = tvTag;
  }

  /**返回布局根视图*/
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**加载布局并创建绑定对象，不挂载到父布局*/
  @NonNull
  public static LiveroomIncludeLiveDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller decides later where the returned
    // root goes.
    return inflate(inflater, null, false);
  }

  /**创建绑定对象，加载时 attachToRoot 为 false，由 attachToParent 决定是否加入父布局*/
  @NonNull
  public static LiveroomIncludeLiveDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // 加载布局得到根视图
    View root = inflater.inflate(R.layout.liveroom_include_live_detail_info, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      // 根据 attachToParent 判断是否要把布局挂载到父布局中
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 该方法是根据组件 id 进行遍历获取，通过 ViewBindings.findChildViewById 去做 findViewById
   *
   * @param rootView 布局根视图
   * */
  @NonNull
  public static LiveroomIncludeLiveDetailInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The guideline counts as a required view too: if gl_v is absent, bind fails at this first
      // step even though the guideline draws nothing.
      id = R.id.gl_v;
      Guideline glV = ViewBindings.findChildViewById(rootView, id);
      if (glV == null) {
        break missingId;
      }

      id = R.id.iv_arrow_after;
      ImageView ivArrowAfter = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowAfter == null) {
        break missingId;
      }

      id = R.id.ll_live_title_after;
      LinearLayout llLiveTitleAfter = ViewBindings.findChildViewById(rootView, id);
      if (llLiveTitleAfter == null) {
        break missingId;
      }

      // tag_marquee_view is a third-party marquee view, while tv_tag, looked up later, is a
      // different marquee text class. Each found view must match the type declared here, or a
      // ClassCastException follows.
      id = R.id.tag_marquee_view;
      MarqueeView tagMarqueeView = ViewBindings.findChildViewById(rootView, id);
      if (tagMarqueeView == null) {
        break missingId;
      }

      id = R.id.tv_live_title_after;
      TextView tvLiveTitleAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTitleAfter == null) {
        break missingId;
      }

      id = R.id.tv_live_type_after;
      TextView tvLiveTypeAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTypeAfter == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      MarqueeTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The root cast requires the bound
      // view to be a ConstraintLayout.
      return new LiveroomIncludeLiveDetailInfoBinding((ConstraintLayout) rootView, glV,
          ivArrowAfter, llLiveTitleAfter, tagMarqueeView, tvLiveTitleAfter, tvLiveTypeAfter, tvTag);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into its full
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
