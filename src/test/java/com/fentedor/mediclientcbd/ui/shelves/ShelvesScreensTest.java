package com.fentedor.mediclientcbd.ui.shelves;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.TradeScreens;

import org.junit.Test;

import java.util.List;

/**
 * Goods and services on the shelves: the category choice, publishing a service, the medicine form's
 * own check, the audit result that sends a refused service back to its form and its preview, a refused medicine mended and sent again,
 * and the member's shelf (taking one down).
 */
public class ShelvesScreensTest extends TradeScreens {

    @Override
    protected String seed() {
        return "{\"users\":[{\"username\":\"13800000001\",\"password\":\"pw1\",\"realname\":\"Wu Ming\"}],"
                + "\"release/category\":[{\"name\":\"Medicine\",\"type\":1},{\"name\":\"Consultation\",\"type\":2}],"
                + "\"goodsshelf/servicepackage/category\":["
                + "{\"name\":\"Visits\",\"subList\":[{\"name\":\"Online\"},{\"name\":\"Home visit\"}]},"
                + "{\"name\":\"Care\",\"subList\":[{\"name\":\"Nursing\"}]}],"
                + "\"goods\":[{\"id\":\"M1\",\"ownerId\":\"1001\",\"type\":4,\"status\":3,\"title\":\"Aspirin\",\"failcause\":[\"Purchase price too high\"],"
                + "\"description\":\"Pain relief\",\"manufacturer\":\"North Pharma\",\"validPeriod\":\"2027-06-30\",\"warningDate\":\"2027-05-30\","
                + "\"approvalNumber\":\"H100\",\"batchNumber\":\"B7\",\"specification\":\"100 mg\",\"medicinePackage\":\"20\",\"unit\":\"box\","
                + "\"inventory\":\"40\",\"usage\":\"oral\",\"dailyDosage\":\"1\",\"category\":\"Analgesics\",\"price\":\"9.50\",\"purchasePrice\":\"12.00\","
                + "\"serviceProvider\":\"Wu Ming\",\"goodsUrls\":[\"https://img.example.org/a1.png\"],\"contentUrls\":[\"https://img.example.org/a2.png\"]},"
                + "{\"id\":\"S9\",\"ownerId\":\"1001\",\"type\":2,\"status\":3,\"title\":\"Night care\","
                + "\"failcause\":[\"Price missing\",\"Blurred picture\"],\"description\":\"Care through the night\",\"price\":\"30\",\"inventory\":\"5\","
                + "\"category\":\"Nursing\",\"goodsUrls\":[\"https://img.example.org/n1.png\"],\"contentUrls\":[\"https://img.example.org/n2.png\"],"
                + "\"targetUser\":\"Bedridden elders\",\"customersWorth\":\"Rest for the family\",\"serviceStep\":\"Book, visit, report\",\"announcements\":[\"Book a day ahead\"]},"
                + "{\"id\":\"S10\",\"ownerId\":\"1001\",\"type\":2,\"status\":2,\"title\":\"Home visit\",\"category\":\"Visits\"},"
                + "{\"id\":\"S11\",\"ownerId\":\"1001\",\"type\":2,\"status\":2,\"title\":\"Night visit\",\"category\":\"Visits\"},"
                + "{\"id\":\"P1\",\"type\":1,\"title\":\"Cuff\",\"category\":\"Devices\",\"select\":true},"
                + "{\"id\":\"P2\",\"type\":1,\"title\":\"Thermometer\",\"category\":\"Devices\"}],"
                + "\"goods/edit/info\":[{\"categoryList\":[{\"id\":\"5\",\"name\":\"Vitamins\"},{\"id\":\"3\",\"name\":\"Analgesics\"}],"
                + "\"unitList\":[{\"name\":\"box\"}],\"dosageFormList\":[{\"item\":\"tablet\"}]}]}";
    }

    private static Bundle mode(int mode) {
        Bundle b = new Bundle();
        b.putInt("mode", mode);
        return b;
    }

    @Test
    public void releaseCategoryOpensThePublishScreenOfItsKind() {
        signIn("13800000001", "pw1");
        ReleaseCategoryActivity release = open(ReleaseCategoryActivity.class, intent(ReleaseCategoryActivity.class, null));
        await(() -> shown(release).contains("Consultation"));
        clickRow(release, "Consultation");
        Intent service = nextStarted();
        assertEquals(PublishSourceServiceActivity.class.getName(), service.getComponent().getClassName());
        assertEquals(0, service.getIntExtra("mode", -1));
        clickRow(release, "Medicine");
        assertEquals(PublishGoodsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void serviceIsPublishedWithTheChosenCategory() {
        signIn("13800000001", "pw1");
        PublishSourceServiceActivity form = open(PublishSourceServiceActivity.class,
                intent(PublishSourceServiceActivity.class, mode(0)));
        assertEquals("no category until one is chosen", "", ((TextView) form.findViewById(R.id.tv_category)).getText().toString());
        form.findViewById(R.id.tv_category).performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(2, pick.getIntExtra("type", 0));
        CategorySelectActivity categories = open(CategorySelectActivity.class, pick);
        await(() -> shown(categories).contains("Visits"));
        clickRow(categories, "Visits");
        await(() -> shown(categories).contains("Home visit"));
        clickRow(categories, "Home visit");
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(categories).getResultIntent());
        assertEquals("Home visit", ((TextView) form.findViewById(R.id.tv_category)).getText().toString());

        form.findViewById(R.id.right).performClick();
        settle();
        assertEquals(app.getString(R.string.please_fill_out_info), lastToast());

        ((EditText) form.findViewById(R.id.ed_title)).setText("Home blood test");
        ((EditText) form.findViewById(R.id.edt_price)).setText("50");
        ((EditText) form.findViewById(R.id.edt_inventory)).setText("10");
        int before = server.records("goods").size();
        form.findViewById(R.id.btn_submit).performClick();
        await(() -> server.records("goods").size() == before + 1);
        JsonObject published = server.records("goods").get(before);
        assertEquals("Home blood test", published.get("title").getAsString());
        assertEquals("Home visit", published.get("category").getAsString());
        assertEquals("1001", published.get("ownerId").getAsString());
        await(form::isFinishing);
        assertTrue(lastToast().contains("Home blood test"));
    }

    @Test
    public void medicineFormIsNotSentUntilItIsComplete() {
        signIn("13800000001", "pw1");
        PublishGoodsActivity form = open(PublishGoodsActivity.class, intent(PublishGoodsActivity.class, mode(0)));
        settle();
        int before = server.records("goods").size();
        form.findViewById(R.id.btn_submit).performClick();
        settle();
        assertEquals(app.getString(R.string.please_fill_out_info), lastToast());
        settle();
        assertEquals(before, server.records("goods").size());
        assertEquals("no unit until one is chosen", "", ((com.fentedor.mediclientcbd.widget.TitleListView) form.findViewById(R.id.tlv_unit)).getSelectContent());
        // the warning date follows the validity date, which comes first
        form.findViewById(R.id.nov_warning_date).performClick();
        settle();
        assertEquals("请先填有效期", lastToast());
    }

    @Test
    public void refusedItemShowsItsCausesAndReturnsToItsForm() {
        signIn("13800000001", "pw1");
        Bundle extras = new Bundle();
        extras.putString("id", "S9");
        ShelvesExamineResultActivity result = open(ShelvesExamineResultActivity.class,
                intent(ShelvesExamineResultActivity.class, extras));
        await(() -> shown(result).contains("Price missing\nBlurred picture"));
        result.findViewById(R.id.btn_modify).performClick();
        Intent edit = nextStarted();
        assertEquals(PublishSourceServiceActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(1, edit.getIntExtra("mode", 0));
        PublishSourceServiceActivity form = open(PublishSourceServiceActivity.class, edit);
        assertEquals("Night care", ((EditText) form.findViewById(R.id.ed_title)).getText().toString());

        // the mended form, previewed as a buyer would see it
        ((EditText) form.findViewById(R.id.ed_title)).setText("Night care plus");
        form.findViewById(R.id.right).performClick();
        ReleasePreviewActivity preview = open(ReleasePreviewActivity.class, nextStarted());
        settle();
        String shown = shown(preview);
        assertTrue(shown, shown.contains("Night care plus") && shown.contains("Care through the night"));
        assertTrue(shown, shown.contains("Bedridden elders") && shown.contains("Book, visit, report"));
        assertTrue(shown, shown.contains(String.format(app.getString(R.string.stock_number), 5)));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void refusedMedicineIsMendedOnItsFormAndSubmittedAgain() {
        signIn("13800000001", "pw1");
        Bundle extras = new Bundle();
        extras.putString("id", "M1");
        ShelvesExamineResultActivity result = open(ShelvesExamineResultActivity.class, intent(ShelvesExamineResultActivity.class, extras));
        await(() -> shown(result).contains("Purchase price too high"));
        result.findViewById(R.id.btn_modify).performClick();
        Intent edit = nextStarted();
        assertEquals(PublishGoodsActivity.class.getName(), edit.getComponent().getClassName());
        PublishGoodsActivity form = open(PublishGoodsActivity.class, edit);
        // the form's choices come first: a category is sent by the id of its name
        settle();
        ((com.zallalio.common.widget.EditRightView) form.findViewById(R.id.edt_purchase_price)).setRightText("7.00");
        // the dosage form's list opens from its row and gives the one tapped
        com.fentedor.mediclientcbd.Screens.tap(form.findViewById(R.id.tlv_dosage_form).findViewById(R.id.rel_down), null);
        com.fentedor.mediclientcbd.Screens.tap(form.findViewById(R.id.tlv_dosage_form), "tablet");
        int before = server.records("goods").size();
        form.findViewById(R.id.btn_submit).performClick();
        await(() -> server.records("goods").size() > before);
        JsonObject sent = server.records("goods").get(before);
        assertEquals("Aspirin", sent.get("title").getAsString());
        assertEquals("7.00", sent.get("purchasePrice").getAsString());
        assertEquals(3, sent.get("categoryId").getAsInt());
        assertEquals("tablet", sent.get("dosageForm").getAsString());
        assertEquals(4, sent.get("type").getAsInt());
        assertEquals("0", sent.get("inventoryReminderNumber").getAsString());
        await(form::isFinishing);
        assertEquals("提交成功！", lastToast());
    }

    @Test
    public void ownShelfListsItsItemsAndTakesOneDown() {
        signIn("13800000001", "pw1");
        Bundle platform = new Bundle();
        platform.putString("shelfType", "1");
        com.fentedor.mediclientcbd.ui.homepage.MyServiceActivity all = open(com.fentedor.mediclientcbd.ui.homepage.MyServiceActivity.class,
                intent(com.fentedor.mediclientcbd.ui.homepage.MyServiceActivity.class, platform));
        await(() -> shown(all).contains("Thermometer"));
        all.findViewById(R.id.btn_my).performClick();
        Intent mine = nextStarted();
        assertEquals("2", mine.getStringExtra("shelfType"));
        Activity shelf = open(com.fentedor.mediclientcbd.ui.homepage.MyServiceActivity.class, mine);
        await(() -> shown(shelf).contains("Night visit") && shown(shelf).contains("Cuff"));
        assertFalse(shown(shelf).contains("Thermometer"));

        ((android.view.View) find(shelf.getWindow().getDecorView(), "Night visit").getParent()).findViewById(R.id.iv_select).performClick();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains(String.format(app.getString(R.string.sold_out_warn), app.getString(R.string.service))));
        find(confirm.getWindow().getDecorView(), app.getString(R.string.confirm_delete)).performClick();
        await(() -> !shown(shelf).contains("Night visit"));
        assertTrue(shown(shelf).contains("Home visit"));
        assertTrue(server.records("goods").stream().noneMatch(g -> g.get("id").getAsString().equals("S11")));
        assertEquals("Night visit 已被删除！", lastToast());
    }

    @Test
    public void aPlatformItemTakesTheMembersPriceFromItsEditor() {
        signIn("13800000001", "pw1");
        Bundle platform = new Bundle();
        platform.putString("shelfType", "1");
        Activity all = open(com.fentedor.mediclientcbd.ui.homepage.MyServiceActivity.class,
                intent(com.fentedor.mediclientcbd.ui.homepage.MyServiceActivity.class, platform));
        await(() -> shown(all).contains("Thermometer"));
        android.view.View row = find(all.getWindow().getDecorView(), "Thermometer");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (android.view.View) row.getParent();
        row.performClick();
        Intent edit = nextStarted();
        assertEquals(com.fentedor.mediclientcbd.ui.homepage.EditMyServiceActivity.class.getName(), edit.getComponent().getClassName());
        Activity editor = open(com.fentedor.mediclientcbd.ui.homepage.EditMyServiceActivity.class, edit);
        assertTrue(shown(editor).contains("Thermometer"));
        ((android.widget.TextView) editor.findViewById(R.id.edt_service_price)).setText("15.00");
        editor.findViewById(R.id.btn_submit).performClick();
        await(editor::isFinishing);
        assertEquals("15.00", server.records("goods").stream().filter(g -> g.get("id").getAsString().equals("P2")).findFirst().get().get("price").getAsString());
    }
}
