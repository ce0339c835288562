package com.fentedor.mediclientcbd.ui.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fentedor.maxim.router.Routers;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.Screens;
import com.fentedor.mediclientcbd.ui.form.ScreenTestBase;
import com.fentedor.mediclientcbd.ui.home.HomeActivity;

import org.junit.Test;

import java.util.List;

/**
 * The news (route router://information): one tab a category, each listing its articles from the stand-in.
 * The older screens' addresses (common.Urls) are fixed once per process, like the app's: each stand-in takes
 * the previous one's port, so they reach this test's one.
 */
public class InformationTest extends ScreenTestBase {

    @Override
    protected String seedRecords() {
        return "\"essay/category\":[{\"category\":\"Diet\"},{\"category\":\"Heart\"}],"
                + "\"essay/articles\":[{\"category\":\"Diet\",\"title\":\"Less salt\"},"
                + "{\"category\":\"Heart\",\"title\":\"Blood pressure at home\"},{\"category\":\"Heart\",\"title\":\"After a stent\"}]";
    }

    /** The texts of the list the tab at position shows. */
    private static List<String> articles(InformationFragment news, int position) {
        for (Fragment f : news.getSupportFragmentManager().getFragments()) {
            if (f instanceof InformationListFragment && f.getArguments().getInt("value") == position && f.getView() != null) {
                return texts(f.getView().findViewById(R.id.xRecyclerView));
            }
        }
        return java.util.Collections.emptyList();
    }

    @Test
    public void eachCategoryTabListsItsArticles() {
        // opened from the running app, once home has started its services
        HomeActivity home = Screens.home();
        Routers.open(home, "router://information");
        InformationFragment news = follow(home, InformationFragment.class);
        TabLayout tabs = news.findViewById(R.id.mTabLayout);
        await(() -> tabs.getTabCount() == 2);
        assertEquals("Heart", tabs.getTabAt(0).getText().toString());
        assertEquals("Diet", tabs.getTabAt(1).getText().toString());

        await(() -> articles(news, 0).contains("After a stent"));
        assertTrue(articles(news, 0).contains("Blood pressure at home"));
        assertFalse(articles(news, 0).contains("Less salt"));

        ((ViewPager) news.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        await(() -> articles(news, 1).contains("Less salt"));
        assertFalse(articles(news, 1).contains("After a stent"));
    }
}
