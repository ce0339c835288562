package com.fentedor.mediclientcbd.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.Screens;
import com.fentedor.mediclientcbd.bean.MessageData;

import org.junit.Test;

/** The message centre of the main screen's drawer: the member's messages listed, one opened and marked read. */
public class MessageCenterTest extends OldScreensTestBase {

    @Override
    protected String seed() {
        return "{\"users\":[{\"username\":\"13300133000\",\"password\":\"pw\"}],\"patient/messagecenter\":["
                + "{\"id\":1,\"content\":\"Your order is placed\",\"type\":3,\"abstractId\":\"a1\",\"pressToPay\":\"0\",\"isRead\":0},"
                + "{\"id\":2,\"content\":\"Dr. Wu replied\",\"type\":2,\"memberId\":\"m9\",\"abstractId\":\"a2\",\"pressToPay\":\"0\",\"isRead\":1}]}";
    }

    @Test
    public void messagesListedAndOneOpenedIsRead() {
        signIn("13300133000", "pw");
        MessageCenterActivity screen = open(MessageCenterActivity.class, (android.os.Bundle) null);
        ListView list = (ListView) screen.findViewById(R.id.layout_listview);
        waitFor("the messages", () -> list.getAdapter().getCount() - list.getFooterViewsCount() == 2);
        MessageData order = (MessageData) list.getAdapter().getItem(1);
        assertEquals("Your order is placed", order.getContent());
        Screens.assertRows(R.id.main_pull_refresh_view, list, "Your order is placed");

        list.performItemClick(null, 1, 0);
        Intent opened = nextStarted(screen);
        assertEquals(OrderRecordDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("a1", opened.getStringExtra("abstractId"));
        waitFor("the message marked read", () -> order.getIsRead() == 1);

        list.performItemClick(null, 0, 0);
        Intent chat = nextStarted(screen);
        assertEquals(ChatingActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("m9", chat.getStringExtra("memberId"));
    }
}
