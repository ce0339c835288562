package com.fentedor.mediclientcbd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.fentedor.mediclientcbd.R;

import org.junit.Test;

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
}
