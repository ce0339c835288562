package com.fentedor.mediclientcbd.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.Screens;
import com.fentedor.mediclientcbd.bean.DoctorData;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's doctor search and family doctor signing from its results: a first doctor, then a change. */
public class SearchSignTest extends OldScreensTestBase {

    @Override
    protected String seed() {
        return "{\"users\":[{\"username\":\"13300133007\",\"password\":\"pw\",\"townId\":\"t1\"},"
                + "{\"username\":\"13300133008\",\"password\":\"pw\"}],"
                + "\"doctor\":[{\"id\":\"d1\",\"realname\":\"Dr. Wang\"},{\"id\":\"d2\",\"realname\":\"Prof. Sun\"},"
                + "{\"id\":\"d3\",\"realname\":\"Dr. Zhao\"}],\"gpdoc/team\":[{\"gpdocId\":\"d2\",\"realname\":\"Dr. Gao\"},"
                + "{\"gpdocId\":\"d2\",\"realname\":\"Dr. Xu\"},{\"gpdocId\":\"d1\",\"realname\":\"Dr. Hu\"}]}";
    }

    private SearchActivity search(String phone) {
        signIn(phone, "pw");
        SearchActivity screen = open(SearchActivity.class, (android.os.Bundle) null);
        type(screen, R.id.editText_content, "Dr.");
        click(screen, R.id.right);
        ListView list = (ListView) screen.findViewById(R.id.loadmore_listview);
        waitFor("the doctors found", () -> list.getAdapter().getCount() >= 2 && list.getAdapter().getItem(1) != null);
        assertEquals("Dr. Zhao", ((DoctorData) list.getAdapter().getItem(0)).getRealname());
        Screens.assertRows(R.id.swipeRefreshLayout, list, "Dr. Zhao");
        return screen;
    }

    private static void sign(SearchActivity screen, int position) {
        ListView list = (ListView) screen.findViewById(R.id.loadmore_listview);
        list.getAdapter().getView(position, null, list).findViewById(R.id.sign_tv).performClick();
    }

    private String signed(String phone) {
        return server.user(phone).has("signedDoctorId") ? server.user(phone).get("signedDoctorId").getAsString() : null;
    }

    @Test
    public void doctorIsSignedThenChanged() {
        SearchActivity screen = search("13300133007");
        sign(screen, 1);
        waitFor("the signing", () -> "d1".equals(signed("13300133007")));
        waitFor("the notice", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip2) != null
                && "Dr. Wang".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip2)).getText().toString()));

        sign(screen, 0);
        waitFor("the question", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnRight) != null);
        Dialog change = ShadowDialog.getLatestDialog();
        assertEquals("您已经签约Dr. Wang医生，只能签约一位家庭医生，确认要改签为Dr. Zhao医生？",
                ((TextView) change.findViewById(R.id.tvMessage)).getText().toString());
        change.findViewById(R.id.btnRight).performClick();
        waitFor("the change", () -> "d3".equals(signed("13300133007")));
    }

    @Test
    public void basicInformationComesFirst() {
        SearchActivity screen = search("13300133008");
        sign(screen, 0);
        waitFor("the basic information", () -> {
            android.content.Intent next = nextStarted(screen);
            return next != null && BaseInformationActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertEquals(null, signed("13300133008"));
    }

    private MsgDocDetailActivity invitation(String doctorId, String name) {
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("doctorId", doctorId);
        MsgDocDetailActivity screen = open(MsgDocDetailActivity.class, extras);
        waitFor("the doctor", () -> name.equals(text(screen, R.id.doctor_name_tv)));
        return screen;
    }

    /** The screen's own agree button (the list's header holds one of the same id). */
    private static android.view.View agree(MsgDocDetailActivity screen) {
        android.view.ViewGroup root = (android.view.ViewGroup) screen.findViewById(R.id.doctor_details_listview).getParent();
        for (int i = root.getChildCount() - 1; ; i--) {
            if (root.getChildAt(i).getId() == R.id.agree_btn) return root.getChildAt(i);
        }
    }

    @Test
    public void invitationIsTakenThenChanged() {
        signIn("13300133007", "pw");
        MsgDocDetailActivity screen = invitation("d2", "Prof. Sun");
        ListView team = (ListView) screen.findViewById(R.id.doctor_details_listview);
        waitFor("the team", () -> team.getAdapter().getCount() - team.getHeaderViewsCount() - team.getFooterViewsCount() == 2);
        agree(screen).performClick();
        waitFor("the signing", () -> "d2".equals(signed("13300133007")));
        waitFor("the signed doctor", () -> !agree(screen).isEnabled());

        MsgDocDetailActivity other = invitation("d3", "Dr. Zhao");
        agree(other).performClick();
        waitFor("the question", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnRight) != null);
        assertEquals("d2", signed("13300133007"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnRight).performClick();
        waitFor("the change", () -> "d3".equals(signed("13300133007")));
    }
}
