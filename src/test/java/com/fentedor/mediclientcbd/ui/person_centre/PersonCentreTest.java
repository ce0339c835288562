package com.fentedor.mediclientcbd.ui.person_centre;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.fentedor.maxim.router.Routers;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.Screens;
import com.fentedor.mediclientcbd.ui.TradeScreens;
import com.fentedor.mediclientcbd.ui.neworder.CommitOrderActivity;
import com.fentedor.mediclientcbd.ui.person_centre.voucher.VoucherActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The second generation's personal centre: the member's doctors (router://myDoctor) and the coupons an order is given. */
public class PersonCentreTest extends TradeScreens {

    @Override
    protected String seed() {
        return "{\"users\":[{\"username\":\"13800000001\",\"password\":\"pw1\",\"signedDoctorId\":\"8\",\"followedDoctorIds\":[\"7\",\"9\"]},"
                // a member with an area on the profile but no name (nor street) yet
                + "{\"username\":\"13800000009\",\"password\":\"pw9\",\"provinceId\":\"12\",\"provinceName\":\"Shanxi\",\"cityId\":\"1201\","
                + "\"cityName\":\"Datong\",\"districtId\":\"120101\",\"districtName\":\"Pingcheng\",\"birthday\":\"1980-05-03\"}],"
                + "\"showtownlist\":[{\"id\":\"t1\",\"name\":\"East Street\",\"districtId\":\"120101\"}],"
                + "\"showcommunitylist\":[{\"id\":\"m1\",\"name\":\"Green Court\",\"townId\":\"t1\"},{\"id\":\"m2\",\"name\":\"Far Court\",\"townId\":\"t9\"}],"
                + "\"doctor\":[{\"id\":\"7\",\"realname\":\"Dr. Lin\"},{\"id\":\"8\",\"realname\":\"Dr. Wu\",\"hospitalName\":\"City Hospital\",\"portraitBgColorFrom\":\"#778899\",\"portraitBgColorTo\":\"#AABBCC\"},"
                + "{\"id\":\"9\",\"realname\":\"Dr. Zhao\",\"portraitBgColorFrom\":\"#112233\",\"portraitBgColorTo\":\"#445566\"},{\"id\":\"10\",\"realname\":\"Dr. Qian\",\"doctorType\":\"1\",\"joinStatus\":\"0\"}],"
                + "\"doctor/service\":[{\"doctorId\":\"10\",\"name\":\"Family package\",\"textColor\":\"#333333\"}],"
                + "\"service\":[{\"id\":\"SV1\",\"title\":\"Family care plan\",\"price\":\"120.00\"}],"
                + "\"coupon\":[{\"id\":11,\"title\":\"Ten off\",\"amtDesc\":\"10\",\"useable\":true},{\"id\":12,\"title\":\"Five off\",\"amtDesc\":\"5\",\"useable\":true}]}";
    }

    /** My doctors, opened through its route once signed in. */
    private MyDoctorActivity openMyDoctors() {
        signIn("13800000001", "pw1");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Routers.open(host, "router://myDoctor"));
        return open(MyDoctorActivity.class, shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void myDoctorsShowTheFamilyDoctorOverTheDoctorsFollowed() {
        MyDoctorActivity mine = openMyDoctors();
        await(() -> shown(mine).contains("Dr. Lin") && shown(mine).contains("Dr. Zhao")
                && "Dr. Wu".contentEquals(((TextView) mine.findViewById(R.id.tvName)).getText()));
        assertEquals("City Hospital", ((TextView) mine.findViewById(R.id.tvHospital)).getText().toString());
        assertFalse("not followed", shown(mine).contains("Dr. Qian"));
        assertFalse(mine.findViewById(R.id.rlEmptySignDoctor).isShown());
    }

    @Test
    public void eachDoctorsTypeShowsInThatDoctorsColours() {
        MyDoctorActivity mine = openMyDoctors();
        await(() -> shown(mine).contains("Dr. Zhao") && shown(mine).contains("Dr. Wu"));
        assertArrayEquals(new int[] {0xFF445566, 0xFF112233}, typeColours(mine, "Dr. Zhao"));
        assertArrayEquals(new int[] {0xFFAABBCC, 0xFF778899}, typeColours(mine, "Dr. Wu"));
    }

    /** The gradient behind the doctor type of the row (or card) that shows that doctor's name. */
    private static int[] typeColours(Activity screen, String name) {
        android.view.View card = (android.view.View) find(screen.getWindow().getDecorView(), name).getParent();
        return ((android.graphics.drawable.GradientDrawable) card.findViewById(R.id.btnDocType).getBackground()).getColors();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // 1080x1920
    public void aCouponPickedForTheOrderIsKeptByTheOrderForm() {
        signIn("13800000001", "pw1");
        // as the service page's bridge opens the order form (NewOrderScreensTest)
        Bundle extras = new Bundle();
        extras.putString("serviceId", "SV1");
        extras.putString("buyServiceItem", "[]");
        CommitOrderActivity form = open(CommitOrderActivity.class, intent(CommitOrderActivity.class, extras));
        await(() -> shown(form).contains("Family care plan"));
        Screens.tap(form.findViewById(R.id.llVoucher), "代金券");
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        VoucherActivity coupons = open(VoucherActivity.class, pick);
        await(() -> shown(coupons).contains("Ten off") && shown(coupons).contains("Five off"));
        assertTrue("none applied yet", coupons.findViewById(R.id.btnNoUseVoucher).isSelected());
        clickRow(coupons, "Five off");
        assertTrue(coupons.isFinishing());
        assertEquals(12, shadowOf(coupons).getResultIntent().getIntExtra("couponIds", 0));

        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        Screens.tap(form.findViewById(R.id.llVoucher), "代金券");
        VoucherActivity again = open(VoucherActivity.class, shadowOf(form).getNextStartedActivityForResult().intent);
        await(() -> shown(again).contains("Five off"));
        assertFalse(again.findViewById(R.id.btnNoUseVoucher).isSelected());
        TextView chosen = find(again.getWindow().getDecorView(), "Five off");
        assertTrue(((android.view.View) chosen.getParent()).findViewById(R.id.rlVoucher).isSelected());
    }

    @Test
    public void signingADoctorWithoutANameAsksTheBasicInformationFirstAndThenSigns() {
        signIn("13800000009", "pw9");
        com.fentedor.mediclientcbd.utils.SPUtils.saveTempData(app, "IsLogin", true);
        com.fentedor.mediclientcbd.ui.doc_details.CommonDoctorActivity doctor = open(com.fentedor.mediclientcbd.ui.doc_details.CommonDoctorActivity.class,
                new Intent(app, com.fentedor.mediclientcbd.ui.doc_details.CommonDoctorActivity.class).putExtra("doctorId", "10"));
        await(() -> shown(doctor).contains("Dr. Qian"));
        doctor.findViewById(R.id.btnSign).performClick();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = nextStarted();
        assertEquals(com.fentedor.mediclientcbd.ui.personal.BaseInformationActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(server.user("13800000009").has("signedDoctorId"));

        Activity form = open(com.fentedor.mediclientcbd.ui.personal.BaseInformationActivity.class, next);
        TextView area = form.findViewById(R.id.user_address_et);
        await(() -> "Shanxi,Datong,Pingcheng".contentEquals(area.getText()));
        // no street picked yet: nothing is saved
        com.fentedor.mediclientcbd.utils.ToastUtil.createToast(); // the shared toast is bound to the application it was made in
        form.findViewById(R.id.submit).performClick();
        settle();
        assertEquals(form.getString(R.string.please_choose_street), lastToast());
        assertFalse(server.user("13800000009").has("townId"));

        form.findViewById(R.id.street_layout).performClick();
        android.view.View[] done = new android.view.View[1];
        await(() -> {
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(R.id.finsh) != null) done[0] = d.findViewById(R.id.finsh);
            }
            return done[0] != null;
        });
        done[0].performClick();
        assertEquals("East Street", ((TextView) form.findViewById(R.id.user_street_et)).getText().toString());
        // the birthday's wheel starts from the stored one, its day turned; a community of the picked street
        form.findViewById(R.id.user_birth_date_et).performClick();
        android.view.ViewGroup date = (android.view.ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView();
        ((com.fentedor.mediclientcbd.wheel.lib.WheelView) ((android.view.ViewGroup) date.getChildAt(1)).getChildAt(2)).setCurrentItem(9);
        ((android.view.ViewGroup) date.getChildAt(0)).getChildAt(1).performClick();
        assertEquals("1980-05-10", ((TextView) form.findViewById(R.id.user_birth_date_et)).getText().toString());
        form.findViewById(R.id.community_layout).performClick();
        done[0] = null;
        await(() -> {
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(R.id.finsh) != null) done[0] = d.findViewById(R.id.finsh);
            }
            return done[0] != null;
        });
        done[0].performClick();
        assertEquals("Green Court", ((TextView) form.findViewById(R.id.user_neighborhood_committee_et)).getText().toString());
        ((TextView) form.findViewById(R.id.user_name_et)).setText("Qin Wei");
        form.findViewById(R.id.submit).performClick();
        await(form::isFinishing);
        com.google.gson.JsonObject saved = server.user("13800000009");
        assertEquals("Qin Wei", saved.get("realName").getAsString());
        assertEquals("t1", saved.get("townId").getAsString());
        assertEquals("m1", saved.get("communityId").getAsString());
        assertEquals("1980-05-10", saved.get("birthday").getAsString());

        // signing then goes on
        doctor.findViewById(R.id.btnSign).performClick();
        await(() -> server.user("13800000009").has("signedDoctorId"));
        assertEquals("10", server.user("13800000009").get("signedDoctorId").getAsString());
    }
}
