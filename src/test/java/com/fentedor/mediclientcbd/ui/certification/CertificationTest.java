package com.fentedor.mediclientcbd.ui.certification;

import static com.fentedor.mediclientcbd.Screens.await;
import static com.fentedor.mediclientcbd.Screens.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.Screens;
import com.fentedor.mediclientcbd.app.ClientApp;
import com.fentedor.mediclientcbd.ui.home.HomeActivity;
import com.fentedor.mediclientcbd.ui.personal.PersonalInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import stubserver.StubServer;

/** The certifications of the profile: listed from the stand-in; one under review only says so, another opens its form. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ClientApp.class)
public class CertificationTest {

    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theProfileListsTheCertificationsAndOpensTheOneNotUnderReview() throws Exception {
        server = Screens.startServer("\"user/certification\":["
                + "{\"name\":\"Doctor\",\"status\":\"Auditing\",\"router\":\"medidoctor://medicalCertification\"},"
                + "{\"name\":\"Organisation\",\"status\":\"Not certified\",\"router\":\"medidoctor://organizationCertification\"}]");
        HomeActivity home = Screens.home();
        Screens.signIn();
        home.findViewById(R.id.layout_left).findViewById(R.id.iv_portrait).performClick();
        PersonalInfoActivity profile = follow(PersonalInfoActivity.class);
        profile.findViewById(R.id.nov_certification).performClick();
        CertificationCategoryActivity screen = follow(CertificationCategoryActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_category);
        await(() -> list.getChildCount() == 2);
        assertEquals(Arrays.asList("Organisation", "Not certified", "Doctor", "Auditing"), Screens.texts(list));

        list.getChildAt(1).performClick();
        assertEquals(screen.getString(R.string.auditing_message), Screens.toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        list.getChildAt(0).performClick();
        follow(OrganizeCertificationActivity.class);
    }
}
