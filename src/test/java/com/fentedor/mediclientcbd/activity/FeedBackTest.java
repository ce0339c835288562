package com.fentedor.mediclientcbd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.ImageBrowserActivity;

import org.junit.Test;

/** The doctor's feedback on a house call, opened from the order's details: the order's own feedback shown. */
public class FeedBackTest extends OldScreensTestBase {

    @Override
    protected String seed() {
        return "{\"doctor/feedback\":[{\"abstractId\":\"o1\",\"name\":\"Dr. Wang\",\"phone\":\"01088880000\","
                + "\"symptom\":\"Cough for a week\",\"extInfo\":\"No fever\",\"diagnose\":\"Bronchitis\",\"imageList\":[\"/a.png\",\"/b.png\"]},"
                + "{\"abstractId\":\"o2\",\"name\":\"Dr. Zhao\",\"diagnose\":\"Sprain\",\"imageList\":[]}]}";
    }

    @Test
    public void orderFeedbackIsShown() {
        Bundle extras = new Bundle();
        extras.putString("abstractId", "o1");
        ComeFeedBackActivity screen = open(ComeFeedBackActivity.class, extras);
        waitFor("the feedback", () -> "Dr. Wang".equals(text(screen, R.id.tv_contact)));
        assertEquals("01088880000", text(screen, R.id.tv_contact_tele));
        assertEquals("Cough for a week", text(screen, R.id.tv_medical_history_collection));
        assertEquals("Bronchitis", text(screen, R.id.tv_diagnosis_and_conclusion));

        GridView images = (GridView) screen.findViewById(R.id.gridview);
        assertEquals(2, images.getAdapter().getCount());
        images.performItemClick(null, 1, 1);
        Intent browser = nextStarted(screen);
        assertEquals(ImageBrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals(2, browser.getIntExtra("index", 0));

        // the browser on that intent: both pictures, at the tapped one; a swipe turns the page, the back arrow closes it
        ImageBrowserActivity viewer = open(ImageBrowserActivity.class, browser);
        androidx.viewpager.widget.ViewPager pager = viewer.findViewById(R.id.imagebrowser_svp_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/2", text(viewer, R.id.imagebrowser_ptv_page));
        pager.setCurrentItem(0);
        assertEquals("1/2", text(viewer, R.id.imagebrowser_ptv_page));
        viewer.findViewById(R.id.iv_left_back).performClick();
        assertTrue(viewer.isFinishing());
    }
}
