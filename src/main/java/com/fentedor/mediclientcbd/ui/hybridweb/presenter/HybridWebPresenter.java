/*
 * Handles the web screen's share action: the visible share fields go into ShareData, and the
 * page's own parameters are packed into a deep link query string before ShareManager shares the
 * result.
 */
package com.fentedor.mediclientcbd.ui.hybridweb.presenter;

import android.content.Context;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.share.ShareData;
import com.fentedor.mediclientcbd.ui.hybridweb.contract.HybridWebContract;
import com.fentedor.mediclientcbd.ui.share.ShareManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class HybridWebPresenter extends BasePresenter<HybridWebContract.view> implements HybridWebContract.presenter,
        HybridWebContract.callback {

    public HybridWebPresenter(Context context) {
        super(context);
    }


    @Override
    public void onClickShare(String title, String shareTitle, String shareContent, String shareIconUrl, String sharedUrl, boolean isShare) {
        ShareData data = new ShareData();
        data.setTitle(shareTitle);
        data.setText(shareContent);
        data.setImageUrl(shareIconUrl);
        data.setUrl(sharedUrl);


        // Parameters follow in a fixed order, each followed by an ampersand except isShare, which
        // ends the string.
        StringBuilder path = new StringBuilder();
        // This deep link is stored as the share's image path. The string values are percent-encoded
        // before they are appended.
        path.append("medidoctor://webView?");
        // URLEncoder uses form encoding, so a title of A B becomes A+B; a null value comes back as
        // null, which StringBuilder appends as the text null.
        path.append("title").append("=").append(encodeValue(title)).append("&");
        path.append("shareTitle").append("=").append(encodeValue(shareTitle)).append("&");
        path.append("shareContent").append("=").append(encodeValue(shareContent)).append("&");
        path.append("shareIconUrl").append("=").append(encodeValue(shareIconUrl)).append("&");
        try {
            path.append("shareUrl").append("=").append(URLEncoder.encode(sharedUrl, "UTF-8")).append("&");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The boolean is appended unencoded as true or false.
        path.append("isShare").append("=").append(isShare);

        data.setImagePath(path.toString());
        ShareManager.getInstance().share(getContext(), data);
    }

    /**
     * Returns the raw value unchanged if UTF-8 encoding is reported as unsupported.
     */
    private static String encodeValue(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return value;
        }
    }

}
