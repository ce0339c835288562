package com.fentedor.mediclientcbd.ui.appreciation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.fentedor.maxim.router.Routers;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.TradeScreens;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The value-added service packages that router://servicePackage opens: one tab per group, its packs beneath. */
public class ServicePackagesTest extends TradeScreens {

    @Override
    protected String seed() {
        return "{\"users\":[{\"username\":\"13800000001\",\"password\":\"pw1\"}],\"medical\":["
                + "{\"group\":\"Chronic care\",\"seq\":\"1\",\"lst\":[{\"id\":\"p1\",\"seq\":\"1\",\"name\":\"Diabetes pack\","
                + "\"priceText\":\"99/month\",\"enabled\":true,\"link\":\"router://hybridWebView?url=pack-p1\"},{\"id\":\"p2\",\"seq\":\"1\",\"name\":\"Blood pressure pack\","
                + "\"priceText\":\"59/month\",\"enabled\":true}]},"
                + "{\"group\":\"Rehabilitation\",\"seq\":\"2\",\"lst\":[{\"id\":\"p3\",\"seq\":\"2\",\"name\":\"Knee pack\"}]}]}";
    }

    @Test
    public void groupsBecomeTabsOverTheirPacks() {
        signIn("13800000001", "pw1");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Routers.open(host, "router://servicePackage?index=1"));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(AppreciationServiceActivity.class.getName(), next.getComponent().getClassName());
        AppreciationServiceActivity packs = open(AppreciationServiceActivity.class, next);
        await(() -> shown(packs).contains("Blood pressure pack") && shown(packs).contains("Knee pack"));
        // the groups come newest first; the route's index picks the second one's tab and page
        TabLayout tabs = packs.findViewById(R.id.mTabLayout);
        assertEquals("Rehabilitation", tabs.getTabAt(0).getText().toString());
        assertEquals("Chronic care", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        assertEquals(1, ((ViewPager) packs.findViewById(R.id.viewpager)).getCurrentItem());
        assertTrue(shown(packs).contains("99/month"));
        // a pack's card opens its page
        android.view.View card = find(packs.getWindow().getDecorView(), "Diabetes pack");
        while (!(card instanceof androidx.cardview.widget.CardView)) card = (android.view.View) card.getParent();
        card.performClick();
        Intent page = nextStarted();
        assertEquals(com.fentedor.mediclientcbd.ui.webview.NativeWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("pack-p1", page.getStringExtra("url"));
    }
}
