/*
 * Holds a request tag and a ShareContract.callback set by its constructor, but defines no
 * operations that use them.
 */
package com.fentedor.mediclientcbd.ui.share.model;

import com.fentedor.mediclientcbd.ui.share.contract.ShareContract;

public class ShareModel {
    private String tag;
    private ShareContract.callback mCallback;

    public ShareModel(String tag, ShareContract.callback mCallback) {
        this.tag = tag;
        this.mCallback = mCallback;
    }
}
