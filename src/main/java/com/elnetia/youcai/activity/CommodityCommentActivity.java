/*
 * Lets the user write a comment on one ordered product, attach up to nine gallery images, upload
 * them and submit. The order line arrives as the "OrderDetailListBean" extra, and initDate uses it
 * to seed mRequestProductCommentBean. mDatas backs the horizontal image strip, with "" at index 0
 * as the add button and file paths after it, kept in step with mLocalSelectList. On commit, a
 * comment with only text is sent at once. With images, pushImage starts one upload per file, each
 * result is routed through handleUiMessage, and the comment is created once the success count
 * equals the number of uploads.
 */
package com.elnetia.youcai.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.wman.sheep.adapter.BaseRecyclerAdapter;
import com.wman.sheep.adapter.RecyclerHolder;
import com.wman.sheep.common.base.BaseEntity;
import com.wman.sheep.common.imageloder.ImageLoader;
import com.wman.sheep.common.imageloder.tranform.GlideRoundTransformCenterCrop;
import com.wman.sheep.common.utils.ToastUtil;
import com.wman.sheep.interf.NoDoubleClickListener;
import com.wman.sheep.mvc.base.BaseBackMVCActivity;
import com.elnetia.youcai.AppContext;
import com.elnetia.youcai.R;
import com.elnetia.youcai.entity.OrdeDetail;
import com.elnetia.youcai.entity.RequestProductCommentBean;
import com.elnetia.youcai.entity.UpImageResult;
import com.elnetia.youcai.utils.GlideEngine;
import com.elnetia.youcai.utils.UserCacheUtil;
import com.elnetia.youcai.utils.callback.DialogCallback;
import com.elnetia.youcai.utils.callback.JsonCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @desc : 商品评论页面
 */
public class CommodityCommentActivity extends BaseBackMVCActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_commodity_comment;
    }

    private BaseRecyclerAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private OrdeDetail.DataBean.OrderMainBean.OrderDetailListBean mOrderDetailListBean;
    private RequestProductCommentBean mRequestProductCommentBean;

    /**
     * The number of uploads started by the latest pushImage call. handleUiMessage compares the
     * success count against it to decide when to send the comment.
     */
    private int UPLOAD_IMG_SIZE = 0;
    private int UPLOAD_IMG_SUCCESS_COUNT = 0;//已上传图片数量
    /**
     * These message codes carry each upload result from its network callback to handleUiMessage.
     */
    private final int UPLOAD_IMG_SUCCESS = 16;
    private final int UPLOAD_IMG_FAIL = 17;

    /**
     * Strip contents: index 0 holds the "" add slot, and later indexes hold paths, so entry i
     * pairs with mLocalSelectList entry i - 1.
     */
    private List<String> mDatas = new ArrayList<String>();
    /**
     * The current picker selection, handed back to the picker so earlier picks stay ticked when
     * the gallery reopens.
     */
    private List<LocalMedia> mLocalSelectList = new ArrayList<>();

    @Override
    protected void initView() {
        getBaseTitleBar().setLeftBackButton("", this);
        getBaseTitleBar().setCenterTitle("评论");

        mRecyclerView = get(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        // The adapter is created here, before initDate runs, and it needs only mRecyclerView from
        // the line above.
        initAdapter();
    }

    @Override
    protected void initViewDate() {

    }

    @Override
    protected void initDate() {
        // Precondition: the caller must supply this extra, because the following lines dereference
        // it without a check.
        mOrderDetailListBean = (OrdeDetail.DataBean.OrderMainBean.OrderDetailListBean) getIntent().getSerializableExtra("OrderDetailListBean");
        ImageLoader.getInstance().displayCircleImage(this, mOrderDetailListBean.getCommodityImgFirst(), get(R.id.iv_image), R.drawable.sample_placeholder);
        ((TextView) get(R.id.tv_name)).setText(mOrderDetailListBean.getCommodityName());

        setOnClickListener(this, R.id.btn_commit);

        // The request is built once and reused. Commit later fills in the text and the uploaded
        // image URLs.
        mRequestProductCommentBean = new RequestProductCommentBean();
        mRequestProductCommentBean.setCustomerId(UserCacheUtil.getUserId());//用户id
        mRequestProductCommentBean.setType(1);//0回复 1评论
        mRequestProductCommentBean.setSkuId(mOrderDetailListBean.getSkuUnitId());//商品sku id
        mRequestProductCommentBean.setProductId(mOrderDetailListBean.getCommodityId());//商品 id
        mRequestProductCommentBean.setOrderDetailId(mOrderDetailListBean.getOrderDetailId());//订单成员明细id

        // The image list starts out empty, so pushImage can clear it and the upload callbacks can
        // append to it.
        mRequestProductCommentBean.setCommentImagesList(new ArrayList<>());
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // Inserts the placeholder that position 0 renders as the add button.
        mDatas.add(0, "");
        mAdapter = new BaseRecyclerAdapter<String>(mRecyclerView, mDatas, R.layout.item_badge_image) {
            @Override
            public void convert(RecyclerHolder holder, String s, int position) {
                // Position 0 ignores its string, shows the add picture and hides the remove badge.
                if (position == 0) {//添加按钮
                    ImageView imageView = holder.getView(R.id.iv_image);
                    ImageLoader.getInstance().displayImageInResource(CommodityCommentActivity.this.mContext, R.mipmap.bg_addpic, imageView, new GlideRoundTransformCenterCrop(0));

                    holder.setVisible(R.id.iv_badge, false);
                } else {
                    holder.setUrlImageView(CommodityCommentActivity.this.mContext, R.id.iv_image, s, R.drawable.sample_placeholder);
                    holder.getView(R.id.iv_badge).setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            // Removing an image drops its path from mDatas and the media at
                            // position - 1 from mLocalSelectList, keeping both lists aligned. For
                            // example, the badge at position 2 removes mDatas entry 2 and
                            // mLocalSelectList entry 1.
                            CommodityCommentActivity.this.mDatas.remove(CommodityCommentActivity.this.mDatas.get(position));
                            mLocalSelectList.remove(mLocalSelectList.get(position - 1));

                            notifyDataSetChanged();
                        }
                    });
                }
            }
        };

        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                // Only the add slot opens the gallery, and taps on chosen images do nothing.
                if (position == 0) {
                    // 进入相册
                    PictureSelector.create(CommodityCommentActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(new GlideEngine())
                            .selectionMedia(mLocalSelectList)// 是否传入已选图片 List<LocalMedia> list
                            .maxSelectNum(9)// 最大图片选择数量
                            .compress(true)// 是否压缩 true or false
                            .minimumCompressSize(1024)// 小于多少kb的图片不压缩
                            .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

                }
            }
        });
    }

    private String getCommentStr() {
        // The text is read fresh on every call and trimmed, so whitespace alone counts as empty.
        return ((EditText) get(R.id.et_desc)).getText().toString().trim();
    }

    /**
     * 商品评论
     */
    private void commitComment() {
        // Sends whatever the request holds at the moment of the call. On success the screen
        // closes; otherwise the server message is shown and the user can tap commit again.
        AppContext.getApi().createProductSkuComment(mRequestProductCommentBean, new JsonCallback<BaseEntity>(BaseEntity.class) {
            @Override
            public void onSuccess(BaseEntity baseEntity, Call call, Response response) {
                if (baseEntity.isIsSuccess()) {
                    ToastUtil.showTextToast("提交成功!");
                    finishAnimationActivity();
                } else {
                    ToastUtil.showTextToast(baseEntity.getMessage());
                }
            }
        });
    }

    @Override
    protected void handleUiMessage(Message msg) {
        super.handleUiMessage(msg);
        // Each success raises the counter, and the comment is sent when the counter equals
        // UPLOAD_IMG_SIZE. For example, three images set UPLOAD_IMG_SIZE to 3, and the third
        // success message calls commitComment.
        if (msg.what == UPLOAD_IMG_SUCCESS) {
            UPLOAD_IMG_SUCCESS_COUNT = UPLOAD_IMG_SUCCESS_COUNT + 1;
            if (UPLOAD_IMG_SUCCESS_COUNT == UPLOAD_IMG_SIZE) {
                commitComment();//全部图片上传成功了 发送评论
            }
        } else if (msg.what == UPLOAD_IMG_FAIL) {
            // A failure resets the counter and shows a toast, and no comment is sent from this
            // branch.
            UPLOAD_IMG_SUCCESS_COUNT = 0;
            ToastUtil.showTextToast("上传图片失败，请稍后再试！");
        }
    }

    /**
     * 上传本地图片
     */
    private void uploadImage(String path) {
        DialogCallback<UpImageResult> dialogCallback = new DialogCallback<UpImageResult>(this, UpImageResult.class) {
            @Override
            public void onSuccess(UpImageResult upImageResult, Call call, Response response) {
                // A result counts as a success only when isIsSuccess is true and data has at least
                // one entry. The first entry, the uploaded image reference, is then appended to
                // the request's image list.
                if (upImageResult.isIsSuccess() && upImageResult.getData() != null && upImageResult.getData().size() > 0) {
                    sendEmptyUiMessage(UPLOAD_IMG_SUCCESS);
                    mRequestProductCommentBean.getCommentImagesList().add(upImageResult.getData().get(0));
                } else {
                    sendEmptyUiMessage(UPLOAD_IMG_FAIL);
                }
            }
        };
        dialogCallback.setDialogContent("正在上传本地图片，请稍等...");
        AppContext.getApi().addImage(new File(path), dialogCallback);
    }

    /**
     * 上传本地图片
     *
     * @param datas
     */
    private void pushImage(List<String> datas) {
        // The counters and the image list are reset first, so a repeated commit starts from zero
        // instead of adding to an earlier attempt.
        UPLOAD_IMG_SIZE = 0;//上传的图片总数
        UPLOAD_IMG_SUCCESS_COUNT = 0;
        mRequestProductCommentBean.getCommentImagesList().clear();
        for (int i = 0; i < datas.size(); i++) {
            // All uploads start here without waiting for one another, and UPLOAD_IMG_SIZE ends
            // equal to datas.size().
            UPLOAD_IMG_SIZE = UPLOAD_IMG_SIZE + 1;
            uploadImage(datas.get(i));
        }
    }

    @Override
    protected void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);

        switch (v.getId()) {
            case R.id.btn_commit:
                // Text is required even when images are attached.
                if (StringUtils.isEmpty(getCommentStr())) {
                    ToastUtil.showTextToast("请编辑内容...");
                    return;
                }
                mRequestProductCommentBean.setCommentText(getCommentStr());
                // A size of one or less means only the add slot is present, so the comment is sent
                // without uploading anything.
                if (mDatas.size() <= 1) {
                    commitComment();
                } else {
                    // Skips the add slot so only real file paths are uploaded.
                    //先上传图片
                    pushImage(mDatas.subList(1, mDatas.size()));
                }
                break;

            default:
                finishAnimationActivity();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current selection and strip as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The returned list replaces the old selection, which is correct because the
                    // picker was opened with that selection.
                    mLocalSelectList = PictureSelector.obtainMultipleResult(data);
                    // An empty result keeps the old strip. Otherwise mDatas is rebuilt from
                    // scratch with the add slot first.
                    if (mLocalSelectList.size() > 0) {
                        mDatas.clear();
                        mDatas.add(0, "");
                        for (int i = 0; i < mLocalSelectList.size(); i++) {
                            // The compressed copy is used when the picker produced one, and the
                            // original path otherwise.
                            mDatas.add(mLocalSelectList.get(i).isCompressed() ? mLocalSelectList.get(i).getCompressPath() : mLocalSelectList.get(i).getPath());
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    break;
            }
        }

    }
}
