package com.fentedor.mediclientcbd.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.fentedor.mediclientcbd.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

/** A doctor's service packages: listed, one's details shown, its order placed and left unpaid by the payment service. */
public class PackagesTest extends OldScreensTestBase {

    @Override
    protected String seed() {
        return "{\"users\":[{\"username\":\"13900139009\",\"password\":\"pw\"}],"
                + "\"package\":[{\"id\":\"p1\",\"name\":\"Basic\",\"price\":\"100\",\"months\":\"3\",\"description\":\"Visits\"},"
                + "{\"id\":\"p2\",\"name\":\"Plus\",\"price\":\"200\",\"months\":\"6\",\"description\":\"Visits,Calls\"}]}";
    }

    @Test
    public void packageIsOrderedAndStaysUnpaid() {
        signIn("13900139009", "pw");
        Bundle extras = new Bundle();
        extras.putInt("doctorId", 5);
        SelectPackagesActivity packages = open(SelectPackagesActivity.class, extras);
        ListView list = (ListView) packages.findViewById(R.id.listview_packages);
        waitFor("the packages", () -> list.getAdapter().getCount() == 2);
        list.performItemClick(null, 0, 0);
        Intent details = nextStarted(packages);

        SelectPackageDetailsActivity screen = open(SelectPackageDetailsActivity.class, details);
        waitFor("the details", () -> "Plus".equals(text(screen, R.id.package_name_textview)));
        assertEquals("200元/6月", text(screen, R.id.package_price_textview));
        assertEquals("Visits\nCalls", text(screen, R.id.package_des_textview));

        click(screen, R.id.button_payment);
        waitFor("the payment", () -> "支付未完成".equals(lastToast()));
        List<JsonObject> orders = server.records("order");
        assertEquals(1, orders.size());
        assertEquals("p2", orders.get(0).get("packageId").getAsString());
        assertEquals("5", orders.get(0).get("doctorId").getAsString());
        assertEquals("PAY_PENDING", orders.get(0).get("orderState").getAsString());
    }
}
