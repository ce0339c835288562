package com.fentedor.mediclientcbd.ui.medicine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.TradeScreens;

import org.junit.Test;

/** Purchasing medicines, as the purchasing demand form opens it: the drugs by category, the cart, searching for one, and comparing them (adding, searching, editing). */
public class PurchasingMedicineTest extends TradeScreens {

    @Override
    protected String seed() {
        return "{\"users\":[{\"username\":\"13800000001\",\"password\":\"pw1\"}],\"purchase/drugs\":["
                + "{\"title\":\"Antibiotics\",\"type\":\"18\",\"data\":[{\"id\":\"d3\",\"titleDisplay\":\"Amoxicillin\","
                + "\"manufacturer\":\"North Pharma\",\"dosageForm\":\"capsule\",\"price\":8.5}]},"
                + "{\"title\":\"Antihypertensives\",\"type\":\"18\",\"data\":[{\"id\":\"d1\",\"titleDisplay\":\"Amlodipine\","
                + "\"manufacturer\":\"East Pharma\",\"dosageForm\":\"tablet\",\"price\":12.5},{\"id\":\"d2\","
                + "\"titleDisplay\":\"Losartan\",\"manufacturer\":\"West Pharma\",\"dosageForm\":\"tablet\",\"price\":20}]},"
                + "{\"title\":\"Eye drops\",\"type\":\"19\",\"data\":[{\"id\":\"e1\",\"titleDisplay\":\"Timolol\","
                + "\"serviceProvider\":\"Supplier A\",\"purchasePrice\":6},{\"id\":\"e2\",\"titleDisplay\":\"Latanoprost\","
                + "\"serviceProvider\":\"Supplier B\",\"purchasePrice\":9}]}]}";
    }

    @Test
    public void drugsOfTheKindAreListedAndOneGoesIntoTheCart() {
        signIn("13800000001", "pw1");
        Bundle extras = new Bundle();
        extras.putString("type", "18");
        PurchasingMedicineListActivity list = open(PurchasingMedicineListActivity.class, intent(PurchasingMedicineListActivity.class, extras));
        await(() -> shown(list).contains("Losartan") && shown(list).contains("Amoxicillin"));
        String text = shown(list);
        assertTrue(text.indexOf("Antihypertensives") < text.indexOf("Amlodipine"));
        assertTrue(text.contains("厂家：East Pharma") && text.contains("零售价：￥12.50"));
        assertFalse(text.contains("Eye drops"));

        ((View) find(list.getWindow().getDecorView(), "Amlodipine").getParent()).findViewById(R.id.iv_count_add).performClick();
        settle();
        View row = (View) find(list.getWindow().getDecorView(), "Amlodipine").getParent();
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_select_count)).getText().toString());
        View cart = list.findViewById(R.id.layout_cart);
        assertEquals("1", ((TextView) cart.findViewById(R.id.tv_count)).getText().toString());
        assertEquals("12.50", ((TextView) cart.findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void twoSupplierDrugsAreCompared() {
        signIn("13800000001", "pw1");
        Bundle extras = new Bundle();
        extras.putString("type", "19");
        PurchasingMedicineListActivity list = open(PurchasingMedicineListActivity.class, intent(PurchasingMedicineListActivity.class, extras));
        await(() -> shown(list).contains("Latanoprost"));
        for (String drug : new String[] {"Timolol", "Latanoprost"}) {
            ((View) find(list.getWindow().getDecorView(), drug).getParent()).findViewById(R.id.tv_contrast).performClick();
            settle();
        }
        list.findViewById(R.id.iv_contrast).performClick();
        Intent compare = nextStarted();
        assertEquals(DrugComparisonActivity.class.getName(), compare.getComponent().getClassName());
        DrugComparisonActivity chosen = open(DrugComparisonActivity.class, compare);
        chosen.findViewById(R.id.stv_start_contract).performClick();
        StartDrugComparsionActivity table = open(StartDrugComparsionActivity.class, nextStarted());
        settle();
        assertEquals("共2款药品", ((TextView) table.findViewById(R.id.tv_total_medicial)).getText().toString());
        assertTrue(shown(table).contains("Timolol") && shown(table).contains("Latanoprost"));
        table.findViewById(R.id.iv_close).performClick();
        settle();
        assertEquals("共1款药品", ((TextView) table.findViewById(R.id.tv_total_medicial)).getText().toString());
        assertFalse(shown(table).contains("Timolol"));
    }

    /** The comparison screen as the supplier drugs' list opens it, with the given drugs chosen. */
    private DrugComparisonActivity comparing(String... drugs) {
        Bundle extras = new Bundle();
        extras.putString("type", "19");
        PurchasingMedicineListActivity list = open(PurchasingMedicineListActivity.class, intent(PurchasingMedicineListActivity.class, extras));
        await(() -> shown(list).contains("Latanoprost"));
        for (String drug : drugs) {
            ((View) find(list.getWindow().getDecorView(), drug).getParent()).findViewById(R.id.tv_contrast).performClick();
            settle();
        }
        list.findViewById(R.id.iv_contrast).performClick();
        return open(DrugComparisonActivity.class, nextStarted());
    }

    @Test
    public void aDrugIsAddedToTheComparisonOnce() {
        signIn("13800000001", "pw1");
        DrugComparisonActivity chosen = comparing("Timolol");
        chosen.findViewById(R.id.stv_add_medicine).performClick();
        CompareMedicineListActivity add = open(CompareMedicineListActivity.class,
                org.robolectric.Shadows.shadowOf(chosen).getNextStartedActivityForResult().intent);
        await(() -> shown(add).contains("Latanoprost"));
        clickRow(add, "Timolol");
        settle();
        assertEquals("当前已经添加到对比队列中", lastToast());
        assertFalse(add.isFinishing());
        View header = find(add.findViewById(R.id.rv_services), "Eye drops");
        while (!(header.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) header = (View) header.getParent();
        header.performClick(); // a category header is no drug to compare
        settle();
        assertFalse(add.isFinishing());
        clickRow(add, "Latanoprost");
        assertTrue(add.isFinishing());
        settle();
        assertTrue(shown(chosen).contains("Timolol") && shown(chosen).contains("Latanoprost"));
        clickRow(chosen, "Timolol"); // only the drugs left selected are compared
        chosen.findViewById(R.id.stv_start_contract).performClick();
        StartDrugComparsionActivity table = open(StartDrugComparsionActivity.class, nextStarted());
        settle();
        assertEquals("共1款药品", ((TextView) table.findViewById(R.id.tv_total_medicial)).getText().toString());
        assertFalse(shown(table).contains("Timolol"));
    }

    @Test
    public void aDrugAddedFromTheTableCanBeRemovedAgain() {
        signIn("13800000001", "pw1");
        comparing("Timolol").findViewById(R.id.stv_start_contract).performClick();
        StartDrugComparsionActivity table = open(StartDrugComparsionActivity.class, nextStarted());
        settle();
        table.findViewById(R.id.slv_add_medical).performClick();
        CompareMedicineListActivity add = open(CompareMedicineListActivity.class,
                org.robolectric.Shadows.shadowOf(table).getNextStartedActivityForResult().intent);
        await(() -> shown(add).contains("Latanoprost"));
        clickRow(add, "Latanoprost");
        settle();
        assertEquals("共2款药品", ((TextView) table.findViewById(R.id.tv_total_medicial)).getText().toString());
        table.findViewById(R.id.iv_close).performClick();
        settle();
        assertEquals("共1款药品", ((TextView) table.findViewById(R.id.tv_total_medicial)).getText().toString());
        assertFalse(shown(table).contains("Timolol"));
    }

    @Test
    public void editingTheComparisonDeletesTheChosenDrugs() {
        signIn("13800000001", "pw1");
        DrugComparisonActivity chosen = comparing("Timolol", "Latanoprost");
        find(chosen.getWindow().getDecorView(), "编辑").performClick();
        Intent editIntent = org.robolectric.Shadows.shadowOf(chosen).getNextStartedActivityForResult().intent;
        DrugEditActivity edit = open(DrugEditActivity.class, editIntent);
        settle();
        clickRow(edit, "Timolol");
        edit.findViewById(R.id.stv_start_contract).performClick();
        settle();
        assertFalse(shown(edit).contains("Timolol"));
        edit.navLeftOnclick(null);
        org.robolectric.Shadows.shadowOf(chosen).receiveResult(editIntent, android.app.Activity.RESULT_OK,
                org.robolectric.Shadows.shadowOf(edit).getResultIntent());
        settle();
        assertFalse(shown(chosen).contains("Timolol"));
        assertTrue(shown(chosen).contains("Latanoprost"));
    }

    @Test
    public void aDrugFoundBySearchJoinsTheComparison() {
        signIn("13800000001", "pw1");
        // as home's AppInitManager.initOtherLibrary does at start: the search history's store needs it
        holder.AppHolder.getInstance().init(app);
        DrugComparisonActivity chosen = comparing("Timolol");
        chosen.findViewById(R.id.stv_add_medicine).performClick();
        CompareMedicineListActivity add = open(CompareMedicineListActivity.class,
                org.robolectric.Shadows.shadowOf(chosen).getNextStartedActivityForResult().intent);
        add.findViewById(R.id.right).performClick();
        SearchMedicineActivity search = open(SearchMedicineActivity.class,
                org.robolectric.Shadows.shadowOf(add).getNextStartedActivityForResult().intent);
        search.findViewById(R.id.tv_search).performClick();
        settle();
        assertEquals("搜索内容不能为空", lastToast());
        ((TextView) search.findViewById(R.id.edt_search)).setText("Lata");
        search.findViewById(R.id.tv_search).performClick();
        await(() -> shown(search).contains("Latanoprost"));
        assertFalse(shown(search).contains("Timolol"));
        assertFalse(search.findViewById(R.id.rv_search_history).isShown());
        clickRow(search, "Latanoprost");
        assertTrue(search.isFinishing());
        settle();
        assertTrue(shown(chosen).contains("Timolol") && shown(chosen).contains("Latanoprost"));
    }

    @Test
    public void aSearchedDrugJoinsTheCartAndTheSearchIsKept() {
        signIn("13800000001", "pw1");
        // as home's AppInitManager.initOtherLibrary does at start: the search history's store needs it
        holder.AppHolder.getInstance().init(app);
        Bundle extras = new Bundle();
        extras.putString("type", "19");
        PurchasingMedicineListActivity list = open(PurchasingMedicineListActivity.class, intent(PurchasingMedicineListActivity.class, extras));
        await(() -> shown(list).contains("Timolol"));
        ((View) find(list.getWindow().getDecorView(), "Timolol").getParent()).findViewById(R.id.iv_count_add).performClick();
        list.findViewById(R.id.right).performClick();
        PurchasingSearchMedicineActivity search = open(PurchasingSearchMedicineActivity.class, nextStarted());
        search.findViewById(R.id.tv_search).performClick();
        settle();
        assertEquals("搜索内容不能为空", lastToast());
        ((TextView) search.findViewById(R.id.edt_search)).setText("Latano");
        search.findViewById(R.id.tv_search).performClick();
        await(() -> shown(search).contains("Latanoprost"));
        assertFalse(shown(search).contains("Timolol"));
        assertTrue(shown(search).contains("Supplier B"));
        assertFalse(search.findViewById(R.id.rv_search_history).isShown());
        ((View) find(search.getWindow().getDecorView(), "Latanoprost").getParent()).findViewById(R.id.iv_count_add).performClick();
        settle();
        View cart = search.findViewById(R.id.layout_cart);
        assertEquals("2", ((TextView) cart.findViewById(R.id.tv_count)).getText().toString());
        assertEquals("15.00", ((TextView) cart.findViewById(R.id.tv_money)).getText().toString());

        // back: first to the history, which holds the search, then to the list with the cart
        search.findViewById(R.id.iv_left).performClick();
        settle();
        assertTrue(texts(search.findViewById(R.id.rv_search_history)).contains("Latano"));
        search.findViewById(R.id.iv_left).performClick();
        assertTrue(search.isFinishing());
        settle();
        assertEquals("2", ((TextView) list.findViewById(R.id.layout_cart).findViewById(R.id.tv_count)).getText().toString());
    }
}
