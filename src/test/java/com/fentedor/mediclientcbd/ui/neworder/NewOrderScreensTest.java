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
import com.fentedor.mediclientcbd.Screens;
import com.fentedor.mediclientcbd.ui.TradeScreens;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** The second generation's orders: the tabs that router://myOrder opens (waiting, in service), an order to evaluate, an order's details and checkup report, placing one for a chosen doctor (a service page asks it once signed in), the service form page refreshing the lists, and a service page's order button. */
public class NewOrderScreensTest extends TradeScreens {

    @Override
    protected String seed() {
        return "{\"users\":[{\"username\":\"13800000001\",\"password\":\"pw1\",\"signedDoctorId\":\"8\"}],"
                + "\"doctor\":[{\"id\":\"7\",\"realname\":\"Dr. Lin\",\"special\":\"Elderly care\",\"star\":true},{\"id\":\"8\",\"realname\":\"Dr. Wu\"}],"
                + "\"service\":[{\"id\":\"SV1\",\"title\":\"Family care plan\",\"price\":\"120.00\",\"isSelSignDoctor\":true}],\"order\":["
                + "{\"id\":\"O1\",\"ownerId\":\"1001\",\"status\":\"1\",\"title\":\"Home visit\",\"serveTypeColor\":\"#3F7FBF\",\"serveType\":\"Visit\"},"
                + "{\"ownerId\":\"1001\",\"status\":\"1\",\"title\":\"Night care\",\"serveTypeColor\":\"#3F7FBF\",\"serveType\":\"Care\"},"
                + "{\"ownerId\":\"1001\",\"status\":\"2\",\"title\":\"Phone consultation\",\"serveTypeColor\":\"#3F7FBF\",\"serveType\":\"Call\"},"
                + "{\"ownerId\":\"1001\",\"status\":\"4\",\"title\":\"Knee rehab\",\"serveTypeColor\":\"#3F7FBF\",\"serveType\":\"Rehab\",\"evaShowButton\":true,"
                + "\"evaButtonText\":\"Rate it\",\"evaButtonBg\":\"#FFFFFF\",\"evaButtonStrokeColor\":\"#BE3468\",\"evaButtonTextColor\":\"#BE3468\","
                + "\"evaRoute\":\"router://JsWebView?url=https%3A%2F%2Fm.example.org%2Frate\"}],\"patient/order\":["
                + "{\"id\":\"A8\",\"abstractId\":\"A8\",\"model\":\"1\",\"doctorName\":\"Dr. Lin\",\"introduce\":\"Service form\",\"introduceUrl\":\"/html/serviceInfo\","
                + "\"doctorAddress\":\"12 Elm Road\",\"orderDetail\":[{\"serviceName\":\"Visits\",\"serviceMessage\":\"3 left\","
                + "\"serviceA\":\"Home\",\"serviceAcount\":\"2\",\"serviceB\":\"Phone\",\"serviceBcount\":\"1\",\"backGround\":\"bg_long_white\"}],"
                + "\"packageDetail\":[{\"identifier\":\"SMFK\",\"status\":true,\"name\":\"Feedback\"},{\"identifier\":\"DHZX\","
                + "\"status\":false,\"name\":\"Call\",\"message\":\"Calls open after the first visit\"},{\"identifier\":\"TJBG\",\"status\":true,"
                + "\"name\":\"Report\",\"jumpLink\":\"https://reports.example.org/r1\",\"downloadLink\":\"https://reports.example.org/r1.pdf\"}],\"patientName\":\"Wang Fang\","
                + "\"servePackName\":\"Family care\",\"servePackPrice\":{\"amount\":\"80\"},\"partyBName\":\"Dr. Lin\",\"insuranceList\":[{\"insuranceName\":\"Fall cover\",\"insuranceAmount\":\"6\"}]}],"
                + "\"doctor/feedback\":[{\"abstractId\":\"A8\",\"name\":\"Dr. Lin\",\"symptom\":\"Knee pain\"},{\"abstractId\":\"A9\",\"name\":\"Dr. Wu\"}]}";
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // 1080x1920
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
        assertEquals(waiting.getWidth(), ((View) waiting.findViewById(R.id.tvOrderName).getParent().getParent()).getWidth()); // a row's
        // the second tab: the orders in service (status 2)
        ((androidx.viewpager.widget.ViewPager) orders.findViewById(R.id.viewpager)).setCurrentItem(1);
        settle();
        View serving = orders.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ServiceOrderFragment).findFirst().get().getView().findViewById(R.id.rvOrder);
        await(() -> texts(serving).contains("Phone consultation"));
        assertFalse(texts(serving).contains("Home visit") || texts(serving).contains("Knee rehab"));
        // the title bar's back shows its image, alone (the shared layout's other button is not shown), and closes the screen
        android.widget.ImageView back = orders.findViewById(R.id.iv_left_back);
        assertTrue(back.getDrawable() != null && !orders.findViewById(R.id.titlebar_navigation).isShown());
        Screens.assertInWindow(back);
        // a finger's tap on the arrow by the screen's left edge (where a swipe back starts) closes it too
        int[] at = new int[2];
        back.getLocationInWindow(at);
        float x = at[0] + back.getWidth() / 4f, y = at[1] + back.getHeight() / 2f;
        orders.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        orders.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        settle();
        assertTrue(orders.isFinishing());
        Screens.tap(back, null);
        assertTrue(orders.isFinishing());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // 1080x1920
    public void orderDetailRouteShowsTheServiceItsOperationsAndMore() {
        signIn("13800000001", "pw1");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Routers.open(host, "router://orderDetail?abstractId=A8"));
        OrderDetailActivity detail = open(OrderDetailActivity.class, shadowOf(host).getNextStartedActivity());
        await(() -> shown(detail).contains("Dr. Lin"));
        assertTrue(shown(detail).contains("12 Elm Road") && shown(detail).contains("3 left") && shown(detail).contains("Home"));
        android.widget.GridView operations = detail.findViewById(R.id.gvOperateService);
        assertEquals(3, operations.getAdapter().getCount());
        // an operation not open yet only tells why (CallTest follows an open one)
        operations.performItemClick(null, 1, 1);
        settle();
        assertEquals("Calls open after the first visit", lastToast());

        detail.findViewById(R.id.tvMore).performClick();
        Intent more = nextStarted();
        assertEquals("1", more.getStringExtra("model"));
        OrderMoreDetailActivity moreDetail = open(OrderMoreDetailActivity.class, more);
        await(() -> shown(moreDetail).contains("Family care"));
        assertTrue(shown(moreDetail).contains("80元") && shown(moreDetail).contains("姓名 ：Wang Fang"));
        // the insurance rows, in the section that the screen shows for them
        Screens.assertRows(R.id.includeInsurance, moreDetail.findViewById(R.id.lvInsurance), "Fall cover");
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // 1080x1920
    public void serviceIsOrderedForTheChosenDoctorAndGoesToPayment() {
        signIn("13800000001", "pw1");
        // as the service page's bridge (JsWebViewActivity.isLogin) opens the order form
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("serviceId", "SV1");
        extras.putString("buyServiceItem", "[]");
        CommitOrderActivity form = open(CommitOrderActivity.class, intent(CommitOrderActivity.class, extras));
        await(() -> shown(form).contains("Family care plan"));
        assertTrue(shown(form).contains("120.00"));
        Screens.tap(form.findViewById(R.id.llServerDoctor), null);
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        SignDoctorActivity doctors = open(SignDoctorActivity.class, pick);
        await(() -> shown(doctors).contains("Dr. Lin") && shown(doctors).contains("Dr. Wu"));
        // the family doctor comes chosen; with it unchosen there is none to save
        doctors.findViewById(R.id.chSignDoctor).performClick();
        find(doctors.getWindow().getDecorView(), app.getString(R.string.save)).performClick();
        settle();
        assertEquals(app.getString(R.string.please_service_doctor), lastToast());
        assertFalse(doctors.isFinishing());
        doctors.findViewById(R.id.chFentedorDoctor).performClick();
        find(doctors.getWindow().getDecorView(), app.getString(R.string.save)).performClick();
        assertTrue(doctors.isFinishing());
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(doctors).getResultIntent());
        assertEquals("Dr. Lin", ((android.widget.TextView) form.findViewById(R.id.tvServerDoctor)).getText().toString());

        Screens.tap(form.findViewById(R.id.btnPay), "pay");
        await(form::isFinishing);
        com.google.gson.JsonObject placed = server.records("payorder").get(0);
        assertEquals("7", placed.get("doctorId").getAsString());
        assertEquals("Family care plan", placed.get("title").getAsString());
        assertFalse("no time was chosen", placed.has("serviceTime"));
        // the unpaid order's page, and over it the payment page that the answer's next step names
        java.util.Map<String, String> opened = new java.util.HashMap<>();
        for (Intent next = nextStarted(); next != null; next = nextStarted()) {
            opened.put(next.getComponent().getClassName(), next.getStringExtra("abstractId"));
        }
        assertEquals(placed.get("id").getAsString(), opened.get(ProPayInterruptOrderActivity.class.getName()));
        assertEquals(placed.get("id").getAsString(), opened.get(OrderPayActivity.class.getName()));
    }

    @Test
    public void savingTheFamilyDoctorBeforeItArrivesAsksForADoctor() {
        signIn("13800000001", "pw1");
        // saved at once, before the doctors' answer is in
        SignDoctorActivity doctors = Robolectric.buildActivity(SignDoctorActivity.class, intent(SignDoctorActivity.class, null)).create().get();
        find(doctors.getWindow().getDecorView(), app.getString(R.string.save)).performClick();
        settle();
        assertEquals(app.getString(R.string.please_service_doctor), lastToast());
        assertFalse(doctors.isFinishing());
    }

    @Test
    public void checkupReportOpensFromItsOrderAndHandsOnItsDownload() {
        signIn("13800000001", "pw1");
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("abstractId", "A8");
        OrderDetailActivity detail = open(OrderDetailActivity.class, intent(OrderDetailActivity.class, extras));
        await(() -> shown(detail).contains("Report"));
        ((android.widget.GridView) detail.findViewById(R.id.gvOperateService)).performItemClick(null, 2, 2);
        Intent report = nextStarted();
        assertEquals("https://reports.example.org/r1", report.getStringExtra("url"));
        MedicalReportActivity page = open(MedicalReportActivity.class, report);
        assertTrue(shown(page).contains("体检报告"));
        page.findViewById(R.id.btnCommit).performClick();
        Intent download = nextStarted();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://reports.example.org/r1.pdf", download.getDataString());
    }

    @Test
    public void theFeedbackOperationShowsTheDoctorsFeedbackOnTheOrder() {
        signIn("13800000001", "pw1");
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("abstractId", "A8");
        OrderDetailActivity detail = open(OrderDetailActivity.class, intent(OrderDetailActivity.class, extras));
        await(() -> shown(detail).contains("Feedback"));
        ((android.widget.GridView) detail.findViewById(R.id.gvOperateService)).performItemClick(null, 0, 0);
        Intent next = nextStarted();
        assertEquals(com.fentedor.mediclientcbd.ui.ComeFeedBackActivity.class.getName(), next.getComponent().getClassName());
        Activity feedback = open(com.fentedor.mediclientcbd.ui.ComeFeedBackActivity.class, next);
        await(() -> shown(feedback).contains("Knee pain"));
        assertEquals("the order's own feedback", "Dr. Lin", ((android.widget.TextView) feedback.findViewById(R.id.tv_contact)).getText().toString());
    }

    @Test
    public void theServiceFormPagesUpdateOrderListRefreshesTheWaitingAndToEvaluateLists() {
        signIn("13800000001", "pw1");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Routers.open(host, "router://myOrder"));
        MyOrderActivity orders = open(MyOrderActivity.class, shadowOf(host).getNextStartedActivity());
        // the middle tab keeps the waiting list and the list to evaluate alive beside it
        ((androidx.viewpager.widget.ViewPager) orders.findViewById(R.id.viewpager)).setCurrentItem(1);
        View waiting = orders.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyOrderFragment).findFirst().get().getView().findViewById(R.id.rvOrder);
        await(() -> texts(waiting).contains("Home visit") && shown(orders).contains("Knee rehab"));
        View toEvaluate = orders.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EvaluateOrderFragment).findFirst().get().getView().findViewById(R.id.rvOrder);
        assertFalse(texts(toEvaluate).contains("Home visit"));

        // the order's service form page, opened by its details' title button
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("abstractId", "A8");
        OrderDetailActivity detail = open(OrderDetailActivity.class, intent(OrderDetailActivity.class, extras));
        await(() -> find(detail.getWindow().getDecorView(), "Service form") != null);
        find(detail.getWindow().getDecorView(), "Service form").performClick();
        Intent form = nextStarted();
        assertEquals(com.fentedor.mediclientcbd.ui.webview.NativeWebViewActivity.class.getName(), form.getComponent().getClassName());
        Activity page = open(com.fentedor.mediclientcbd.ui.webview.NativeWebViewActivity.class, form);
        // the page's form served the visit at the platform; then the page asks the lists to refresh
        final boolean[] served = {false};
        com.zallalio.common.http.params.RequestParams change = new com.zallalio.common.http.params.RequestParams();
        change.put("id", "O1");
        change.put("status", "4");
        com.zallalio.common.http.HttpUtil.getInstance().httPost("/order/update/", change, new com.fentedor.mediclientcbd.app.parse.ParseCallback<String>() {
            @Override
            public void onSuccess(String result, com.zallalio.common.http.ResponseCode code, int id) {
                served[0] = true;
            }
        }, "test");
        await(() -> served[0]);
        android.webkit.WebView web = com.fentedor.mediclientcbd.ui.start.MiddleStartTest.find(page.getWindow().getDecorView());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "hybrid://updateOrderList?param=" + android.net.Uri.encode("{}")));
        await(() -> !texts(waiting).contains("Home visit") && texts(toEvaluate).contains("Home visit"));
        List<String> rows = texts(waiting);
        assertEquals(rows.indexOf("Night care"), rows.lastIndexOf("Night care"));
        assertEquals(1, texts(toEvaluate).stream().filter("Knee rehab"::equals).count());
    }

    @Test
    public void aServicePageOrdersItsServiceOnlyOnceSignedIn() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Routers.open(host, "router://JsWebView?url=" + android.net.Uri.encode(server.url() + "/html/service")));
        Activity page = open(com.fentedor.mediclientcbd.ui.JsWebViewActivity.class, shadowOf(host).getNextStartedActivity());
        android.webkit.WebView web = com.fentedor.mediclientcbd.ui.start.MiddleStartTest.find(page.getWindow().getDecorView());
        android.webkit.WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        com.fentedor.mediclientcbd.ui.hybridweb.HybridWebTest.prompt(chrome, web, "rainbow://JsInvokeJavaScope:1/changeTitle?" + android.net.Uri.encode(
                "{\"params\":\"Family care plan\",\"serviceId\":\"SV1\",\"doctorId\":\"7\",\"familyMemberId\":\"f2\"}"));
        String buy = "rainbow://JsInvokeJavaScope:2/isLogin?" + android.net.Uri.encode("{\"buyServiceItem\":\"[]\"}");
        com.fentedor.mediclientcbd.ui.hybridweb.HybridWebTest.prompt(chrome, web, buy);
        assertEquals(com.fentedor.mediclientcbd.common.Urls.H5_LOGIN_URL, nextStarted().getStringExtra("url"));

        // signed in by the middle main page's login, the same call orders the service
        assertTrue(Routers.open(host, "router://userClientMain"));
        Activity main = open(com.fentedor.mediclientcbd.ui.main.NewMainActivity.class, shadowOf(host).getNextStartedActivity());
        android.webkit.WebView home = com.fentedor.mediclientcbd.ui.start.MiddleStartTest.find(main.getWindow().getDecorView());
        assertTrue(shadowOf(home).getWebViewClient().shouldOverrideUrlLoading(home, "hybrid://loginConfig?param="
                + android.net.Uri.encode("{\"memberId\":\"m1\",\"mobilePhone\":\"13800000001\",\"callBack\":\"done\"}")));
        while (nextStarted() != null) {
            // what the main page opened on its way is not this job's
        }
        com.fentedor.mediclientcbd.ui.hybridweb.HybridWebTest.prompt(chrome, web, buy);
        Intent order = nextStarted();
        assertEquals(CommitOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("SV1", order.getStringExtra("serviceId"));
        assertEquals(7, order.getIntExtra("doctorId", 0));
        assertEquals("f2", order.getStringExtra("familyMemberId"));
        assertEquals("[]", order.getStringExtra("buyServiceItem"));
    }

    @Test
    public void aServicePageWithItsOrderButtonOpensTheOrderThePageNames() throws Exception {
        signIn("13800000001", "pw1");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Routers.open(host, "router://JsWebView?url=" + android.net.Uri.encode(server.url() + "/html/paid") + "&isShowOrderButton=true"));
        Activity page = open(com.fentedor.mediclientcbd.ui.JsWebViewActivity.class, shadowOf(host).getNextStartedActivity());
        android.widget.TextView button = page.findViewById(R.id.btnCommit);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(app.getString(R.string.check_order), button.getText().toString());
        android.webkit.WebView web = com.fentedor.mediclientcbd.ui.start.MiddleStartTest.find(page.getWindow().getDecorView());
        com.fentedor.mediclientcbd.ui.hybridweb.HybridWebTest.prompt(shadowOf(web).getWebChromeClient(), web,
                "rainbow://JsInvokeJavaScope:2/getOrderId?" + android.net.Uri.encode("{\"abstractId\":\"A8\"}"));
        button.performClick();
        Intent next = nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        OrderDetailActivity detail = open(OrderDetailActivity.class, next);
        await(() -> shown(detail).contains("12 Elm Road"));
    }

    @Test
    public void anOrderToEvaluateOpensItsEvaluation() {
        signIn("13800000001", "pw1");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Routers.open(host, "router://myOrder"));
        MyOrderActivity orders = open(MyOrderActivity.class, shadowOf(host).getNextStartedActivity());
        ((androidx.viewpager.widget.ViewPager) orders.findViewById(R.id.viewpager)).setCurrentItem(2);
        await(() -> shown(orders).contains("Knee rehab"));
        View row = find(orders.getWindow().getDecorView(), "Knee rehab");
        while (row.findViewById(R.id.btnEvaluate) == null) {
            row = (View) row.getParent();
        }
        android.widget.TextView evaluate = row.findViewById(R.id.btnEvaluate);
        assertEquals("Rate it", evaluate.getText().toString());
        evaluate.performClick();
        Intent page = nextStarted();
        assertEquals(com.fentedor.mediclientcbd.ui.JsWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://m.example.org/rate", page.getStringExtra("url"));
    }
}
