/*
 * Declares the MVP contract for the chat host screen. The presenter receives the launching Intent,
 * activity results and key events forwarded from the view. The view sets the bar title, shows or
 * hides the right button, and lends its FragmentManager to the presenter.
 */
package com.fentedor.mediclientcbd.ui.chat.contract;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentManager;

import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;

public class ChattingContract {

    public interface presenter extends IPresenter<view> {
        /**
         * 初始化
         */
        void init(Intent intent);

        String parseIntent(Intent intent);

        void loadChatSessionInfo(String sessionId);

        void onActivityResult(int requestCode, int resultCode, Intent data);

        /**
         * Returns a boolean, in the way Activity.dispatchKeyEvent does, so the host can report
         * whether the event was handled.
         */
        boolean dispatchKeyEvent(KeyEvent event);

        /**
         * Name kept as spelled; handles the right-button tap for the given session.
         */
        void onClicRightButton(String sessionId);

    }

    public interface view extends BaseView {
        void onShowBarText(String title);

        void onShowRightButton(boolean isShow);

        FragmentManager getMyFragmentManager();

    }
}
