package com.fentedor.mediclientcbd.ui.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.common.city.model.City;
import com.zallalio.common.util.SPUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.Screens;
import com.fentedor.mediclientcbd.ui.form.ScreenTestBase;
import com.fentedor.mediclientcbd.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The city picker of home: the app's city list searched by pinyin, a municipality's districts; the chosen place becomes home's city and its history. */
public class SelectCityTest extends ScreenTestBase {

    @Override
    protected String seedRecords() {
        return "\"city\":[{\"id\":\"440300\",\"name\":\"深圳\"}],\"user/district\":[{\"id\":\"310101\",\"name\":\"黄浦区\",\"cityId\":\"310100\"},"
                + "{\"id\":\"310104\",\"name\":\"徐汇区\",\"cityId\":\"310100\"},{\"id\":\"110101\",\"name\":\"东城区\",\"cityId\":\"110100\"}]";
    }

    /** The city rows the list shows (not its location, address, history and hot rows). */
    private static List<TextView> rows(RecyclerView list) {
        List<TextView> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (list.getChildViewHolder(row).getItemViewType() < 10) {
                rows.add(row.findViewById(R.id.cp_list_item_name));
            }
        }
        return rows;
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (TextView row : rows(list)) names.add(row.getText().toString());
        return names;
    }

    @Test
    public void aCityFoundByItsPinyinBecomesHomesCity() {
        HomeActivity home = Screens.home();
        await(() -> home.findViewById(R.id.tv_location) != null);
        home.findViewById(R.id.tv_location).performClick();
        SelectCityActivity picker = Screens.follow(SelectCityActivity.class);
        RecyclerView list = picker.findViewById(R.id.cp_city_recyclerview);
        await(() -> names(list).contains("西安"));
        List<String> all = names(list);
        assertEquals(all.toString(), 12, all.size());
        assertEquals("sorted by pinyin", Arrays.asList("鞍山", "北京"), all.subList(0, 2));

        // a whole pinyin, without tone digits, finds its city
        ((EditText) picker.findViewById(R.id.edt_search)).setText("xian");
        await(() -> names(list).equals(Arrays.asList("西安")));
        ((EditText) picker.findViewById(R.id.edt_search)).setText("guang");
        await(() -> names(list).equals(Arrays.asList("广州")));
        rows(list).get(0).performClick();
        assertTrue(picker.isFinishing());
        await(() -> "广州".equals(((TextView) home.findViewById(R.id.tv_location)).getText().toString()));
        @SuppressWarnings("unchecked")
        List<City> history = (List<City>) SPUtil.get("history_city", new ArrayList<>());
        assertEquals("广州", history.get(0).getName());
    }

    @Test
    public void aDistrictOfAMunicipalityBecomesHomesCity() {
        HomeActivity home = Screens.home();
        await(() -> home.findViewById(R.id.tv_location) != null);
        home.findViewById(R.id.tv_location).performClick();
        SelectCityActivity picker = Screens.follow(SelectCityActivity.class);
        RecyclerView list = picker.findViewById(R.id.cp_city_recyclerview);
        await(() -> names(list).contains("上海"));
        assertEquals("鞍山 has no districts", View.GONE, ((View) rows(list).get(0).getParent()).findViewById(R.id.iv_arrow).getVisibility());
        ((View) rows(list).get(names(list).indexOf("上海")).getParent()).findViewById(R.id.iv_arrow).performClick();

        Intent asked = shadowOf(picker).getNextStartedActivityForResult().intent;
        Activity districts = Robolectric.buildActivity(com.fentedor.mediclientcbd.ui.personal.address.DistractSelectActivity.class, asked).setup().get();
        RecyclerView shown = districts.findViewById(R.id.xRecyclerView);
        await(() -> shown.getAdapter() != null && Screens.texts(laidOut(shown)).containsAll(Arrays.asList("黄浦区", "徐汇区")));
        assertTrue("only Shanghai's", !Screens.texts(shown).contains("东城区"));
        for (int i = 0; i < shown.getChildCount(); i++) {
            if (Screens.texts(shown.getChildAt(i)).contains("徐汇区")) shown.getChildAt(i).performClick();
        }
        assertTrue(districts.isFinishing());
        shadowOf(picker).receiveResult(asked, shadowOf(districts).getResultCode(), shadowOf(districts).getResultIntent());
        assertTrue(picker.isFinishing());
        await(() -> "徐汇区".equals(((TextView) home.findViewById(R.id.tv_location)).getText().toString()));
    }

    private static View laidOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        return view;
    }
}
