/*
 * Base fragment acting as click listener; onClick does nothing unless overridden.
 */
package com.fentedor.chat.base;

import android.view.View;

import common.base.BaseAppFragment;

public abstract class BaseFragment extends BaseAppFragment implements View.OnClickListener {
    @Override
    public void onClick(View v) {

    }
}
