package com.fentedor.maxim.kpswitch.util;

import android.view.View;

/**
 * Switches the area under an input field between the soft keyboard and a panel, so that only
 * one of them shows at a time.
 */
public class KPSwitchConflictUtil {

    public interface SwitchClickListener {
        /** switchToPanel: the panel is now shown (true) or the keyboard (false). */
        void onClickSwitch(boolean switchToPanel);
    }

    /** A tap on switchView toggles panel and keyboard; a tap on focusView brings the keyboard back. */
    public static void attach(final View panelLayout, final View switchView, final View focusView,
                              final SwitchClickListener listener) {
        if (switchView != null) {
            switchView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean toPanel = panelLayout.getVisibility() != View.VISIBLE;
                    if (toPanel) {
                        showPanel(panelLayout);
                    } else {
                        showKeyboard(panelLayout, focusView);
                    }
                    if (listener != null) listener.onClickSwitch(toPanel);
                }
            });
        }
        if (focusView != null) {
            focusView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, android.view.MotionEvent event) {
                    if (event.getAction() == android.view.MotionEvent.ACTION_UP && panelLayout.getVisibility() == View.VISIBLE) {
                        panelLayout.setVisibility(View.GONE);
                    }
                    return false;
                }
            });
        }
    }

    public static void showPanel(View panelLayout) {
        View focus = panelLayout.getRootView().findFocus();
        if (focus != null) KeyboardUtil.hideKeyboard(focus);
        panelLayout.setVisibility(View.VISIBLE);
    }

    public static void showKeyboard(View panelLayout, View focusView) {
        panelLayout.setVisibility(View.GONE);
        KeyboardUtil.showKeyboard(focusView);
    }

    public static void hidePanelAndKeyboard(View panelLayout) {
        View focus = panelLayout.getRootView().findFocus();
        if (focus != null) KeyboardUtil.hideKeyboard(focus);
        panelLayout.setVisibility(View.GONE);
    }
}
