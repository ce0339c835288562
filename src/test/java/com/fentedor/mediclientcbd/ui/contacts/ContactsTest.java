package com.fentedor.mediclientcbd.ui.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.chat.ChatTestBase;
import com.fentedor.mediclientcbd.ui.chat.ChattingActivity;
import com.fentedor.mediclientcbd.ui.homepage.MyHomepageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The contacts screen that the messages tab's contacts button opens: the doctor's contacts under
 * the menu rows, a tap opening a chat; the search over them; and adding a friend found by phone.
 */
// a tall screen, so that every row of the lists (under the menu rows) is laid out
@Config(qualifiers = "w360dp-h4000dp")
public class ContactsTest extends ChatTestBase {

    @Override
    protected String seedRecords() {
        // The stand-in numbers the seeded accounts from 1001 in their order: the patient and the nurse are the doctor's contacts.
        return "\"contact\":[{\"ownerId\":\"1001\",\"friendId\":\"1002\"},{\"ownerId\":\"1001\",\"friendId\":\"1003\"}],"
                // the patient is one of the doctor's customers (label type 3)
                + "\"friend/label\":[{\"ownerId\":\"1001\",\"type\":\"3\",\"friendId\":\"1002\"}]";
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void contactsShowUnderTheMenuAndATapOpensAChat() {
        ContactsFragment contacts = open(ContactsFragment.class, intent(ContactsFragment.class));
        await(() -> shows(contacts, "Li Lei", "Han Mei", "2位联系人"));

        tap(contacts, "Han Mei");
        await(() -> shadowOf(contacts).peekNextStartedActivity() != null);
        ChattingActivity chat = follow(contacts, ChattingActivity.class);
        assertEquals(server.records("session").get(0).get("sessionId").getAsString(), chat.getIntent().getStringExtra("sessionId"));
        assertTrue(server.records("session").get(0).getAsJsonArray("members").toString().contains(id(NURSE)));
    }

    @Test
    public void searchNarrowsTheContactsToTheNameTyped() {
        ContactsFragment contacts = open(ContactsFragment.class, intent(ContactsFragment.class));
        contacts.findViewById(R.id.ll_search).performClick();
        ContactsSearchActivity search = follow(contacts, ContactsSearchActivity.class);
        EditText name = search.findViewById(R.id.edt_search);
        // typed (again) until the contacts loaded on open are in: the search filters those
        await(() -> {
            if (shows(search, "Han Mei")) return true;
            name.setText("Han");
            return false;
        });
        assertFalse(texts(search).contains("Li Lei"));

        name.setText("nobody");
        await(() -> !texts(search).contains("Han Mei"));
    }

    @Test
    public void aFriendFoundByPhoneGetsTheApplication() {
        // the messages tab's "+" menu opens the add-friends screen, whose first row opens the search
        AddFriendsActivity add = open(AddFriendsActivity.class, intent(AddFriendsActivity.class));
        add.findViewById(R.id.ll_addFirends).performClick();
        SearchFriendsActivity search = follow(add, SearchFriendsActivity.class);
        EditText phone = search.findViewById(R.id.edt_search);
        phone.setText("13999999999");
        search.findViewById(R.id.ll_search_tip).performClick();
        await(() -> search.findViewById(R.id.ll_search_empty).isShown());

        phone.setText(NURSE);
        search.findViewById(R.id.ll_search_tip).performClick();
        await(() -> shadowOf(search).peekNextStartedActivity() != null);
        MyHomepageActivity homepage = follow(search, MyHomepageActivity.class);
        assertEquals(id(NURSE), homepage.getIntent().getStringExtra("memberId"));
        await(() -> homepage.findViewById(R.id.lin_add_buddy).isShown());
        homepage.findViewById(R.id.lin_add_buddy).performClick();
        await(() -> !server.records("friend/apply").isEmpty());
        assertEquals(id(NURSE), server.records("friend/apply").get(0).get("receiverid").getAsString());
        assertEquals(id(DOCTOR), server.records("friend/apply").get(0).get("ownerId").getAsString());
    }

    @Test
    public void aFanFollowedBackShowsOnTheFollowList() throws Exception {
        for (String fan : new String[] {NURSE, PATIENT}) {
            // each fan follows the doctor from the doctor's homepage, as its follow button does
            new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.url() + "/member/follower/?memberId="
                    + id(DOCTOR)).header("token", token(fan)).build()).execute().close();
        }
        MyFansListActivity fans = open(MyFansListActivity.class, intent(MyFansListActivity.class));
        await(() -> shows(fans, "Han Mei", "Li Lei"));
        assertEquals(2, java.util.Collections.frequency(texts(fans), "Follow"));

        View row = row(fans.getWindow().getDecorView(), "Li Lei");
        while (row.findViewById(R.id.tv_follow) == null) row = (View) row.getParent();
        row.findViewById(R.id.tv_follow).performClick();
        await(() -> shows(fans, "Followed"));
        MyFollowerActivity following = open(MyFollowerActivity.class, intent(MyFollowerActivity.class));
        await(() -> shows(following, "Li Lei"));
        assertFalse(texts(following).contains("Han Mei"));
    }

    @Test
    public void aContactPickedForTheTeamShowsOnTheTeamList() {
        MyTeamActivity team = route("medidoctor://myTeamList", MyTeamActivity.class);
        team.findViewById(R.id.right).performClick();
        SelectContactsActivity pick = follow(team, SelectContactsActivity.class);
        await(() -> shows(pick, "Li Lei", "Han Mei"));
        View row = findShown(pick.getWindow().getDecorView(), "Han Mei");
        while (row.findViewById(R.id.ll_select_img) == null) row = (View) row.getParent();
        row.findViewById(R.id.ll_select_img).performClick();
        pick.findViewById(R.id.right).performClick();
        await(pick::isFinishing);

        MyTeamActivity again = route("medidoctor://myTeamList", MyTeamActivity.class);
        await(() -> shows(again, "Han Mei"));
        assertFalse(texts(again).contains("Li Lei"));
    }

    @Test
    public void anAssistantPickedFromTheContactsShowsOnTheAssistantListAndATapOpensTheirChat() {
        MyAssistantActivity assistants = route("medidoctor://myAssistantList", MyAssistantActivity.class);
        await(() -> !assistants.findViewById(R.id.rv_assistant).isShown()); // none yet
        assistants.findViewById(R.id.btn_add).performClick();
        SelectContactsActivity pick = follow(assistants, SelectContactsActivity.class);
        await(() -> shows(pick, "Li Lei", "Han Mei"));
        View row = findShown(pick.getWindow().getDecorView(), "Li Lei");
        while (row.findViewById(R.id.ll_select_img) == null) row = (View) row.getParent();
        row.findViewById(R.id.ll_select_img).performClick();
        pick.findViewById(R.id.right).performClick();
        await(pick::isFinishing);

        MyAssistantActivity again = route("medidoctor://myAssistantList", MyAssistantActivity.class);
        await(() -> shows(again, "Li Lei", "Edit"));
        assertFalse(texts(again).contains("Han Mei"));
        row(again.getWindow().getDecorView(), "Li Lei").performClick();
        await(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(sessionWith(PATIENT), follow(again, ChattingActivity.class).getIntent().getStringExtra("sessionId"));
    }

    @Test
    public void theCustomerListShowsTheContactsLabelledCustomers() {
        MyCustomerActivity customers = route("medidoctor://myCustomerList?type=3", MyCustomerActivity.class);
        await(() -> shows(customers, "Li Lei"));
        assertFalse(texts(customers).contains("Han Mei"));
    }

    /** The screen that the app's router opens for the link (a contacts menu row's). */
    private static <T extends android.app.Activity> T route(String link, Class<T> screen) {
        com.zallalio.common.router.RouterManager.getInstance().navigation(RuntimeEnvironment.getApplication(), link);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    private String token(String phone) throws Exception {
        try (okhttp3.Response login = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(server.url() + "/user/login/?username=" + phone + "&password=pw").build()).execute()) {
            return com.google.gson.JsonParser.parseString(login.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").get("token").getAsString();
        }
    }

    /** Taps the row of the contact lists that shows the name (the adapters listen on its item_constraintLayout). */
    private static void tap(android.app.Activity screen, String name) {
        View row = findShown(screen.getWindow().getDecorView(), name);
        while (row.findViewById(R.id.item_constraintLayout) == null) row = (View) row.getParent();
        row.findViewById(R.id.item_constraintLayout).performClick();
    }

    /** The clickable row that shows the name, or null. */
    public static View row(View view, String name) {
        View row = findShown(view, name);
        while (row != null && !row.hasOnClickListeners()) row = row.getParent() instanceof View ? (View) row.getParent() : null;
        return row;
    }

    @Test
    public void aFriendDetailsRouteShowsTheMemberAndSendsAFriendApplication() {
        android.app.Activity host = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        assertTrue(com.fentedor.maxim.router.Routers.open(host, "router://friendDetails?phone=" + id(PATIENT)));
        FriendDetailsActivity details = open(FriendDetailsActivity.class, shadowOf(host).getNextStartedActivity());
        await(() -> shows(details, "Li Lei", "Add buddy"));
        details.findViewById(R.id.btn_accept).performClick();
        await(() -> server.records("friend/apply").size() == 1);
        assertEquals(id(PATIENT), server.records("friend/apply").get(0).get("receiverId").getAsString());
    }

    @Test
    public void theDoctorsOwnDetailsOfferNoFriendApplication() {
        android.app.Activity host = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        assertTrue(com.fentedor.maxim.router.Routers.open(host, "router://friendDetails?phone=" + id(DOCTOR)));
        FriendDetailsActivity details = open(FriendDetailsActivity.class, shadowOf(host).getNextStartedActivity());
        await(() -> shows(details, "Wang"));
        assertEquals(View.GONE, details.findViewById(R.id.btn_accept).getVisibility());
    }
}
