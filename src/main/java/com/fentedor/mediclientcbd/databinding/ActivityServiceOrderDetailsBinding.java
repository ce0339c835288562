/*
 * Holds typed references to the views of the activity_service_order_details layout, so calling
 * code can reach each view without doing its own lookups. A caller can get a binding in two ways:
 * through one of the two inflate methods, which both end in bind, or by passing an already
 * inflated root straight to bind. bind looks up thirty-six child views by id in a fixed order. It
 * stops and throws at the first one that is absent; otherwise it hands every found view to the
 * private constructor. The fields are final, so a binding keeps pointing at the same view
 * instances that live in the tree it was built from.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.res.widget.ShapeTextView;
import com.zallalio.common.res.widget.ShowMorePriceTextView;
import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

/**
 * Every field is set once, in the constructor. Inflating the layout again therefore needs a new
 * binding object, because an existing one keeps referring to the old views.
 */
public final class ActivityServiceOrderDetailsBinding implements ViewBinding {
  /**
   * The top-level view of the layout. bind fills it by casting the passed root to LinearLayout, so
   * the layout's outermost element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btnLeft;

  @NonNull
  public final StateButton btnRight;

  @NonNull
  public final EditText etAssessmentContent;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llAssessmentContent;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottomBtn;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llExpress;

  @NonNull
  public final LinearLayout llGoods;

  @NonNull
  public final LinearLayout llGoodsTotal;

  @NonNull
  public final LinearLayout llLeavingmsg;

  @NonNull
  public final LinearLayout llPay;

  /**
   * Filled from R.id.ll_price and typed RelativeLayout, the same type as rlTotalPrice, so callers
   * get a RelativeLayout reference here.
   */
  @NonNull
  public final RelativeLayout llPrice;

  @NonNull
  public final RelativeLayout rlTotalPrice;

  @NonNull
  public final ShapeTextView stvAccept;

  @NonNull
  public final ShapeTextView stvRefused;

  @NonNull
  public final ShapeTextView stvTransfer;

  @NonNull
  public final TextView tvAssessmentOrRefulse;

  @NonNull
  public final TextView tvBuyermsg;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvGoodsNum;

  @NonNull
  public final TextView tvLogistics;

  @NonNull
  public final TextView tvLookMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPayInfo;

  /**
   * Typed ShowMorePriceTextView, like tvSubtotalPrice, unlike plain TextView fields such as
   * tvTotalPrice, so methods of that class can be called on it without a cast.
   */
  @NonNull
  public final ShowMorePriceTextView tvPrice;

  @NonNull
  public final TextView tvProvider;

  @NonNull
  public final TextView tvRefuseReason;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubtotalCount;

  @NonNull
  public final ShowMorePriceTextView tvSubtotalPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Filled from R.id.xRecyclerView, the last of the thirty-six lookups in bind.
   */
  @NonNull
  public final XRecyclerView xRecyclerView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The constructor copies each reference into its matching field with no checks of its
   * own.
   */
  private ActivityServiceOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView btnLeft, @NonNull StateButton btnRight,
      @NonNull EditText etAssessmentContent, @NonNull ImageView ivImage, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llAssessmentContent, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llBottomBtn, @NonNull LinearLayout llChat,
      @NonNull LinearLayout llExpress, @NonNull LinearLayout llGoods,
      @NonNull LinearLayout llGoodsTotal, @NonNull LinearLayout llLeavingmsg,
      @NonNull LinearLayout llPay, @NonNull RelativeLayout llPrice,
      @NonNull RelativeLayout rlTotalPrice, @NonNull ShapeTextView stvAccept,
      @NonNull ShapeTextView stvRefused, @NonNull ShapeTextView stvTransfer,
      @NonNull TextView tvAssessmentOrRefulse, @NonNull TextView tvBuyermsg,
      @NonNull TextView tvDescribe, @NonNull TextView tvGoodsNum, @NonNull TextView tvLogistics,
      @NonNull TextView tvLookMore, @NonNull TextView tvName, @NonNull TextView tvPayInfo,
      @NonNull ShowMorePriceTextView tvPrice, @NonNull TextView tvProvider,
      @NonNull TextView tvRefuseReason, @NonNull TextView tvStatus,
      @NonNull TextView tvSubtotalCount, @NonNull ShowMorePriceTextView tvSubtotalPrice,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalPrice,
      @NonNull XRecyclerView xRecyclerView) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.etAssessmentContent = etAssessmentContent;
    this.ivImage = ivImage;
    this.ivStatus = ivStatus;
    this.llAssessmentContent = llAssessmentContent;
    this.llBottom = llBottom;
    this.llBottomBtn = llBottomBtn;
    this.llChat = llChat;
    this.llExpress = llExpress;
    this.llGoods = llGoods;
    this.llGoodsTotal = llGoodsTotal;
    this.llLeavingmsg = llLeavingmsg;
    this.llPay = llPay;
    this.llPrice = llPrice;
    this.rlTotalPrice = rlTotalPrice;
    this.stvAccept = stvAccept;
    this.stvRefused = stvRefused;
    this.stvTransfer = stvTransfer;
    this.tvAssessmentOrRefulse = tvAssessmentOrRefulse;
    this.tvBuyermsg = tvBuyermsg;
    this.tvDescribe = tvDescribe;
    this.tvGoodsNum = tvGoodsNum;
    this.tvLogistics = tvLogistics;
    this.tvLookMore = tvLookMore;
    this.tvName = tvName;
    this.tvPayInfo = tvPayInfo;
    this.tvPrice = tvPrice;
    this.tvProvider = tvProvider;
    this.tvRefuseReason = tvRefuseReason;
    this.tvStatus = tvStatus;
    this.tvSubtotalCount = tvSubtotalCount;
    this.tvSubtotalPrice = tvSubtotalPrice;
    this.tvTitle = tvTitle;
    this.tvTotalPrice = tvTotalPrice;
    this.xRecyclerView = xRecyclerView;
  }

  /**
   * Satisfies ViewBinding by returning the root passed to bind. It is narrowed to LinearLayout, so
   * callers need no cast, for example when handing it to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root gets no layout parameters
   * from a parent and is not added to any view group.
   */
  @NonNull
  public static ActivityServiceOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it to parent, then binds it. When attachToParent is
   * true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityServiceOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. Parent is still used to build fitting layout parameters,
    // and the call returns the inflated root itself rather than parent. bind needs that root to
    // cast it to LinearLayout.
    View root = inflater.inflate(R.layout.activity_service_order_details, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps root as the value that is passed on to bind.
      parent.addView(root);
    }
    // Throws if any required view is absent from the inflated tree, so a normal return means every
    // field is set.
    return bind(root);
  }

  /**
   * Binds an existing view tree whose root is rootView; the tree may come from inflate or from
   * elsewhere. Each id is searched only below rootView, and the root must be a LinearLayout or the
   * final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityServiceOrderDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, skipping the
    // constructor call at its end.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still names the view that
      // failed. Example: if btn_left is found but btn_right is not, the block is left at the
      // second check with id equal to R.id.btn_right, and the message names that id.
      id = R.id.btn_left;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when no view has this id. Its generic result is assigned unchecked, so a view
      // of another type with this id fails here with ClassCastException.
      ShapeTextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      StateButton btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.et_assessment_content;
      EditText etAssessmentContent = ViewBindings.findChildViewById(rootView, id);
      if (etAssessmentContent == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_assessment_content;
      LinearLayout llAssessmentContent = ViewBindings.findChildViewById(rootView, id);
      if (llAssessmentContent == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom_btn;
      LinearLayout llBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtn == null) {
        break missingId;
      }

      id = R.id.ll_chat;
      LinearLayout llChat = ViewBindings.findChildViewById(rootView, id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.ll_express;
      LinearLayout llExpress = ViewBindings.findChildViewById(rootView, id);
      if (llExpress == null) {
        break missingId;
      }

      id = R.id.ll_goods;
      LinearLayout llGoods = ViewBindings.findChildViewById(rootView, id);
      if (llGoods == null) {
        break missingId;
      }

      id = R.id.ll_goods_total;
      LinearLayout llGoodsTotal = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsTotal == null) {
        break missingId;
      }

      id = R.id.ll_leavingmsg;
      LinearLayout llLeavingmsg = ViewBindings.findChildViewById(rootView, id);
      if (llLeavingmsg == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      // The view with id ll_price must be a RelativeLayout or a subclass, since the lookup result
      // is assigned to that type.
      id = R.id.ll_price;
      RelativeLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.rl_total_price;
      RelativeLayout rlTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlTotalPrice == null) {
        break missingId;
      }

      id = R.id.stv_accept;
      ShapeTextView stvAccept = ViewBindings.findChildViewById(rootView, id);
      if (stvAccept == null) {
        break missingId;
      }

      id = R.id.stv_refused;
      ShapeTextView stvRefused = ViewBindings.findChildViewById(rootView, id);
      if (stvRefused == null) {
        break missingId;
      }

      id = R.id.stv_transfer;
      ShapeTextView stvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (stvTransfer == null) {
        break missingId;
      }

      id = R.id.tv_assessment_or_refulse;
      TextView tvAssessmentOrRefulse = ViewBindings.findChildViewById(rootView, id);
      if (tvAssessmentOrRefulse == null) {
        break missingId;
      }

      id = R.id.tv_buyermsg;
      TextView tvBuyermsg = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyermsg == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_goodsNum;
      TextView tvGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNum == null) {
        break missingId;
      }

      id = R.id.tv_logistics;
      TextView tvLogistics = ViewBindings.findChildViewById(rootView, id);
      if (tvLogistics == null) {
        break missingId;
      }

      id = R.id.tv_look_more;
      TextView tvLookMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLookMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pay_info;
      TextView tvPayInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPayInfo == null) {
        break missingId;
      }

      // tv_price is read as ShowMorePriceTextView, so the element with this id must be that class
      // or a subclass. tv_subtotalPrice further down follows the same rule.
      id = R.id.tv_price;
      ShowMorePriceTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_provider;
      TextView tvProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvProvider == null) {
        break missingId;
      }

      id = R.id.tv_refuse_reason;
      TextView tvRefuseReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuseReason == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_subtotalCount;
      TextView tvSubtotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotalCount == null) {
        break missingId;
      }

      id = R.id.tv_subtotalPrice;
      ShowMorePriceTextView tvSubtotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Last required view. Only after this check passes is the binding built.
      id = R.id.xRecyclerView;
      XRecyclerView xRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (xRecyclerView == null) {
        break missingId;
      }

      // Reached only when all thirty-six lookups returned non-null. The cast to LinearLayout
      // checks the root's type at this point.
      return new ActivityServiceOrderDetailsBinding((LinearLayout) rootView, btnLeft, btnRight,
          etAssessmentContent, ivImage, ivStatus, llAssessmentContent, llBottom, llBottomBtn,
          llChat, llExpress, llGoods, llGoodsTotal, llLeavingmsg, llPay, llPrice, rlTotalPrice,
          stvAccept, stvRefused, stvTransfer, tvAssessmentOrRefulse, tvBuyermsg, tvDescribe,
          tvGoodsNum, tvLogistics, tvLookMore, tvName, tvPayInfo, tvPrice, tvProvider,
          tvRefuseReason, tvStatus, tvSubtotalCount, tvSubtotalPrice, tvTitle, tvTotalPrice,
          xRecyclerView);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form that
    // Resources.getResourceName returns, so the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding object exists, so a caller never holds a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
