package com.fentedor.mediclientcbd.ui.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zallalio.common.widget.NormalOptionView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.Screens;
import com.fentedor.mediclientcbd.ui.form.ScreenTestBase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Consumer;

/** The personal certification step and the forms it opens (the doctor's, the other kinds'), with their pickers: portrait, roles, company type, area, department, specialties, hospital search, introduction. */
public class MedicalCertificationTest extends ScreenTestBase {

    @Override
    protected String seedRecords() {
        return "\"user/department\":[{\"id\":\"1\",\"name\":\"Internal\",\"parentId\":\"0\",\"contents\":["
                + "{\"id\":\"11\",\"name\":\"Cardiology\",\"parentId\":\"1\"},{\"id\":\"12\",\"name\":\"Neurology\",\"parentId\":\"1\"}]},"
                + "{\"id\":\"2\",\"name\":\"Surgery\",\"parentId\":\"0\",\"contents\":[{\"id\":\"21\",\"name\":\"Orthopaedics\",\"parentId\":\"2\"}]}],"
                + "\"user/disease\":[{\"id\":\"s1\",\"name\":\"Arrhythmia\",\"departmentId\":\"11\"},"
                + "{\"id\":\"s2\",\"name\":\"Heart failure\",\"departmentId\":\"11\"},{\"id\":\"s3\",\"name\":\"Fracture\",\"departmentId\":\"21\"}],"
                + "\"user/hospital\":[{\"id\":\"h1\",\"name\":\"City Hospital\",\"address\":\"North Road 1\",\"provinceId\":\"10\",\"cityId\":\"20\",\"districtId\":\"30\"},"
                + "{\"id\":\"h2\",\"name\":\"County Hospital\",\"address\":\"South Road 2\",\"provinceId\":\"11\"}],"
                + "\"user/province\":[{\"id\":\"p1\",\"name\":\"Hebei\"},{\"id\":\"p2\",\"name\":\"Hubei\"}],"
                + "\"user/city\":[{\"id\":\"c1\",\"provinceId\":\"p1\",\"name\":\"Baoding\"},{\"id\":\"c2\",\"provinceId\":\"p2\",\"name\":\"Wuhan\"}],"
                + "\"user/district\":[{\"id\":\"x1\",\"cityId\":\"c1\",\"name\":\"Lianchi\"},{\"id\":\"x2\",\"cityId\":\"c1\",\"name\":\"Jingxiu\"},"
                + "{\"id\":\"x3\",\"cityId\":\"c2\",\"name\":\"Hongshan\"}],"
                + "\"user/profession\":[{\"id\":\"o1\",\"name\":\"\u533b\u7597\u673a\u6784\"},{\"id\":\"r1\",\"name\":\"Pharmacist\"},{\"id\":\"r11\",\"name\":\"Chief pharmacist\",\"parentId\":\"r1\"}],"
                + "\"user/company/type\":[{\"value\":\"Pharmacy\"},{\"value\":\"\u533b\u7597\u673a\u6784\"}],"
                + "\"user/hospital/attribute\":[{\"value\":\"Private\"},{\"value\":\"Public\"}],\"user/hospital/level\":[{\"value\":\"Grade A\"},{\"value\":\"Grade B\"}],"
                + "\"user/town\":[{\"id\":\"t1\",\"districtId\":\"x1\",\"name\":\"East Street\"},{\"id\":\"t2\",\"districtId\":\"x2\",\"name\":\"West Street\"}]"
                // what an earlier submission left, for the test that only picks the area
                + (name.getMethodName().startsWith("anArea") ? ",\"user/certification\":[{\"departmentId\":\"11\",\"departmentName\":\"Cardiology\","
                + "\"specialty\":[\"s1\"],\"specialtyDesc\":\"Arrhythmia\",\"introduce\":\"Ten years\"}]" : "");
    }

    @Rule
    public TestName name = new TestName();

    /** Opens the picker the form started, lets the action pick, and hands its result back to the form. */
    private static <T extends Activity> T pick(Activity form, Class<T> picker, Consumer<T> action) {
        Intent sent = shadowOf(form).peekNextStartedActivity();
        T screen = follow(form, picker);
        action.accept(screen);
        await(screen::isFinishing);
        shadowOf(form).receiveResult(sent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return screen;
    }

    private static RecyclerView list(Activity screen, int id, int rows) {
        RecyclerView list = screen.findViewById(id);
        await(() -> list.getChildCount() == rows);
        return list;
    }

    /** Picks Hebei, Baoding, Lianchi in the area picker the row opens; each level lists only the children of the one above. */
    private static void pickArea(Activity form, int row) {
        form.findViewById(row).performClick();
        RecyclerView areas = ShadowDialog.getLatestDialog().findViewById(R.id.xRecyclerView);
        await(() -> texts(areas).equals(java.util.Arrays.asList("Hubei", "Hebei")));
        areas.getChildAt(1).performClick();
        await(() -> texts(areas).equals(java.util.Arrays.asList("Baoding")));
        areas.getChildAt(0).performClick();
        await(() -> texts(areas).equals(java.util.Arrays.asList("Jingxiu", "Lianchi")));
        areas.getChildAt(1).performClick();
    }

    /** Clicks the row, waits for the wheel it opens, turns it to the option and confirms. */
    private static void wheel(Activity form, int row, String option) {
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        form.findViewById(row).performClick();
        await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog window = ShadowDialog.getLatestDialog();
        com.zallalio.common.widget.wheelview.WheelView options = window.findViewById(R.id.option1);
        for (int i = 0; i < options.getAdapter().getItemsCount(); i++) {
            if (option.equals(options.getAdapter().getItem(i))) options.setCurrentItem(i);
        }
        clickable(window.getWindow().getDecorView(), "\u786e\u5b9a").performClick();
    }

    private static void type(Activity form, int field, String text) {
        ((EditText) form.findViewById(field).findViewById(R.id.edit_right)).setText(text);
    }

    @Test
    public void thePersonalStepUploadsThePortraitAndOpensTheFormOfItsCompanyType() {
        PersonalCertificationActivity form = open(PersonalCertificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalCertificationActivity.class));
        form.findViewById(R.id.btn_next).performClick();
        assertEquals(form.getString(R.string.please_fill_out_info), Screens.toast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        form.findViewById(R.id.crv_portrait).performClick();
        pick(form, UpLoadDoctorPortraitActivity.class, s -> {
            s.findViewById(R.id.lin_add_portrait).performClick();
            pictureChosen();
            s.finish();
        });
        type(form, R.id.erv_name, "Li Ming");
        // a role needs its category first
        form.findViewById(R.id.nov_role).performClick();
        assertEquals(form.getString(R.string.please_select_role_parent), Screens.toast());
        wheel(form, R.id.nov_role_parent, "Pharmacist");
        wheel(form, R.id.nov_role, "Chief pharmacist");
        wheel(form, R.id.nov_company_type, "Pharmacy");
        form.findViewById(R.id.gsv_gender).findViewById(R.id.tv_right).performClick();
        form.findViewById(R.id.btn_next).performClick();

        JsonObject sent = recordsOnce("user/certification", 1).get(0);
        assertTrue(sent.get("portrait").getAsString().startsWith(server.url() + "/files/"));
        assertEquals("Li Ming", sent.get("realname").getAsString());
        assertEquals("\u5973", sent.get("gender").getAsString());
        assertEquals("r1", sent.get("roleParentId").getAsString());
        assertEquals("r11", sent.get("roleId").getAsString());
        assertEquals("Pharmacy", sent.get("companyType").getAsString());
        // not a medical organisation: the other kinds' form follows
        await(() -> shadowOf(form).peekNextStartedActivity() != null
                && OtherCertificationActivity.class.getName().equals(shadowOf(form).peekNextStartedActivity().getComponent().getClassName()));
        follow(form, OtherCertificationActivity.class);
        // sent again as a medical organisation: the doctor's form follows
        wheel(form, R.id.nov_company_type, "\u533b\u7597\u673a\u6784");
        form.findViewById(R.id.btn_next).performClick();
        await(() -> shadowOf(form).peekNextStartedActivity() != null
                && MedicalCertificationActivity.class.getName().equals(shadowOf(form).peekNextStartedActivity().getComponent().getClassName()));
    }

    @Test
    public void theOtherKindsFormSendsItsAttributeAreaCompanySpecialtiesAndIntroduction() {
        PersonalCertificationActivity personal = open(PersonalCertificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalCertificationActivity.class));
        OtherCertificationActivity form = open(OtherCertificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OtherCertificationActivity.class).putExtras(new android.os.Bundle()));
        await(() -> form.getString(R.string.save).contentEquals(((TextView) form.findViewById(R.id.btn_submit)).getText()));
        wheel(form, R.id.nov_attribute, "Private");
        assertEquals("Private", ((NormalOptionView) form.findViewById(R.id.nov_attribute)).getRightText());
        pickArea(form, R.id.nov_area);
        type(form, R.id.erv_company_name, "Green Pharmacy");
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals(form.getString(R.string.please_fill_out_info), Screens.toast());

        form.findViewById(R.id.nov_specialty).performClick();
        pick(form, SelectSpecialtyActivity.class, s -> {
            list(s, R.id.rv_specialty, 3).getChildAt(2).performClick();
            s.findViewById(R.id.right).performClick();
        });
        form.findViewById(R.id.nov_introduce).performClick();
        pick(form, PersonalIntroduceActivity.class, s -> {
            ((EditText) s.findViewById(R.id.edt_introduce)).setText("Herbal medicine");
            s.findViewById(R.id.btn_save).performClick();
        });
        form.findViewById(R.id.btn_submit).performClick();
        JsonObject sent = recordsOnce("user/certification", 1).get(0);
        assertEquals("Private", sent.get("type").getAsString());
        assertEquals("p1", sent.get("provinceId").getAsString());
        assertEquals("Green Pharmacy", sent.get("company").getAsString());
        assertEquals("[\"s1\"]", sent.get("specialty").toString());
        assertEquals("Herbal medicine", sent.get("introduce").getAsString());
        await(form::isFinishing);
        assertTrue("the personal step closes with it", personal.isFinishing());
    }

    /** The picture picker's answer: a picture the user chose. */
    private static void pictureChosen() {
        com.zallalio.picture.config.PictureSelectionConfig.getNewInstance().mResultCallBack
                .onResult(java.util.Collections.singletonList(picture()));
    }

    private static String picture() {
        try {
            java.io.File picture = java.io.File.createTempFile("photo", ".jpg");
            java.nio.file.Files.write(picture.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2});
            return picture.getPath();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A picture that an earlier submission put on the stand-in: its url. */
    private static String uploaded() {
        String[] url = new String[1];
        com.fentedor.mediclientcbd.file.UploadFileManager.getInstance().uploadImage(picture(), new com.fentedor.mediclientcbd.app.parse.ParseUploadCallBack() {
            @Override
            public void onSuccess(com.fentedor.mediclientcbd.file.FileData data) {
                url[0] = data.getUrl();
            }

            @Override
            public void onBefore() {
            }

            @Override
            public void onAfter() {
            }
        });
        await(() -> url[0] != null);
        return url[0];
    }

    @Test
    public void thePersonalStepSentAgainKeepsTheStoredPicturesItLoadedWithoutUploadingThem() {
        String portrait = uploaded();
        String card = uploaded();
        boolean[] stored = {false};
        com.zallalio.common.http.HttpUtil.getInstance().httPostJson("/user/certification/submit/", "{\"portrait\":\"" + portrait
                + "\",\"certificate\":[\"" + card + "\"],\"realname\":\"Li Ming\",\"gender\":\"\u7537\",\"roleParentId\":\"r1\","
                + "\"professionalName\":\"Pharmacist\",\"roleId\":\"r11\",\"roleName\":\"Chief pharmacist\",\"companyType\":\"Pharmacy\"}",
                new com.fentedor.mediclientcbd.app.parse.ParseCallback<Object>() {
                    @Override
                    public void onSuccess(Object data, com.zallalio.common.http.ResponseCode code, int requestId) {
                        stored[0] = true;
                    }
                }, "stored");
        await(() -> stored[0]);

        PersonalCertificationActivity form = open(PersonalCertificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalCertificationActivity.class));
        await(() -> "Chief pharmacist".equals(((NormalOptionView) form.findViewById(R.id.nov_role)).getRightText()));
        form.findViewById(R.id.btn_next).performClick();
        JsonObject sent = recordsOnce("user/certification", 2).get(1);
        assertEquals(portrait, sent.get("portrait").getAsString());
        assertEquals("[\"" + card + "\"]", sent.get("certificate").toString());
        assertEquals("Li Ming", sent.get("realname").getAsString());
    }

    @Test
    public void theOrganisationFormUploadsItsPicturesAndSendsItsChoices() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        OrganizeCertificationActivity form = open(OrganizeCertificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrganizeCertificationActivity.class));
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals(form.getString(R.string.please_fill_out_info), Screens.toast());
        form.findViewById(R.id.nov_attribute).performClick();
        assertEquals(form.getString(R.string.please_select_org_category), Screens.toast());

        list(form, R.id.rv_image, 1).getChildAt(0).findViewById(R.id.lin_parent).performClick();
        pictureChosen();
        form.findViewById(R.id.crv_portrait).performClick();
        pick(form, UpLoadDoctorPortraitActivity.class, s -> {
            s.findViewById(R.id.lin_add_portrait).performClick();
            pictureChosen();
            s.finish();
        });
        type(form, R.id.erv_name, "Green Cross");
        // only a medical organisation names its level; a new category clears the attribute
        wheel(form, R.id.nov_category, "Pharmacist");
        assertEquals(View.GONE, form.findViewById(R.id.nov_hospital_level).getVisibility());
        wheel(form, R.id.nov_attribute, "Public");
        wheel(form, R.id.nov_category, "\u533b\u7597\u673a\u6784");
        assertEquals("", ((NormalOptionView) form.findViewById(R.id.nov_attribute)).getRightText());
        assertEquals(View.VISIBLE, form.findViewById(R.id.nov_hospital_level).getVisibility());
        wheel(form, R.id.nov_attribute, "Private");
        wheel(form, R.id.nov_hospital_level, "Grade A");
        form.findViewById(R.id.nov_address).performClick();
        pick(form, CertificationAddressActivity.class, s -> {
            s.findViewById(R.id.ll_street).performClick();
            assertEquals(s.getString(R.string.please_select_area), Screens.toast());
            pickArea(s, R.id.ll_area);
            wheel(s, R.id.ll_street, "East Street");
            ((com.zallalio.common.res.widget.AutoDeleteEditText) s.findViewById(R.id.edt_address)).getEditText().setText("No. 5");
            s.findViewById(R.id.btn_save).performClick();
        });
        assertEquals("HebeiBaodingLianchiEast StreetNo. 5", ((NormalOptionView) form.findViewById(R.id.nov_address)).getRightText());
        type(form, R.id.erv_phone, "031212345678");
        form.findViewById(R.id.nov_introduce).performClick();
        pick(form, OrganizeIntroduceActivity.class, s -> {
            ((EditText) s.findViewById(R.id.edt_introduce)).setText("A clinic chain");
            View save = s.findViewById(R.id.save);
            save.performClick();
            assertEquals(s.getString(R.string.please_input_introduce_photo), Screens.toast());
            list(s, R.id.rv_photo, 1).getChildAt(0).findViewById(R.id.lin_add_image).performClick();
            pictureChosen();
            list(s, R.id.rv_photo, 2);
            save.performClick();
        });
        form.findViewById(R.id.btn_submit).performClick();

        JsonObject sent = recordsOnce("user/organization", 1).get(0);
        assertTrue(sent.getAsJsonArray("certificate").get(0).getAsString().startsWith(server.url() + "/files/"));
        assertTrue(sent.get("portrait").getAsString().startsWith(server.url() + "/files/"));
        assertTrue(sent.getAsJsonArray("photos").get(0).getAsString().startsWith(server.url() + "/files/"));
        assertEquals("Green Cross", sent.get("realname").getAsString());
        assertEquals("o1", sent.get("roleParentId").getAsString());
        assertEquals("Private", sent.get("type").getAsString());
        assertEquals("Grade A", sent.get("level").getAsString());
        assertEquals("x1", sent.get("districtId").getAsString());
        assertEquals("t1", sent.get("townId").getAsString());
        assertEquals("031212345678", sent.get("phone").getAsString());
        assertEquals("A clinic chain", sent.get("introduce").getAsString());
        await(form::isFinishing);
    }

    @Test
    public void thePickedHospitalDepartmentSpecialtiesAndIntroductionAreSubmitted() {
        MedicalCertificationActivity form = open(MedicalCertificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MedicalCertificationActivity.class));
        // nothing on record yet: the tips show and the button saves
        await(() -> form.getString(R.string.save).contentEquals(((TextView) form.findViewById(R.id.btn_submit)).getText()));
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals(form.getString(R.string.please_fill_out_info), Screens.toast());

        // two parents; the first shows its sons; picking the other parent shows its two sons
        form.findViewById(R.id.nov_department).performClick();
        pick(form, SelectDepartmentActivity.class, s -> {
            RecyclerView parents = list(s, R.id.rv_parent, 2);
            assertEquals("Surgery(1)", ((TextView) parents.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
            parents.getChildAt(1).performClick();
            list(s, R.id.rv_son, 2).getChildAt(0).performClick();
        });
        assertEquals("Cardiology", ((NormalOptionView) form.findViewById(R.id.nov_department)).getRightText());

        // the department's specialties only, two of them picked
        form.findViewById(R.id.nov_specialty).performClick();
        pick(form, SelectSpecialtyActivity.class, s -> {
            RecyclerView rows = list(s, R.id.rv_specialty, 2);
            rows.getChildAt(0).performClick();
            rows.getChildAt(1).performClick();
            s.findViewById(R.id.right).performClick();
        });
        assertEquals("Heart failure,Arrhythmia", ((NormalOptionView) form.findViewById(R.id.nov_specialty)).getRightText());

        // the search narrows to the typed name; the picked hospital fills name and area
        form.findViewById(R.id.lin_search).performClick();
        pick(form, SearchHospitalActivity.class, s -> {
            ((EditText) s.findViewById(R.id.edt_search)).setText("City Hospital");
            RecyclerView found = list(s, R.id.rv_search, 1);
            assertEquals("City Hospital", ((TextView) found.getChildAt(0).findViewById(R.id.tv_hospital_name)).getText().toString());
            found.getChildAt(0).performClick();
        });
        assertEquals("North Road 1", ((NormalOptionView) form.findViewById(R.id.nov_area)).getRightText());

        form.findViewById(R.id.nov_introduce).performClick();
        pick(form, PersonalIntroduceActivity.class, s -> {
            ((EditText) s.findViewById(R.id.edt_introduce)).setText("Twenty years of cardiology");
            s.findViewById(R.id.btn_save).performClick();
        });

        form.findViewById(R.id.btn_submit).performClick();
        JsonObject sent = recordsOnce("user/certification", 1).get(0);
        assertEquals("h1", sent.get("hospitalId").getAsString());
        assertEquals("City Hospital", sent.get("company").getAsString());
        assertEquals("10", sent.get("provinceId").getAsString());
        assertEquals("11", sent.get("departmentId").getAsString());
        assertEquals("[\"s2\",\"s1\"]", sent.get("specialty").toString());
        assertEquals("Twenty years of cardiology", sent.get("introduce").getAsString());
        await(form::isFinishing);
    }

    @Test
    public void anAreaPickedProvinceCityDistrictIsShownAndSentWithTheTypedHospital() {
        MedicalCertificationActivity form = open(MedicalCertificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MedicalCertificationActivity.class));
        await(() -> "Cardiology".equals(((NormalOptionView) form.findViewById(R.id.nov_department)).getRightText()));
        pickArea(form, R.id.nov_area);
        assertEquals("HebeiBaodingLianchi", ((NormalOptionView) form.findViewById(R.id.nov_area)).getRightText());
        // picked again: back on the province tab, another province lists its own cities and districts
        form.findViewById(R.id.nov_area).performClick();
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView areas = picker.findViewById(R.id.xRecyclerView);
        await(() -> texts(areas).size() == 2);
        areas.getChildAt(1).performClick();
        await(() -> texts(areas).equals(java.util.Arrays.asList("Baoding")));
        ((com.google.android.material.tabs.TabLayout) picker.findViewById(R.id.tab)).getTabAt(0).select();
        await(() -> texts(areas).size() == 2);
        areas.getChildAt(0).performClick();
        await(() -> texts(areas).equals(java.util.Arrays.asList("Wuhan")));
        areas.getChildAt(0).performClick();
        await(() -> texts(areas).equals(java.util.Arrays.asList("Hongshan")));
        areas.getChildAt(0).performClick();
        assertEquals("HubeiWuhanHongshan", ((NormalOptionView) form.findViewById(R.id.nov_area)).getRightText());

        // no hospital named yet
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals(form.getString(R.string.please_fill_out_info), Screens.toast());
        ((EditText) form.findViewById(R.id.erv_hospital_name).findViewById(R.id.edit_right)).setText("Town Clinic");
        form.findViewById(R.id.btn_submit).performClick();
        JsonObject sent = recordsOnce("user/certification", 2).get(1);
        assertEquals("p2", sent.get("provinceId").getAsString());
        assertEquals("c2", sent.get("cityId").getAsString());
        assertEquals("x3", sent.get("districtId").getAsString());
        assertEquals("Town Clinic", sent.get("company").getAsString());
        assertEquals("11", sent.get("departmentId").getAsString());
        assertEquals(false, sent.has("hospitalId"));
    }
}
