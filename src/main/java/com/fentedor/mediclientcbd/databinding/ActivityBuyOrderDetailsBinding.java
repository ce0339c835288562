/*
 * Binds the activity_buy_order_details layout, whose root is a LinearLayout, to thirty-two
 * required children: buttons, images, linear and relative containers, many text views, two price
 * views of a custom type and an XRecyclerView. bind resolves the children one id at a time in a
 * fixed order, nesting each lookup inside the success branch of the previous one. Only the
 * innermost branch constructs the binding. The inflate overloads parse the layout and end in bind.
 * getRoot and getRootLayout hand back the same stored root, once typed as View and once as
 * LinearLayout.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.zallalio.common.res.widget.ShapeTextView;
import com.zallalio.common.res.widget.ShowMorePriceTextView;
import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

/**
 * Instances exist only through bind, since the constructor is private. So every public field is
 * non-null once a binding is returned.
 */
public final class ActivityBuyOrderDetailsBinding {
    /**
     * btnLeft and btnRight are cast as StateButton, while btnOther is a ShapeTextView. The layout
     * must declare each view with that type or a subclass, or bind fails with ClassCastException
     * rather than the missing-view message.
     */
    public final StateButton btnLeft;
    public final ShapeTextView btnOther;
    public final StateButton btnRight;
    public final ImageView ivImage;
    public final ImageView ivStatus;
    public final LinearLayout llBottom;
    public final LinearLayout llChat;
    public final LinearLayout llExpress;
    public final LinearLayout llGoods;
    public final LinearLayout llGoodsTotal;
    public final LinearLayout llLeavingmsg;
    public final LinearLayout llPay;
    public final RelativeLayout llPrice;
    public final LinearLayout llRefuseReason;
    public final RelativeLayout rlTotalPrice;

    /**
     * The root is kept private and reached through getRoot or getRootLayout. It is the view passed
     * to bind, cast to LinearLayout.
     */
    private final LinearLayout rootView;
    public final TextView tvBuyermsg;
    public final TextView tvDescribe;
    public final TextView tvGoodsNum;
    public final TextView tvLogistics;
    public final TextView tvLookMore;
    public final TextView tvName;
    public final TextView tvPayInfo;
    /**
     * tvPrice and tvSubtotalPrice are typed ShowMorePriceTextView, whereas tvTotalPrice is a plain
     * TextView. Only the first two accept calls specific to that class without a cast.
     */
    public final ShowMorePriceTextView tvPrice;
    public final TextView tvProvider;
    public final TextView tvRefuseReason;
    public final TextView tvStatus;
    public final TextView tvSubtotalCount;
    public final ShowMorePriceTextView tvSubtotalPrice;
    public final TextView tvTimeout;
    public final TextView tvTitle;
    public final TextView tvTotalPrice;
    /**
     * Each bind call searches only under the view passed to it. A view with this same id in
     * another layout therefore does not interfere.
     */
    public final XRecyclerView xRecyclerView;

    /**
     * Stores each argument in the field of the same name. The argument list is long and
     * positional, so swapping two arguments of the same type, such as two TextViews, would still
     * compile and bind the wrong views.
     */
    private ActivityBuyOrderDetailsBinding(LinearLayout rootView, StateButton btnLeft, ShapeTextView btnOther, StateButton btnRight, ImageView ivImage, ImageView ivStatus, LinearLayout llBottom, LinearLayout llChat, LinearLayout llExpress, LinearLayout llGoods, LinearLayout llGoodsTotal, LinearLayout llLeavingmsg, LinearLayout llPay, RelativeLayout llPrice, LinearLayout llRefuseReason, RelativeLayout rlTotalPrice, TextView tvBuyermsg, TextView tvDescribe, TextView tvGoodsNum, TextView tvLogistics, TextView tvLookMore, TextView tvName, TextView tvPayInfo, ShowMorePriceTextView tvPrice, TextView tvProvider, TextView tvRefuseReason, TextView tvStatus, TextView tvSubtotalCount, ShowMorePriceTextView tvSubtotalPrice, TextView tvTimeout, TextView tvTitle, TextView tvTotalPrice, XRecyclerView xRecyclerView) {
        // Only references are stored, so the fields and the view tree share the same view objects.
        // A change made through a field shows on screen.
        this.rootView = rootView;
        this.btnLeft = btnLeft;
        this.btnOther = btnOther;
        this.btnRight = btnRight;
        this.ivImage = ivImage;
        this.ivStatus = ivStatus;
        this.llBottom = llBottom;
        this.llChat = llChat;
        this.llExpress = llExpress;
        this.llGoods = llGoods;
        this.llGoodsTotal = llGoodsTotal;
        this.llLeavingmsg = llLeavingmsg;
        this.llPay = llPay;
        this.llPrice = llPrice;
        this.llRefuseReason = llRefuseReason;
        this.rlTotalPrice = rlTotalPrice;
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
        this.tvTimeout = tvTimeout;
        this.tvTitle = tvTitle;
        this.tvTotalPrice = tvTotalPrice;
        this.xRecyclerView = xRecyclerView;
    }

    /**
     * Each lookup sits in the success branch of the one before it, so the first missing id ends
     * the search and falls through every closing brace to the throw. Because id is reassigned just
     * before each lookup, it always names the view that was not found. For example, if tv_status
     * and tv_title are both absent, the message reports tv_status, because tv_title is checked
     * later and never reached.
     */
    public static ActivityBuyOrderDetailsBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.btn_left;
        // btn_left is tried first. If it is absent, id still holds R.id.btn_left and no other
        // child is searched.
        StateButton btnLeft = (StateButton) ViewBindings.findChildViewById(view, id);
        if (btnLeft != null) {
            id = R.id.btn_other;
            ShapeTextView btnOther = (ShapeTextView) ViewBindings.findChildViewById(view, id);
            if (btnOther != null) {
                id = R.id.btn_right;
                StateButton btnRight = (StateButton) ViewBindings.findChildViewById(view, id);
                if (btnRight != null) {
                    // The two image views come next. iv_status is looked up only after iv_image
                    // has been found.
                    id = R.id.iv_image;
                    ImageView ivImage = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (ivImage != null) {
                        id = R.id.iv_status;
                        ImageView ivStatus = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (ivStatus != null) {
                            // Seven LinearLayout children follow, from ll_bottom through ll_pay,
                            // each cast to LinearLayout.
                            id = R.id.ll_bottom;
                            LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (llBottom != null) {
                                id = R.id.ll_chat;
                                LinearLayout llChat = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (llChat != null) {
                                    // R ids are shared across layouts, so an id that compiles here
                                    // does not prove this layout declares it. A layout lacking
                                    // ll_express still compiles and fails only at run time, at
                                    // this step.
                                    id = R.id.ll_express;
                                    LinearLayout llExpress = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (llExpress != null) {
                                        id = R.id.ll_goods;
                                        LinearLayout llGoods = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (llGoods != null) {
                                            id = R.id.ll_goods_total;
                                            LinearLayout llGoodsTotal = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (llGoodsTotal != null) {
                                                // tv_buyermsg, checked later, is looked up from the
                                                // root like every other child, not through
                                                // ll_leavingmsg.
                                                id = R.id.ll_leavingmsg;
                                                LinearLayout llLeavingmsg = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (llLeavingmsg != null) {
                                                    id = R.id.ll_pay;
                                                    LinearLayout llPay = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (llPay != null) {
                                                        // ll_price is cast to RelativeLayout, unlike the ll_
                                                        // lookups before it. A LinearLayout with this id
                                                        // would raise ClassCastException here.
                                                        id = R.id.ll_price;
                                                        RelativeLayout llPrice = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                        if (llPrice != null) {
                                                            // Visibility plays no part in these lookups: a view
                                                            // set to GONE is still found. Only a view absent
                                                            // from the layout triggers the throw.
                                                            id = R.id.ll_refuse_reason;
                                                            LinearLayout llRefuseReason = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                            if (llRefuseReason != null) {
                                                                id = R.id.rl_total_price;
                                                                RelativeLayout rlTotalPrice = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                if (rlTotalPrice != null) {
                                                                    // The text views are resolved in a fixed order from
                                                                    // tv_buyermsg to tv_total_price. When several are
                                                                    // missing, that order, not their place on screen,
                                                                    // decides which one the failure message names.
                                                                    id = R.id.tv_buyermsg;
                                                                    TextView tvBuyermsg = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (tvBuyermsg != null) {
                                                                        id = R.id.tv_describe;
                                                                        TextView tvDescribe = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (tvDescribe != null) {
                                                                            id = R.id.tv_goodsNum;
                                                                            TextView tvGoodsNum = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (tvGoodsNum != null) {
                                                                                id = R.id.tv_logistics;
                                                                                TextView tvLogistics = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (tvLogistics != null) {
                                                                                    id = R.id.tv_look_more;
                                                                                    TextView tvLookMore = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (tvLookMore != null) {
                                                                                        id = R.id.tv_name;
                                                                                        TextView tvName = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (tvName != null) {
                                                                                            id = R.id.tv_pay_info;
                                                                                            TextView tvPayInfo = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (tvPayInfo != null) {
                                                                                                // tv_price is cast to ShowMorePriceTextView. A plain
                                                                                                // TextView with this id would fail the cast instead
                                                                                                // of producing the missing-view message.
                                                                                                id = R.id.tv_price;
                                                                                                ShowMorePriceTextView tvPrice = (ShowMorePriceTextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (tvPrice != null) {
                                                                                                    id = R.id.tv_provider;
                                                                                                    TextView tvProvider = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (tvProvider != null) {
                                                                                                        id = R.id.tv_refuse_reason;
                                                                                                        TextView tvRefuseReason = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (tvRefuseReason != null) {
                                                                                                            id = R.id.tv_status;
                                                                                                            TextView tvStatus = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (tvStatus != null) {
                                                                                                                id = R.id.tv_subtotalCount;
                                                                                                                TextView tvSubtotalCount = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                if (tvSubtotalCount != null) {
                                                                                                                    // tv_subtotalPrice uses the same custom price type
                                                                                                                    // as tv_price, while tv_subtotalCount just before it
                                                                                                                    // is a plain TextView.
                                                                                                                    id = R.id.tv_subtotalPrice;
                                                                                                                    ShowMorePriceTextView tvSubtotalPrice = (ShowMorePriceTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (tvSubtotalPrice != null) {
                                                                                                                        id = R.id.tv_timeout;
                                                                                                                        TextView tvTimeout = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (tvTimeout != null) {
                                                                                                                            // tv_title and tv_total_price are the last text
                                                                                                                            // views checked. A layout lacking only xRecyclerView
                                                                                                                            // passes all thirty-one earlier checks before
                                                                                                                            // failing.
                                                                                                                            id = R.id.tv_title;
                                                                                                                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (tvTitle != null) {
                                                                                                                                id = R.id.tv_total_price;
                                                                                                                                TextView tvTotalPrice = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                if (tvTotalPrice != null) {
                                                                                                                                    // xRecyclerView is the final lookup, so reaching the
                                                                                                                                    // constructor below means all thirty-two children
                                                                                                                                    // were found.
                                                                                                                                    id = R.id.xRecyclerView;
                                                                                                                                    XRecyclerView xRecyclerView = (XRecyclerView) ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (xRecyclerView != null) {
                                                                                                                                        // The root is cast to LinearLayout only here, after
                                                                                                                                        // every child check. A root of another type
                                                                                                                                        // therefore passes all the lookups and then throws
                                                                                                                                        // ClassCastException instead of the missing-view
                                                                                                                                        // message.
                                                                                                                                        return new ActivityBuyOrderDetailsBinding((LinearLayout) view, btnLeft, btnOther, btnRight, ivImage, ivStatus, llBottom, llChat, llExpress, llGoods, llGoodsTotal, llLeavingmsg, llPay, llPrice, llRefuseReason, rlTotalPrice, tvBuyermsg, tvDescribe, tvGoodsNum, tvLogistics, tvLookMore, tvName, tvPayInfo, tvPrice, tvProvider, tvRefuseReason, tvStatus, tvSubtotalCount, tvSubtotalPrice, tvTimeout, tvTitle, tvTotalPrice, xRecyclerView);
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
        // Reached only when some lookup returned null. getResourceName turns the last assigned id
        // into its full resource name for the message. The exception is a NullPointerException
        // even though nothing was dereferenced.
        throw new NullPointerException(String.format("Missing required view with ID: %s", view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout parameters from a
     * parent until a caller adds it somewhere.
     */
    public static ActivityBuyOrderDetailsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * Returns the same object as getRootLayout, typed as View for callers that need no
     * LinearLayout methods.
     */
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * The parent is passed to the inflater with attachToRoot false, so it only supplies layout
     * parameters. The view is then added by hand when attachToParent is true. With attachToParent
     * true and a null viewGroup, addView throws NullPointerException before bind runs.
     */
    public static ActivityBuyOrderDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_buy_order_details, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the LinearLayout stored by the constructor. It is the same instance that was passed
     * to bind.
     */
    public LinearLayout getRootLayout() {
        return this.rootView;
    }
}
