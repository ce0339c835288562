package com.fentedor.maxim.rxjava.rxbus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.fentedor.maxim.rxjava.rxbus.annotation.Tag;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Events reach the @Subscribe methods of their tag and type, on the main thread, until unregistered. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RxBusTest {

    public static class Receiver {
        final List<String> got = new ArrayList<>();

        @Subscribe(tags = {@Tag("1017")})
        public void onTagged(String event) {
            got.add("1017:" + event);
        }

        @Subscribe
        public void onDefault(Integer event) {
            got.add("default:" + event);
        }
    }

    @Test
    public void deliversByTagAndTypeUntilUnregistered() {
        Receiver receiver = new Receiver();
        RxBus bus = RxBus.getDefault();
        bus.register(receiver);

        bus.post("1017", "closed");
        bus.post("1018", "other tag");
        bus.post(7);
        bus.post("not an integer");
        shadowOf(Looper.getMainLooper()).idle();
        // each receiving method has its own subscription: no order between them
        assertEquals(Set.of("1017:closed", "default:7"), new HashSet<>(receiver.got));
        assertEquals(2, receiver.got.size());

        bus.unRegister(receiver);
        bus.post("1017", "after");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, receiver.got.size());
    }
}
