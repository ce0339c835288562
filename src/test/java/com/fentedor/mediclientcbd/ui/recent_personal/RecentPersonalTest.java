package com.fentedor.mediclientcbd.ui.recent_personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.fentedor.mediclientcbd.ui.chat.ChatTestBase;
import com.fentedor.mediclientcbd.ui.contacts.ContactsTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The person picker of the service forms (their contact icon): the recent people listed, and the one tapped handed back to the form. */
@Config(qualifiers = "w360dp-h800dp")
public class RecentPersonalTest extends ChatTestBase {

    @Override
    protected String seedRecords() {
        return "\"form/member/recent\":[{\"id\":\"r1\",\"type\":\"1\",\"realname\":\"Zhou Min\",\"username\":\"13900000009\",\"age\":\"36\","
                + "\"provinceName\":\"Zhejiang\",\"cityName\":\"Hangzhou\",\"districtName\":\"Xihu\",\"address\":\" No.1 Road\"},"
                + "{\"id\":\"r2\",\"type\":\"1\",\"realname\":\"Wu Gang\",\"username\":\"13900000008\"},"
                + "{\"id\":\"r3\",\"type\":\"2\",\"realname\":\"Lin Fang\",\"username\":\"13900000007\"}]";
    }

    @Test
    public void theRecentPersonTappedIsHandedBackToTheForm() {
        RecentPersonalFamilyActivity pick = open(RecentPersonalFamilyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecentPersonalFamilyActivity.class).putExtra("type", 0));
        await(() -> shows(pick) && !pick.getSupportFragmentManager().getFragments().isEmpty());
        View recent = pick.getSupportFragmentManager().getFragments().get(0).getView();
        await(() -> shows(pick) && texts(recent).containsAll(Arrays.asList("Zhou Min", "Wu Gang")));
        assertFalse(texts(recent).contains("Lin Fang"));

        ContactsTest.row(recent, "Zhou Min").performClick();
        assertTrue(pick.isFinishing());
        assertEquals(1001, shadowOf(pick).getResultCode());
        assertEquals("13900000009", shadowOf(pick).getResultIntent().getStringExtra("user_name"));
        assertEquals("ZhejiangHangzhouXihu No.1 Road", shadowOf(pick).getResultIntent().getStringExtra("address"));
    }
}
