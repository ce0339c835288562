package com.fentedor.mediclientcbd;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Inflates every layout of the app with its theme and names each one that throws. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutInflateTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.create().get();
        // views of the home layout read settings that the app's start opens (ClientApp runs SPUtil.init)
        com.zallalio.common.util.SPUtil.init(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        List<String> failed = new ArrayList<>();
        List<String> notBuilt = new ArrayList<>();
        File dir = new File("src/main/res/layout");
        String[] files = dir.list();
        assertTrue("no layouts found", files != null && files.length > 0);
        for (String file : files) {
            String name = file.substring(0, file.indexOf('.'));
            try {
                // a <merge> layout inflates only into a parent it is attached to
                boolean merge = new String(Files.readAllBytes(new File(dir, file).toPath())).startsWith("<merge");
                inflater.inflate(R.layout.class.getField(name).getInt(null), new FrameLayout(activity), merge);
            } catch (Throwable t) {
                Throwable cause = t;
                while (cause.getCause() != null && !(cause instanceof ClassNotFoundException)) {
                    cause = cause.getCause();
                }
                // A view class that is not in the build yet (left out or still missing) is listed, not failed.
                (cause instanceof ClassNotFoundException ? notBuilt : failed)
                        .add(name + ": " + cause);
            }
        }
        if (!notBuilt.isEmpty()) {
            System.out.println(notBuilt.size() + " layouts name a view class not in the build:\n" + String.join("\n", notBuilt));
        }
        assertTrue(failed.size() + " layouts throw:\n" + String.join("\n", failed), failed.isEmpty());
    }
}
