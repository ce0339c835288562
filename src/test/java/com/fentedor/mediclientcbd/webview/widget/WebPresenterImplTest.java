package com.fentedor.mediclientcbd.webview.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.fentedor.mediclientcbd.bean.WebBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * What an H5 page hands the app (transfer of the "control" object) reaches its screen: a call with a
 * function name arrives on the main thread; text that is no call is dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPresenterImplTest {

    @Test
    public void pageCallsReachTheScreenAndNonCallsAreDropped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<WebBean> calls = new ArrayList<>();
        WebPresenterImpl presenter = new WebPresenterImpl(activity, new WebRequestView() {
            @Override
            public void startIntent(WebBean bean) {
                calls.add(bean);
            }
        });

        presenter.transfer("{\"functionName\":\"login\",\"functionParams\":{}}");
        presenter.transfer("not json");
        presenter.transfer("{}");
        presenter.transfer("");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, calls.size());
        assertEquals("login", calls.get(0).getFunctionName());
    }
}
