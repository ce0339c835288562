package com.fentedor.mediclientcbd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.model.DoctorInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

/** The signing type of a doctor's page: its explanation opens in the web page screen, the chosen type's application is sent. */
public class SigningTypeTest extends OldScreensTestBase {

    @Override
    protected String seed() {
        return "{\"users\":[{\"username\":\"13600136006\",\"password\":\"pw\"}]}";
    }

    @Test
    public void explanationOpensAndThePrivateApplicationReachesTheServer() {
        signIn("13600136006", "pw");
        Bundle extras = new Bundle();
        extras.putSerializable("data", new Gson().fromJson("{\"doctorId\":\"d7\",\"doctorName\":\"Dr. Sun\"}", DoctorInfo.class));
        SelectSigningTypeActivtiy screen = open(SelectSigningTypeActivtiy.class, extras);

        click(screen, R.id.signing_public_doctor);
        Intent page = nextStarted(screen);
        assertEquals(PublicWebViewActivity.class.getName(), page.getComponent().getClassName());
        PublicWebViewActivity web = open(PublicWebViewActivity.class, page);
        assertEquals("家庭医生说明", text(web, R.id.textView_title));
        // the page's address follows the app's server setting, not the host the code names
        assertEquals(server.url() + "/familyExplain.html",
                shadowOf((WebView) web.findViewById(R.id.webView_healthy)).getLastLoadedUrl());
        click(web, R.id.imageView_back);
        assertTrue(web.isFinishing());

        click(screen, R.id.signing_private_doctor_layout);
        click(screen, R.id.signing_ok);
        waitFor("the application", screen::isFinishing);
        assertEquals("签约申请发送成功", lastToast());
        List<JsonObject> sent = server.records("mobile/cbd/member/vip/doctor/sign");
        assertEquals(1, sent.size());
        assertEquals("d7", sent.get(0).get("doctor_id").getAsString());
        assertEquals(server.user("13600136006").get("id").getAsString(), sent.get(0).get("ownerId").getAsString());
    }
}
