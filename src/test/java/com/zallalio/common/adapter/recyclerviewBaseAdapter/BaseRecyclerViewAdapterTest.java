package com.zallalio.common.adapter.recyclerviewBaseAdapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseRecyclerViewAdapterTest {

    static class NameAdapter extends BaseRecyclerViewAdapter<String> {
        NameAdapter(List<String> data) {
            super(android.R.layout.simple_list_item_1, data);
        }

        @Override
        public void convert(BaseViewHolder helper, String item, int position) {
            helper.setText(android.R.id.text1, position + ":" + item);
        }
    }

    private static String rowText(RecyclerView list, int index) {
        return ((TextView) list.getChildAt(index).findViewById(android.R.id.text1)).getText().toString();
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    @Test
    public void rowsAreBoundAndClicksReportTheirItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        NameAdapter adapter = new NameAdapter(new ArrayList<>(Arrays.asList("Li", "Wang")));
        list.setAdapter(adapter);
        final List<String> clicks = new ArrayList<>();
        adapter.setOnItemClickListener((view, data, position) -> clicks.add(position + "=" + data));
        layout(list);

        assertEquals(2, list.getChildCount());
        assertEquals("0:Li", rowText(list, 0));
        assertEquals("1:Wang", rowText(list, 1));
        list.getChildAt(1).performClick();
        assertEquals(Arrays.asList("1=Wang"), clicks);

        adapter.replaceAll(Arrays.asList("Zhao"));
        layout(list);
        assertEquals(1, list.getChildCount());
        assertEquals("0:Zhao", rowText(list, 0));
    }
}
