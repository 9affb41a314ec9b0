/*
 * Drives the keyword search screen. Typing fills a suggestion list. A hot tag, a suggestion row,
 * the keyboard action on an empty box or the cancel button each start the results screen, and the
 * test reads the keyword back from the started Intent. search() always opens with "土鸡蛋", which J63
 * shows is searched when the box is empty. The history test first opens a results screen while
 * logged in, then checks that clearing the history survives a pause and resume.
 */
package com.elnetia.youcai;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.elnetia.youcai.activity.search.KindSearchActivity;
import com.elnetia.youcai.activity.search.KindSearchReultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J62-J64: search suggestions, hot and own keywords. */
public class KindSearchActivityTest extends GoodsTest {

    /**
     * The "keyWord" extra is not typed into the box. It is what the keyboard action searches for
     * when the box is empty.
     */
    private KindSearchActivity search() {
        return open(KindSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), KindSearchActivity.class).putExtra("keyWord", "土鸡蛋"));
    }

    private void type(KindSearchActivity search, String text) {
        ((EditText) search.findViewById(R.id.searcEdt)).setText(text);
        // Settling after setText lets the suggestion request started by the text change answer
        // before any assertion.
        settle();
    }

    /**
     * Fails unless the last started activity is the results screen, and returns the keyword it was
     * given.
     */
    private static String keyWord(KindSearchActivity search) {
        Intent next = started(search);
        assertEquals(KindSearchReultActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("keyWord");
    }

    @Test
    public void J62_suggestionsFollowTheTypedText() {
        KindSearchActivity search = search();
        // The typed text holds a space, yet the top suggestion is still "红富士苹果".
        type(search, "苹 果");
        assertEquals(View.VISIBLE, search.findViewById(R.id.resultLayout).getVisibility());
        assertEquals("红富士苹果", text(row(list(search, R.id.resultRecyclerview), 0), R.id.tv_key_word));
        // A keyword with no suggestions shows noResult and empties the adapter.
        type(search, "榴莲");
        assertEquals(View.VISIBLE, search.findViewById(R.id.noResult).getVisibility());
        assertEquals(0, list(search, R.id.resultRecyclerview).getAdapter().getItemCount());
        // Clearing the box hides both the suggestion layout and the no-result view.
        type(search, "");
        assertEquals(View.GONE, search.findViewById(R.id.resultLayout).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.noResult).getVisibility());
    }

    @Test
    public void J63_searchByTagSuggestionTextOrHint() {
        KindSearchActivity search = search();
        ((ViewGroup) search.findViewById(R.id.hotFlowLayout)).getChildAt(1).performClick();
        assertEquals("鸡蛋", keyWord(search));
        type(search, "大米");
        row(list(search, R.id.resultRecyclerview), 0).performClick();
        assertEquals("东北大米", keyWord(search));
        // Choosing a suggestion leaves the box empty, and the next step depends on that.
        assertEquals("", text(search, R.id.searcEdt));
        ((EditText) search.findViewById(R.id.searcEdt)).onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("土鸡蛋", keyWord(search));
        type(search, "香蕉");
        // With text typed, cancelBtn searches for that text.
        click(search.findViewById(R.id.cancelBtn));
        assertEquals("香蕉", keyWord(search));
    }

    @Test
    public void J64_clearOwnSearchHistory() {
        login();
        open(KindSearchReultActivity.class, new Intent(RuntimeEnvironment.getApplication(), KindSearchReultActivity.class).putExtra("keyWord", "苹果"));
        // Built with buildActivity so the test keeps the controller and can pause and resume the
        // screen later.
        ActivityController<KindSearchActivity> controller = Robolectric.buildActivity(KindSearchActivity.class).setup();
        settle();
        ViewGroup history = controller.get().findViewById(R.id.historyFlowLayout);
        assertEquals("苹果", text(history.getChildAt(0), R.id.contentLable));
        click(controller.get().findViewById(R.id.deleteBtn));
        assertEquals(0, history.getChildCount());
        // Coming back through pause and resume must not bring the cleared history back.
        controller.pause().resume();
        settle();
        assertEquals(0, history.getChildCount());
    }
}
