package io.trtc.tuikit.atomicxcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.contact.ContactInfo;
import io.trtc.tuikit.atomicxcore.api.contact.ContactStore;
import io.trtc.tuikit.atomicxcore.api.contact.UserInfoCompletionHandler;
import io.trtc.tuikit.atomicxcore.api.group.CreateGroupCompletionHandler;
import io.trtc.tuikit.atomicxcore.api.group.GroupInfo;
import io.trtc.tuikit.atomicxcore.api.group.GroupInfoCompletionHandler;
import io.trtc.tuikit.atomicxcore.api.group.GroupJoinOption;
import io.trtc.tuikit.atomicxcore.api.group.GroupMember;
import io.trtc.tuikit.atomicxcore.api.group.GroupMemberRole;
import io.trtc.tuikit.atomicxcore.api.group.GroupMemberStore;
import io.trtc.tuikit.atomicxcore.api.group.GroupStore;
import io.trtc.tuikit.atomicxcore.api.login.LoginStore;
import io.trtc.tuikit.atomicxcore.api.message.MessageBody;
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo;
import io.trtc.tuikit.atomicxcore.api.message.MessageInputStore;
import io.trtc.tuikit.atomicxcore.api.message.MessageType;
import io.trtc.tuikit.atomicxcore.api.search.MessageSearchFilter;
import io.trtc.tuikit.atomicxcore.api.search.MessageSearchResultItem;
import io.trtc.tuikit.atomicxcore.api.search.SearchOption;
import io.trtc.tuikit.atomicxcore.api.search.SearchStore;
import io.trtc.tuikit.atomicxcore.api.search.SearchType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/** The contact, group and search stores' jobs on the IM stand-in: friends, groups and their members, search. */
@RunWith(RobolectricTestRunner.class)
public class AtomicxContactsTest {
    private static final class Outcome implements CompletionHandler, CreateGroupCompletionHandler {
        boolean succeeded;
        int code;
        String groupID;

        @Override
        public void onSuccess() {
            succeeded = true;
        }

        @Override
        public void onSuccess(String groupID) {
            succeeded = true;
            this.groupID = groupID;
        }

        @Override
        public void onFailure(int code, String desc) {
            this.code = code;
        }
    }

    /** Runs the main looper until the condition holds (the group store works on a pool thread). */
    private static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.call());
    }

    private static void login(String userID) throws Exception {
        LoginStore.shared.logout(null);
        Outcome outcome = new Outcome();
        LoginStore.shared.login(RuntimeEnvironment.getApplication(), 1400000001, userID, "sig-" + userID, outcome);
        await(() -> outcome.succeeded);
    }

    private static Outcome send(String conversationID, String text) {
        MessageBody body = new MessageBody();
        body.setText(text);
        MessageInfo message = new MessageInfo();
        message.setMessageType(MessageType.TEXT);
        message.setMessageBody(body);
        Outcome sent = new Outcome();
        MessageInputStore.create(conversationID).sendMessage(message, sent);
        return sent;
    }

    @Test
    public void addedFriendsAreListedAndNoOneAddsThemselves() throws Exception {
        login("doc_li");
        ContactStore contacts = ContactStore.create();
        Outcome self = new Outcome();
        contacts.addFriend("doc_li", null, "hi", self);
        Outcome added = new Outcome();
        contacts.addFriend("ann", "Nurse Ann", "from ward B", added);
        contacts.addFriend("bo", null, null, null);
        Outcome fetched = new Outcome();
        contacts.fetchFriendList(fetched);
        await(() -> fetched.succeeded && self.code != 0);
        assertTrue(added.succeeded);
        List<String> friends = new ArrayList<>();
        for (ContactInfo contact : contacts.getContactState().getFriendList().getValue()) {
            friends.add(contact.getUserID() + ":" + contact.getRemark() + ":" + contact.isFriend());
        }
        assertEquals(Arrays.asList("ann:Nurse Ann:true", "bo:null:true"), friends);

        // blacklisting keeps the friend and marks it
        Outcome blocked = new Outcome();
        contacts.addToBlacklist("bo", blocked);
        await(() -> blocked.succeeded && contacts.getContactState().getBlackList().getValue().size() == 1);
        assertEquals(Boolean.TRUE, contacts.getContactState().getFriendList().getValue().get(1).isInBlacklist());
    }

    @Test
    public void aCreatedGroupListsItsOwnerAndTheAddedMembers() throws Exception {
        login("doc_li");
        GroupStore groups = GroupStore.create();
        Outcome created = new Outcome();
        groups.createGroup("Work", "Ward B", null, null, Collections.singletonList("ann"), created);
        await(() -> created.succeeded);
        GroupMemberStore members = GroupMemberStore.create(created.groupID);
        Outcome added = new Outcome();
        members.addGroupMember(Arrays.asList("bo", "cy"), added);
        await(() -> added.succeeded);
        Outcome fetched = new Outcome();
        members.fetchGroupMemberList(GroupMemberRole.ALL, fetched);
        await(() -> fetched.succeeded);
        List<String> listed = new ArrayList<>();
        for (GroupMember member : members.getGroupMemberState().getGroupMemberList().getValue()) {
            listed.add(member.getUserID() + ":" + member.getRole());
        }
        assertEquals(Arrays.asList("doc_li:OWNER", "ann:MEMBER", "bo:MEMBER", "cy:MEMBER"), listed);

        Outcome joined = new Outcome();
        groups.fetchJoinedGroupList(joined);
        await(() -> joined.succeeded);
        GroupInfo group = null;
        for (GroupInfo joinedGroup : groups.getGroupState().getJoinedGroupList().getValue()) {
            group = joinedGroup.getGroupID().equals(created.groupID) ? joinedGroup : group;
        }
        assertEquals("Ward B", group.getGroupName());
        assertEquals("doc_li", group.getGroupOwner());
        assertEquals(GroupMemberRole.OWNER, group.getSelfRole());
        assertEquals(Integer.valueOf(4), group.getMemberCount());

        // the join option and the invite option land on their own fields of the listed group
        Outcome joinSet = new Outcome();
        Outcome inviteSet = new Outcome();
        groups.setGroupJoinOption(created.groupID, GroupJoinOption.FORBID, joinSet);
        groups.setGroupInviteOption(created.groupID, GroupJoinOption.ANY, inviteSet);
        await(() -> joinSet.succeeded && inviteSet.succeeded);
        GroupInfo updated = null;
        for (GroupInfo joinedGroup : groups.getGroupState().getJoinedGroupList().getValue()) {
            updated = joinedGroup.getGroupID().equals(created.groupID) ? joinedGroup : updated;
        }
        assertEquals(GroupJoinOption.FORBID, updated.getJoinOption());
        assertEquals(GroupJoinOption.ANY, updated.getInviteOption());
        List<GroupInfo> infos = new ArrayList<>();
        groups.fetchGroupInfo(Arrays.asList(created.groupID, "no_such_group"), new GroupInfoCompletionHandler() {
            @Override
            public void onSuccess(List<GroupInfo> groupInfoList) {
                infos.addAll(groupInfoList);
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
        await(() -> infos.size() == 1);
        assertEquals(GroupJoinOption.FORBID, infos.get(0).getJoinOption());
        assertEquals(GroupJoinOption.ANY, infos.get(0).getInviteOption());

        Outcome again = new Outcome();
        groups.createGroup("Work", "Ward C", created.groupID, null, null, again);
        await(() -> again.code != 0);
    }

    @Test
    public void searchFindsAStoredMessageAndAFriend() throws Exception {
        login("doc_li");
        Outcome added = new Outcome();
        ContactStore.create().addFriend("ann", "Nurse Ann", null, added);
        Outcome sent = send("c2c_ann", "lab results for bed 12");
        await(() -> added.succeeded && sent.succeeded);

        SearchStore search = SearchStore.create();
        Outcome empty = new Outcome();
        search.search(Collections.<String>emptyList(), new SearchOption(), empty);
        assertEquals(6017, empty.code);
        Outcome found = new Outcome();
        search.search(Arrays.asList("BED 12", "nurse"), new SearchOption(), found);
        await(() -> found.succeeded);
        List<MessageSearchResultItem> results = search.getSearchState().getMessageResults().getValue();
        assertEquals(1, results.size());
        assertEquals("c2c_ann", results.get(0).getConversationID());
        assertEquals("lab results for bed 12", results.get(0).getMessageList().get(0).getMessageBody().getText());
        assertEquals("ann", search.getSearchState().getFriendList().getValue().get(0).getUserID());

        Outcome more = new Outcome();
        search.searchMore(SearchType.Friend.or(SearchType.Group), more);
        assertEquals(6017, more.code);
    }

    @Test
    public void userInfoTellsFriendsStrangersAndTheBlacklistApart() throws Exception {
        login("doc_li");
        ContactStore contacts = ContactStore.create();
        Outcome blocked = new Outcome();
        contacts.addFriend("ann", null, null, null);
        contacts.addToBlacklist("zed", blocked);
        await(() -> blocked.succeeded);
        List<String> infos = new ArrayList<>();
        contacts.fetchUserInfo(Arrays.asList("ann", "zed", "kim"), new UserInfoCompletionHandler() {
            @Override
            public void onSuccess(List<ContactInfo> list) {
                for (ContactInfo info : list) {
                    infos.add(info.getUserID() + ":" + info.isFriend() + ":" + info.isInBlacklist());
                }
            }

            @Override
            public void onFailure(int code, String desc) {
            }
        });
        await(() -> infos.size() == 3);
        assertEquals(Arrays.asList("ann:true:false", "zed:false:true", "kim:false:false"), infos);

        // a remark is only kept for a friend
        Outcome remark = new Outcome();
        contacts.setUserRemark("kim", "Dr. Kim", remark);
        await(() -> remark.code != 0);
    }

    @Test
    public void aConversationSearchPagesByTheCountAndMergesTheNextPage() throws Exception {
        login("doc_li");
        Outcome first = send("c2c_ward7", "ward 7 round at 8");
        Outcome second = send("c2c_ward7", "ward 7 round moved");
        await(() -> first.succeeded && second.succeeded);
        SearchOption option = new SearchOption();
        option.setSearchType(SearchType.Message);
        option.setSearchCount(1);
        option.setMessageFilter(new MessageSearchFilter("c2c_ward7", 0, 0, null, null));
        SearchStore search = SearchStore.create();
        Outcome found = new Outcome();
        search.search(Collections.singletonList("round"), option, found);
        await(() -> found.succeeded);
        assertEquals(2, (int) search.getSearchState().getMessageResultTotalCount().getValue());
        assertTrue(search.getSearchState().getHasMoreMessageResults().getValue());
        assertEquals(1, search.getSearchState().getMessageResults().getValue().get(0).getMessageCount());

        Outcome more = new Outcome();
        search.searchMore(SearchType.Message, more);
        await(() -> more.succeeded);
        List<MessageSearchResultItem> merged = search.getSearchState().getMessageResults().getValue();
        assertEquals(1, merged.size());
        assertEquals(2, merged.get(0).getMessageCount());
        assertEquals("ward 7 round moved", merged.get(0).getMessageList().get(1).getMessageBody().getText());
        assertEquals(Boolean.FALSE, search.getSearchState().getHasMoreMessageResults().getValue());
    }
}
