package com.fentedor.mediclientcbd.ui.personal;

import static com.fentedor.mediclientcbd.Screens.await;
import static com.fentedor.mediclientcbd.Screens.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.EditText;

import com.zallalio.common.widget.NormalOptionView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.Screens;
import com.fentedor.mediclientcbd.app.ClientApp;
import com.fentedor.mediclientcbd.app.manager.AppStatusManager;
import com.fentedor.mediclientcbd.cache.MemberCacheManager;
import com.fentedor.mediclientcbd.ui.personal.set.SettingActivity;
import com.zallalio.common.util.SPUtil;
import com.fentedor.mediclientcbd.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The personal centre in home's drawer: the profile (its nickname edited and read back) and the settings' sign-out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ClientApp.class)
public class PersonalTest {

    private StubServer server;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = Screens.startServer("");
        home = Screens.home();
        Screens.signIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private PersonalInfoActivity profile() {
        home.findViewById(R.id.layout_left).findViewById(R.id.iv_portrait).performClick();
        PersonalInfoActivity profile = follow(PersonalInfoActivity.class);
        await(() -> nickname(profile) != null);
        return profile;
    }

    private static String nickname(PersonalInfoActivity profile) {
        return ((NormalOptionView) profile.findViewById(R.id.nov_nick_name)).getRightText();
    }

    @Test
    public void nicknameEditedInTheProfileReadsBack() {
        PersonalInfoActivity profile = profile();
        assertEquals("Dr. Li", nickname(profile));

        profile.findViewById(R.id.nov_nick_name).performClick();
        SetNickNameActivity edit = follow(SetNickNameActivity.class);
        assertEquals("Dr. Li", ((EditText) edit.findViewById(R.id.edt_nickname)).getText().toString());
        ((EditText) edit.findViewById(R.id.edt_nickname)).setText("");
        edit.findViewById(R.id.right).performClick();
        ((EditText) edit.findViewById(R.id.edt_nickname)).setText("Dr. Wang");
        edit.findViewById(R.id.right).performClick();
        await(edit::isFinishing);
        assertEquals("Dr. Wang", server.user(Screens.PHONE).get("nickname").getAsString());
        assertEquals("Dr. Wang", MemberCacheManager.getInstance().getMemberNickName());
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertEquals("Dr. Wang", nickname(profile));

        assertEquals("read back from the stand-in", "Dr. Wang", nickname(profile()));
    }

    @Test
    public void signingOutInTheSettingsEndsTheSessionAndKeepsTheStartSettings() {
        home.findViewById(R.id.layout_left).findViewById(R.id.btn_setting).performClick();
        SettingActivity settings = follow(SettingActivity.class);
        settings.findViewById(R.id.btn_exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertTrue(AppStatusManager.getLoginStatus());

        settings.findViewById(R.id.btn_exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_logout).performClick();
        assertFalse(AppStatusManager.getLoginStatus());
        assertTrue(TextUtils.isEmpty(MemberCacheManager.getInstance().getToken()));
        assertTrue(settings.isFinishing());
        follow(HomeActivity.class);
        assertEquals(true, SPUtil.get("is_agree_tips", false));
        assertEquals(server.url(), SPUtil.get("custom_http_url", ""));
    }
}
