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
}
