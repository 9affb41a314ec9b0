/*
 * Covers a product's comment list and the detail of one comment: likes from either screen, paging,
 * replies, and the login needed to open a comment. detail opens the list for product 5, taps its
 * first row and opens the activity that tap started, so it only works after login. The last test
 * keeps the list alive in a controller, stops it while the detail changes the comment, then
 * restarts it and checks that the list shows the new like and reply count.
 */
package com.elnetia.youcai;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnetia.youcai.activity.CommentDetailActivity;
import com.elnetia.youcai.activity.CommodityCommentListActivity;
import com.elnetia.youcai.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J53-J57: the comment list of a product and the comment detail with its replies. */
public class CommentsTest extends GoodsTest {

    /**
     * The list reads the product id from the mCommodityId extra.
     */
    private static Intent intent(int commodityId) {
        return new Intent(RuntimeEnvironment.getApplication(), CommodityCommentListActivity.class).putExtra("mCommodityId", commodityId);
    }

    /** The detail of the first comment of product 5, opened from its comment list. */
    private CommentDetailActivity detail() {
        CommodityCommentListActivity comments = open(CommodityCommentListActivity.class, intent(5));
        row(list(comments, R.id.recyclerView), 0).performClick();
        return open(CommentDetailActivity.class, started(comments));
    }

    private void reply(CommentDetailActivity detail, String text) {
        click(detail.findViewById(R.id.rl_replay));
        EditText input = ShadowDialog.getLatestDialog().findViewById(R.id.et_text);
        input.setText(text);
        // The reply is sent through the keyboard's done action on the dialog's input, not a
        // button.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle();
    }

    @Test
    public void J53_likeAndUnlikeInTheList() {
        login();
        CommodityCommentListActivity comments = open(CommodityCommentListActivity.class, intent(5));
        RecyclerView rows = list(comments, R.id.recyclerView);
        click(row(rows, 0).findViewById(R.id.iv_praise));
        // The list view is looked up again after each click; it still holds a single comment.
        rows = list(comments, R.id.recyclerView);
        assertEquals(1, rows.getAdapter().getItemCount());
        // Liking raises the count from 1 to 2 and swaps in the liked icon; tapping the count text
        // unlikes and brings it back to 1.
        assertEquals("2", text(row(rows, 0), R.id.tv_comment_zan));
        assertEquals(R.mipmap.yidianzan, drawableId(row(rows, 0).findViewById(R.id.iv_praise)));
        click(row(rows, 0).findViewById(R.id.tv_comment_zan));
        rows = list(comments, R.id.recyclerView);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("1", text(row(rows, 0), R.id.tv_comment_zan));
    }

    @Test
    public void J54_openACommentOnlyWhenLoggedIn() {
        CommodityCommentListActivity guest = open(CommodityCommentListActivity.class, intent(5));
        row(list(guest, R.id.recyclerView), 0).performClick();
        // A guest's tap starts the login screen instead of the detail.
        assertEquals(LoginActivity.class.getName(), startedName(guest));
        login();
        CommentDetailActivity detail = detail();
        // The content view is a container whose first child carries the text.
        View content = ((ViewGroup) detail.findViewById(R.id.tv_comment_content)).getChildAt(0);
        assertEquals("很甜很脆，下次还买", ((TextView) content).getText().toString());
        assertEquals("阿强", text(detail, R.id.tv_comment_name));
    }

    @Test
    public void J55_pageThroughComments() {
        CommodityCommentListActivity comments = open(CommodityCommentListActivity.class, intent(6));
        RecyclerView rows = list(comments, R.id.recyclerView);
        // The first page holds 12 comments; pulling up loads a thirteenth, a second pull adds
        // nothing, and pulling down returns to the first 12.
        assertEquals(12, rows.getAdapter().getItemCount());
        assertEquals("一如既往的好", text(row(rows, 0), R.id.tv_comment_content));
        pull(rows, true);
        assertEquals(13, rows.getAdapter().getItemCount());
        assertEquals("软糯香甜", text(row(list(comments, R.id.recyclerView), 12), R.id.tv_comment_content));
        pull(rows, true);
        assertEquals(13, rows.getAdapter().getItemCount());
        pull(rows, false);
        assertEquals(12, rows.getAdapter().getItemCount());
    }

    @Test
    public void J56_likeAndUnlikeInTheDetail() {
        login();
        CommentDetailActivity detail = detail();
        click(detail.findViewById(R.id.ll_praise));
        assertEquals(R.mipmap.yidianzan, drawableId(detail.findViewById(R.id.iv_praise)));
        // The liked state also changes the count's colour, compared as an opaque ARGB value.
        assertEquals(0xfffe720c, ((TextView) detail.findViewById(R.id.tv_comment_zan)).getCurrentTextColor());
        click(detail.findViewById(R.id.ll_praise));
        assertEquals(R.mipmap.weidianzan, drawableId(detail.findViewById(R.id.iv_praise)));
        // Like followed by unlike leaves the count at 1 when the list is opened anew.
        assertEquals("1", text(row(list(open(CommodityCommentListActivity.class, intent(5)), R.id.recyclerView), 0), R.id.tv_comment_zan));
    }

    @Test
    public void J57_replyToAComment() {
        login();
        CommentDetailActivity detail = detail();
        // Whitespace only counts as empty and is not sent.
        reply(detail, "   ");
        assertEquals("请输入内容...", toast());
        reply(detail, "谢谢推荐");
        assertEquals("提交成功!", toast());
        reply(detail, "已下单");
        RecyclerView replies = list(detail, R.id.rv_comment);
        // Two valid replies give two rows, the latest last, shown under the logged-in user's name.
        assertEquals(2, replies.getAdapter().getItemCount());
        assertEquals("已下单", text(row(replies, 1), R.id.tv_comment_content));
        assertEquals("小菜", text(row(replies, 1), R.id.tv_comment_name));
    }

    @Test
    public void likeAndReplyMadeInTheDetailShowInTheListWhenComingBack() {
        login();
        // Built by hand instead of through open so the same instance can be paused, stopped and
        // later restarted.
        ActivityController<CommodityCommentListActivity> comments = Robolectric.buildActivity(CommodityCommentListActivity.class, intent(5)).setup();
        settle();
        row(list(comments.get(), R.id.recyclerView), 0).performClick();
        comments.pause().stop();
        CommentDetailActivity detail = open(CommentDetailActivity.class, started(comments.get()));
        click(detail.findViewById(R.id.ll_praise));
        reply(detail, "同感");
        detail.finish();
        // Replays the return from the detail; the row must then show the like and the single reply
        // made meanwhile.
        comments.restart().start().resume();
        settle();
        View row = row(list(comments.get(), R.id.recyclerView), 0);
        assertEquals("2", text(row, R.id.tv_comment_zan));
        assertEquals("1", text(row, R.id.tv_comment_reply));
        assertEquals(R.mipmap.yidianzan, drawableId(row.findViewById(R.id.iv_praise)));
    }
}
