/*
 * Checks that MainActivity's tabs react to EventBus events and to taps by a guest. An event with
 * code 100 carrying a KindClickEvent shows the category tab with that node's group and item
 * highlighted. An event with code 90 shows the home tab again. greenTexts finds the highlighted
 * entries by walking the view tree for text drawn in #2BB24C.
 */
package com.elnetia.youcai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elnetia.youcai.activity.LoginActivity;
import com.elnetia.youcai.entity.event.KindClickEvent;
import com.wman.sheep.common.base.BaseEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** MainActivity's tabs: events 90 and 100 switch them, and guests are sent to log in. */
public class MainActivityTest extends ShopTest {

    /**
     * Depth-first: a green TextView is collected, and any other ViewGroup is searched child by
     * child. Returning out lets a caller pass a new list inline.
     */
    private static List<String> greenTexts(View view, List<String> out) {
        if (view instanceof TextView && ((TextView) view).getCurrentTextColor() == Color.parseColor("#2BB24C")) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                greenTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void events100And90SwitchToCategoryNodeAndBackHome() {
        MainActivity main = open(MainActivity.class);
        assertTrue(tab(main, 0).isVisible());

        KindClickEvent click = new KindClickEvent();
        // Node 3 is expected to highlight the group "肉禽蛋品" and, inside it, "猪肉".
        click.setNodeId(3);
        EventBus.getDefault().post(new BaseEvent<>(100, click));
        // Settling lets the posted event and the fragment switch run before the tabs are checked.
        settle();
        Fragment category = tab(main, 1);
        assertTrue(category.isVisible());
        assertTrue(tab(main, 0).isHidden());
        RecyclerView kinds = category.getView().findViewById(R.id.mainKindRecycler);
        // The category list is measured and laid out by hand at 400x2000 so its rows exist before
        // their colours are read.
        kinds.measure(0, 0);
        kinds.layout(0, 0, 400, 2000);
        List<String> selected = greenTexts(kinds, new ArrayList<String>());
        // The found texts serve as the failure message, so a wrong selection shows what was green.
        assertTrue(selected.toString(), selected.contains("肉禽蛋品") && selected.contains("猪肉"));

        EventBus.getDefault().post(new BaseEvent<>(90));
        settle();
        assertTrue(tab(main, 0).isVisible());
        assertTrue(category.isHidden());
    }

    @Test
    public void guestOpeningCartOrMineGoesToLogin() {
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.rb_shop_car).performClick();
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
        main.findViewById(R.id.rb_mine).performClick();
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
        // Guest taps open LoginActivity but leave the home tab showing.
        assertTrue(tab(main, 0).isVisible());
    }
}
