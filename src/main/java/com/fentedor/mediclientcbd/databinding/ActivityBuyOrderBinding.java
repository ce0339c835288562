/*
 * Binds the activity_buy_order layout, rooted in a ConstraintLayout, to a StateButton, two
 * LinearLayouts, a TextView, an XRecyclerView and a nested top bar. bind resolves each child by id
 * in turn. The top entry is found as a plain View and handed to TopBarBinding.bind, so the
 * included bar gets its own binding object, held in the top field. Both inflate overloads route
 * through bind, which is the only check that every child exists.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

import topbar.TopBarBinding;

public final class ActivityBuyOrderBinding {
    public final StateButton btnBuy;
    public final LinearLayout llBottom;
    public final LinearLayout llChat;
    private final ConstraintLayout rootView;
    public final TopBarBinding top;
    public final TextView tvChat;
    public final XRecyclerView xRecyclerView;

    private ActivityBuyOrderBinding(ConstraintLayout rootView, StateButton btnBuy, LinearLayout llBottom, LinearLayout llChat, TopBarBinding top, TextView tvChat, XRecyclerView xRecyclerView) {
        this.rootView = rootView;
        this.btnBuy = btnBuy;
        this.llBottom = llBottom;
        this.llChat = llChat;
        this.top = top;
        this.tvChat = tvChat;
        this.xRecyclerView = xRecyclerView;
    }

    /**
     * id advances before each lookup, so when a child is missing the message names that child and
     * no later one. For example, if ll_chat is absent, btn_buy and ll_bottom have already been
     * found, id equals R.id.ll_chat, and top, tv_chat and xRecyclerView are never looked up.
     */
    public static ActivityBuyOrderBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.btn_buy;
        StateButton btnBuy = (StateButton) ViewBindings.findChildViewById(view, id);
        if (btnBuy != null) {
            id = R.id.ll_bottom;
            LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llBottom != null) {
                id = R.id.ll_chat;
                LinearLayout llChat = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (llChat != null) {
                    id = R.id.top;
                    View topView = ViewBindings.findChildViewById(view, id);
                    if (topView != null) {
                        // TopBarBinding.bind runs before tv_chat and xRecyclerView are checked. So
                        // it has already been called on the top view even when a later lookup
                        // fails and the method throws.
                        TopBarBinding top = TopBarBinding.bind(topView);
                        id = R.id.tv_chat;
                        TextView tvChat = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvChat != null) {
                            id = R.id.xRecyclerView;
                            XRecyclerView xRecyclerView = (XRecyclerView) ViewBindings.findChildViewById(view, id);
                            if (xRecyclerView != null) {
                                return new ActivityBuyOrderBinding((ConstraintLayout) view, btnBuy, llBottom, llChat, top, tvChat, xRecyclerView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(String.format("Missing required view with ID: %s", view.getResources().getResourceName(id)));
    }

    public static ActivityBuyOrderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static ActivityBuyOrderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_buy_order, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }
}
