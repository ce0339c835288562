package com.fentedor.mediclientcbd.ui.signing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.zallalio.live.ui.common.ProfileManager;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.manager.AppManager;
import com.fentedor.mediclientcbd.ui.form.ParseFormActivity;
import com.fentedor.mediclientcbd.ui.form.ScreenTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The signing page, medidoctor://serviceForm?type=98: the doctor's signing index with the session cookie. */
public class SigningTest extends ScreenTestBase {

    private SigningWebSettings2 openSigning() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ParseFormActivity parse = Robolectric.buildActivity(ParseFormActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ParseFormActivity.class).putExtra("type", "98")).create().get();
        return follow(parse, SigningWebSettings2.class);
    }

    @Test
    public void signingIndexOfTheDoctorIsLoaded() {
        ProfileManager.getInstance().login(AppManager.getWebToken(), "d42", "Dr. Li", "", PHONE, 1, "sig", "Dr. Li");
        SigningWebSettings2 signing = openSigning();
        WebView web = signing.findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/wechatweb/#/signingIndex/d42"));
        String cookie = CookieManager.getInstance().getCookie(url);
        assertTrue(String.valueOf(cookie), cookie != null && cookie.contains(AppManager.getWebToken()));
    }

    @Test
    public void signingPageThatARouteNamesIsLoaded() throws Exception {
        ProfileManager.getInstance().login(AppManager.getWebToken(), "d42", "Dr. Li", "", PHONE, 1, "sig", "Dr. Li");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        String page = server.url() + "/wechatweb/#/signing/contract/c7";
        com.zallalio.common.router.RouterManager.getInstance().navigation(host,
                "medidoctor://signingIndex?url=" + java.net.URLEncoder.encode(page, "UTF-8"));
        SigningWebSettings signing = open(SigningWebSettings.class, shadowOf(host).getNextStartedActivity());
        WebView web = web(signing.getWindow().getDecorView());
        org.junit.Assert.assertEquals(page, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void signingPageIsLoadedEvenWhenThePermissionsAreDenied() throws Exception {
        ProfileManager.getInstance().login(AppManager.getWebToken(), "d42", "Dr. Li", "", PHONE, 1, "sig", "Dr. Li");
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        String page = server.url() + "/wechatweb/#/signing/contract/c8";
        com.zallalio.common.router.RouterManager.getInstance().navigation(host,
                "medidoctor://signingIndex?url=" + java.net.URLEncoder.encode(page, "UTF-8"));
        SigningWebSettings signing = open(SigningWebSettings.class, shadowOf(host).getNextStartedActivity());
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(signing).getLastRequestedPermission();
        int[] denied = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(denied, android.content.pm.PackageManager.PERMISSION_DENIED); // the user says no to each
        signing.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        org.junit.Assert.assertEquals(page, shadowOf(web(signing.getWindow().getDecorView())).getLastLoadedUrl());
    }

    private static WebView web(android.view.View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                WebView found = web(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aiDoctorPageIsLoadedAndItsBackButtonClosesIt() {
        // as a points card message opens it
        String page = server.url() + "/wechatweb/points-card?faceCode=" + AppManager.getWebToken();
        AiChatWebView chat = open(AiChatWebView.class, new Intent(RuntimeEnvironment.getApplication(), AiChatWebView.class)
                .putExtra("title", "积分核销").putExtra("url", page).putExtra("isShare", false));
        WebView web = chat.findViewById(R.id.webView);
        org.junit.Assert.assertEquals(page, shadowOf(web).getLastLoadedUrl());

        // the page's own back button calls the app through its bridge
        ((WebAppInterface) shadowOf(web).getJavascriptInterface("AndroidInterface")).onBackButtonClick();
        await(chat::isFinishing);
    }
}
