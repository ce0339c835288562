/*
 * Shows a chat notice card whose message content is JSON parsed into a notice with tag, date, text
 * and link fields. initView inflates the card into the inherited notice container and wires one
 * click listener. bindData parses the content and stores it in the notice field, which the
 * listener reads when tapped. A tap opens the notice's router, either directly or by first
 * fetching it from the server path in the notice's URL.
 */
package com.fentedor.mediclientcbd.adapter.chatviewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.maxim.http.util.JsonUtil;
import com.fentedor.maxim.router.Routers;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.chat.ChatMessageBean;
import com.fentedor.mediclientcbd.bean.chat.ChatNoticeBen;
import com.fentedor.mediclientcbd.bean.chat.NewChatItemHolder;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.config.UrlConfig;

/**
 * 说明： 通知消息
 */

public class ChatItemNoticeHolder extends NewChatItemHolder {

    private TextView tvNoticeType;
    private TextView tvSystemTime;
    private TextView tvSystemContent;
    /**
     * Set on every bind and read by the click listener, so a tap always acts on the notice
     * currently bound to this holder.
     */
    private ChatNoticeBen notice;

    public ChatItemNoticeHolder(Context context , ViewGroup root, boolean isLeft) {
        super(context, root, isLeft);
    }

    @Override
    protected void initView() {
        super.initView();
        // The layout is inflated with no parent, so the following lookups search only within the
        // container it was added to.
        llNoticeMessage.addView(View.inflate(getContext(), R.layout.chat_item_system_notice_layout, null));

        tvNoticeType = llNoticeMessage.findViewById(R.id.tvNoticeType);
        tvSystemTime = llNoticeMessage.findViewById(R.id.tvSystemTime);
        tvSystemContent = llNoticeMessage.findViewById(R.id.tvSystemContent);

        // Registered once here rather than in bindData, because the listener reads the notice
        // field at tap time instead of capturing a value.
        addClickListener();
    }

    @Override
    public void bindData(Object data) {
        super.bindData(data);

        message = (ChatMessageBean) data;

        if(message != null && message instanceof ChatMessageBean) {

            // If parsing yields null, the three text views keep whatever the previous bound
            // message set.
            notice = JsonUtil.parseObject(message.getContent(), ChatNoticeBen.class);
            if (notice != null) {
                tvNoticeType.setText(notice.getTag());
                tvSystemTime.setText(notice.getDate());
                tvSystemContent.setText(notice.getContent());
            }
        }
    }

    private void addClickListener(){
        llNoticeMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(notice != null){
                    // The URL takes priority: when both fields are non-empty, the router field is
                    // ignored and the router comes from the server response.
                    if(!StringUtil.isEmpty(notice.getUrl())){
                        getRouter(notice.getUrl());
                    }else if(!StringUtil.isEmpty(notice.getRouter())) {
                        Routers.open(getContext(), notice.getRouter());
                    }
                }
            }
        });
    }

    private void getRouter(String url){
        RequestParams params = new RequestParams();

        // The notice URL is a path appended to the base URL, for example a base plus "/notice/1".
        // The trailing string is passed to the HTTP layer as the request tag.
        HttpUtil.getInstance().httGet(UrlConfig.getBaseUrl() + url, params, new ParseCallBack<String>() {
            @Override
            public void onSuccess(String s, ResponseCode code, int requestId) {
                // Only a response JSON with a "router" member opens a screen; other successful
                // responses do nothing.
                if(code.getResponseJson() != null && code.getResponseJson().has("router")){
                    Routers.open(getContext(), code.getResponseJson().get("router").getAsString());
                }
            }

            @Override
            public void onFailure(ResponseCode code, int requestId) {

            }
        }, "chating_activity");
    }
}
