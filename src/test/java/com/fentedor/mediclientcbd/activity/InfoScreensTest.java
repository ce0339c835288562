package com.fentedor.mediclientcbd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.fentedor.mediclientcbd.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The older plain pages and sharing: about, terms and article pages, telling a friend, Weibo, contacts by SMS, the pushed banner. */
public class InfoScreensTest extends OldScreensTestBase {

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void plainPagesShowTheirTitles() {
        assertEquals(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.about_title), text(open(AboutActivity.class, (Bundle) null), R.id.textView_title));
        assertEquals(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.service_trems_title), text(open(ServiceTremsActivity.class, (Bundle) null), R.id.textView_title));
        assertEquals("健康咨询", text(open(HealthInforDetailsActivity.class, (Bundle) null), R.id.title));
        AboutUSActivity about = open(AboutUSActivity.class, (Bundle) null);
        assertEquals(about.getString(R.string.setting_about_us), text(about, R.id.title));
        assertTrue(text(about, R.id.about_text).length() > 0);
        assertTrue(((android.widget.ImageView) about.findViewById(R.id.left)).getDrawable() != null);
        com.fentedor.mediclientcbd.Screens.tap(about.findViewById(R.id.left), null);
        assertTrue(about.isFinishing());
    }

    @Test
    public void friendIsToldThroughAShareChoice() {
        TellFriendActivity screen = open(TellFriendActivity.class, (Bundle) null);
        click(screen, R.id.tell_friend_layout);
        Dialog choices = ShadowDialog.getLatestDialog();
        assertTrue(choices.isShowing());
        choices.findViewById(R.id.tvWechatFriends).performClick();
        // WeChat is not on this device
        assertEquals(screen.getString(R.string.Installed_wx), lastToast());
        assertTrue(!choices.isShowing());
    }

    @Test
    public void weiboShareShowsItsTextAndEndsRefused() {
        com.fentedor.mediclientcbd.bean.ShareModel model = new com.fentedor.mediclientcbd.bean.ShareModel();
        model.setSina_text("Try this clinic ");
        model.setUrl("https://example.org/app");
        Bundle extras = new Bundle();
        extras.putSerializable("ShareModel", model);
        ShareContentActivity screen = open(ShareContentActivity.class, extras);
        String text = text(screen, R.id.share_content_content_edittext);
        assertTrue(text.startsWith("Try this clinic https://example.org/app"));
        assertEquals(String.valueOf(140 - text.length()), text(screen, R.id.share_content_size_textview));
        click(screen, R.id.right);
        // no Weibo SDK on this device: the share fails and the page closes
        assertEquals(screen.getString(R.string.share_failed), lastToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void bannerShowsItsTextAndOpensTheMainScreen() {
        DialogActivity banner = open(DialogActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                DialogActivity.class).putExtra("content", "A doctor answered"));
        assertEquals("A doctor answered", text(banner, R.id.tv_offer_tips));
        click(banner, R.id.ll_offer_tips);
        assertEquals(MainActivity.class.getName(), nextStarted(banner).getComponent().getClassName());
        assertTrue(banner.isFinishing());
    }

    /** The device's address book, as the contacts query reads it. */
    public static class AddressBook extends android.content.ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor rows = new android.database.MatrixCursor(projection);
            rows.addRow(new Object[] {1, "Zhao Min", "13800000002", "Z", 11, null, "k2"});
            rows.addRow(new Object[] {2, "Wang Li", "13800000001", "W", 12, null, "k1"});
            return rows;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void contactsAreToldBySms() {
        org.robolectric.Robolectric.setupContentProvider(AddressBook.class, android.provider.ContactsContract.AUTHORITY);
        Bundle extras = new Bundle();
        extras.putString("content", "Try the app ");
        extras.putString("link", "https://example.org/a");
        ContactsListActivity screen = open(ContactsListActivity.class, extras);
        android.widget.ListView list = (android.widget.ListView) screen.findViewById(R.id.country_lvcountry);
        waitFor("the contacts", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        click(screen, R.id.btn_share);
        assertEquals("请选择联系人", lastToast());

        type(screen, R.id.ed_content, "Wang");
        assertEquals(1, list.getAdapter().getCount());
        android.view.ViewGroup row = (android.view.ViewGroup) list.getAdapter().getView(0, null, list);
        ((android.widget.CheckBox) row.getChildAt(row.getChildCount() - 1)).setChecked(true);
        click(screen, R.id.btn_share);
        Intent sms = nextStarted(screen);
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("13800000001", sms.getStringExtra("address"));
        assertEquals("[医+]Try the app https://example.org/a", sms.getStringExtra("sms_body"));
    }

    @Test
    public void withNoContactsSharingAndSearchingFindNoOne() {
        ContactsListActivity screen = open(ContactsListActivity.class, (Bundle) null);
        waitFor("the empty list", () -> screen.findViewById(R.id.tv_no_contacts).getVisibility() == android.view.View.VISIBLE);
        type(screen, R.id.ed_content, "Wang");
        click(screen, R.id.btn_share);
        assertEquals("请选择联系人", lastToast());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theContactsRouteOpensTheNewerListUnderItsTitle() {
        org.robolectric.Robolectric.setupContentProvider(AddressBook.class, android.provider.ContactsContract.AUTHORITY);
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        android.app.Activity host = open(android.app.Activity.class, (Bundle) null);
        com.fentedor.maxim.router.Routers.open(host, "router://contacts?content=Hi&link=https%3A%2F%2Fexample.org%2Fa");
        com.fentedor.mediclientcbd.ui.contacts.ContactsListActivity screen =
                open(com.fentedor.mediclientcbd.ui.contacts.ContactsListActivity.class, nextStarted(host));
        assertTrue(com.fentedor.mediclientcbd.Screens.titled(screen, screen.getString(R.string.contacts_list)));
        android.widget.ListView list = (android.widget.ListView) screen.findViewById(R.id.country_lvcountry);
        waitFor("the contacts' rows", () -> list.getChildCount() == 2);
        android.view.ViewGroup row = (android.view.ViewGroup) list.getAdapter().getView(1, null, list);
        ((android.widget.CheckBox) row.getChildAt(row.getChildCount() - 1)).setChecked(true);
        click(screen, R.id.btn_share);
        Intent sms = nextStarted(screen);
        assertEquals("[医+]Hihttps://example.org/a", sms.getStringExtra("sms_body"));
    }
}
