package com.fentedor.mediclientcbd.ui.homepage;

import static com.fentedor.mediclientcbd.Screens.await;
import static com.fentedor.mediclientcbd.Screens.follow;
import static com.fentedor.mediclientcbd.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.Screens;
import com.fentedor.mediclientcbd.app.ClientApp;
import com.fentedor.mediclientcbd.ui.form.doctor_schedule.address.DoctorNewAddressActivity;
import com.fentedor.mediclientcbd.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;

import stubserver.StubServer;

/**
 * The doctor's homepage from home's drawer: its schedule (addresses and their services), its specialties edited,
 * and a team member's homepage whose shelf lists that member's services and goods.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ClientApp.class, qualifiers = "w360dp-h640dp-xxhdpi") // 1080x1920: the page scrolls to its schedule and buttons
public class HomepageTest {

    private StubServer server;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        // the stand-in numbers the accounts from 1001: the doctor, then Dr. Gao of his team
        server = Screens.startServer(",\"identity\":1,\"departmentId\":\"dep1\",\"department\":\"Cardiology\",\"hasShowSchedule\":true,"
                        + "\"memberAssign\":{\"edit\":true,\"maxShow\":3,\"assign\":["
                        + "{\"id\":\"s1\",\"residentialAddress\":\"North Clinic\",\"assignTime\":\"Mon 9:00\",\"goods\":[{\"title\":\"Checkup\",\"price\":\"50\"}]},"
                        + "{\"id\":\"s2\",\"residentialAddress\":\"South Clinic\",\"assignTime\":\"Wed 14:00\",\"goods\":[{\"title\":\"Follow-up\",\"price\":\"30\"}]},"
                        + "{\"id\":\"s3\",\"residentialAddress\":\"East Clinic\",\"assignTime\":\"Fri 8:00\"}]}",
                "{\"username\":\"13900000002\",\"password\":\"pw\",\"name\":\"Dr. Gao\",\"identity\":1}",
                "\"user/label\":[{\"id\":\"1002\",\"type\":\"2\",\"name\":\"Dr. Gao\"}],"
                        + "\"goods\":[{\"ownerId\":\"1002\",\"type\":2,\"title\":\"Video visit\",\"price\":\"30\"},"
                        + "{\"ownerId\":\"1002\",\"type\":1,\"title\":\"BP cuff\",\"price\":\"99\"},"
                        + "{\"ownerId\":\"1002\",\"type\":2,\"title\":\"Phone visit\",\"price\":\"20\"},"
                        + "{\"ownerId\":\"1001\",\"type\":2,\"title\":\"Home visit\",\"price\":\"80\"}],"
                        + "\"user/disease\":[{\"id\":\"sp1\",\"departmentId\":\"dep1\",\"name\":\"Hypertension\"},"
                        + "{\"id\":\"sp2\",\"departmentId\":\"dep1\",\"name\":\"Arrhythmia\"},{\"id\":\"sp3\",\"departmentId\":\"dep2\",\"name\":\"Asthma\"}]");
        home = Screens.home();
        Screens.signIn();
    }

    @After
    public void tearDown() {
        Screens.awaitRequests();
        server.stop();
    }

    private MyHomepageActivity myHomepage() {
        RecyclerView rows = home.findViewById(R.id.layout_left).findViewById(R.id.xRecyclerView);
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return rows.findViewHolderForAdapterPosition(1) != null;
        });
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        MyHomepageActivity page = follow(MyHomepageActivity.class);
        await(() -> page.getString(R.string.personal_introduce_colon).contentEquals(((TextView) page.findViewById(R.id.tv_introduce_title)).getText()));
        return page;
    }

    /** The clickable view around the text shown under the view (a list row). */
    private static View row(View view, String text) {
        awaitShown(view, text);
        View row = find(view, text);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        return row;
    }

    /** Waits (letting the frames that lay out lists run) until the view shows the texts. */
    private static void awaitShown(View view, String... shown) {
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return texts(view).containsAll(Arrays.asList(shown));
        });
    }

    /** A team member's homepage, opened from the doctor's team list. */
    private MyHomepageActivity teamMembersHomepage(String name) {
        myHomepage().findViewById(R.id.tv_team).performClick();
        MyContractsActivity team = follow(MyContractsActivity.class);
        row(team.findViewById(R.id.rv_contracts), name).performClick();
        return follow(MyHomepageActivity.class);
    }

    /** The view lies in the window once the page is scrolled to it, as a user does. */
    private static void scrolledInWindow(View view) {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Screens.assertInWindow(view);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theScheduleServiceScreenSavesTheServicesPickedForTheAddress() {
        MyHomepageActivity page = myHomepage();
        row(page.findViewById(R.id.recycler_address), "South Clinic").performClick();
        awaitShown(page.findViewById(R.id.recycler_schedule_service), "Follow-up");
        Screens.tap(page.findViewById(R.id.iv_schedule_add_service), null);
        MyScheduleServiceActivity services = follow(MyScheduleServiceActivity.class);
        // the doctor's own service only, under the services tab
        View pager = services.findViewById(R.id.view_pager);
        awaitShown(pager, "Home visit");
        assertFalse(texts(pager).contains("Video visit"));
        View item = find(pager, "Home visit");
        while (item.findViewById(R.id.iv_select) == null) item = (View) item.getParent();
        item.findViewById(R.id.iv_select).performClick();
        services.findViewById(R.id.tv_right).performClick();
        await(services::isFinishing);
        JsonObject saved = server.records("schedule/doctor/assign/member").get(0);
        assertEquals("2", saved.get("step").getAsString());
        assertEquals("[\"" + server.records("goods").stream().filter(g -> g.get("title").getAsString().equals("Home visit"))
                .findFirst().get().get("id").getAsString() + "\"]", saved.get("goods").toString());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(services).getResultCode());
    }

    @Test
    public void theScheduleShowsTheServicesOfTheAddressChosenAndAddsToIt() {
        MyHomepageActivity page = myHomepage();
        View schedule = page.findViewById(R.id.rl_schedule);
        assertTrue(schedule.isShown());
        assertFalse("a doctor has no company row", page.findViewById(R.id.tv_company).isShown());
        awaitShown(schedule, "North Clinic", "Mon 9:00", "South Clinic", "Checkup");

        row(page.findViewById(R.id.recycler_address), "South Clinic").performClick();
        await(() -> texts(page.findViewById(R.id.recycler_schedule_service)).equals(Arrays.asList("Follow-up", "30")));
        page.findViewById(R.id.iv_schedule_add_service).performClick();
        Intent add = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyScheduleServiceActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("s2", add.getStringExtra("id"));

        // the address already chosen, tapped again, opens for editing
        row(page.findViewById(R.id.recycler_address), "South Clinic").performClick();
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DoctorNewAddressActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("s2", edit.getStringExtra("id"));
    }

    @Test
    public void anAddressWithoutServicesShowsNoneOfTheAddressBefore() {
        MyHomepageActivity page = myHomepage();
        View services = page.findViewById(R.id.recycler_schedule_service);
        awaitShown(services, "Checkup");
        RecyclerView addresses = page.findViewById(R.id.recycler_address);
        addresses.scrollToPosition(2);
        row(addresses, "East Clinic").performClick();
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return texts(services).isEmpty();
        });
    }

    @Test
    public void specialtiesOfTheDepartmentPickedAreSavedAndShownOnTheHomepage() {
        MyHomepageActivity page = myHomepage();
        assertEquals("暂无", ((TextView) page.findViewById(R.id.tv_specialty)).getText().toString());
        Screens.tap(page.findViewById(R.id.stv_edit), null);
        EditInformationActivity info = follow(EditInformationActivity.class);
        info.findViewById(R.id.rel_specialty).performClick();
        EditSpecialtyActivity edit = follow(EditSpecialtyActivity.class);
        edit.findViewById(R.id.right).performClick();
        assertEquals(edit.getString(R.string.please_edit_specialty), Screens.toast());
        View list = edit.findViewById(R.id.rv_specialty);
        row(list, "Arrhythmia").performClick();
        assertFalse("another department's", texts(list).contains("Asthma"));
        row(list, "Hypertension").performClick();
        edit.findViewById(R.id.right).performClick();
        await(edit::isFinishing);
        com.google.gson.JsonArray saved = server.user(Screens.PHONE).getAsJsonArray("specialty");
        assertEquals(2, saved.size());
        assertEquals("in the order picked", "sp2", saved.get(0).getAsJsonObject().get("id").getAsString());

        MyHomepageActivity again = myHomepage();
        await(() -> "Arrhythmia、Hypertension".contentEquals(((TextView) again.findViewById(R.id.tv_specialty)).getText()));
    }

    @Test
    public void theFollowCountsCountAFollowMadeOnAMembersHomepage() {
        MyHomepageActivity member = teamMembersHomepage("Dr. Gao");
        awaitShown(member.getWindow().getDecorView(), "Dr. Gao", "Follow me 0", "Me follow 0");
        Screens.tap(member.findViewById(R.id.stv_follow), null);
        awaitShown(member.findViewById(R.id.btn_follow_me), "Follow me 1"); // the doctor is Dr. Gao's fan
        assertTrue(member.findViewById(R.id.stv_followed).isShown() && !member.findViewById(R.id.stv_follow).isShown());

        MyHomepageActivity mine = myHomepage();
        awaitShown(mine.getWindow().getDecorView(), "Follow me 0", "Me follow 1");
        scrolledInWindow(mine.findViewById(R.id.btn_follow_me));
        scrolledInWindow(mine.findViewById(R.id.btn_me_follow));
        Screens.tap(mine.findViewById(R.id.btn_me_follow), "Me follow 1");
        follow(com.fentedor.mediclientcbd.ui.contacts.MyFollowerActivity.class);
    }

    @Test
    public void aTeamMembersShelfListsTheirServicesAndGoods() {
        MyHomepageActivity member = teamMembersHomepage("Dr. Gao");
        await(() -> "Dr. Gao".contentEquals(((TextView) member.findViewById(R.id.tv_name)).getText()));
        member.findViewById(R.id.lin_shelves_parent).performClick();
        ShelvesActivity shelf = follow(ShelvesActivity.class);
        java.util.List<androidx.fragment.app.Fragment> tabs = shelf.getSupportFragmentManager().getFragments();
        awaitShown(tabs.get(0).getView(), "Video visit", "Phone visit");
        assertFalse("the doctor's own", texts(tabs.get(0).getView()).contains("Home visit"));
        assertFalse(texts(tabs.get(0).getView()).contains("BP cuff"));
        awaitShown(tabs.get(1).getView(), "BP cuff");
    }
}
