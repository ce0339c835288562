package com.fentedor.mediclientcbd.ui.selectCustomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.TradeScreens;
import com.fentedor.mediclientcbd.ui.form.doctor.DoctorNoticeActivity;
import com.fentedor.mediclientcbd.ui.form.doctor.SelectCustomerActivity;
import com.fentedor.mediclientcbd.ui.referral.InitiateReferralActivityNew;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Choosing customers: the contacts listed, one picked for a referral and handed back to it, and for
 * a notice several gathered across the contacts and the customers that the label search finds.
 */
public class SelectCustomerTest extends TradeScreens {

    @Override
    protected String seed() {
        return "{\"users\":[{\"username\":\"13800000001\",\"password\":\"pw1\",\"nickname\":\"Dr. Wu\"},"
                + "{\"username\":\"13800000002\",\"password\":\"pw2\",\"nickname\":\"Dr. Lin\"},"
                + "{\"username\":\"13800000003\",\"password\":\"pw3\",\"nickname\":\"Dr. Chen\"},"
                + "{\"username\":\"13800000004\",\"password\":\"pw4\",\"nickname\":\"Zhou\"},"
                + "{\"username\":\"13800000005\",\"password\":\"pw5\",\"nickname\":\"Qian\"},"
                + "{\"username\":\"13800000006\",\"password\":\"pw6\",\"nickname\":\"Sun\"}],"
                + "\"contact\":[{\"ownerId\":\"1001\",\"friendId\":\"1002\"},{\"ownerId\":\"1001\",\"friendId\":\"1003\"}],"
                // the customers are labelled type 3, the team type 2
                + "\"friend/label\":[{\"ownerId\":\"1001\",\"type\":\"3\",\"friendId\":\"1004\"},"
                + "{\"ownerId\":\"1001\",\"type\":\"3\",\"friendId\":\"1005\"},{\"ownerId\":\"1001\",\"type\":\"2\",\"friendId\":\"1006\"}]}";
    }

    @Test
    public void oneContactIsPickedForAReferral() {
        signIn("13800000001", "pw1");
        InitiateReferralActivityNew referral = open(InitiateReferralActivityNew.class, intent(InitiateReferralActivityNew.class, null));
        referral.findViewById(R.id.hz_iv_contact).performClick();
        Intent asked = shadowOf(referral).getNextStartedActivityForResult().intent;
        SelectCustomerActivity pick = open(SelectCustomerActivity.class, asked);
        await(() -> shown(pick).contains("Dr. Lin") && shown(pick).contains("Dr. Chen"));
        clickRow(pick, "Dr. Chen");
        assertTrue(pick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertEquals("1003", shadowOf(pick).getResultIntent().getStringExtra("id"));
        assertEquals("Dr. Chen", shadowOf(pick).getResultIntent().getStringExtra("name"));
    }

    @Test
    public void onePersonPickedFromTheTeamIsNoGroupChat() {
        signIn("13800000001", "pw1");
        Bundle single = new Bundle();
        single.putInt("type", -1);
        single.putBoolean("is_single_choice", true);
        SelectCustomerActivity pick = open(SelectCustomerActivity.class, intent(SelectCustomerActivity.class, single));
        await(() -> shown(pick).contains("Dr. Lin"));
        clickRow(pick, pick.getString(R.string.my_team));
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(pick).getNextStartedActivityForResult();
        SelectCustomerActivity team = open(SelectCustomerActivity.class, asked.intent);
        await(() -> shown(team).contains("Sun"));
        clickRow(team, "Sun");
        shadowOf(pick).callOnActivityResult(asked.requestCode, Activity.RESULT_OK, shadowOf(team).getResultIntent());
        assertTrue(pick.isFinishing());
        assertEquals("1006", shadowOf(pick).getResultIntent().getStringExtra("id"));
        assertEquals(0, shadowOf(pick).getResultIntent().getIntExtra("isGroupChat", 0));
    }

    @Test
    public void severalAreGatheredFromContactsAndTheCustomerSearch() {
        DoctorNoticeActivity notice = noticeAddingUsers();
        org.robolectric.shadows.ShadowActivity.IntentForResult forResult = shadowOf(notice).getNextStartedActivityForResult();
        Intent asked = forResult.intent;
        SelectCustomerActivity all = open(SelectCustomerActivity.class, asked);
        await(() -> shown(all).contains("Dr. Lin"));
        assertFalse(all.findViewById(R.id.btn_confirm).isEnabled());

        // the header's "my customers" searches the customers by their label
        clickRow(all, all.getString(R.string.my_customer));
        Intent search = shadowOf(all).getNextStartedActivityForResult().intent;
        assertEquals(3, search.getIntExtra("type", 0));
        SelectCustomerActivity customers = open(SelectCustomerActivity.class, search);
        await(() -> shown(customers).contains("Qian"));
        assertTrue(shown(customers).contains("Zhou"));
        assertFalse(shown(customers).contains("Sun"));
        TextView count = customers.findViewById(R.id.tv_select_num);
        clickRow(customers, "Zhou");
        clickRow(customers, "Qian");
        assertEquals("2人︿", count.getText().toString());
        clickRow(customers, "Qian");
        assertEquals("1人︿", count.getText().toString());
        clickRow(customers, "Qian");
        customers.findViewById(R.id.btn_confirm).performClick();
        assertTrue(customers.isFinishing());

        shadowOf(all).receiveResult(search, Activity.RESULT_OK, shadowOf(customers).getResultIntent());
        settle();
        assertEquals("2人︿", ((TextView) all.findViewById(R.id.tv_select_num)).getText().toString());
        clickRow(all, "Dr. Lin");
        all.findViewById(R.id.btn_confirm).performClick();
        assertTrue(all.isFinishing());
        // (the nested pick's intent equals this one but for its extras, so the result goes by request code)
        shadowOf(notice).callOnActivityResult(forResult.requestCode, Activity.RESULT_OK, shadowOf(all).getResultIntent());
        assertEquals("已选择3人", ((TextView) notice.findViewById(R.id.tv_added_health_users_num)).getText().toString());
    }

    @Test
    public void aRowTappedBeforeSelectAllStaysSelected() {
        SelectCustomerActivity customers = customersWithZhouTapped();
        customers.findViewById(R.id.ll_selectAll).performClick();
        settle();
        // Zhou is selected: a tap takes it out, the next puts it back
        clickRow(customers, "Zhou");
        clickRow(customers, "Zhou");
        assertEquals("2人︿", ((TextView) customers.findViewById(R.id.tv_select_num)).getText().toString());
    }

    @Test
    public void aPickComingBackBeforeTheListArrivesIsKept() {
        SelectCustomerActivity customers = customersWithZhouTapped();
        customers.findViewById(R.id.btn_confirm).performClick();

        // the contacts, made anew while the customers were open, get their result before their own list
        Bundle list = new Bundle();
        list.putInt("type", -1);
        ActivityController<SelectCustomerActivity> all = Robolectric.buildActivity(SelectCustomerActivity.class,
                intent(SelectCustomerActivity.class, list)).create().start().postCreate(null);
        shadowOf(all.get()).callOnActivityResult(1000, Activity.RESULT_OK, shadowOf(customers).getResultIntent());
        all.resume().visible();
        await(() -> shown(all.get()).contains("Dr. Lin"));
        assertEquals("1人︿", ((TextView) all.get().findViewById(R.id.tv_select_num)).getText().toString());
    }

    @Test
    public void selectAllGoesByTheRowsOfItsOwnList() {
        DoctorNoticeActivity notice = noticeAddingUsers();
        SelectCustomerActivity all = open(SelectCustomerActivity.class, shadowOf(notice).getNextStartedActivityForResult().intent);
        await(() -> shown(all).contains("Dr. Chen"));
        clickRow(all, "Dr. Lin");
        clickRow(all, "Dr. Chen");
        settle();

        // two contacts picked, none of the two customers
        clickRow(all, all.getString(R.string.my_customer));
        Intent search = shadowOf(all).getNextStartedActivityForResult().intent;
        SelectCustomerActivity customers = open(SelectCustomerActivity.class, search);
        await(() -> shown(customers).contains("Qian"));
        assertEquals(all.getString(R.string.all_selections), ((TextView) customers.findViewById(R.id.tv_status)).getText().toString());
        clickRow(customers, "Zhou");
        clickRow(customers, "Qian");
        customers.findViewById(R.id.btn_confirm).performClick();
        shadowOf(all).receiveResult(search, Activity.RESULT_OK, shadowOf(customers).getResultIntent());
        settle();

        // both customers picked: the first tap clears them
        clickRow(all, all.getString(R.string.my_customer));
        SelectCustomerActivity again = open(SelectCustomerActivity.class, shadowOf(all).getNextStartedActivityForResult().intent);
        await(() -> shown(again).contains("Qian"));
        again.findViewById(R.id.ll_selectAll).performClick();
        assertEquals("2人︿", ((TextView) again.findViewById(R.id.tv_select_num)).getText().toString());
    }

    /** The customers' list (type 3), signed in, with Zhou tapped. */
    private SelectCustomerActivity customersWithZhouTapped() {
        signIn("13800000001", "pw1");
        Bundle list = new Bundle();
        list.putInt("type", 3);
        SelectCustomerActivity customers = open(SelectCustomerActivity.class, intent(SelectCustomerActivity.class, list));
        await(() -> shown(customers).contains("Qian"));
        clickRow(customers, "Zhou");
        return customers;
    }

    /** A doctor's notice form (type 10), signed in, that has asked for its users. */
    private DoctorNoticeActivity noticeAddingUsers() {
        signIn("13800000001", "pw1");
        Bundle form = new Bundle();
        form.putString("type", "10");
        DoctorNoticeActivity notice = open(DoctorNoticeActivity.class, intent(DoctorNoticeActivity.class, form));
        notice.findViewById(R.id.ll_add_contact_users).performClick();
        return notice;
    }
}
