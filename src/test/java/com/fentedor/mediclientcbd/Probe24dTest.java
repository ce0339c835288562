package com.fentedor.mediclientcbd;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import com.zallalio.common.util.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class Probe24dTest {

    static boolean scrolls(View v) {
        return v instanceof android.widget.ScrollView || v instanceof androidx.core.widget.NestedScrollView
                || v instanceof android.widget.AbsListView || v instanceof androidx.recyclerview.widget.RecyclerView
                || v instanceof android.webkit.WebView || v instanceof androidx.viewpager.widget.ViewPager
                || v.getClass().getName().contains("Scroll") && !(v instanceof android.widget.HorizontalScrollView);
    }

    @Test
    public void probe() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.create().get();
        SPUtil.init(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        File dir = new File("src/main/res/layout");
        StringBuilder out = new StringBuilder();
        for (String file : dir.list()) {
            String name = file.substring(0, file.indexOf('.'));
            try {
                String text = new String(Files.readAllBytes(new File(dir, file).toPath()));
                if (text.startsWith("<merge") || text.contains("<fragment")) continue;
                FrameLayout parent = new FrameLayout(activity);
                View root = inflater.inflate(R.layout.class.getField(name).getInt(null), parent, true);
                parent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                parent.layout(0, 0, 1080, 1920);
                List<String> below = new ArrayList<>();
                int[] max = {0};
                walk(parent, 0, false, below, max);
                if (!below.isEmpty()) {
                    out.append(name).append(" root=").append(((ViewGroup) parent).getChildAt(0).getClass().getSimpleName())
                            .append(" h=").append(((ViewGroup) parent).getChildAt(0).getMeasuredHeight())
                            .append(" max=").append(max[0]).append(" below: ").append(String.join(",", below)).append('\n');
                }
            } catch (Throwable t) {
                out.append("#ERR ").append(name).append(' ').append(t).append('\n');
            }
        }
        Files.write(new File("/tmp/i24d/probe.txt").toPath(), out.toString().getBytes());
    }

    static void walk(View v, int top, boolean inScroll, List<String> below, int[] max) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (!inScroll && v.getId() != View.NO_ID && v.getParent() != null) {
            int bottom = top + v.getHeight();
            if (bottom > 1920 && v.getHeight() > 0 && top >= 1920 - 10 || top >= 1920) {
                String id;
                try { id = v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { id = "?"; }
                below.add(id + "@" + top);
            }
            if (top > max[0]) max[0] = top;
        }
        boolean s = inScroll || scrolls(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                walk(c, top + c.getTop() - v.getScrollY(), s, below, max);
            }
        }
    }
}
