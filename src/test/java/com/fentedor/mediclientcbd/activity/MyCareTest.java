package com.fentedor.mediclientcbd.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;
import com.niceapp.lib.tagview.widget.TagListView;

import org.junit.Test;

/** What the personal data screen opens: the care tags (kept ones shown, at least one, saved) and the camera permission before a photo. */
public class MyCareTest extends OldScreensTestBase {

    @Override
    protected String seed() {
        return "{\"users\":[{\"username\":\"13500135000\",\"password\":\"pw5678\",\"realName\":\"Li Na\","
                + "\"gender\":\"女\",\"height\":\"160\",\"weight\":\"65\",\"careList\":[{\"id\":1,\"title\":\"Diabetes\"}]}],"
                + "\"showskilllist\":[{\"id\":1,\"title\":\"Diabetes\"},{\"id\":2,\"title\":\"Asthma\"},{\"id\":3,\"title\":\"Gout\"}]}";
    }

    @Test
    public void careTagsAreChosenAndSaved() {
        signIn("13500135000", "pw5678");
        PersonalDataActivity screen = open(PersonalDataActivity.class, (android.os.Bundle) null);
        waitFor("the profile", () -> "Diabetes,".equals(text(screen, R.id.user_care_tv)));
        click(screen, R.id.my_care_layout);
        MyCareActivity care = open(MyCareActivity.class, nextStarted(screen));
        TagListView shown = (TagListView) care.findViewById(R.id.tagview);
        TagListView chosen = (TagListView) care.findViewById(R.id.choose_tagview);
        waitFor("the tags", () -> shown.getChildCount() == 3 && chosen.getChildCount() == 1);
        chosen.getChildAt(0).performClick(); // the kept one taken off
        click(care, R.id.right);
        assertEquals("至少选择一项", lastToast());

        assertEquals("Asthma", ((TextView) shown.getChildAt(1)).getText().toString());
        shown.getChildAt(1).performClick();
        shown.getChildAt(0).performClick();
        assertEquals(2, chosen.getChildCount());
        click(care, R.id.right);
        waitFor("the saved care", care::isFinishing);
        assertEquals("2,3", server.user("13500135000").get("concern").getAsString());
    }

    @Test
    public void cameraIsAskedForBeforeThePhoto() {
        signIn("13500135000", "pw5678");
        PersonalDataActivity screen = open(PersonalDataActivity.class, (android.os.Bundle) null);
        click(screen, R.id.user_avatar);
        Intent asked = nextStarted(screen);
        assertEquals(PermissionActivity.class.getName(), asked.getComponent().getClassName());
        PermissionActivity permission = open(PermissionActivity.class, asked);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted(permission).getAction()); // asked of the user
        permission.onRequestPermissionsResult(0, new String[] {android.Manifest.permission.CAMERA},
                new int[] {android.content.pm.PackageManager.PERMISSION_DENIED});
        assertEquals(PermissionActivity.RESULT_DENIED, shadowOf(permission).getResultCode());
        shadowOf(screen).receiveResult(asked, PermissionActivity.RESULT_DENIED, null);
        android.app.Dialog lack = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.no_permissions), ((TextView) lack.findViewById(R.id.tvMessage)).getText().toString());

        // once granted, the photo choice opens on the screen itself
        shadowOf(screen.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        click(screen, R.id.user_avatar);
        assertEquals(null, nextStarted(screen));
    }
}
