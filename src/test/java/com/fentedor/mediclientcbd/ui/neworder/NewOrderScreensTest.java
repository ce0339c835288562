package com.fentedor.mediclientcbd.ui.neworder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fentedor.maxim.router.Routers;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.TradeScreens;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** The second generation's orders: the order tabs that router://myOrder opens, listed by status. */
public class NewOrderScreensTest extends TradeScreens {

    @Override
    protected String seed() {
        return "{\"users\":[{\"username\":\"13800000001\",\"password\":\"pw1\"}],\"order\":["
                + "{\"ownerId\":\"1001\",\"status\":\"1\",\"title\":\"Home visit\",\"serveTypeColor\":\"#3F7FBF\",\"serveType\":\"Visit\"},"
                + "{\"ownerId\":\"1001\",\"status\":\"1\",\"title\":\"Night care\",\"serveTypeColor\":\"#3F7FBF\",\"serveType\":\"Care\"},"
                + "{\"ownerId\":\"1001\",\"status\":\"2\",\"title\":\"Phone consultation\",\"serveTypeColor\":\"#3F7FBF\",\"serveType\":\"Call\"}]}";
    }

    @Test
    public void myOrderRouteListsTheWaitingOrders() {
        signIn("13800000001", "pw1");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Routers.open(host, "router://myOrder"));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), next.getComponent().getClassName());
        MyOrderActivity orders = open(MyOrderActivity.class, next);
        // the first tab's list: the orders waiting (status 1), newest first
        View waiting = orders.findViewById(R.id.rvOrder);
        await(() -> texts(waiting).contains("Home visit"));
        List<String> rows = texts(waiting);
        assertTrue(rows.indexOf("Night care") < rows.indexOf("Home visit"));
        assertFalse(rows.contains("Phone consultation"));
    }
}
