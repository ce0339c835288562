package com.fentedor.mediclientcbd.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.cache.ContactCacheManager;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** Groups: made from the doctor's contacts on the add menu's screen; their settings list the members, rename, leave. */
@Config(qualifiers = "w360dp-h800dp")
public class GroupChatTest extends ChatTestBase {

    @Override
    protected String seedRecords() {
        // The stand-in numbers the seeded accounts from 1001 in their order: the patient and the nurse are the doctor's contacts.
        return "\"contact\":[{\"ownerId\":\"1001\",\"friendId\":\"1002\"},{\"ownerId\":\"1001\",\"friendId\":\"1003\"}]";
    }

    private JsonObject group() {
        return server.records("session").stream().filter(s -> s.get("chatType").getAsInt() == 3).findFirst().orElse(null);
    }

    /** The contacts that the sign-in's sync stored (it stores them on a pool thread). */
    private static int storedContacts() {
        final int[] n = {-1};
        ContactCacheManager.getInstance().queryContactList(list -> n[0] = list == null ? 0 : list.size());
        await(() -> n[0] >= 0);
        return n[0];
    }

    @Test
    public void twoContactsPickedMakeAGroupAndItsChatOpens() {
        await(() -> storedContacts() == 2);
        CreateGroupChatActivity create = open(CreateGroupChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateGroupChatActivity.class));
        await(() -> shows(create, "Han Mei", "Li Lei"));
        TextView finish = create.findViewById(R.id.right);
        assertFalse("nobody picked yet", finish.isEnabled());
        ViewGroup list = create.findViewById(R.id.cp_customer_recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            list.getChildAt(i).findViewById(R.id.item_constraintLayout).performClick();
        }
        assertEquals("Finish(2)", finish.getText().toString());

        finish.performClick();
        await(() -> group() != null && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ChattingActivity chat = follow(create, ChattingActivity.class);
        assertEquals(3, group().getAsJsonArray("members").size());
        assertEquals(group().get("sessionId").getAsString(), chat.getIntent().getStringExtra("sessionId"));
        assertTrue(create.isFinishing());
    }

    @Test
    public void backFromTheSearchResultsShowsAllContactsAgain() {
        await(() -> storedContacts() == 2);
        CreateGroupChatActivity create = open(CreateGroupChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateGroupChatActivity.class));
        await(() -> shows(create, "Han Mei", "Li Lei"));
        ((EditText) create.findViewById(R.id.edt_search)).setText("Li");
        await(() -> texts(create.findViewById(R.id.rv_list)).contains("Li Lei"));
        create.onBackPressed();
        assertFalse(create.isFinishing());
        assertTrue(shows(create, "Han Mei", "Li Lei"));
    }

    /** A group of the doctor, the patient and the nurse, made as the add menu's screen makes it; its session id. */
    private static String makeGroup() {
        return makeGroup("");
    }

    public static String makeGroup(String name) {
        return makeGroup(name, "\"1002\",\"1003\"");
    }

    private static String makeGroup(String name, String userIds) {
        final String[] session = {null};
        HttpUtil.getInstance().httPostJson("/group/add/", new RequestParams(), "{\"groupName\":\"" + name + "\",\"userIds\":[" + userIds + "]}",
                new ParseCallback<String>() {
                    @Override
                    public void onSuccess(String result, ResponseCode code, int requestId) {
                        session[0] = com.google.gson.JsonParser.parseString(code.getResponseStr()).getAsJsonObject().get("sessionId").getAsString();
                    }
                }, "group");
        await(() -> session[0] != null);
        return session[0];
    }

    /** The newer group settings of the session, as its chat opens them. */
    private static GroupChatSettingActivity settingsOf(String sessionId) {
        return open(GroupChatSettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), GroupChatSettingActivity.class)
                .putExtra("sessionId", sessionId));
    }

    @Test
    public void groupSettingsListTheMembersRenameTheGroupAndLeaveIt() throws Exception {
        GroupChatSettingActivity settings = settingsOf(makeGroup());
        await(() -> shows(settings, "Chat messages(3)", "Dr. Wang", "Li Lei", "Han Mei"));

        settings.findViewById(R.id.nov_group_name).performClick();
        SetGroupNameActivity rename = follow(settings, SetGroupNameActivity.class);
        ((EditText) rename.findViewById(R.id.edt_groupName)).setText("Ward 3");
        rename.findViewById(R.id.right).performClick();
        await(rename::isFinishing);
        assertEquals("Ward 3", group().get("groupName").getAsString());
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(rename).getResultIntent());
        assertTrue(shows(settings, "Ward 3"));

        settings.findViewById(R.id.btn_leave).performClick();
        await(settings::isFinishing);
        assertEquals(2, group().getAsJsonArray("members").size());
    }

    @Test
    public void olderGroupSettingsShowTheMembersAndRenameTheGroup() {
        Bundle bundle = new Bundle();
        bundle.putString("sessionId", makeGroup());
        bundle.putString("groupName", "");
        bundle.putString("groupType", "many");
        ChatGroupSettingActivity settings = open(ChatGroupSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatGroupSettingActivity.class).putExtras(bundle));
        await(() -> shows(settings, "Dr. Wang", "Li Lei", "Han Mei"));
        // the doctor made the group: after the three members come the add and the remove tiles
        assertEquals(5, ((android.widget.GridView) settings.findViewById(R.id.cg_group_member)).getAdapter().getCount());

        settings.findViewById(R.id.cd_group_name).performClick();
        EditGroupNameActivity rename = follow(settings, EditGroupNameActivity.class);
        EditText name = rename.findViewById(R.id.edit_group_name);
        name.setText("");
        rename.findViewById(R.id.finish).performClick();
        assertFalse("an empty name is not sent", rename.isFinishing());
        name.setText("Ward 5");
        rename.findViewById(R.id.finish).performClick();
        await(rename::isFinishing);
        assertEquals("Ward 5", group().get("groupName").getAsString());
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(rename).getResultIntent());
        assertTrue(shows(settings, "Ward 5"));
        assertEquals("Ward 5", shadowOf(settings).getResultIntent().getStringExtra("groupName"));
    }

    @Test
    public void theAddCellOfAGroupsSettingsAddsAPickedContact() {
        await(() -> storedContacts() == 2);
        GroupChatSettingActivity settings = settingsOf(makeGroup("Ward 4", "\"1002\""));
        await(() -> shows(settings, "Chat messages(2)"));
        android.widget.GridView grid = settings.findViewById(R.id.gr_group_list);
        int add = grid.getAdapter().getCount() - 2; // the maker's grid ends with the add and the remove cells
        grid.performItemClick(null, add, add);
        CreateGroupChatActivity pick = follow(settings, CreateGroupChatActivity.class);
        await(() -> shows(pick, "Han Mei", "Li Lei"));
        ViewGroup list = pick.findViewById(R.id.cp_customer_recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("Han Mei")) list.getChildAt(i).findViewById(R.id.item_constraintLayout).performClick();
        }
        TextView finish = pick.findViewById(R.id.right);
        assertEquals("Finish(1)", finish.getText().toString());

        finish.performClick();
        await(pick::isFinishing);
        assertEquals(3, group().getAsJsonArray("members").size());
        assertTrue(group().getAsJsonArray("members").contains(new com.google.gson.JsonPrimitive("1003")));
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        await(() -> shows(settings, "Chat messages(3)", "Han Mei"));
        assertEquals(null, shadowOf(settings).getNextStartedActivity()); // the same group: no other chat opens
    }

    @Test
    public void theGroupsMakerRemovesAMember() {
        GroupChatSettingActivity settings = settingsOf(makeGroup());
        await(() -> shows(settings, "Chat messages(3)"));
        android.widget.GridView grid = settings.findViewById(R.id.gr_group_list);
        int last = grid.getAdapter().getCount() - 1; // the maker's grid ends with the add and the remove cells
        grid.performItemClick(null, last, last);
        DeleteChatGroupMemberActivity remove = follow(settings, DeleteChatGroupMemberActivity.class);
        // the rows come in index order: the maker's own "D" row would stand above the nurse's
        await(() -> shows(remove, "Han Mei"));
        assertFalse("the maker is not offered", shows(remove, "Dr. Wang"));
        TextView finish = remove.findViewById(R.id.right);
        assertFalse(finish.isEnabled());
        android.view.View row = findShown(remove.getWindow().getDecorView(), "Han Mei");
        while (!row.hasOnClickListeners()) row = (android.view.View) row.getParent();
        row.performClick();
        assertEquals("Finish(1)", finish.getText().toString());

        finish.performClick();
        await(remove::isFinishing);
        assertFalse(group().getAsJsonArray("members").contains(new com.google.gson.JsonPrimitive("1003")));
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, null);
        await(() -> shows(settings, "Chat messages(2)"));
    }

    @Test
    public void aMembersDetailsSendOneFriendApplicationAndOpenTheirChat() throws Exception {
        call(PATIENT, "/user/update/?usertype=PATIENT&age=30", null); // the patient's own app says who the patient is
        Bundle bundle = new Bundle();
        bundle.putString("sessionId", makeGroup());
        bundle.putString("groupType", "many");
        ChatGroupSettingActivity settings = open(ChatGroupSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatGroupSettingActivity.class).putExtras(bundle));
        await(() -> shows(settings, "Li Lei"));
        android.widget.GridView grid = settings.findViewById(R.id.cg_group_member);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if ("1002".equals(((com.fentedor.mediclientcbd.bean.chat.ChatMemberBean) grid.getAdapter().getItem(i)).getMemberId())) {
                grid.performItemClick(null, i, i);
            }
        }
        GroupMemberDetailsActivity details = follow(settings, GroupMemberDetailsActivity.class);
        await(() -> shows(details, "Li Lei", "30岁"));
        details.findViewById(R.id.btn_refused).performClick();
        await(() -> server.records("friend/apply").size() == 1);
        details.findViewById(R.id.btn_refused).performClick();
        assertEquals("a second tap sends nothing", 1, server.records("friend/apply").size());
        assertEquals("1002", server.records("friend/apply").get(0).get("receiverId").getAsString());

        details.findViewById(R.id.btn_accept).performClick();
        await(details::isFinishing);
        assertEquals(sessionWith(PATIENT), follow(details, ChattingActivity.class).getIntent().getStringExtra("sessionId"));
    }

    @Test
    public void aOneToOneChatsSettingsListTheOtherMemberAndMakeAGroupFromThem() {
        ChattingActivity chat = openChat(sessionWith(PATIENT));
        await(() -> shows(chat, "Li Lei")); // the chat's type has come in with its title
        chat.findViewById(R.id.right).performClick();
        SingleChatSettingActivity settings = follow(chat, SingleChatSettingActivity.class);
        await(() -> shows(settings, "Li Lei"));
        android.widget.GridView grid = settings.findViewById(R.id.gr_group_list);
        int last = grid.getAdapter().getCount() - 1; // the add cell
        grid.performItemClick(null, last, last);
        Intent create = shadowOf(settings).getNextStartedActivity();
        assertEquals(CreateGroupChatActivity.class.getName(), create.getComponent().getClassName());
        assertTrue(create.getParcelableArrayListExtra("data").stream()
                .anyMatch(m -> "1002".equals(((com.fentedor.mediclientcbd.data.chat.ChatInfoData) m).getUserId())));
    }

    @Test
    public void theGroupListPicksAGroupForAFormOrOpensItsChat() {
        makeGroup("Ward 1");
        String second = makeGroup("Ward 2");
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_single_choice", true); // as the form's customer picker sends it
        GroupListActivity pick = open(GroupListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupListActivity.class).putExtras(bundle));
        await(() -> shows(pick, "Ward 1", "Ward 2"));
        tap(pick, "Ward 2");
        assertTrue(pick.isFinishing());
        assertEquals("Ward 2", shadowOf(pick).getResultIntent().getStringExtra("name"));

        GroupListActivity list = open(GroupListActivity.class, new Intent(RuntimeEnvironment.getApplication(), GroupListActivity.class));
        await(() -> shows(list, "Ward 1", "Ward 2"));
        tap(list, "Ward 2");
        assertEquals(second, follow(list, ChattingActivity.class).getIntent().getStringExtra("sessionId"));
    }

    /** Taps the row that shows the text. */
    private static void tap(Activity screen, String text) {
        android.view.View row = findShown(screen.getWindow().getDecorView(), text);
        while (!row.hasOnClickListeners()) row = (android.view.View) row.getParent();
        row.performClick();
    }

    /** A call of another member's own app to the stand-in (a JSON body posts it); the answer's data. */
    private JsonObject call(String phone, String path, String json) throws Exception {
        okhttp3.OkHttpClient http = new okhttp3.OkHttpClient();
        String token = com.google.gson.JsonParser.parseString(http.newCall(new okhttp3.Request.Builder().url(server.url()
                + "/user/login/?username=" + phone + "&password=pw").build()).execute().body().string())
                .getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        okhttp3.Request.Builder request = new okhttp3.Request.Builder().url(server.url() + path).header("token", token);
        if (json != null) request.post(okhttp3.RequestBody.create(okhttp3.MediaType.get("application/json"), json));
        try (okhttp3.Response answer = http.newCall(request.build()).execute()) {
            return com.google.gson.JsonParser.parseString(answer.body().string()).getAsJsonObject().getAsJsonObject("data");
        }
    }

    @Test
    public void aJoinLinkShowsAnotherMembersGroupAndJoinsIt() throws Exception {
        String session = call(NURSE, "/group/add/", "{\"groupName\":\"Night shift\",\"userIds\":[\"1002\"]}").get("sessionId").getAsString();
        Activity from = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        com.zallalio.common.router.RouterManager.getInstance().navigation(from, "medidoctor://joinChatGroup?sessionId=" + session);
        JoinChatGroupActivity join = follow(from, JoinChatGroupActivity.class);
        await(() -> shows(join, "Night shift", "2"));
        com.fentedor.mediclientcbd.Screens.tap(join.findViewById(R.id.btn_join), null);
        await(() -> group().getAsJsonArray("members").size() == 3);
        assertTrue(group().getAsJsonArray("members").contains(new com.google.gson.JsonPrimitive("1001")));
        await(() -> shadowOf(join).peekNextStartedActivity() != null); // the chat opens once the answer is handled
        assertEquals(session, follow(join, ChattingActivity.class).getIntent().getStringExtra("sessionId"));
    }

    @Test
    public void membersAtOnePlaceWhoEnterOneCodeSeeEachOtherAndJoinOneGroup() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        locationOn(true);
        // the nurse's app, a few metres away, entered the code first and joined
        String event = call(NURSE, "/group/signal/?code=2580&latitude=31.2305&longitude=121.4736", null).get("id").getAsString();
        String session = call(NURSE, "/face/group/join/?id=" + event, null).get("id").getAsString();

        FaceToFaceGroupChatActivity face = open(FaceToFaceGroupChatActivity.class, new Intent(app, FaceToFaceGroupChatActivity.class));
        await(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()); // the fix has come in
        enter(face, "2580");
        await(() -> shows(face, "Han Mei", "Dr. Wang"));
        face.findViewById(R.id.btn_join_group).performClick();
        await(face::isFinishing);
        assertEquals(session, follow(face, ChattingActivity.class).getIntent().getStringExtra("sessionId"));
        assertTrue(group().getAsJsonArray("members").contains(new com.google.gson.JsonPrimitive("1001")));
    }

    @Test
    public void faceToFaceWithTheLocationOffAsksForItAndReadsItOnReturn() {
        locationOn(false);
        FaceToFaceGroupChatActivity face = open(FaceToFaceGroupChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FaceToFaceGroupChatActivity.class));
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        findShown(ask.getWindow().getDecorView(), "Go setting").performClick();
        Intent settings = shadowOf(face).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        locationOn(true); // the user turns it on there
        shadowOf(face).receiveResult(settings, Activity.RESULT_CANCELED, null);
        await(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        enter(face, "1357");
        await(() -> server.records("group/signal").size() == 1);
        assertEquals("31.2304", server.records("group/signal").get(0).get("latitude").getAsString());
        com.fentedor.mediclientcbd.Screens.awaitRequests(); // the members' list (its loading dialog) comes before the next screen's

        locationOn(false);
        FaceToFaceGroupChatActivity again = open(FaceToFaceGroupChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FaceToFaceGroupChatActivity.class));
        findShown(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消").performClick();
        assertTrue("the screen needs the location", again.isFinishing());
    }

    /** The device's location service on (with a fix in Shanghai) or off, as the app's start sets it up. */
    private static void locationOn(boolean on) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        location.LocationHelper.getInstance().init(app); // as AppInitManager.initOtherLibrary does at start
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.LocationManager device = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(device).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, on);
        shadowOf(device).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, false);
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2304);
        here.setLongitude(121.4737);
        here.setTime(System.currentTimeMillis());
        shadowOf(device).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, here);
    }

    /** Types the code into the face-to-face screen's boxes. */
    private static void enter(FaceToFaceGroupChatActivity face, String code) {
        ViewGroup boxes = face.findViewById(R.id.vcv_input);
        for (int i = 0; i < code.length(); i++) {
            ((EditText) ((ViewGroup) boxes.getChildAt(i)).getChildAt(0)).setText(String.valueOf(code.charAt(i)));
        }
    }

    @Test
    public void anAtTypedInAGroupChatPicksTheMemberToMention() {
        ChattingActivity chat = openChat(makeGroup("Ward 7"));
        await(() -> shows(chat, "Ward 7")); // the chat's type has come in with its title
        EditText input = chat.findViewById(R.id.edt_content);
        input.setText("Hi ");
        input.getText().append("@");
        android.content.Intent asked = shadowOf(chat).getNextStartedActivityForResult().intent;
        SelectAitListActivity pick = open(SelectAitListActivity.class, asked);
        await(() -> shows(pick, "Han Mei"));
        tap(pick, "Han Mei");
        assertTrue(pick.isFinishing());
        shadowOf(chat).receiveResult(asked, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        assertTrue(input.getText().toString(), input.getText().toString().startsWith("Hi @Han Mei"));
    }
}
