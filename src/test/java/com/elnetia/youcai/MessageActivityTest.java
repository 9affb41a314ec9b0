/*
 * Checks that tapping a message opens the detail of its order and clears that message's goods
 * count. The screen runs through a controller so it can be paused and stopped like a screen
 * covered by the detail. The private msgList field is read by reflection to check the counts.
 */
package com.elnetia.youcai;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.elnetia.youcai.activity.OrderDetailActivity;
import com.elnetia.youcai.activity.home.MessageActivity;
import com.elnetia.youcai.entity.home.msg.HomeMsgBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

/** My messages: opening the order a message is about clears its count (J105). */
public class MessageActivityTest extends OrderShopTest {

    @Test
    @SuppressWarnings("unchecked")
    public void J105_openTheOrderOfAMessage() throws Exception {
        login();
        ActivityController<MessageActivity> c = launch(MessageActivity.class, new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class));
        RecyclerView list = c.get().findViewById(R.id.msgRecycler);
        assertEquals(2, rows(list));
        assertEquals("东北大米", text(row(list, 0), R.id.msgTitle));
        assertEquals("支付成功，商品备货中", text(row(list, 0), R.id.msgContent));
        // Row 1 is the message whose order shows "待评价".
        tap(row(list, 1));
        // Pausing and stopping the list before reading the next activity mirrors the detail
        // covering it.
        c.pause().stop();
        OrderDetailActivity d = next(c.get(), OrderDetailActivity.class);
        assertEquals("待评价", text(d, R.id.tv_status));

        // msgList is private, so reflection reads the beans behind the rows. If the field is
        // renamed, this throws NoSuchFieldException.
        Field field = MessageActivity.class.getDeclaredField("msgList");
        field.setAccessible(true);
        List<HomeMsgBean> msgs = (List<HomeMsgBean>) field.get(c.get());
        // Only the tapped message drops to 0. The other keeps its count of 1.
        assertEquals(1, msgs.get(0).getCommodityCount());
        assertEquals(0, msgs.get(1).getCommodityCount());
    }
}
