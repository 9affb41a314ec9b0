/*
 * Drives the pickup point picker opened without extras and checks its rules. An empty keyword is
 * refused with a toast, while a keyword narrows the nearby count and the list. Tapping a store
 * ticks it and opens a room dialog in which only one room is ticked at a time. The confirm button
 * checks the pickup name, then a full phone number, then a chosen point, and only then posts and
 * closes. Each test opens a fresh activity, so step order matters only within a test.
 */
package com.elnetia.youcai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elnetia.youcai.activity.AdressListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The pickup point picker, opened as the user settings open it (no extras): search, store and room, confirm (J83-J85). */
public class AdressListActivityTest extends OrderShopTest {

    @Test
    public void J83_searchPickupPoints() {
        AdressListActivity a = open(AdressListActivity.class);
        assertEquals("附近4个自提点", text(a, R.id.tv_count));
        EditText key = a.findViewById(R.id.searcEdt);
        // A search with an empty box must only show the prompt toast; the four nearby points stay
        // as they were.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索关键字", toast());
        key.setText("滨江");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        assertEquals("附近1个自提点", text(a, R.id.tv_count));
        // The count says one point but the list has two rows, so the matching store is read at
        // position 1.
        assertEquals(2, rows(rv));
        assertEquals("有菜·滨江苑店", text(row(rv, 1), R.id.tv_company_name));
    }

    @Test
    public void J84_pickStoreAndRoom() {
        AdressListActivity a = open(AdressListActivity.class);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        tap(row(rv, 3));
        // Tapping a store ticks its row and also opens the room dialog that is read next.
        assertEquals(View.VISIBLE, row(rv, 3).findViewById(R.id.iv_select).getVisibility());
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView rooms = d.findViewById(R.id.recyclerView);
        // The first room comes preselected; tapping the second moves the tick off it.
        assertEquals(View.VISIBLE, row(rooms, 0).findViewById(R.id.iv_select).getVisibility());
        tap(row(rooms, 1));
        assertEquals(View.GONE, row(rooms, 0).findViewById(R.id.iv_select).getVisibility());
        tap(d.findViewById(R.id.tv_sure));
        // Confirming the dialog copies the store name and the chosen room's address back onto the
        // picker.
        assertEquals("有菜·滨江苑店", text(a, R.id.tv_room_name));
        assertEquals("滨江苑12号楼 2号柜", text(a, R.id.tv_room_addr));
    }

    @Test
    public void J85_confirmNeedsContactPhoneAndPoint() {
        AdressListActivity a = open(AdressListActivity.class);
        View done = a.findViewById(R.id.btn_right_2);
        tap(done);
        assertEquals("请输入提货人", toast());
        ((EditText) a.findViewById(R.id.et_recive_name)).setText("张小菜");
        ((EditText) a.findViewById(R.id.et_recive_phone)).setText("1380013");
        // A seven-digit number fails the phone check even though a name is now present.
        tap(done);
        assertEquals("请输入提货人手机号码", toast());
        ((EditText) a.findViewById(R.id.et_recive_phone)).setText("13800138000");
        tap(done);
        assertEquals("请选择自提点...", toast());
        // Nothing has been posted while any of the three checks failed.
        assertTrue(mPosted.isEmpty());

        tap(row((RecyclerView) a.findViewById(R.id.recyclerView), 1));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        tap(done);
        // Once a point is confirmed, one tap posts a single recorded value and finishes the
        // picker.
        assertEquals("[40]", mPosted.toString());
        assertTrue(a.isFinishing());
    }
}
