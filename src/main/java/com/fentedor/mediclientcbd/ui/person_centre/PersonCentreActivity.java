package com.fentedor.mediclientcbd.ui.person_centre;

import android.content.Intent;
import android.os.Bundle;

import com.fentedor.mediclientcbd.common.CookieManagers;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.ShowWebViewActivity;
import com.fentedor.mediclientcbd.utils.SPUtils;
import com.fentedor.mediclientcbd.utils.Utils;

import org.json.JSONObject;

/**
 * 个人中心 (route "personCentre", the person icon of the home page): the platform's personal
 * centre page (Urls.PERSON_URL) in the app's web page, with the login cookie; when the page asks
 * for a login and there is none, the login page opens.
 */
public class PersonCentreActivity extends ShowWebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent.getStringExtra("url") == null) {
            intent.putExtra("url", Urls.PERSON_URL);
        }
        if (intent.getStringExtra("vcTitle") == null) {
            intent.putExtra("vcTitle", "个人中心");
        }
        CookieManagers.getInstance().syncCookie(intent.getStringExtra("url"));
        super.onCreate(savedInstanceState);
    }

    @Override
    public void isLogin(JSONObject data) {
        boolean isLogin = (boolean) SPUtils.readTempData(this, "IsLogin", false);
        if (!isLogin) {
            Utils.gotoH5Login(this);
        }
    }
}
