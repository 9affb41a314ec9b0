package com.elnetia.youcai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elnetia.youcai.activity.ShopDetailActivity;
import com.elnetia.youcai.activity.search.KindSearchActivity;

import org.junit.Test;

/** J13-J18: the category tab. */
public class TabCategoryFragmentTest extends TabTest {

    @Test
    public void J13_pickingACategoryLoadsItsGoods() {
        View category = show(1);
        View kinds = category.findViewById(R.id.mainKindRecycler);
        View goods = category.findViewById(R.id.subKindRecycler);
        // The first category's goods are listed before any tap.
        assertTrue(shows(goods, "上海青") && shows(goods, "菠菜"));
        click(row(kinds, "时令水果"));
        assertTrue(shows(goods, "红富士苹果"));
        assertFalse(shows(goods, "上海青"));
        click(row(kinds, "进口水果"));
        assertTrue(shows(goods, "进口香蕉"));
        assertFalse(shows(goods, "红富士苹果"));
        // With the Data field removed from the goods reply, the list must end up empty instead of
        // keeping the previous category's rows.
        answer("/api/CategoriesPage/GetCommodityListForHome", body -> body.remove("Data"));
        click(row(kinds, "国产水果"));
        assertEquals(0, ((RecyclerView) goods).getAdapter().getItemCount());
    }

    @Test
    public void J14_refreshReloadsThePickedCategoryAndAShortPageLoadsNoMore() {
        View category = show(1);
        click(row(category.findViewById(R.id.mainKindRecycler), "时令水果"));
        View refresh = category.findViewById(R.id.refreshlayout);
        // A drag from y 600 to 0 and a release, sent straight to the refresh layout, pulls for the
        // next page. The category has one product, so the count stays 1.
        for (int[] touch : new int[][]{{MotionEvent.ACTION_DOWN, 600}, {MotionEvent.ACTION_MOVE, 0}, {MotionEvent.ACTION_UP, 0}}) {
            refresh.onTouchEvent(MotionEvent.obtain(0, 0, touch[0], 0, touch[1], 0));
        }
        settle();
        RecyclerView goods = category.findViewById(R.id.subKindRecycler);
        assertEquals(1, goods.getAdapter().getItemCount());
        // Reloading must keep the picked category rather than fall back to the first one.
        refresh(category);
        assertEquals(1, goods.getAdapter().getItemCount());
        assertTrue(shows(goods, "红富士苹果"));
    }

    @Test
    public void J15_search() {
        click(show(1).findViewById(R.id.searchLayout));
        Intent intent = started(main);
        assertEquals(KindSearchActivity.class.getName(), intent.getComponent().getClassName());
        // The category search opens without a keyword, unlike the home search.
        assertNull(intent.getExtras());
    }

    @Test
    public void J16_openAProduct() {
        click(row(show(1).findViewById(R.id.subKindRecycler), "菠菜"));
        Intent intent = started(main);
        assertEquals(ShopDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The row's product id, 2, travels as shopId.
        assertEquals(2, intent.getIntExtra("shopId", 0));
    }

    @Test
    public void J17_quickAddFillsTheCart() {
        login();
        click(row(show(1).findViewById(R.id.subKindRecycler), "菠菜").findViewById(R.id.buyCarImg));
        assertEquals("添加购物车成功", toast());
        // The cart tab's label carries the count after the add.
        assertEquals("购物车(4)", text(main, R.id.rb_shop_car));
    }

    /** The home tab lists 肉禽蛋品 first, the category tab third: the pair shown must be the category tab's. */
    @Test
    public void J18_aHomeCategoryCellShowsThatCategoryAndItsNeighboursStayReachable() {
        main = open(MainActivity.class);
        View homeKinds = tab(0).getView().findViewById(R.id.kindRecycleView);
        View category = tab(1).getView();
        View kinds = category.findViewById(R.id.mainKindRecycler);
        View goods = category.findViewById(R.id.subKindRecycler);
        click(row(homeKinds, "肉禽蛋品"));
        assertTrue(shows(goods, "猪里脊"));
        click(row(kinds, "新鲜蔬菜"));
        assertTrue(shows(goods, "上海青"));

        // Going back home and picking the same category again must still work after the category
        // tab reloads.
        click(main.findViewById(R.id.rb_home));
        click(row(homeKinds, "肉禽蛋品"));
        refresh(category);
        assertTrue(shows(goods, "猪里脊"));
        click(row(kinds, "新鲜蔬菜"));
        assertTrue(shows(goods, "上海青"));
    }
}
