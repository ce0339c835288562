package com.fentedor.mediclientcbd.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;
import com.google.gson.JsonObject;
import com.niceapp.lib.tagview.widget.TagListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import common.wheelview.lib.WheelView;

/** Personal information: the stand-in's profile shown, height changed on its picker, saved back. */
public class PersonalDataTest extends OldScreensTestBase {

    @Override
    protected String seed() {
        return "{\"users\":[{\"username\":\"13500135000\",\"password\":\"pw5678\",\"realName\":\"Li Na\","
                + "\"gender\":\"女\",\"focus\":[{\"id\":\"1\",\"name\":\"Diabetes\"}],\"height\":\"160\",\"weight\":\"65\",\"careList\":[{\"id\":1,\"title\":\"Diabetes\"}],"
                + "\"provinceId\":\"12\",\"provinceName\":\"Shanxi\",\"cityId\":\"1201\",\"cityName\":\"Datong\","
                + "\"districtId\":\"120101\",\"districtName\":\"Pingcheng\"},"
                + "{\"username\":\"13500135001\",\"password\":\"pw5678\",\"realName\":\"Wang Fang\"}],"
                + "\"doctor/constant/type\":[{\"name\":\"ID card\"},{\"name\":\"Passport\"}],"
                + "\"showskilllist\":[{\"id\":1,\"title\":\"Diabetes\",\"name\":\"Diabetes\"},{\"id\":2,\"title\":\"Asthma\",\"name\":\"Asthma\"},"
                + "{\"id\":3,\"title\":\"Gout\",\"name\":\"Gout\"}],"
                + "\"showtownlist\":[{\"id\":\"t1\",\"name\":\"East Street\",\"districtId\":\"120101\"},"
                + "{\"id\":\"t2\",\"name\":\"West Street\",\"districtId\":\"110101\"}],"
                + "\"cost\":[{\"date\":\"12-01\",\"statusText\":\"Consult\",\"price\":\"-30\"},{\"date\":\"12-02\",\"statusText\":\"Refund\",\"price\":\"+30\"}]}";
    }

    @Test
    public void profileReadsBackAfterAnEdit() {
        signIn("13500135000", "pw5678");
        PersonalDataActivity screen = open(PersonalDataActivity.class, (android.os.Bundle) null);
        waitFor("the profile", () -> "Li Na".equals(text(screen, R.id.user_name_tv)));
        assertEquals("160cm", text(screen, R.id.user_height_tv));
        assertEquals("25", text(screen, R.id.user_bmi_tv));
        assertEquals("Diabetes,", text(screen, R.id.user_care_tv));

        click(screen, R.id.height_layout);
        Intent asked = nextStarted(screen);
        assertEquals(SelectHeightActivity.class.getName(), asked.getComponent().getClassName());
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("height", "180"));
        assertEquals("20", text(screen, R.id.user_bmi_tv));

        click(screen, R.id.right);
        waitFor("the saved profile", screen::isFinishing);
        assertEquals("提交成功", lastToast());
        JsonObject saved = server.user("13500135000");
        assertEquals("180", saved.get("height").getAsString());
        assertEquals("20", saved.get("BMI").getAsString());
        assertEquals("女", saved.get("gender").getAsString());
    }

    @Test
    public void careTagsAreChosenAndSaved() {
        signIn("13500135000", "pw5678");
        PersonalDataActivity screen = open(PersonalDataActivity.class, (android.os.Bundle) null);
        waitFor("the profile", () -> "Diabetes,".equals(text(screen, R.id.user_care_tv)));
        click(screen, R.id.my_care_layout);
        MyCareActivity care = open(MyCareActivity.class, nextStarted(screen));
        TagListView shown = (TagListView) care.findViewById(R.id.tagview);
        TagListView chosen = (TagListView) care.findViewById(R.id.choose_tagview);
        waitFor("the tags", () -> shown.getChildCount() == 3 && chosen.getChildCount() == 1);
        chosen.getChildAt(0).performClick(); // the kept one taken off
        click(care, R.id.right);
        assertEquals("至少选择一项", lastToast());

        assertEquals("Asthma", ((TextView) shown.getChildAt(1)).getText().toString());
        shown.getChildAt(1).performClick();
        shown.getChildAt(0).performClick();
        assertEquals(2, chosen.getChildCount());
        click(care, R.id.right);
        waitFor("the saved care", care::isFinishing);
        assertEquals("2,3", server.user("13500135000").get("concern").getAsString());
    }

    @Test
    public void cameraIsAskedForBeforeThePhoto() {
        signIn("13500135000", "pw5678");
        PersonalDataActivity screen = open(PersonalDataActivity.class, (android.os.Bundle) null);
        click(screen, R.id.user_avatar);
        Intent asked = nextStarted(screen);
        assertEquals(PermissionActivity.class.getName(), asked.getComponent().getClassName());
        PermissionActivity permission = open(PermissionActivity.class, asked);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted(permission).getAction()); // asked of the user
        permission.onRequestPermissionsResult(0, new String[] {android.Manifest.permission.CAMERA},
                new int[] {android.content.pm.PackageManager.PERMISSION_DENIED});
        assertEquals(PermissionActivity.RESULT_DENIED, shadowOf(permission).getResultCode());
        shadowOf(screen).receiveResult(asked, PermissionActivity.RESULT_DENIED, null);
        android.app.Dialog lack = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.no_permissions), ((TextView) lack.findViewById(R.id.tvMessage)).getText().toString());

        // once granted, the photo choice opens on the screen itself
        shadowOf(screen.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        click(screen, R.id.user_avatar);
        assertEquals(null, nextStarted(screen));
    }

    @Test
    public void permissionLeftWithBackIsNotGranted() {
        signIn("13500135000", "pw5678");
        PersonalDataActivity screen = open(PersonalDataActivity.class, (android.os.Bundle) null);
        click(screen, R.id.user_avatar);
        PermissionActivity permission = open(PermissionActivity.class, nextStarted(screen));
        permission.onBackPressed();
        assertEquals(PermissionActivity.RESULT_DENIED, shadowOf(permission).getResultCode());
    }

    /** The address row: the profile's area shown, a street of that district picked, the address saved. */
    @Test
    public void addressIsChosenAndSaved() {
        signIn("13500135000", "pw5678");
        PersonalDataActivity profile = open(PersonalDataActivity.class, (android.os.Bundle) null);
        waitFor("the profile", () -> "Li Na".equals(text(profile, R.id.user_name_tv)));
        click(profile, R.id.address_layout);
        Intent asked = nextStarted(profile);
        assertEquals(SelectAddressActivity.class.getName(), asked.getComponent().getClassName());
        SelectAddressActivity screen = open(SelectAddressActivity.class, asked);
        assertEquals("ShanxiDatongPingcheng", text(screen, R.id.select_address_province_textview));

        click(screen, R.id.select_address_community_layout);
        assertEquals(screen.getString(R.string.please_choose_street), lastToast());
        click(screen, R.id.select_address_street_layout);
        waitFor("the streets", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.finsh) != null);
        android.app.Dialog streets = ShadowDialog.getLatestDialog();
        assertEquals(1, ((WheelView) streets.findViewById(R.id.wheelView1)).getAdapter().getItemsCount());
        streets.findViewById(R.id.finsh).performClick();
        assertEquals("East Street", text(screen, R.id.select_address_street_textview));
        type(screen, R.id.edit_address, "No. 9");

        click(screen, R.id.right);
        waitFor("the saved address", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        JsonObject saved = server.user("13500135000");
        assertEquals("t1", saved.get("townId").getAsString());
        assertEquals("No. 9", saved.get("address").getAsString());
        assertEquals("120101", saved.get("districtId").getAsString());
    }

    @Test
    public void theCardTypeRouteSavesTheNumberToTheProfile() {
        signIn("13500135000", "pw5678");
        Activity host = open(Activity.class, (android.os.Bundle) null);
        com.fentedor.maxim.router.Routers.open(host, "router://cardType?type=Passport");
        com.fentedor.mediclientcbd.ui.personal.CardTypeActivity screen =
                open(com.fentedor.mediclientcbd.ui.personal.CardTypeActivity.class, nextStarted(host));
        assertEquals("Passport", text(screen, R.id.document_type_tv));
        click(screen, R.id.submit);
        assertEquals(screen.getString(R.string.document_number), lastToast());

        type(screen, R.id.document_edittext, " E1234567 ");
        click(screen, R.id.submit);
        waitFor("the save", screen::isFinishing);
        assertEquals(screen.getString(R.string.save_success), lastToast());
        assertEquals("E1234567", shadowOf(screen).getResultIntent().getStringExtra("value"));
        JsonObject saved = server.user("13500135000");
        assertEquals("Passport", saved.get("idType").getAsString());
        assertEquals("E1234567", saved.get("idCard").getAsString());
    }

    @Test
    public void theIdRowSavesTheTypeAndHandsItBack() {
        signIn("13500135000", "pw5678");
        PersonalDataActivity profile = open(PersonalDataActivity.class, (android.os.Bundle) null);
        click(profile, R.id.name_layout); // the name edit, left without a change
        nextStarted(profile);
        click(profile, R.id.card_layout);
        Intent asked = nextStarted(profile);
        com.fentedor.mediclientcbd.ui.personal.CardTypeActivity card = open(com.fentedor.mediclientcbd.ui.personal.CardTypeActivity.class, asked);
        assertEquals("", text(card, R.id.document_type_tv));
        click(card, R.id.document_type_layout); // the picker opens once the stand-in's types arrive
        waitFor("the type picker", () -> shadowOf(card.getApplication()).getLatestPopupWindow() != null);
        android.view.View picker = shadowOf(card.getApplication()).getLatestPopupWindow().getContentView();
        ((WheelView) picker.findViewById(R.id.wheelview_document)).setCurrentItem(1);
        picker.findViewById(R.id.finsh).performClick();
        assertEquals("Passport", text(card, R.id.document_type_tv));
        type(card, R.id.document_edittext, "E1234567");
        click(card, R.id.submit);
        waitFor("the save", card::isFinishing);
        assertEquals("Passport", server.user("13500135000").get("idType").getAsString());

        shadowOf(profile).receiveResult(asked, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        assertEquals("Passport", text(profile, R.id.card_type));
        PersonalDataActivity reopened = open(PersonalDataActivity.class, (android.os.Bundle) null); // the saved type read back
        waitFor("the saved type", () -> "Passport".equals(text(reopened, R.id.card_type)));
        assertEquals("E1234567", text(reopened, R.id.user_card_number_tv));
        click(reopened, R.id.card_layout);
        Activity again = open(com.fentedor.mediclientcbd.ui.personal.CardTypeActivity.class, nextStarted(reopened));
        assertEquals("Passport", text(again, R.id.document_type_tv));
        assertEquals("E1234567", text(again, R.id.document_edittext));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aMemberWithoutCareTagsOrAddressOpensTheProfile() {
        signIn("13500135001", "pw5678");
        PersonalDataActivity screen = open(PersonalDataActivity.class, (android.os.Bundle) null);
        waitFor("the profile", () -> "Wang Fang".equals(text(screen, R.id.user_name_tv)));
        assertEquals("", text(screen, R.id.user_care_tv));
        assertEquals("", text(screen, R.id.user_detail_address_tv));
        com.fentedor.mediclientcbd.Screens.assertInWindow(screen.findViewById(R.id.address_layout));
        com.fentedor.mediclientcbd.Screens.tap(screen.findViewById(R.id.address_layout), null);
        assertEquals(SelectAddressActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void theConsumerDetailsRouteListsThePayments() {
        signIn("13500135000", "pw5678");
        Activity host = open(Activity.class, (android.os.Bundle) null);
        com.fentedor.maxim.router.Routers.open(host, "router://consumerDetails");
        com.fentedor.mediclientcbd.ui.personal.StatementActivity screen =
                open(com.fentedor.mediclientcbd.ui.personal.StatementActivity.class, nextStarted(host));
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.xRecyclerView);
        androidx.recyclerview.widget.RecyclerView.Adapter rows = list.getAdapter();
        // the pull header and the totals header, the payments newest first, the footer
        waitFor("the payments", () -> rows.getItemCount() == 5);
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = rows.createViewHolder(list, rows.getItemViewType(2));
        rows.bindViewHolder(row, 2);
        assertEquals("Refund", ((TextView) row.itemView.findViewById(R.id.tvName)).getText().toString());
        assertEquals("+30", ((TextView) row.itemView.findViewById(R.id.tvPrice)).getText().toString());
    }

    /** The newer personal data screen, as the avatar step opens it, once the stand-in's profile shows. */
    private com.fentedor.mediclientcbd.ui.personal.PersonalDataActivity newerProfile() {
        signIn("13500135000", "pw5678");
        com.fentedor.mediclientcbd.ui.personal.PersonalDataActivity screen =
                open(com.fentedor.mediclientcbd.ui.personal.PersonalDataActivity.class, (android.os.Bundle) null);
        waitFor("the profile", () -> "Li Na".equals(text(screen, R.id.user_name_tv)));
        return screen;
    }

    @Test
    public void newerProfileTakesADecimalHeight() {
        Activity profile = newerProfile();
        click(profile, R.id.height_layout);
        shadowOf(profile).receiveResult(nextStarted(profile), Activity.RESULT_OK, new Intent().putExtra("height", "160.5"));
        assertEquals("25", text(profile, R.id.user_bmi_tv)); // 65 / 1.605² = 25.2
    }

    @Test
    public void newerProfileNameIsEdited() {
        Activity profile = newerProfile();
        click(profile, R.id.name_layout);
        Intent asked = nextStarted(profile);
        Activity edit = open(com.fentedor.mediclientcbd.ui.personal.EditTextInputActivity.class, asked);
        assertEquals("Li Na", text(edit, R.id.edittext_username));
        type(edit, R.id.edittext_username, "  ");
        click(edit, R.id.submit);
        assertEquals(edit.getString(R.string.edittext_input_full_name), lastToast());

        type(edit, R.id.edittext_username, "Li Hua");
        click(edit, R.id.submit);
        waitFor("the saved name", edit::isFinishing);
        shadowOf(profile).receiveResult(asked, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("Li Hua", text(profile, R.id.user_name_tv));
        assertEquals("Li Hua", server.user("13500135000").get("realName").getAsString());
    }

    @Test
    public void newerProfileCareIsChosen() {
        Activity profile = newerProfile();
        assertEquals("Diabetes", text(profile, R.id.user_care_tv));
        click(profile, R.id.my_care_layout);
        Activity care = open(com.fentedor.mediclientcbd.ui.personal.MyCareActivity.class, nextStarted(profile));
        android.view.ViewGroup shown = (android.view.ViewGroup) care.findViewById(R.id.tagShow);
        android.view.ViewGroup chosen = (android.view.ViewGroup) care.findViewById(R.id.tagChoose);
        waitFor("the tags", () -> shown.getChildCount() == 3 && chosen.getChildCount() == 1);
        shown.getChildAt(2).performClick(); // the followed one (newest first: Gout, Asthma, Diabetes) taken off
        click(care, R.id.finish);
        assertEquals("请至少选择一项", lastToast());

        shown.getChildAt(0).performClick();
        shown.getChildAt(1).performClick();
        assertEquals(2, chosen.getChildCount());
        click(care, R.id.finish);
        waitFor("the saved care", care::isFinishing);
        assertEquals("3,2", server.user("13500135000").get("concern").getAsString());
    }

    @Test
    public void newerProfileAddressIsChosen() {
        Activity profile = newerProfile();
        click(profile, R.id.address_layout);
        Activity screen = open(com.fentedor.mediclientcbd.ui.personal.SelectAddressActivity.class, nextStarted(profile));
        waitFor("the address", () -> "Shanxi,Datong,Pingcheng".equals(text(screen, R.id.select_address_province_textview)));
        click(screen, R.id.submit);
        assertEquals(screen.getString(R.string.please_choose_street), lastToast());

        click(screen, R.id.select_address_street_layout);
        waitFor("the streets", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.finsh) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.finsh).performClick();
        assertEquals("East Street", text(screen, R.id.select_address_street_textview));
        type(screen, R.id.edit_address, "No. 7");
        click(screen, R.id.submit);
        waitFor("the saved address", screen::isFinishing);
        assertEquals("t1", server.user("13500135000").get("townId").getAsString());
        assertEquals("No. 7", server.user("13500135000").get("address").getAsString());
    }
}
