/*
 * Shows one comment received as the "CommentBean" intent extra, loads its replies, and lets the
 * user toggle a like on it or post a reply. initDate fills the header and the image grid from that
 * bean, then calls getProductSkuCommentDetail, whose callback passes the first returned comment's
 * child list to initChildComment. Like, unlike and reply requests go through AppContext.getApi().
 * On success they update the praise flag on mCommentBean or re-fetch the replies, and post a
 * BaseEvent of type 80 so a listening comment list can reload. Every handler reads mCommentBean,
 * so each of them depends on initDate having set it.
 */
package com.elnetia.youcai.activity;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.wman.sheep.adapter.BaseRecyclerAdapter;
import com.wman.sheep.adapter.RecyclerHolder;
import com.wman.sheep.common.base.BaseEntity;
import com.wman.sheep.common.base.BaseEvent;
import com.wman.sheep.common.imageloder.ImageLoader;
import com.wman.sheep.common.utils.ToastUtil;
import com.wman.sheep.mvc.base.BaseBackMVCActivity;
import com.wman.sheep.widget.dialog.CommonDialog;
import com.wman.sheep.widget.dialog.DialogViewHolder;
import com.elnetia.youcai.AppContext;
import com.elnetia.youcai.R;
import com.elnetia.youcai.entity.CommentBean;
import com.elnetia.youcai.entity.ProductCommentResponse;
import com.elnetia.youcai.entity.RequestProductCommentBean;
import com.elnetia.youcai.utils.UserCacheUtil;
import com.elnetia.youcai.utils.callback.JsonCallback;
import com.elnetia.youcai.widget.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc : 评论详情
 */
public class CommentDetailActivity extends BaseBackMVCActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_comment_detail;
    }

    /**
     * The comment this screen shows, read from the intent in initDate and used by every click
     * handler and network callback afterwards.
     */
    private CommentBean mCommentBean;

    @Override
    protected void initView() {
        getBaseTitleBar().setLeftBackButton("", this);
        getBaseTitleBar().setCenterTitle("评论详情");

        // The reply row and the like area both arrive in onNoDoubleClick, where their ids select
        // the reply dialog or the like toggle.
        setOnClickListener(this,R.id.rl_replay,R.id.ll_praise);
    }

    @Override
    protected void initViewDate() {

    }

    @Override
    protected void initDate() {
        // Precondition: the caller must put a CommentBean under this key, as
        // CommodityCommentListActivity.onItemClick does, because the next lines dereference it
        // directly.
        mCommentBean = (CommentBean)getIntent().getSerializableExtra("CommentBean");

        // The avatar loads as a circle, with the default avatar resource as the placeholder. The
        // three text lines below append "", so a null field is displayed as "null" rather than
        // passed to setText as null.
        ImageLoader.getInstance().displayCircleImage(mContext, mCommentBean.getHeadimgurl(), get(R.id.iv_user_avatar), R.mipmap.touxiang);
        ((TextView) get(R.id.tv_comment_name)).setText(mCommentBean.getNickName() + "");
        ((TextView) get(R.id.tv_comment_date)).setText(mCommentBean.getCreateTime() + "");
        ((ExpandableTextView) get(R.id.tv_comment_content)).setText(mCommentBean.getCommentText() + "");

        // Only the liked look is applied here. The unliked look comes from the layout, and the
        // cancel callback restores it with weidianzan and #ff333333.
        if (mCommentBean.isIsPraise()) {
            ((ImageView)get(R.id.iv_praise)).setImageResource(R.mipmap.yidianzan);
            ((TextView)get(R.id.tv_comment_zan)).setTextColor(Color.parseColor("#fffe720c"));
        }

        RecyclerView recyclerView = get(R.id.recyclerView);
        // The main comment's images are laid out three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The bean's own URL list is bound directly, and each cell loads one URL with a
        // placeholder.
        recyclerView.setAdapter(new BaseRecyclerAdapter<String>(recyclerView, mCommentBean.getCommentImagesList(), R.layout.item_image) {
            @Override
            public void convert(RecyclerHolder holder, String item, int position) {
                holder.setUrlImageView(CommentDetailActivity.this.mContext, R.id.iv_image, item, R.drawable.sample_placeholder);
            }
        });

        // Replies are not carried in the passed bean, so they are fetched by comment id after the
        // header has been drawn.
        getProductSkuCommentDetail();
    }

    /**
     * 根据评论id获取当前评论信息
     */
    private void getProductSkuCommentDetail() {
        // Only element 0 of data is used, and its childCommentResponse becomes the reply list. A
        // null or empty data list, or a null child list, leaves the shown replies unchanged.
        AppContext.getApi().getProductSkuCommentDetail(mCommentBean.getCommentId(), new JsonCallback<ProductCommentResponse>(ProductCommentResponse.class) {
            @Override
            public void onSuccess(ProductCommentResponse productCommentResponse, Call call, Response response) {
                if (productCommentResponse.getData() != null && productCommentResponse.getData().size() > 0) {
                    if (productCommentResponse.getData().get(0).getChildCommentResponse() != null) {
                        initChildComment(productCommentResponse.getData().get(0).getChildCommentResponse());
                    }
                }
            }
        });
    }

    /**
     * 初始化子评论对象
     *
     * @param childCommentResponse
     */
    private void initChildComment(List<CommentBean> childCommentResponse) {
        RecyclerView rv_comment = get(R.id.rv_comment);
        rv_comment.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // A new adapter is set on every call, so a re-fetch after posting a reply replaces the old
        // reply list completely instead of adding to it.
        rv_comment.setAdapter(new BaseRecyclerAdapter<CommentBean>(rv_comment, childCommentResponse, R.layout.item_child_comment) {

            @Override
            public void convert(RecyclerHolder holder, CommentBean commentBean, int position) {
                // Each reply row binds only avatar, name, date and text. Reply images and reply
                // like state are not shown.
                holder.setUrlCircleImageView(CommentDetailActivity.this.mContext, R.id.iv_user_avatar, commentBean.getHeadimgurl(), R.mipmap.touxiang)
                        .setText(R.id.tv_comment_name, commentBean.getNickName())
                        .setText(R.id.tv_comment_date, commentBean.getCreateTime())
                        .setText(R.id.tv_comment_content, commentBean.getCommentText());
            }
        });
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {

            case R.id.ll_praise:
                // The local isIsPraise flag decides the request: an unliked comment sends a like
                // record and a liked one sends a cancel. The flag flips only inside the success
                // callbacks, so a failed request leaves both the icon and the next tap's choice
                // unchanged.
                if (!mCommentBean.isIsPraise()) {
                    RequestProductCommentBean requestProductCommentBean = new RequestProductCommentBean();
                    requestProductCommentBean.setCustomerId(UserCacheUtil.getUserId());//用户id
                    requestProductCommentBean.setActType(2);//0评论 1评分 2点赞
                    // The request takes a list of ids, and here it holds a single entry, this
                    // comment's id.
                    requestProductCommentBean.setCommentIdList(new ArrayList<>());
                    requestProductCommentBean.getCommentIdList().add(mCommentBean.getCommentId());//评论id
                    AppContext.getApi().commentActionRecord(requestProductCommentBean, new JsonCallback<BaseEntity>(BaseEntity.class) {
                        @Override
                        public void onSuccess(BaseEntity baseEntity, Call call, Response response) {
                            if (baseEntity.isIsSuccess()) {

                                ((ImageView)get(R.id.iv_praise)).setImageResource(R.mipmap.yidianzan);
                                ((TextView)get(R.id.tv_comment_zan)).setTextColor(Color.parseColor("#fffe720c"));
                                // Updating the bean makes the next tap on this screen send a
                                // cancel instead of a second like.
                                mCommentBean.setIsPraise(true);

                                // Type 80 is the event that
                                // CommodityCommentListActivity.onMessageEvent reloads on, so the
                                // list behind this screen picks up the new like state.
                                EventBus.getDefault().post(new BaseEvent(80));
                            }
                        }
                    });
                } else {
                    AppContext.getApi().commentActionCancel(UserCacheUtil.getUserId(), mCommentBean.getCommentId(), new JsonCallback<BaseEntity>(BaseEntity.class) {
                        @Override
                        public void onSuccess(BaseEntity result, Call call, Response response) {
                            if (result.isIsSuccess()) {
                                ((ImageView)get(R.id.iv_praise)).setImageResource(R.mipmap.weidianzan);
                                ((TextView)get(R.id.tv_comment_zan)).setTextColor(Color.parseColor("#ff333333"));
                                mCommentBean.setIsPraise(false);

                                EventBus.getDefault().post(new BaseEvent(80));
                            }
                        }
                    });
                }
                break;

            case R.id.rl_replay:
                if (mCommentBean == null) {
                    ToastUtil.showTextToast("正在准备数据");
                    return;
                }
                showCommentDialog();
                break;

            default:
                // Any other view id closes the screen with the base class's animated finish.
                finishAnimationActivity();
                break;
        }
    }

    /**
     * 展示输入对话框
     */
    private void showCommentDialog() {
        // convert wires the inflated edit box. The chained calls then make the dialog full width,
        // anchor it to the bottom, let a touch outside close it, and open the soft keyboard.
        new CommonDialog(mContext, R.layout.dialog_comment_edit) {
            @Override
            public void convert(DialogViewHolder holder) {
                EditText editText = holder.getView(R.id.et_text);
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();

                //点击输入法的 完成操作
                editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Done, Send, or a hardware Enter key-down each submit. A physical Enter
                        // press delivers a down event and then an up event, and only the down
                        // event matches, so one press submits once.
                        if (actionId == EditorInfo.IME_ACTION_DONE
                                || actionId == EditorInfo.IME_ACTION_SEND
                                || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                            // The text is trimmed before the check, so input made only of spaces
                            // reaches saveCommentData as empty and is rejected there. The dialog
                            // closes in either case.
                            saveCommentData(editText.getText().toString().trim());
                            dismiss();
                        }
                        // Returning false leaves the action unconsumed, so the editor's default
                        // handling still runs.
                        return false;
                    }
                });
            }
        }
                .setCanceledOnTouchOutside(true)
                .fullWidth()
                .fromBottom()
                .showDialog()
                .showSoftInput();
    }

    /**
     * 保存回复的数据
     *
     * @param comment
     */
    private void saveCommentData(String comment) {
        if (StringUtils.isEmpty(comment)) {
            ToastUtil.showTextToast("请输入内容...");
            return;
        }

        RequestProductCommentBean requestProductCommentBean = new RequestProductCommentBean();
        // A parent id together with type 0 makes this a reply to the shown comment.
        // CommodityCommentActivity sends type 1 with no parent to create a new product comment.
        requestProductCommentBean.setParentCommentId(mCommentBean.getCommentId());
        requestProductCommentBean.setCustomerId(UserCacheUtil.getUserId());
        requestProductCommentBean.setType(0);//0回复 1评论
        requestProductCommentBean.setCommentText(comment);
        // A reply carries an empty image list rather than null.
        requestProductCommentBean.setCommentImagesList(new ArrayList<>());

        AppContext.getApi().createProductSkuComment(requestProductCommentBean, new JsonCallback<BaseEntity>(BaseEntity.class) {
            @Override
            public void onSuccess(BaseEntity baseEntity, Call call, Response response) {
                // On success the reply list is re-fetched and event 80 is posted. On failure the
                // server message is shown, and the text is lost because the dialog was already
                // dismissed.
                if (baseEntity.isIsSuccess()) {
                    ToastUtil.showTextToast("提交成功!");
                    //刷新数据
                    getProductSkuCommentDetail();
                    EventBus.getDefault().post(new BaseEvent(80));
                } else {
                    ToastUtil.showTextToast(baseEntity.getMessage());
                }
            }
        });
    }
}
