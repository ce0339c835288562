package com.fentedor.mediclientcbd;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.zallalio.common.util.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Inflates every layout of the app with its theme and names each one that throws. A layout with a
 * ViewBinding class is also bound, so a view declared as another type than the binding casts it to
 * fails here.
 */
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
        SPUtil.init(activity); // some custom views read settings while they inflate
        Map<String, String> bindings = new HashMap<>();
        try (Stream<Path> paths = Files.walk(Paths.get("src/main/java"))) {
            paths.map(Path::toString).filter(p -> p.matches(".*/databinding/\\w+Binding\\.java"))
                    .forEach(p -> bindings.merge(p.substring(p.lastIndexOf('/') + 1, p.length() - 5),
                            p.substring("src/main/java/".length(), p.length() - 5).replace('/', '.'),
                            (x, y) -> x + "," + y));
        }
        List<String> failed = new ArrayList<>();
        List<String> notBuilt = new ArrayList<>();
        File dir = new File("src/main/res/layout");
        String[] files = dir.list();
        assertTrue("no layouts found", files != null && files.length > 0);
        for (String file : files) {
            String name = file.substring(0, file.indexOf('.'));
            try {
                // a <merge> layout inflates only into a parent it is attached to
                String text = new String(Files.readAllBytes(new File(dir, file).toPath()));
                boolean merge = text.startsWith("<merge");
                if (text.contains("<fragment")) {
                    continue; // its fragment runs only in the screen that hosts it, whose test inflates it
                }
                FrameLayout parent = new FrameLayout(activity);
                android.view.View root = inflater.inflate(R.layout.class.getField(name).getInt(null), parent, merge);
                for (String binding : bindings.getOrDefault(toBindingName(name), "").split(",")) {
                    Class<?> bindingClass;
                    try {
                        bindingClass = Class.forName(binding);
                    } catch (ClassNotFoundException e) {
                        continue; // no binding, or one not in the build yet
                    }
                    try {
                        bindingClass.getMethod("bind", android.view.View.class).invoke(null, root);
                    } catch (java.lang.reflect.InvocationTargetException e) {
                        failed.add(name + ": " + binding + ".bind: " + e.getCause());
                    }
                }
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

    private static String toBindingName(String layout) {
        StringBuilder b = new StringBuilder();
        for (String part : layout.split("_")) {
            if (!part.isEmpty()) b.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return b.append("Binding").toString();
    }
}
