package com.fentedor.mediclientcbd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.fentedor.mediclientcbd.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** The last step of improving the profile (after the cares): a name saved and the profile opened, or straight to the app. */
public class SelectAvatarTest extends OldScreensTestBase {

    @Override
    protected String seed() {
        return "{\"users\":[{\"username\":\"13700137007\",\"password\":\"pw\"}]}";
    }

    @Test
    public void nameIsSavedThenTheProfileOpens() {
        signIn("13700137007", "pw");
        SelectAvatarActivity screen = open(SelectAvatarActivity.class, (android.os.Bundle) null);
        // nothing given: the app opens without a request
        click(screen, R.id.immediate_experience);
        assertEquals(MainActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertNull(server.user("13700137007").get("realName"));

        type(screen, R.id.et_name, "Wang Fang");
        click(screen, R.id.continue_improve);
        Intent[] next = new Intent[1];
        waitFor("the saved name", () -> (next[0] = nextStarted(screen)) != null);
        assertEquals(PersonalDataActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("Wang Fang", server.user("13700137007").get("realName").getAsString());
    }

    /** The newer step that ui.personal.SelectCareActivity opens: under its title, the name is saved and the profile opens. */
    @Test
    public void theNewerStepSavesTheNameUnderItsTitle() {
        signIn("13700137007", "pw");
        com.fentedor.mediclientcbd.ui.login.SelectAvatarActivity screen =
                open(com.fentedor.mediclientcbd.ui.login.SelectAvatarActivity.class, (android.os.Bundle) null);
        assertTrue(com.fentedor.mediclientcbd.Screens.titled(screen, screen.getString(R.string.improve_info)));
        type(screen, R.id.et_name, "Li Lei");
        click(screen, R.id.continue_improve);
        Intent[] next = new Intent[1];
        waitFor("the saved name", () -> (next[0] = nextStarted(screen)) != null);
        assertEquals(com.fentedor.mediclientcbd.ui.personal.PersonalDataActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("Li Lei", server.user("13700137007").get("realName").getAsString());
    }

    /** "Experience now" tried offline saves nothing; continuing once online still opens the profile, not the app. */
    @Test
    public void continuingAfterAnOfflineTryOpensTheProfile() {
        signIn("13700137007", "pw");
        com.fentedor.mediclientcbd.ui.login.SelectAvatarActivity screen =
                open(com.fentedor.mediclientcbd.ui.login.SelectAvatarActivity.class, (android.os.Bundle) null);
        type(screen, R.id.et_name, "Li Lei");
        stubserver.StubCalls.network(RuntimeEnvironment.getApplication(), false);
        click(screen, R.id.immediate_experience);
        assertEquals(screen.getString(R.string.check_network), lastToast());
        stubserver.StubCalls.network(RuntimeEnvironment.getApplication(), true);
        click(screen, R.id.continue_improve);
        Intent[] next = new Intent[1];
        waitFor("the saved name", () -> (next[0] = nextStarted(screen)) != null);
        assertEquals(com.fentedor.mediclientcbd.ui.personal.PersonalDataActivity.class.getName(), next[0].getComponent().getClassName());
    }

    /** A picture picked from the gallery and cropped is uploaded, then saved with the name as the portrait. */
    @Test
    public void pickedPictureBecomesThePortrait() throws Exception {
        signIn("13700137007", "pw");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SelectAvatarActivity screen = open(SelectAvatarActivity.class, (android.os.Bundle) null);
        awaitRequests(); // the profile the screen loads on opening (no portrait yet) is in before a picture is picked
        click(screen, R.id.select_avatar);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_tacke_photo).performClick();
        Intent gallery = nextStarted(screen);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        File picture = File.createTempFile("face", ".jpg");
        Files.write(picture.toPath(), new byte[] {1, 2, 3});
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = nextStarted(screen);
        assertEquals(picture.getPath(), crop.getStringExtra("path"));
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("path", picture.getPath()));

        waitFor("the upload", () -> screen.getString(R.string.uploa_success).equals(lastToast()));
        type(screen, R.id.et_name, "Wang Fang");
        click(screen, R.id.immediate_experience);
        Intent[] next = new Intent[1];
        waitFor("the saved portrait", () -> (next[0] = nextStarted(screen)) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(server.user("13700137007").get("portrait").getAsString().startsWith(server.url() + "/files/"));
    }
}
