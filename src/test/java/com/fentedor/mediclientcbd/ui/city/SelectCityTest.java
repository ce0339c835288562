package com.fentedor.mediclientcbd.ui.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The city picker of home: the app's city list searched by pinyin; the chosen city becomes home's and its history. */
public class SelectCityTest extends ScreenTestBase {

    @Override
    protected String seedRecords() {
        return "\"city\":[{\"id\":\"440300\",\"name\":\"深圳\"}]";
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

        ((EditText) picker.findViewById(R.id.edt_search)).setText("guang");
        await(() -> names(list).equals(Arrays.asList("广州")));
        rows(list).get(0).performClick();
        assertTrue(picker.isFinishing());
        await(() -> "广州".equals(((TextView) home.findViewById(R.id.tv_location)).getText().toString()));
        @SuppressWarnings("unchecked")
        List<City> history = (List<City>) SPUtil.get("history_city", new ArrayList<>());
        assertEquals("广州", history.get(0).getName());
    }
}
