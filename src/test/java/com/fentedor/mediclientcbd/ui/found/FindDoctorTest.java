package com.fentedor.mediclientcbd.ui.found;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.Screens;
import com.fentedor.mediclientcbd.ui.chat.ChatTestBase;
import com.fentedor.mediclientcbd.ui.chat.ChattingActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** Finding a doctor from the messages tab's search box: the name typed finds that doctor, and a tap opens a chat with them. */
@Config(qualifiers = "w360dp-h800dp")
public class FindDoctorTest extends ChatTestBase {

    @Override
    protected String seedRecords() {
        // The stand-in numbers the seeded accounts from 1001 in their order: the nurse (1003) and the patient (1002) are listed.
        return "\"mixi/screen\":[{\"id\":\"1003\",\"realname\":\"Han Mei\",\"hospitalName\":\"City Hospital\"},"
                + "{\"id\":\"1002\",\"realname\":\"Li Lei\",\"hospitalName\":\"East Clinic\"},"
                // a content section of two articles, with more behind its "see more"
                + "{\"name\":\"内容\",\"realname\":\"fever\",\"tagTitle\":\"Articles\",\"tagType\":\"article\",\"tagTypeExt\":\"articles\",\"showMore\":\"1\","
                + "\"content\":[{\"title\":\"Fever at night\",\"contentType\":\"1\"},{\"title\":\"Fever and rash\",\"contentType\":\"1\"}]},"
                // two institutions, each with its own services
                + "{\"name\":\"医药机构\",\"realname\":\"Bay\",\"hospitalName\":\"Bay Hospital\",\"natureOfService\":[\"Dental care\"]},"
                + "{\"name\":\"医药机构\",\"realname\":\"Lake\",\"hospitalName\":\"Lake Hospital\",\"natureOfService\":[\"Eye care\"]}],"
                + "\"mixi/screen/more\":[{\"realname\":\"fever\",\"tagType\":\"article\",\"title\":\"Fever in children\",\"contentType\":\"1\"},"
                + "{\"realname\":\"fever\",\"tagType\":\"article\",\"title\":\"Fever and fluids\",\"contentType\":\"3\"},"
                + "{\"realname\":\"fever\",\"tagType\":\"video\",\"title\":\"Fever video\",\"contentType\":\"2\"}],"
                // a doctor's invitation to sign, waiting (signStatus 0)
                + "\"patient/invite\":[{\"id\":\"77\",\"docInfo\":{\"id\":\"1003\",\"realname\":\"Han Mei\",\"titleType\":\"Chief physician\","
                + "\"hospitalName\":\"City Hospital\",\"countContracts\":\"12\",\"signStatus\":\"0\"}},"
                + "{\"id\":\"78\",\"docInfo\":{\"id\":\"1006\",\"realname\":\"Sun Li\",\"countContracts\":\"3\",\"signStatus\":\"0\"}}],"
                // the older doctor list's doctors, by city (75 is the list's default), of type 1 (general) or 2 (specialist)
                + "\"doctor\":[{\"id\":\"1006\",\"realname\":\"Sun Li\",\"city\":\"75\",\"hospitalName\":\"South Clinic\",\"doctorType\":\"2\",\"departmentName\":\"Neurology\"},"
                + "{\"id\":\"1007\",\"realname\":\"Wu Fang\",\"city\":\"75\",\"hospitalName\":\"Lake Clinic\",\"doctorType\":\"1\",\"joinStatus\":\"0\"},"
                + "{\"id\":\"1003\",\"realname\":\"Han Mei\",\"city\":\"75\",\"hospitalName\":\"City Hospital\",\"doctorType\":\"2\","
                + "\"departmentName\":\"Cardiology\",\"countContracts\":\"12\",\"doctorDetailRoute\":\"router://doctorDetails?doctorId=1003\"},{\"id\":\"1004\",\"realname\":\"Zhou Yu\",\"city\":\"75\","
                + "\"hospitalName\":\"Bay Clinic\",\"doctorType\":\"1\",\"joinStatus\":\"0\"},{\"id\":\"1005\",\"realname\":\"Qian Bo\",\"city\":\"80\",\"hospitalName\":\"North Clinic\","
                + "\"doctorType\":\"1\",\"joinStatus\":\"0\"},"
                // doctors of Shanghai's Xuhui district, and one of another district
                + "{\"id\":\"1008\",\"realname\":\"Gao Jie\",\"city\":\"上海市\",\"district\":\"徐汇区\",\"hospitalName\":\"Xuhui Clinic\",\"doctorType\":\"1\",\"joinStatus\":\"0\"},"
                + "{\"id\":\"1009\",\"realname\":\"Ma Lin\",\"city\":\"上海市\",\"district\":\"徐汇区\",\"doctorType\":\"2\",\"departmentName\":\"Dermatology\"},"
                + "{\"id\":\"1010\",\"realname\":\"Lu Bin\",\"city\":\"上海市\",\"district\":\"黄浦区\",\"doctorType\":\"1\",\"joinStatus\":\"0\"}],"
                // a service package of Han Mei's, which his page as the family doctor offers
                + "\"doctor/service\":[{\"doctorId\":\"1003\",\"name\":\"Family package\",\"link\":\"router://servicePackage?index=1\",\"textColor\":\"#333333\",\"enabled\":true},"
                + "{\"doctorId\":\"1004\",\"name\":\"Elderly care\",\"textColor\":\"#333333\",\"enabled\":true}],"
                // Han Mei's cooperation team: a general practitioner and a specialist, the general tab shown first
                + "\"doctor/querydoctorteam\":[{\"doctorId\":\"1003\",\"showTab\":1,\"gplist\":[{\"id\":\"1004\",\"realname\":\"Zhou Yu\"}],"
                + "\"splist\":[{\"id\":\"1006\",\"realname\":\"Sun Li\",\"departmentName\":\"Neurology\"}]}]";
    }

    @Test
    public void theNameTypedFindsTheDoctorAndATapOpensAChat() {
        SearchHealthDoctorActivity search = open(SearchHealthDoctorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchHealthDoctorActivity.class));
        ((EditText) search.findViewById(R.id.edt_search)).setText("Han Mei");
        search.findViewById(R.id.tv_search).performClick();
        await(() -> shows(search, "Han Mei", "City Hospital"));
        assertFalse(texts(search).contains("East Clinic"));
        assertFalse(search.findViewById(R.id.rv_search_history).isShown());

        androidx.recyclerview.widget.RecyclerView list = search.findViewById(R.id.xRecyclerView);
        Screens.assertRows(R.id.xRefreshLayout, list, "Han Mei");
        list.getChildAt(0).performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ChattingActivity chat = follow(search, ChattingActivity.class);
        assertEquals(server.records("session").get(0).get("sessionId").getAsString(), chat.getIntent().getStringExtra("sessionId"));
        assertTrue(server.records("session").get(0).getAsJsonArray("members").toString().contains("1003"));
    }

    @Test
    public void backOnMedicalCareFromContentTheNameTypedFindsTheDoctor() {
        SearchHealthDoctorActivity search = open(SearchHealthDoctorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchHealthDoctorActivity.class));
        search.findViewById(R.id.btnContent).performClick();
        search.findViewById(R.id.btnMedicalCare).performClick();
        ((EditText) search.findViewById(R.id.edt_search)).setText("Han Mei");
        search.findViewById(R.id.tv_search).performClick();
        await(() -> shows(search, "Han Mei", "City Hospital"));
    }

    @Test
    public void anInvitationOpensByItsRouteAndARefusalReadsBackRefused() {
        android.app.Activity host = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        assertTrue(com.fentedor.maxim.router.Routers.open(host, "router://InviteSign?inviteId=77"));
        com.fentedor.mediclientcbd.ui.finddoctor.DocInviteActivity invite = follow(host, com.fentedor.mediclientcbd.ui.finddoctor.DocInviteActivity.class);
        await(() -> shows(invite, "Han Mei", "Chief physician", "City Hospital", "签约数:12"));
        assertTrue(invite.findViewById(R.id.btnRefuse).isShown());

        invite.findViewById(R.id.btnRefuse).performClick();
        await(() -> shows(invite, "已拒绝"));
        assertFalse(invite.findViewById(R.id.btnRefuse).isShown());
        assertFalse(server.user(DOCTOR).has("signedDoctorId"));
    }

    /** Opens an invitation by its route, signed in as the web sign-in leaves the app, and accepts it. */
    private static com.fentedor.mediclientcbd.ui.finddoctor.DocInviteActivity accept(String inviteId, String doctor) {
        com.fentedor.mediclientcbd.utils.SPUtils.saveTempData(RuntimeEnvironment.getApplication(), "IsLogin", true);
        android.app.Activity host = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        assertTrue(com.fentedor.maxim.router.Routers.open(host, "router://InviteSign?inviteId=" + inviteId));
        com.fentedor.mediclientcbd.ui.finddoctor.DocInviteActivity invite = follow(host, com.fentedor.mediclientcbd.ui.finddoctor.DocInviteActivity.class);
        await(() -> shows(invite, doctor, "接受"));
        invite.findViewById(R.id.btnAgree).performClick();
        return invite;
    }

    private String signedDoctor() {
        return server.user(DOCTOR).has("signedDoctorId") ? server.user(DOCTOR).get("signedDoctorId").getAsString() : null;
    }

    @Test
    public void acceptingAnInvitationSignsItsDoctorAndReadsBackAccepted() {
        com.fentedor.mediclientcbd.ui.finddoctor.DocInviteActivity invite = accept("77", "Han Mei");
        await(() -> shows(invite, "已接受"));
        assertFalse(invite.findViewById(R.id.btnAgree).isShown());
        assertEquals("1003", signedDoctor());
    }

    @Test
    public void acceptingAnotherDoctorsInvitationAsksBeforeChangingTheFamilyDoctor() {
        com.fentedor.mediclientcbd.ui.finddoctor.DocInviteActivity first = accept("77", "Han Mei");
        await(() -> shows(first, "已接受"));
        com.fentedor.mediclientcbd.ui.finddoctor.DocInviteActivity other = accept("78", "Sun Li");
        await(() -> change() != null);
        assertEquals("1003", signedDoctor());
        assertTrue(other.findViewById(R.id.btnAgree).isShown());

        change().performClick();
        await(() -> shows(other, "已接受"));
        assertEquals("1006", signedDoctor());
    }

    /** Han Mei's page, as the lists open it, once his invitation is accepted. */
    private static com.fentedor.mediclientcbd.ui.doc_details.CommonDoctorActivity familyDoctorsPage() {
        com.fentedor.mediclientcbd.ui.finddoctor.DocInviteActivity invite = accept("77", "Han Mei");
        await(() -> shows(invite, "已接受"));
        return open(com.fentedor.mediclientcbd.ui.doc_details.CommonDoctorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.fentedor.mediclientcbd.ui.doc_details.CommonDoctorActivity.class).putExtra("doctorId", "1003"));
    }

    @Test
    public void theFamilyDoctorsPageShowsHimAndItsButtonsFollowHimOpenHisServiceAndChangeTheDoctor() {
        com.fentedor.mediclientcbd.ui.doc_details.CommonDoctorActivity doctor = familyDoctorsPage();
        await(() -> shows(doctor, "Han Mei", "已签约:12", "City Hospital", "Cardiology", "Family package", "加关注"));

        doctor.findViewById(R.id.tvCare).performClick();
        await(() -> shows(doctor, "已关注"));
        assertTrue(server.user(DOCTOR).get("followedDoctorIds").toString().contains("1003"));

        android.widget.GridView services = doctor.findViewById(R.id.gvService);
        services.performItemClick(services.getChildAt(0), 0, 0);
        assertEquals(com.fentedor.mediclientcbd.ui.appreciation.AppreciationServiceActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        doctor.findViewById(R.id.tvChangeSign).performClick();
        assertEquals(com.fentedor.mediclientcbd.ui.finddoctor.FilterGenDoctorActivity.class.getName(),
                shadowOf(doctor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFamilyDoctorsPageShowsHisTeamByTabAndATapOpensATeamDoctor() {
        com.fentedor.mediclientcbd.ui.doc_details.CommonDoctorActivity doctor = familyDoctorsPage();
        await(() -> shows(doctor, "Han Mei", "Zhou Yu"));
        assertFalse(texts(doctor).contains("Sun Li"));

        doctor.findViewById(R.id.radBtnSp).performClick();
        await(() -> shows(doctor, "Sun Li", "Neurology"));
        assertFalse(texts(doctor).contains("Zhou Yu"));
        assertEquals("1006", tapRow(doctor, "Sun Li"));
    }

    /** The middle generation's home (its route "") on its doctor tab. */
    private static com.fentedor.mediclientcbd.ui.MainActivity doctorTab() {
        android.app.Activity host = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        assertTrue(com.github.mzule.activityrouter.router.Routers.open(host, "medidoctor://"));
        com.fentedor.mediclientcbd.ui.MainActivity main = follow(host, com.fentedor.mediclientcbd.ui.MainActivity.class);
        main.findViewById(R.id.tab_rb_2).performClick();
        return main;
    }

    @Test
    public void theDoctorTabShowsTheUnsignedPageUntilADoctorIsSignedAndThenHim() {
        com.fentedor.mediclientcbd.utils.SPUtils.saveTempData(RuntimeEnvironment.getApplication(), "IsLogin", true);
        com.fentedor.mediclientcbd.ui.MainActivity main = doctorTab();
        await(() -> shows(main, "推荐明星家庭医生", "推荐明星三甲专科医生"));
        main.findViewById(R.id.tvRecomendDoc).performClick();
        assertEquals(com.fentedor.mediclientcbd.ui.finddoctor.FilterGenDoctorActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // a doctor of that list signed on his page
        com.fentedor.mediclientcbd.ui.doc_details.CommonDoctorActivity doctor = open(com.fentedor.mediclientcbd.ui.doc_details.CommonDoctorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.fentedor.mediclientcbd.ui.doc_details.CommonDoctorActivity.class).putExtra("doctorId", "1004"));
        await(() -> shows(doctor, "Zhou Yu"));
        doctor.findViewById(R.id.btnSign).performClick();
        await(() -> shows(main, "Zhou Yu", "Bay Clinic", "Elderly care"));
        assertFalse(texts(main).contains("推荐明星家庭医生"));
        assertEquals("1004", signedDoctor());
    }

    @Test
    @Config(shadows = com.fentedor.mediclientcbd.Screens.Geocoded.class)
    public void theUnsignedPageListsTheDoctorsOfTheDevicesPlaceAndItsMoreListsThatPlacesGeneralPractitioners() {
        com.fentedor.mediclientcbd.utils.SPUtils.saveTempData(RuntimeEnvironment.getApplication(), "IsLogin", true);
        com.fentedor.mediclientcbd.Screens.deviceAt(31.19, 121.44);
        com.fentedor.mediclientcbd.ui.MainActivity main = doctorTab();
        await(() -> shows(main, "推荐明星家庭医生", "Gao Jie", "Ma Lin", "Dermatology"));
        assertFalse(texts(main).contains("Lu Bin"));
        assertFalse(texts(main).contains("Zhou Yu"));

        main.findViewById(R.id.viewGenDoc).performClick();
        com.fentedor.mediclientcbd.ui.finddoctor.RecommendGenDocActivity more = follow(main, com.fentedor.mediclientcbd.ui.finddoctor.RecommendGenDocActivity.class);
        com.fentedor.mediclientcbd.bean.LocationData here = more.getIntent().getParcelableExtra("Data");
        assertEquals("31.19 121.44 上海市 徐汇区", here.getLatitude() + " " + here.getLongitude() + " " + here.getCity() + " " + here.getDistrict());
        await(() -> shows(more, "Gao Jie", "Xuhui Clinic"));
        assertFalse(texts(more).contains("Ma Lin"));
        assertFalse(texts(more).contains("Lu Bin"));
    }

    @Test
    @Config(shadows = com.fentedor.mediclientcbd.Screens.Geocoded.class)
    public void withoutAFixTheUnsignedPageListsNoDoctorAndAsksToPullAgainWhichOnceTheDeviceHasOneListsItsPlacesDoctors() {
        com.fentedor.mediclientcbd.utils.SPUtils.saveTempData(RuntimeEnvironment.getApplication(), "IsLogin", true);
        com.fentedor.mediclientcbd.Screens.deviceAt(null, 0);
        com.fentedor.mediclientcbd.ui.MainActivity main = doctorTab();
        await(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null
                && "定位失败,请下拉刷新".equals(((android.widget.TextView) org.robolectric.shadows.ShadowToast.getLatestToast().getView()).getText().toString()));
        assertTrue(shows(main, "推荐明星家庭医生"));
        assertFalse(texts(main).contains("Gao Jie"));
        while (shadowOf(main).getNextStartedActivity() != null) ; // the home's own asks (storage permission)
        main.findViewById(R.id.viewGenDoc).performClick();
        org.junit.Assert.assertNull(shadowOf(main).getNextStartedActivity());

        com.fentedor.mediclientcbd.Screens.deviceAt(31.19, 121.44);
        unsigned(main.getSupportFragmentManager()).onRefresh(); // the user pulls the page down
        await(() -> shows(main, "Gao Jie", "Ma Lin"));
    }

    /** The unsigned page among the screen's fragments. */
    private static com.fentedor.mediclientcbd.ui.finddoctor.NoSignDoctorFragment unsigned(androidx.fragment.app.FragmentManager fragments) {
        for (androidx.fragment.app.Fragment f : fragments.getFragments()) {
            if (f instanceof com.fentedor.mediclientcbd.ui.finddoctor.NoSignDoctorFragment) return (com.fentedor.mediclientcbd.ui.finddoctor.NoSignDoctorFragment) f;
            com.fentedor.mediclientcbd.ui.finddoctor.NoSignDoctorFragment inner = f.isAdded() ? unsigned(f.getChildFragmentManager()) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** The change button of the dialog asking to change the family doctor, once it shows. */
    private static android.view.View change() {
        for (android.app.Dialog ask : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            android.view.View button = ask.isShowing() ? findShown(ask.getWindow().getDecorView(), "更改签约") : null;
            if (button != null) return button;
        }
        return null;
    }

    @Test
    public void signedOutTheDoctorTabShowsTheUnsignedPageThoughTheAccountHasAFamilyDoctor() {
        com.fentedor.mediclientcbd.ui.finddoctor.DocInviteActivity invite = accept("77", "Han Mei");
        await(() -> shows(invite, "已接受"));
        com.fentedor.mediclientcbd.utils.Utils.exitApp(RuntimeEnvironment.getApplication());
        com.fentedor.mediclientcbd.ui.MainActivity main = doctorTab();
        await(() -> shows(main, "推荐明星家庭医生"));
        assertFalse(texts(main).contains("Han Mei"));
        assertEquals("1003", signedDoctor());
    }

    /** The location the unsigned-doctor page hands its recommended lists (NotSignDoctorPresenter), in city 75. */
    private static <T extends android.app.Activity> T located(Class<T> screen) {
        com.fentedor.mediclientcbd.bean.LocationData here = new com.fentedor.mediclientcbd.bean.LocationData();
        here.setData("121.4", "31.2", "1", "75", "7501", "Bund");
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putParcelable("Data", here);
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(bundle));
    }

    /** Taps the row showing a text and gives the doctor id that the screen then opens the doctor's page with. */
    private static String tapRow(android.app.Activity list, String text) {
        android.view.View row = findShown(list.getWindow().getDecorView(), text);
        while (!row.hasOnClickListeners()) row = (android.view.View) row.getParent();
        row.performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(com.fentedor.mediclientcbd.ui.doc_details.CommonDoctorActivity.class.getName(), details.getComponent().getClassName());
        return details.getStringExtra("doctorId");
    }

    @Test
    public void theRecommendedSpecialistsOfTheLocatedCityShowTheirDepartmentAndATapOpensTheDoctor() {
        com.fentedor.mediclientcbd.ui.finddoctor.RecommendSpcDocActivity list = located(com.fentedor.mediclientcbd.ui.finddoctor.RecommendSpcDocActivity.class);
        await(() -> shows(list, "Han Mei", "Cardiology", "Sun Li", "Neurology", "专科"));
        assertFalse(texts(list).contains("Zhou Yu"));
        assertFalse(texts(list).contains("全科"));
        assertEquals("1006", tapRow(list, "Sun Li"));
    }

    @Test
    public void theRecommendedGeneralPractitionersOfTheLocatedCityListAndATapOpensTheDoctor() {
        com.fentedor.mediclientcbd.ui.finddoctor.RecommendGenDocActivity list = located(com.fentedor.mediclientcbd.ui.finddoctor.RecommendGenDocActivity.class);
        await(() -> shows(list, "Zhou Yu", "Bay Clinic", "Wu Fang", "全科"));
        assertFalse(texts(list).contains("Han Mei"));
        assertFalse(texts(list).contains("Qian Bo"));
        assertEquals("1004", tapRow(list, "Zhou Yu"));
    }

    @Test
    public void theDoctorListRouteListsTheDefaultCitysDoctorsAndATapOpensTheDoctorsRoute() {
        android.app.Activity host = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        assertTrue(com.fentedor.maxim.router.Routers.open(host, "router://doctorList"));
        com.fentedor.mediclientcbd.ui.finddoctor.FilterGenDoctorActivity list = follow(host, com.fentedor.mediclientcbd.ui.finddoctor.FilterGenDoctorActivity.class);
        await(() -> shows(list, "Han Mei", "City Hospital", "Zhou Yu"));
        assertFalse(texts(list).contains("Qian Bo"));

        android.view.View row = findShown(list.getWindow().getDecorView(), "Han Mei");
        while (!row.hasOnClickListeners()) row = (android.view.View) row.getParent();
        row.performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(com.fentedor.mediclientcbd.ui.doc_details.CommonDoctorActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1003", details.getStringExtra("doctorId"));
    }

    @Test
    public void theDoctorListsSearchFindsDoctorsByTheWordTyped() {
        com.fentedor.mediclientcbd.ui.finddoctor.FilterGenDoctorActivity list = open(com.fentedor.mediclientcbd.ui.finddoctor.FilterGenDoctorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.fentedor.mediclientcbd.ui.finddoctor.FilterGenDoctorActivity.class));
        list.findViewById(R.id.tvSearch).performClick();
        com.fentedor.mediclientcbd.ui.finddoctor.SearchActivity search = follow(list, com.fentedor.mediclientcbd.ui.finddoctor.SearchActivity.class);
        ((EditText) search.findViewById(R.id.editText_content)).setText("Zhou");
        search.findViewById(R.id.right).performClick();
        await(() -> shows(search, "Zhou Yu", "Bay Clinic"));
        assertFalse(texts(search).contains("Han Mei"));
    }

    @Test
    public void theDoctorSearchLeftRightAfterAPullDoesNotCrash() {
        org.robolectric.android.controller.ActivityController<com.fentedor.mediclientcbd.ui.finddoctor.SearchActivity> search =
                org.robolectric.Robolectric.buildActivity(com.fentedor.mediclientcbd.ui.finddoctor.SearchActivity.class).setup();
        search.get().onRecRefresh();
        search.pause().stop().destroy();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void aContentSectionsSeeMoreListsTheRestOfItsTypeForTheWordSearched() {
        SearchHealthDoctorActivity search = open(SearchHealthDoctorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchHealthDoctorActivity.class));
        search.findViewById(R.id.btnContent).performClick();
        ((EditText) search.findViewById(R.id.edt_search)).setText("fever");
        search.findViewById(R.id.tv_search).performClick();
        await(() -> shows(search, "Articles", "Fever at night", "Fever and rash"));

        // only the section's last row offers "see more"
        java.util.List<android.view.View> more = new java.util.ArrayList<>();
        androidx.recyclerview.widget.RecyclerView list = search.findViewById(R.id.xRecyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View row = list.getChildAt(i).findViewById(R.id.tv_look_more);
            if (row != null && row.isShown()) more.add(row);
        }
        assertEquals(1, more.size());
        more.get(0).performClick();
        SearchContentMoreActivity rest = follow(search, SearchContentMoreActivity.class);
        await(() -> shows(rest, "Fever in children", "Fever and fluids", "fever-articles"));
        assertFalse(texts(rest).contains("Fever video"));
        assertFalse(rest.findViewById(R.id.tv_listview_empty).isShown());
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void aTapOnAContentSectionsTitleOpensNothing() {
        SearchHealthDoctorActivity search = open(SearchHealthDoctorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchHealthDoctorActivity.class));
        search.findViewById(R.id.btnContent).performClick();
        ((EditText) search.findViewById(R.id.edt_search)).setText("fever");
        search.findViewById(R.id.tv_search).performClick();
        await(() -> shows(search, "Articles", "Fever at night"));

        android.view.View title = findShown(search.getWindow().getDecorView(), "Articles");
        while (!title.hasOnClickListeners()) title = (android.view.View) title.getParent();
        title.performClick();
        org.junit.Assert.assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void aSecondInstitutionSearchShowsTheServicesOfTheInstitutionFound() {
        SearchHealthDoctorActivity search = open(SearchHealthDoctorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchHealthDoctorActivity.class));
        search.findViewById(R.id.btnMechanism).performClick();
        ((EditText) search.findViewById(R.id.edt_search)).setText("Bay");
        search.findViewById(R.id.tv_search).performClick();
        await(() -> shows(search, "Bay Hospital", "Dental care"));

        ((EditText) search.findViewById(R.id.edt_search)).setText("Lake");
        search.findViewById(R.id.tv_search).performClick();
        await(() -> shows(search, "Lake Hospital"));
        assertTrue(shows(search, "Eye care"));
        assertFalse(texts(search).contains("Dental care"));
    }

    @Test
    public void seeMoreWithoutAWordAsksNothingAndShowsTheEmptyList() {
        SearchContentMoreActivity rest = open(SearchContentMoreActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SearchContentMoreActivity.class).putExtra("title", "articles").putExtra("searchType", "article").putExtra("keyWord", ""));
        await(() -> shows(rest));
        assertTrue(rest.findViewById(R.id.tv_listview_empty).isShown());
        assertFalse(rest.findViewById(R.id.rv_list).isShown());
    }
}
