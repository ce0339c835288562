package com.zallalio.common.rxbus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RxBusTest {

    public static class Screen {
        final List<String> got = new ArrayList<>();

        @Subscribe(tags = {@Tag("select_city")})
        public void onCity(String city) {
            got.add("city:" + city + (Looper.myLooper() == Looper.getMainLooper() ? "@main" : "@other"));
        }

        @Subscribe(tags = {@Tag("refresh"), @Tag("reload")})
        public void onRefresh(Integer page) {
            got.add("page:" + page);
        }
    }

    @Test
    public void postedEventReachesTheSubscribersOfItsTag() throws Exception {
        Screen screen = new Screen();
        RxBus.getDefault().register(screen);
        try {
            RxBus.getDefault().post("select_city", "Hangzhou");
            RxBus.getDefault().post("reload", 2);
            RxBus.getDefault().post("unknown_tag", "x");
            RxBus.getDefault().post("select_city", 5); // wrong type for onCity
            assertEquals(List.of("city:Hangzhou@main", "page:2"), screen.got);

            Thread worker = new Thread(() -> RxBus.getDefault().post("select_city", "Xi'an"));
            worker.start();
            worker.join();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("city:Xi'an@main", screen.got.get(2));
        } finally {
            RxBus.getDefault().unregister(screen);
        }
        RxBus.getDefault().post("refresh", 3);
        assertEquals(3, screen.got.size());
    }
}
