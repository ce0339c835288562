package com.fentedor.chat.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import common.base.BaseAppCompatActivity;

/**
 * Base screen of the chat module: sets the layout, then runs initTitle, initView and initData.
 */
public abstract class BaseActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
        init();
    }

    @Override
    protected boolean isApplyTransparent() {
        return false;
    }
}
