/*
 * Shared helpers for the goods screen tests, built on ShopTest. list lays a RecyclerView out
 * around a settle so that rows filled by requests get bound. pull fakes a finger drag on the
 * list's parent. cartCount asks the API for the cart size directly, and drawableId reads which
 * resource an ImageView's drawable was made from. Each helper reads its result only after settle,
 * which the comments here say lets pending requests finish.
 */
package com.elnetia.youcai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnetia.youcai.entity.ShopCartCountResponse;
import com.elnetia.youcai.utils.UserCacheUtil;
import com.elnetia.youcai.utils.callback.JsonCallback;

import okhttp3.Call;
import okhttp3.Response;

/** Helpers of the goods tests (product page, comments, search, promotions). */
abstract class GoodsTest extends ShopTest {

    /** Lays a list out tall enough for all its rows and lets the requests of its rows finish. */
    protected RecyclerView list(View parent, int id) {
        // The first layout gives the list a size so its rows can bind. The second, after settle,
        // picks up the rows and content that arrived. The height of 3000 keeps every row attached,
        // so row() can find its holder.
        layout(parent.findViewById(id), 320, 3000);
        settle();
        return layout(parent.findViewById(id), 320, 3000);
    }

    protected RecyclerView list(Activity activity, int id) {
        return list(activity.getWindow().getDecorView(), id);
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, so this
     * throws NullPointerException unless list() or another layout has placed that row.
     */
    protected static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Pulls a list down to refresh it or, scrolled to its end, up to load more, as a finger does. */
    protected void pull(RecyclerView list, boolean up) {
        // Scrolling first puts the list at the edge the gesture needs: the last item for loading
        // more, the first for refreshing.
        list.scrollToPosition(up ? list.getAdapter().getItemCount() - 1 : 0);
        settle();
        // The events go to the list's parent, the refresh layout that wraps it, and not to the
        // list itself.
        View refresh = (View) list.getParent();
        long now = SystemClock.uptimeMillis();
        // For up, y goes 200, 170, -200, -200, an upward drag of 400. For down, it goes 200, 230,
        // 600, 600, a downward drag of 400. x stays at 100, and every event carries the same time
        // stamp.
        float[] ys = {200, up ? 170 : 230, up ? -200 : 600, up ? -200 : 600};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, actions[i], 100, ys[i], 0));
        }
        settle();
    }

    /** The number of items in the logged-in user's cart, as the cart badge reads it. */
    protected int cartCount() {
        // The -1 stays if onSuccess never runs, so a caller can tell no answer from an empty cart
        // of 0.
        final int[] count = {-1};
        AppContext.getApi().getShopCartListCount(UserCacheUtil.getUserId(), new JsonCallback<ShopCartCountResponse>(ShopCartCountResponse.class) {
            @Override
            public void onSuccess(ShopCartCountResponse response, Call call, Response r) {
                count[0] = response.getData();
            }
        });
        // The count is set only once settle lets the request answer. Reading it earlier would
        // return -1.
        settle();
        return count[0];
    }

    /**
     * Throws ClassCastException unless the view is an ImageView. The id is the one Robolectric's
     * shadow recorded when the drawable was loaded.
     */
    protected static int drawableId(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }
}
