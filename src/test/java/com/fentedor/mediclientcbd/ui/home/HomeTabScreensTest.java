package com.fentedor.mediclientcbd.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.form.ScreenTestBase;
import com.fentedor.mediclientcbd.ui.home.channel.HomeChannelActivity;
import com.fentedor.mediclientcbd.ui.home.channel.SearchChannelActivity;
import com.fentedor.mediclientcbd.ui.home.homefind.HomeFindActivity;
import com.fentedor.mediclientcbd.ui.home.more.HomeMoreActivity;
import com.fentedor.mediclientcbd.ui.home.more.SearchHomeMoreActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The home tab's channels (HomePageFragment): each channel's list, an item's route, the channel editor and a channel's "more" lists. */
public class HomeTabScreensTest extends ScreenTestBase {

    @Override
    protected String seedRecords() {
        return "\"homepage/category\":[{\"category\":\"cases\",\"title\":\"Cases\"},{\"category\":\"live\",\"title\":\"Live\",\"isShowMore\":\"1\"}],"
                + "\"homepage/content\":[{\"category\":\"live\",\"title\":\"Talk A\",\"type\":\"2\",\"router\":\"medidoctor://findDocService?title=Clinics&name=find\"},"
                + "{\"category\":\"live\",\"title\":\"Talk B\",\"type\":\"2\"},{\"category\":\"cases\",\"title\":\"Case C\",\"type\":\"2\"}],"
                + "\"mixi/category\":[{\"id\":\"k1\",\"name\":\"Near me\",\"displayTemplate\":\"1\"}],"
                + "\"mixi/category/screen\":[{\"id\":\"h1\",\"hospitalName\":\"West Clinic\"},{\"id\":\"h2\",\"hospitalName\":\"East Clinic\"}],"
                + "\"homepage/channel\":[{\"myChannels\":[{\"category\":\"live\",\"title\":\"Live\",\"isEdit\":\"0\",\"type\":\"hot\"}],"
                + "\"hotChannels\":[{\"category\":\"news\",\"title\":\"News\",\"isEdit\":\"1\",\"type\":\"hot\"}],"
                + "\"diseaseChannels\":[{\"department\":\"Heart\",\"disease\":[{\"category\":\"bp\",\"title\":\"Blood pressure\",\"isEdit\":\"1\",\"type\":\"disease\",\"belong\":\"Heart\"}]}]}],"
                + "\"homepage/more\":[{\"category\":\"live\",\"status\":\"3\",\"title\":\"On air\",\"memberName\":\"Dr. Wang\"},"
                + "{\"category\":\"live\",\"status\":\"1\",\"title\":\"Soon on air\"},{\"category\":\"live\",\"status\":\"1\",\"title\":\"Later on air\"},"
                + "{\"category\":\"cases\",\"status\":\"3\",\"title\":\"Other channel\"}]";
    }

    /** Home, signed in, on its home page tab (the bottom bar's third tab). */
    private View homePage() {
        HomeActivity home = open(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        ((ViewGroup) home.findViewById(R.id.tab_bottom)).getChildAt(2).performClick();
        await(() -> page(home) != null);
        return page(home).getView();
    }

    private static Fragment page(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomePageFragment && f.isVisible()) return f;
        }
        return null;
    }

    @Test
    public void eachChannelListsItsOwnContentAndAnItemOpensItsRouteWithItsList() {
        View page = homePage();
        ViewPager pager = page.findViewById(R.id.view_pager);
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals("newest first", "Live", pager.getAdapter().getPageTitle(0).toString());
        RecyclerView list = pager.findViewById(R.id.xRecyclerView);
        await(() -> texts(list).contains("Talk A"));
        assertTrue(texts(list).contains("Talk B"));
        assertFalse("another channel's item", texts(list).contains("Case C"));

        pager.setCurrentItem(1, false);
        await(() -> texts(pager).contains("Case C"));

        pager.setCurrentItem(0, false);
        View talk = list.getChildAt(0);
        for (int i = 0; !texts(talk).contains("Talk A"); i++) talk = list.getChildAt(i);
        talk.performClick();
        Activity find = follow((Activity) page.getContext(), HomeFindActivity.class);
        ViewPager places = find.findViewById(R.id.viewPager);
        await(() -> texts(places).contains("West Clinic") && texts(places).contains("East Clinic"));
    }

    @Test
    public void theChannelEditorAddsAHotOrDiseaseChannelToMyChannels() {
        View page = homePage();
        page.findViewById(R.id.iv_more_channel).performClick();
        Activity channels = follow((Activity) page.getContext(), HomeChannelActivity.class);
        ViewGroup mine = channels.findViewById(R.id.layout_my_channel);
        ViewGroup hot = channels.findViewById(R.id.layout_hot_channel);
        await(() -> texts(hot).contains("News"));
        assertTrue(texts(mine).contains("Live"));
        await(() -> texts(channels.findViewById(R.id.view_pager_disease)).contains("Blood pressure"));

        ((View) clickable(hot, "News").getParent()).performClick();
        JsonObject edit = recordsOnce("homepage/channel", 2).get(1);
        assertEquals("1", edit.get("opertion").getAsString());
        assertEquals("news", edit.getAsJsonArray("channels").get(0).getAsJsonObject().get("category").getAsString());
        await(() -> texts(mine).contains("News"));
        assertFalse(texts(hot).contains("News"));

        // the search screen is asked for a channel; the one it hands back is added the same way
        channels.findViewById(R.id.iv_right).performClick();
        Intent search = shadowOf(channels).getNextStartedActivity();
        assertEquals(SearchChannelActivity.class.getName(), search.getComponent().getClassName());
        shadowOf(channels).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("selectedChannel",
                new com.fentedor.mediclientcbd.ui.home.channel.HomeChannelBean.Channel("bp", "1", "1", "Blood pressure", "disease", "Heart", "0")));
        await(() -> texts(mine).contains("Blood pressure"));
        assertFalse(texts(channels.findViewById(R.id.view_pager_disease)).contains("Blood pressure"));
    }

    @Test
    public void aChannelsMoreListsShowItsItemsByStateAndItsSearchNarrowsThem() {
        View page = homePage();
        View more = page.findViewById(R.id.ll_more);
        await(() -> more.getVisibility() == View.VISIBLE);
        more.performClick();
        Activity lists = follow((Activity) page.getContext(), HomeMoreActivity.class);
        assertTrue(texts(lists.findViewById(R.id.titleBar)).contains("live"));
        ViewPager pager = lists.findViewById(R.id.view_pager);
        await(() -> texts(pager).contains("On air"));
        assertFalse("another state's item", texts(pager).contains("Soon on air"));
        assertFalse("another channel's item", texts(pager).contains("Other channel"));

        // the search of the first tab looks among the coming ones (status 1)
        lists.findViewById(R.id.ll_search).performClick();
        Activity search = follow(lists, SearchHomeMoreActivity.class);
        ((TextView) search.findViewById(R.id.edt_search)).setText("Later");
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView found = search.findViewById(R.id.rv_list);
        await(() -> texts(found).contains("Later on air"));
        assertFalse(texts(found).contains("Soon on air"));

        pager.setCurrentItem(1, false);
        await(() -> texts(pager).contains("Soon on air") && texts(pager).contains("Later on air"));
    }
}
