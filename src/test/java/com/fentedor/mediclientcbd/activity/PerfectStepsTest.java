package com.fentedor.mediclientcbd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fentedor.mediclientcbd.R;
import com.niceapp.lib.tagview.widget.TagListView;

import org.junit.Test;

/** The older steps that complete a new member's profile: birthday, then height, and the care tags before the avatar. */
public class PerfectStepsTest extends OldScreensTestBase {

    @Override
    protected String seed() {
        return "{\"users\":[{\"username\":\"13300133015\",\"password\":\"pw\"}],"
                + "\"disease\":[{\"name\":\"Joints\",\"tagList\":[{\"id\":3,\"title\":\"Gout\"}]},"
                + "{\"name\":\"Chronic\",\"tagList\":[{\"id\":1,\"title\":\"Diabetes\"},{\"id\":2,\"title\":\"Asthma\"}]}]}";
    }

    private Intent next(android.app.Activity screen) {
        Intent[] next = new Intent[1];
        waitFor("the next step", () -> (next[0] = nextStarted(screen)) != null);
        return next[0];
    }

    @Test
    public void birthdayThenHeightAreSaved() {
        signIn("13300133015", "pw");
        SelectBirthActivity birth = open(SelectBirthActivity.class, (android.os.Bundle) null);
        click(birth, R.id.next_button);
        Intent height = next(birth);
        assertEquals(SelectHeightActivity.class.getName(), height.getComponent().getClassName());
        assertEquals(200, height.getIntExtra("url", 0));
        assertTrue(server.user("13300133015").get("birthday").getAsString().startsWith("1980-01-01"));

        SelectHeightActivity heights = open(SelectHeightActivity.class, height);
        android.widget.GridView grid = (android.widget.GridView) heights.findViewById(R.id.height_gv);
        waitFor("the heights", () -> grid.getAdapter() != null && grid.getAdapter().getCount() > 60);
        grid.performItemClick(null, 60, 60); // 160cm
        assertEquals(com.fentedor.mediclientcbd.ui.personal.SelectWeightActivity.class.getName(),
                next(heights).getComponent().getClassName());
        assertEquals("160", server.user("13300133015").get("height").getAsString());
    }

    @Test
    public void careTagsAreChosenBeforeTheAvatar() {
        signIn("13300133015", "pw");
        SelectCareActivity screen = open(SelectCareActivity.class, (android.os.Bundle) null);
        ListView groups = (ListView) screen.findViewById(R.id.care_group_ListView);
        waitFor("the care groups", () -> groups.getAdapter() != null && groups.getAdapter().getCount() == 2);
        click(screen, R.id.next_button);
        assertEquals("至少选择一项", lastToast());

        // newest group first: Chronic (Diabetes, Asthma), then Joints (Gout)
        TagListView chronic = (TagListView) ((ViewGroup) groups.getAdapter().getView(0, null, groups)).getChildAt(1);
        chronic.getChildAt(1).performClick();
        TagListView joints = (TagListView) ((ViewGroup) groups.getAdapter().getView(1, null, groups)).getChildAt(1);
        joints.getChildAt(0).performClick();
        assertEquals(2, ((TagListView) screen.findViewById(R.id.choose_tagview)).getChildCount());
        click(screen, R.id.next_button);
        assertEquals(SelectAvatarActivity.class.getName(), next(screen).getComponent().getClassName());
        assertEquals("2,3", server.user("13300133015").get("concern").getAsString());
    }
}
