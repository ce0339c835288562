package com.fentedor.mediclientcbd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.RadioButton;

import com.fentedor.mediclientcbd.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import common.wheelview.lib.WheelView;

/** Basic information, asked before a doctor is signed: the member's profile filled in, the street required, the area saved. */
public class BaseInformationTest extends OldScreensTestBase {

    @Override
    protected String seed() {
        return "{\"users\":[{\"username\":\"13300133003\",\"password\":\"pw\",\"realName\":\"Li Na\",\"gender\":\"女\"}],"
                + "\"showprovincelist\":[{\"id\":\"11\",\"name\":\"Hebei\"},{\"id\":\"12\",\"name\":\"Shanxi\"}],"
                + "\"showcitylist\":[{\"id\":\"1201\",\"name\":\"Datong\",\"provinceId\":\"12\"},"
                + "{\"id\":\"1101\",\"name\":\"Baoding\",\"provinceId\":\"11\"}],"
                + "\"showdistrictlist\":[{\"id\":\"120101\",\"name\":\"Pingcheng\",\"cityId\":\"1201\"}],"
                + "\"showtownlist\":[{\"id\":\"t1\",\"name\":\"East Street\",\"districtId\":\"120101\"},"
                + "{\"id\":\"t2\",\"name\":\"West Street\",\"districtId\":\"110101\"}]}";
    }

    @Test
    public void profileIsFilledAndAStreetIsRequired() {
        signIn("13300133003", "pw");
        BaseInformationActivity screen = open(BaseInformationActivity.class, (android.os.Bundle) null);
        waitFor("the profile", () -> "Li Na".equals(text(screen, R.id.user_name_et)));
        assertTrue(((RadioButton) screen.findViewById(R.id.radio_no)).isChecked());

        click(screen, R.id.right);
        assertEquals(screen.getString(R.string.please_choose_street), lastToast());
        assertNull(nextStarted(screen));
    }

    /** The area or street picker on show. */
    private static Dialog picker() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.finsh) != null) return d;
        }
        return null;
    }

    @Test
    public void savedProfileReachesTheServer() {
        signIn("13300133003", "pw");
        BaseInformationActivity screen = open(BaseInformationActivity.class, (android.os.Bundle) null);
        waitFor("the profile", () -> "Li Na".equals(text(screen, R.id.user_name_et)));
        type(screen, R.id.user_name_et, "Li Ning");
        click(screen, R.id.radio_yes);
        click(screen, R.id.street_layout);
        assertEquals(screen.getString(R.string.please_choose_province), lastToast());

        // the area picker: the newest province first, only its cities and districts
        click(screen, R.id.province_layout);
        Dialog areas = picker();
        WheelView districts = (WheelView) areas.findViewById(R.id.wheelView3);
        waitFor("the districts", () -> districts.getAdapter() != null && districts.getAdapter().getItemsCount() == 1);
        areas.findViewById(R.id.finsh).performClick();
        assertEquals("Shanxi Datong Pingcheng", text(screen, R.id.user_address_et));
        click(screen, R.id.street_layout);
        waitFor("the streets", () -> picker() != null);
        picker().findViewById(R.id.finsh).performClick();
        assertEquals("East Street", text(screen, R.id.user_street_et));
        type(screen, R.id.user_detail_address_et, "No. 8");

        click(screen, R.id.right);
        Intent[] next = new Intent[1];
        waitFor("the saved profile", () -> (next[0] = nextStarted(screen)) != null);
        assertEquals(RecommendActivity.class.getName(), next[0].getComponent().getClassName());
        JsonObject saved = server.user("13300133003");
        assertEquals("Li Ning", saved.get("realName").getAsString());
        assertEquals("男", saved.get("gender").getAsString());
        assertEquals("1201", saved.get("cityId").getAsString());
        assertEquals("t1", saved.get("townId").getAsString());
        assertEquals("No. 8", saved.get("address").getAsString());
        BaseInformationActivity again = open(BaseInformationActivity.class, (android.os.Bundle) null);
        waitFor("the profile read back", () -> "Li Ning".equals(text(again, R.id.user_name_et)));
        assertTrue(((RadioButton) again.findViewById(R.id.radio_yes)).isChecked());
    }

    /** A new area asks for its street again, though one was picked for the former area. */
    @Test
    public void aNewAreaNeedsItsStreet() {
        signIn("13300133003", "pw");
        BaseInformationActivity screen = open(BaseInformationActivity.class, (android.os.Bundle) null);
        waitFor("the profile", () -> "Li Na".equals(text(screen, R.id.user_name_et)));
        click(screen, R.id.province_layout);
        WheelView districts = (WheelView) picker().findViewById(R.id.wheelView3);
        waitFor("the districts", () -> districts.getAdapter() != null && districts.getAdapter().getItemsCount() == 1);
        picker().findViewById(R.id.finsh).performClick();
        click(screen, R.id.street_layout);
        waitFor("the streets", () -> picker() != null);
        picker().findViewById(R.id.finsh).performClick();
        assertEquals("East Street", text(screen, R.id.user_street_et));

        click(screen, R.id.province_layout);
        waitFor("the area picker", () -> picker() != null);
        picker().findViewById(R.id.finsh).performClick();
        click(screen, R.id.right);
        assertEquals(screen.getString(R.string.please_choose_street), lastToast());
        awaitRequests();
        assertNull(nextStarted(screen));
    }
}
