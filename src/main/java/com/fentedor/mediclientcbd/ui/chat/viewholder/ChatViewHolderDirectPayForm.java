/*
 * Shows an order card message with a title, a thumbnail and an optional price or status row, and
 * opens an order page when tapped. bindData parses the message's extend JSON into
 * ChatDirectFormData with Gson. It picks between the amount icon and a status icon by comparing
 * the status text with "已拒绝". onItemClick navigates straight to the attach route when one is
 * present. Otherwise it reads orderId from the extend JSON and asks the server, through
 * gotoDeatilsRouter, for the route to open.
 */
package com.fentedor.mediclientcbd.ui.chat.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonObject;
import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.router.RouterManager;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.chat.ChatDirectFormData;
import com.fentedor.mediclientcbd.data.chat.ChatMessageData;
import com.fentedor.mediclientcbd.ui.chat.adapter.ChatMessageAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatViewHolderDirectPayForm extends ChatBaseItemHolder {
    private final String TAG = "ChatViewHolderDirectPayForm";
    private TextView mTvText, mTvPayStatus, mTvPrice, mTvServiceType;
    private ImageView ivFormIcon, mIvAmountIcon, mIvStatusIcon;
    private LinearLayout mLlPay;

    public ChatViewHolderDirectPayForm(Context context, ViewGroup parent, ChatMessageAdapter adapter) {
        super(context, parent, adapter);
    }

    @Override
    protected int leftBackground() {
        return R.drawable.chat_bg_left_white;
    }

    @Override
    protected int rightBackground() {
        return R.drawable.chat_bg_right_white;
    }

    @Override
    public void bindData(ChatMessageData itemData, int position) {
        super.bindData(itemData, position);
        mTvText.setText(itemData.getText());
        LogUtils.i(TAG + "::bindData ====> " + itemData.toString());
        // The extend string carries the card's order fields.
        String originAttach = itemData.getExtend();
        // The thumbnail loads before parsing, so it appears even when the form data is null, with
        // ic_message_item_call passed as the default image.
        ImageLoader.getInstance().loadImage(getContext(), itemData.getThumbnail(), ivFormIcon, R.drawable.ic_message_item_call);
        ChatDirectFormData formData = GsonUtils.fromJson(originAttach, ChatDirectFormData.class);
        // A null result, as from a null or empty extend string, ends binding with the service type
        // cleared and the pay row hidden.
        if (formData == null) {
            mTvServiceType.setText("");
            mLlPay.setVisibility(View.GONE);
            return;
        }
        mTvServiceType.setText(formData.getOrderTitle());
        // isHasShowStatusButton decides whether the price and status row appears at all.
        if (!formData.isHasShowStatusButton()) {
            mLlPay.setVisibility(View.GONE);
        } else {
            //订单价格
            mLlPay.setVisibility(View.VISIBLE);
            mTvPrice.setText(formData.getOrderAmount());

            /**
             * 如果是已拒绝
             */
            mTvPayStatus.setText(formData.getOrderStatus());
            // Only an exact match of the status text with "已拒绝" shows the status icon, defaulting
            // to ic_big_delete. Every other status shows the amount icon, defaulting to
            // ic_rmb_price. Both visibilities are set each time because the holder is reused.
            if ("已拒绝".equals(formData.getOrderStatus())) {
                mIvStatusIcon.setVisibility(View.VISIBLE);
                mIvAmountIcon.setVisibility(View.GONE);
                ImageLoader.getInstance().loadImage(getContext(), formData.getOrderStatusIcon(), mIvStatusIcon, R.drawable.ic_big_delete);
            } else {
                mIvStatusIcon.setVisibility(View.GONE);
                mIvAmountIcon.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadImage(getContext(), formData.getOrderAmoutIcon(), mIvAmountIcon, R.drawable.ic_rmb_price);
            }
        }

    }

    @Override
    protected boolean isShowSendingStatus() {
        return false;
    }

    @Override
    protected void inflateContentView() {
        mTvText = findViewById(R.id.tv_text);
        ivFormIcon = findViewById(R.id.iv_form_icon);
        mTvPayStatus = findViewById(R.id.tv_pay_status);
        mTvPrice = findViewById(R.id.tv_price);
        mTvServiceType = findViewById(R.id.tv_service_type);
        mLlPay = findViewById(R.id.ll_pay);
        mIvAmountIcon = findViewById(R.id.iv_amount_icon);
        mIvStatusIcon = findViewById(R.id.iv_status_icon);
    }

    /**
     * Sends a GET to /get/order/router/ with the order id. On success it navigates to the string
     * in the response's "router" field; a null response or a missing field leaves the screen
     * unchanged.
     */
    private void gotoDeatilsRouter(String id) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", id);
        HttpUtil.getInstance().httGet("/get/order/router/", requestParams, new ParseCallback<String>() {
            @Override
            public void onSuccess(String totalData, ResponseCode responseCode, int reqId) {
                if (responseCode != null && responseCode.getResponseJson() != null) {
                    JsonObject responseJson = responseCode.getResponseJson();
                    if (responseJson.has("router")) {
                        String router = responseJson.get("router").getAsString();
                        LogUtils.d("ChatViewHolder onSucess===>", router);
                        RouterManager.getInstance().navigation(getContext(), router);
                    }

                }
            }

            @Override
            public void onAfter(int reqId) {
                super.onAfter(reqId);
            }

            @Override
            public void onBefore(int reqId) {
                super.onBefore(reqId);
            }

        }, "chatViewHolder");
    }

    @Override
    protected void onItemClick() {
        super.onItemClick();
        LogUtils.i(TAG + "::onItemClick ====> " + mMessageData.toString());
        if (mMessageData != null) {
            LogUtils.i(TAG + "::onItemClick ====> " + mMessageData.toString());
            // A non-empty attach is used directly as the route, which skips the server lookup.
            if (!TextUtils.isEmpty(mMessageData.getAttach())) {
                RouterManager.getInstance().navigation(getContext(), mMessageData.getAttach());
            } else {
                String originAttach = mMessageData.getExtend();
                try {
                    // optString gives an empty string when orderId is absent, and that empty id is
                    // still sent. Malformed JSON is only printed as a stack trace, and nothing
                    // opens.
                    JSONObject jsonObject = new JSONObject(originAttach);
                    String id = jsonObject.optString("orderId");
                    gotoDeatilsRouter(id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

        }

    }

    @Override
    protected void onItemLongClick(View v) {
        super.onItemLongClick(v);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.chat_message_item_form_pay;
    }
}
