package com.fentedor.mediclientcbd.ui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fentedor.maxim.router.Routers;
import com.fentedor.mediclientcbd.ui.JsWebViewActivity;
import com.fentedor.mediclientcbd.ui.TradeScreens;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The visit service types (router://visitServiceType): a grid of the services, each opening its page for the family member. */
public class VisitServiceTypeTest extends TradeScreens {

    @Override
    protected String seed() {
        return "{\"users\":[{\"username\":\"13800000001\",\"password\":\"pw1\"}],\"member/menudetaillist\":["
                + "{\"name\":\"Home visit\",\"priceText\":\"80.00\",\"desc\":\"A nurse comes by\",\"link\":\"router://JsWebView?url=visit&id=1\"},"
                + "{\"name\":\"Wound care\",\"priceText\":\"45.00\",\"desc\":\"Dressing changed at home\",\"link\":\"router://JsWebView?url=wound&id=2\"}]}";
    }

    @Test
    public void servicesAreListedAndOneOpensForTheMember() {
        signIn("13800000001", "pw1");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Routers.open(host, "router://visitServiceType?serviceTypeId=s9&familyMemberId=m1"));
        VisitServiceTypeActivity types = open(VisitServiceTypeActivity.class, shadowOf(host).getNextStartedActivity());
        await(() -> shown(types).contains("Home visit") && shown(types).contains("Wound care"));
        assertTrue(shown(types).contains("45.00"));
        assertTrue(shown(types).contains("Dressing changed at home"));

        clickCard(types, "Home visit");
        Intent page = nextStarted();
        assertEquals(JsWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("m1", page.getStringExtra("familyMemberId"));
        assertEquals("visit", page.getStringExtra("url"));
    }

    private static void clickCard(Activity screen, String name) {
        android.view.View view = find(screen.getWindow().getDecorView(), name);
        while (!(view instanceof androidx.cardview.widget.CardView)) {
            view = (android.view.View) view.getParent();
        }
        view.performClick();
    }
}
