/*
 * Tests the recipe screen, whose list puts the recipe info and its ingredient list in a header at
 * row 0, followed by one row per step. recipe opens a recipe by its mCookbookId extra, and header
 * returns that first row. Adding one ingredient or all of them to the cart needs a login; a guest
 * is sent to the login screen and the select-all box stays unchecked. Other tests open an
 * ingredient's product, and check that the steps still show when the answer lacks the recipe info.
 */
package com.elnetia.youcai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.elnetia.youcai.activity.CommodityCookBookActivity;
import com.elnetia.youcai.activity.LoginActivity;
import com.elnetia.youcai.activity.ShopDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J58-J60: a recipe, its ingredients and steps. */
public class CommodityCookBookActivityTest extends GoodsTest {

    private CommodityCookBookActivity recipe(int id) {
        return open(CommodityCookBookActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommodityCookBookActivity.class).putExtra("mCookbookId", id));
    }

    private View header(CommodityCookBookActivity recipe) {
        return row(list(recipe, R.id.recyclerView), 0);
    }

    @Test
    public void J58_addOneIngredientToCart() {
        CommodityCookBookActivity guest = recipe(2);
        click(row(list(header(guest), R.id.rv_material), 1).findViewById(R.id.iv_add_car));
        assertEquals(LoginActivity.class.getName(), startedName(guest));

        login();
        CommodityCookBookActivity recipe = recipe(2);
        RecyclerView rows = list(recipe, R.id.recyclerView);
        assertEquals("土豆炖肉", text(row(rows, 0), R.id.tv_cookbook_name));
        // One header plus three steps; the last row reads step 3 of 3.
        assertEquals(1 + 3, rows.getAdapter().getItemCount());
        assertEquals("步骤3 / 3", text(row(rows, 3), R.id.tv_step_number));
        View pork = row(list(row(rows, 0), R.id.rv_material), 1);
        assertEquals("猪里脊", text(pork, R.id.tv_commodity_name));
        click(pork.findViewById(R.id.iv_add_car));
        assertEquals("添加购物车成功", toast());
        // The cart count starts at 3 here, and the pork adds one.
        assertEquals(3 + 1, cartCount());
    }

    @Test
    public void stepsShowWithoutTheRecipeInfo() {
        // With cookbookInfo removed from the answer, the header still takes row 0 with an empty
        // name and the three steps still follow.
        answer("/api/Commodity/GetCookbookInfo", body -> body.getAsJsonObject("Data").remove("cookbookInfo"));
        RecyclerView rows = list(recipe(2), R.id.recyclerView);
        assertEquals(1 + 3, rows.getAdapter().getItemCount());
        assertEquals("", text(row(rows, 0), R.id.tv_cookbook_name));
    }

    @Test
    public void J59_addAllIngredients() {
        CommodityCookBookActivity guest = recipe(1);
        CheckBox all = header(guest).findViewById(R.id.ck_select);
        all.performClick();
        // For a guest the click is undone, so the box stays unchecked.
        assertFalse(all.isChecked());
        assertEquals(LoginActivity.class.getName(), startedName(guest));

        login();
        all = header(recipe(1)).findViewById(R.id.ck_select);
        all.performClick();
        settle();
        // After adding all, the box is disabled, and the two ingredients of recipe 1 raise the
        // cart from 3 to 5.
        assertFalse(all.isEnabled());
        assertEquals(3 + 2, cartCount());
    }

    @Test
    public void J60_openAnIngredientsProduct() {
        CommodityCookBookActivity recipe = recipe(3);
        row(list(header(recipe), R.id.rv_material), 1).performClick();
        Intent next = started(recipe);
        assertEquals(ShopDetailActivity.class.getName(), next.getComponent().getClassName());
        // Ingredient row 1 of recipe 3 opens product 8 through the shopId extra, without any
        // login.
        assertEquals(8, next.getIntExtra("shopId", 0));
    }
}
