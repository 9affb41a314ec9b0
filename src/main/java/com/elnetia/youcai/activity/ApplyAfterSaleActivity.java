/*
 * Builds an after-sale request for the order passed in the intent extra "OrdeDetail", from the
 * order lines picked for service and their summed money, a service type chosen in a bottom dialog,
 * up to three gallery images and a typed description. Pressing the right title button first
 * uploads each chosen image as its own request. Each successful upload posts a UI message that
 * raises a counter, and the request is sent once the counter equals the number of uploads started.
 * mDatas holds a blank first entry for the add-picture tile, then one path per selected image,
 * kept in step with mLocalSelectList. The uploaded URLs are joined with "|" into mUploadImageUrl,
 * which is read when the request is built.
 */
package com.elnetia.youcai.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.wman.sheep.adapter.BaseRecyclerAdapter;
import com.wman.sheep.adapter.RecyclerHolder;
import com.wman.sheep.common.base.BaseEntity;
import com.wman.sheep.common.base.BaseEvent;
import com.wman.sheep.common.imageloder.ImageLoader;
import com.wman.sheep.common.imageloder.tranform.GlideRoundTransformCenterCrop;
import com.wman.sheep.common.utils.DensityUtil;
import com.wman.sheep.common.utils.ToastUtil;
import com.wman.sheep.interf.NoDoubleClickListener;
import com.wman.sheep.mvc.base.BaseBackMVCActivity;
import com.wman.sheep.widget.dialog.CommonDialog;
import com.wman.sheep.widget.dialog.DialogViewHolder;
import com.elnetia.youcai.AppContext;
import com.elnetia.youcai.R;
import com.elnetia.youcai.entity.OrdeDetail;
import com.elnetia.youcai.entity.RequestAfterSaleBean;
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

import org.greenrobot.eventbus.EventBus;

/**
 * @description 申请售后页面
 */
public class ApplyAfterSaleActivity extends BaseBackMVCActivity {

    private RecyclerView mRecyclerView;
    private RecyclerView mRvPic;
    /**
     * Order read from the intent in initDate; its service type list is the same list the dialog
     * shows and marks as checked.
     */
    private OrdeDetail.DataBean mOrdeDetail;
    /**
     * Request filled in over the life of the screen: session in initView, service type when a
     * default is set or a dialog row is tapped, and the remaining fields in applyAfterSaleInfo
     * just before sending.
     */
    private RequestAfterSaleBean mRequestAfterSaleBean = new RequestAfterSaleBean();
    /**
     * Sum of getTotleMoney over the lines added in initDate, e.g. two checked lines of 12.5 and
     * 7.5 give 20.0, shown as "¥20.0".
     */
    private double mApplyMoney;
    /**
     * Order detail ids of the same lines, in the order they were added.
     */
    private List<Integer> mOrderDetailIds = new ArrayList<>();

    private BaseRecyclerAdapter mPicAdapter;
    /**
     * Number of uploads started by the latest pushImage call; the success counter is compared
     * against it.
     */
    private int UPLOAD_IMG_SIZE = 0;
    /**
     * Successes in the current round, counted on the UI thread; set back to zero by a failure or
     * by a new pushImage call.
     */
    private int UPLOAD_IMG_SUCCESS_COUNT = 0;
    private final int UPLOAD_IMG_SUCCESS = 0x10;
    private final int UPLOAD_IMG_FAIL = 0x11;

    @Override
    protected void handleUiMessage(Message msg) {
        super.handleUiMessage(msg);
        // Each success adds one, and only the success that makes the count equal the total sends
        // the request, so with three images the third success to arrive triggers it whatever order
        // the callbacks come in.
        if (msg.what == UPLOAD_IMG_SUCCESS) {
            UPLOAD_IMG_SUCCESS_COUNT++;
            if (UPLOAD_IMG_SUCCESS_COUNT == UPLOAD_IMG_SIZE) {
                applyAfterSaleInfo();
                //自动提交
            }
        } else if (msg.what == UPLOAD_IMG_FAIL) {
            // After a reset here the other results of the same round cannot add up to the total,
            // so nothing is submitted until the button is pressed again and pushImage starts a
            // fresh round.
            UPLOAD_IMG_SUCCESS_COUNT = 0;
            ToastUtil.showTextToast("上传图片失败，请稍后再试！");
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_apply_after_sale;
    }

    @Override
    protected void initView() {
        //标题栏
        getBaseTitleBar().setLeftBackButton("", this);
        getBaseTitleBar().setCenterTitle("申请售后");
        getBaseTitleBar().setRight2Button("提交", this);

        mRecyclerView = get(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvPic = get(R.id.rv_pic);
        // Picture strip scrolls sideways, with the add tile first.
        mRvPic.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        initPicAdapter();
        setOnClickListener(this, R.id.tv_select_service);
        // applyAfterSaleInfo sets the session again at submit time, so this value is replaced
        // before sending.
        mRequestAfterSaleBean.setRdSession(UserCacheUtil.getUserId() + "");
    }

    @Override
    protected void initDate() {
        // If the extra is missing or has no detail list, no order-line adapter is set and the
        // money stays 0.
        mOrdeDetail = (OrdeDetail.DataBean) getIntent().getSerializableExtra("OrdeDetail");
        if (mOrdeDetail != null && mOrdeDetail.getOrderMain() != null && mOrdeDetail.getOrderMain().getOrderDetailList() != null) {
            List<OrdeDetail.DataBean.OrderMainBean.OrderDetailListBean> orderDetailLis = new ArrayList<>();
            // An order with exactly one line has that line added whether or not it is checked; a
            // checked one is added by the loop below.
            if (mOrdeDetail.getOrderMain().getOrderDetailList().size() == 1 && !mOrdeDetail.getOrderMain().getOrderDetailList().get(0).isCheck()) {
                //售后商品总数为一个，默认选中
                orderDetailLis.add(mOrdeDetail.getOrderMain().getOrderDetailList().get(0));
                mApplyMoney = mApplyMoney + mOrdeDetail.getOrderMain().getOrderDetailList().get(0).getTotleMoney();
                mOrderDetailIds.add(mOrdeDetail.getOrderMain().getOrderDetailList().get(0).getOrderDetailId());
            }
            // Adds every checked line; for a single unchecked line the block above already added
            // it and this loop adds nothing, so it is never counted twice.
            for (int i = 0; i < mOrdeDetail.getOrderMain().getOrderDetailList().size(); i++) {
                if (mOrdeDetail.getOrderMain().getOrderDetailList().get(i).isCheck()) {
                    orderDetailLis.add(mOrdeDetail.getOrderMain().getOrderDetailList().get(i));
                    mApplyMoney = mApplyMoney + mOrdeDetail.getOrderMain().getOrderDetailList().get(i).getTotleMoney();
                    mOrderDetailIds.add(mOrdeDetail.getOrderMain().getOrderDetailList().get(i).getOrderDetailId());
                }
            }
            initAdapter(orderDetailLis);
        }
        //默认选择
        mRequestAfterSaleBean.setServiceType(mOrdeDetail.getServiceTypeList().get(0).getServiceTypeId());
        ((TextView) get(R.id.tv_select_service)).setText(mOrdeDetail.getServiceTypeList().get(0).getServiceTypeName());
        ((TextView) get(R.id.tv_total_price)).setText("¥" + mApplyMoney);
    }

    @Override
    protected void initViewDate() {

    }


    @Override
    protected void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);
        switch (v.getId()) {
            case R.id.btn_right_2:
                // Entry 0 of mDatas is the add tile, so a size above one means images were chosen;
                // entries 1..n are uploaded and submission waits for the last success, while with
                // no images the request goes out at once with an empty image string.
                if (mDatas.size() > 1) {
                    pushImage(mDatas.subList(1, mDatas.size()));
                } else {
                    applyAfterSaleInfo();
                }
                break;
            case R.id.tv_select_service:
                if (mOrdeDetail != null) {
                    // When nothing is checked yet, the first type is marked so the dialog opens
                    // with a highlighted row matching the default set in initDate.
                    if (!isSelect(mOrdeDetail.getServiceTypeList())) {
                        mOrdeDetail.getServiceTypeList().get(0).setCheck(true);
                    }
                    showStoreDialog(mOrdeDetail.getServiceTypeList());
                }
                break;
            default:
                // Every other click routed here, such as the back button registered in initView,
                // closes the screen.
                finishAnimationActivity();
                break;
        }
    }

    /**
     * 服务方式或者退款原因是否已经选择
     *
     * @param serviceTypeList
     */
    private boolean isSelect(List<OrdeDetail.DataBean.ServiceType> serviceTypeList) {
        // Returns at the first checked entry; an empty list gives false.
        for (int i = 0; i < serviceTypeList.size(); i++) {
            if (serviceTypeList.get(i).isCheck()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 描述
     */
    private String getDescStr() {
        // Leading and trailing spaces are trimmed, so a description of only spaces is sent as an
        // empty string.
        return ((EditText) get(R.id.et_desc)).getText().toString().trim();
    }

    /**
     * 申请售后提交接口
     */
    private void applyAfterSaleInfo() {
        mRequestAfterSaleBean.setRdSession(UserCacheUtil.getUserId() + "");
        mRequestAfterSaleBean.setOrderMainId(mOrdeDetail.getOrderMain().getOrderMainId());
        // Holds the URLs joined by "|", e.g. three uploads give "u1|u2|u3"; it is empty when no
        // images were uploaded, because pushImage clears it at the start of each round.
        mRequestAfterSaleBean.setImgstr(mUploadImageUrl.toString());  //在上传图片成功后再赋值
        mRequestAfterSaleBean.setServicedescribe(getDescStr());
        mRequestAfterSaleBean.setApplyMoney(mApplyMoney);
        mRequestAfterSaleBean.setOrderDetailIds(mOrderDetailIds);
        // When the server reports failure its message is shown and the screen stays open, so the
        // user can submit again.
        AppContext.getApi().applyAfterSaleInfo(mRequestAfterSaleBean, new JsonCallback<BaseEntity>(BaseEntity.class) {
            @Override
            public void onSuccess(BaseEntity baseEntity, Call call, Response response) {
                if (baseEntity.isIsSuccess()) {
                    ToastUtil.showTextToast("提交成功!");
                    // Event code 61 tells EventBus subscribers that an after-sale request was
                    // accepted, before the screen closes.
                    EventBus.getDefault().post(new BaseEvent(61));
                    finishAnimationActivity();
                } else {
                    ToastUtil.showTextToast(baseEntity.getMessage());
                }
            }
        });
    }

    private void initAdapter(List<OrdeDetail.DataBean.OrderMainBean.OrderDetailListBean> orderDetailLis) {
        // Each row shows unit price times count, e.g. "¥3.5*2", then the line total "¥7.0"; the
        // checkbox is hidden because the lines were already chosen.
        BaseRecyclerAdapter mAdapter = new BaseRecyclerAdapter(mRecyclerView, orderDetailLis, R.layout.item_order_detail) {
            @Override
            public void convert(RecyclerHolder holder, Object item, int position) {
                OrdeDetail.DataBean.OrderMainBean.OrderDetailListBean orderDetail = (OrdeDetail.DataBean.OrderMainBean.OrderDetailListBean) item;
                holder.setUrlCircleImageView(mContext, R.id.iv_goods, orderDetail.getCommodityImgFirst(), R.mipmap.zhanweitu)
                        .setText(R.id.tv_name, orderDetail.getCommodityName())
                        .setText(R.id.tv_weight, orderDetail.getSkuUnitName())
                        .setText(R.id.tv_price, "¥" + orderDetail.getSingelPrice() + "*" + orderDetail.getCommodityCount())
                        .setText(R.id.tv_num, "¥" + orderDetail.getTotleMoney())
                        .setVisible(R.id.cb_check, false);
            }
        };
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                //跳转商品详情页面
                ShopDetailActivity.startAction(ApplyAfterSaleActivity.this, orderDetailLis.get(position).getCommodityId());
            }
        });
    }

    /**
     * Strip contents: index 0 is always "" for the add tile, and index i from 1 up is the path of
     * mLocalSelectList entry i-1.
     */
    private List<String> mDatas = new ArrayList<>();

    private void initPicAdapter() {
        // The blank tile entry is added once here; onActivityResult adds it back after each clear.
        mDatas.add("");
        mPicAdapter = new BaseRecyclerAdapter<String>(mRecyclerView, mDatas, R.layout.item_badge_image) {
            @Override
            public void convert(RecyclerHolder holder, String item, int position) {
                // Position 0 always draws the add-picture image with no delete badge, whatever its
                // string is.
                if (position == 0) {
                    ImageView img = holder.getView(R.id.iv_image);
                    ImageLoader.getInstance().displayImageInResource(mContext, R.mipmap.bg_addpic,
                            img, new GlideRoundTransformCenterCrop(0));
                    holder.setVisible(R.id.iv_badge, false);
                } else {
                    holder.setUrlImageView(mContext, R.id.iv_image, item, R.drawable.sample_placeholder);

                    holder.getView(R.id.iv_badge).setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            // Removing entry i here and entry i-1 from the selection keeps both
                            // lists aligned, so reopening the gallery preselects only the images
                            // still shown.
                            mDatas.remove(mDatas.get(position));
                            mLocalSelectList.remove(mLocalSelectList.get(position - 1));
                            notifyDataSetChanged();
                        }
                    });
                }
            }
        };
        mRvPic.setAdapter(mPicAdapter);

        mPicAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                // Only the add tile opens the gallery; the current selection is passed in so the
                // picker starts with it, capped at three images and compressed.
                if (position == 0) {
                    //选择图片
                    PictureSelector.create(ApplyAfterSaleActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(new GlideEngine())
                            .selectionMedia(mLocalSelectList)
                            .maxSelectNum(3)
                            .compress(true)
                            .minimumCompressSize(1024)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }
            }
        });
    }

    // 本地图片结果列表
    private List<LocalMedia> mLocalSelectList = new ArrayList<>();

    private StringBuilder mUploadImageUrl = new StringBuilder();

    /**
     * 上传单张图片接口
     *
     * @param filePath
     */
    private void uploadImage(String filePath) {
        DialogCallback dialogCallback = new DialogCallback<UpImageResult>(this, UpImageResult.class) {
            @Override
            public void onSuccess(UpImageResult upImageResult, Call call, Response response) {

                // A result counts as success only when it is marked successful and carries at
                // least one URL; only the first URL is kept.
                if (upImageResult.isIsSuccess() && upImageResult.getData() != null && upImageResult.getData().size() > 0) {
                    sendEmptyUiMessage(UPLOAD_IMG_SUCCESS);
                    // The separator goes only between entries, never before the first.
                    if (mUploadImageUrl.length() > 0) {
                        mUploadImageUrl.append("|");
                    }
                    mUploadImageUrl.append(upImageResult.getData().get(0));
                } else {
                    sendEmptyUiMessage(UPLOAD_IMG_FAIL);
                }
            }
        };
        dialogCallback.setDialogContent("正在上传本地图片，请稍等...");
        // Each image is sent as its own request, with the progress dialog text set above.
        AppContext.getApi().addImage(new File(filePath), dialogCallback);
    }

    /**
     * 循环上传图片
     */
    private void pushImage(List<String> imagePath) {
        // Counters and URL buffer are cleared so a retry after a failure starts clean; the size
        // ends equal to imagePath.size().
        UPLOAD_IMG_SIZE = 0;
        UPLOAD_IMG_SUCCESS_COUNT = 0;
        mUploadImageUrl.setLength(0);
        for (int i = 0; i < imagePath.size(); i++) {
            UPLOAD_IMG_SIZE++;
            uploadImage(imagePath.get(i));
        }
    }

    //-----------------------------------底部弹窗------------------------------------------
    private void showStoreDialog(List<OrdeDetail.DataBean.ServiceType> serviceTypeList) {
        new CommonDialog(mContext, R.layout.dialog_company_store) {
            @Override
            public void convert(DialogViewHolder helper) {
                helper.setOnClick(R.id.tc_cancel, new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        dismiss();
                    }
                }).setOnClick(R.id.tv_sure, new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        dismiss();
                    }
                });

                RecyclerView mRecyclerViewDialog = helper.getView(R.id.recyclerView);
                mRecyclerViewDialog.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

                // With more than five service types the list height is fixed to half the screen
                // height; five or fewer keep the layout's own height.
                if (serviceTypeList.size() > 5) {
                    //高度限制为屏幕高度的一半
                    mRecyclerViewDialog.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            DensityUtil.getScreenHeight(ApplyAfterSaleActivity.this) / 2));
                }

                BaseRecyclerAdapter mAdapterDialog = new BaseRecyclerAdapter(mRecyclerViewDialog, serviceTypeList, R.layout.item_text) {
                    @Override
                    public void convert(RecyclerHolder holder, Object item, int position) {
                        OrdeDetail.DataBean.ServiceType item_text = (OrdeDetail.DataBean.ServiceType) item;
                        // A checked row shows its tick and green text, any other row grey text
                        // without the tick.
                        holder.setText(R.id.tv_text, item_text.getServiceTypeName()).setVisible(R.id.iv_select, item_text.isCheck());
                        ((TextView) holder.getView(R.id.tv_text)).setTextColor(Color.parseColor(item_text.isCheck() ? "#00C65D" : "#666666"));
                    }
                };

                mRecyclerViewDialog.setAdapter(mAdapterDialog);

                mAdapterDialog.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, Object item, int position) {
                        // A tap records the type id in the request and shows its name on the
                        // screen at once; cancel and confirm both only dismiss, so the tapped
                        // choice stands either way.
                        mRequestAfterSaleBean.setServiceType(mOrdeDetail.getServiceTypeList().get(position).getServiceTypeId());
                        ((TextView) get(R.id.tv_select_service)).setText(serviceTypeList.get(position).getServiceTypeName());

                        // Clears every flag, then checks the tapped row, leaving exactly one
                        // checked entry.
                        if (serviceTypeList.size() > 0) {
                            for (int i = 0; i < serviceTypeList.size(); i++) {
                                serviceTypeList.get(i).setCheck(false);
                            }
                            serviceTypeList.get(position).setCheck(true);
                            mAdapterDialog.notifyDataSetChanged();
                        }

                    }
                });
            }
        }.setCanceledOnTouchOutside(false)
                .fullWidth()
                .fromBottom()
                .showDialog();
    }


    //------------------------------------图片选择器----------------------------------------

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The picker's result replaces the whole selection, including images removed
                    // or re-added in the gallery.
                    mLocalSelectList = PictureSelector.obtainMultipleResult(data);
                    // An empty result leaves the strip as it was.
                    if (mLocalSelectList.size() > 0) {
                        mDatas.clear();
                        mDatas.add("");
                        for (int i = 0; i < mLocalSelectList.size(); i++) {
                            // The compressed file is used when compression produced one, otherwise
                            // the original path.
                            mDatas.add(mLocalSelectList.get(i).isCompressed() ? mLocalSelectList.get(i).getCompressPath() : mLocalSelectList.get(i).getPath());
                        }
                        mPicAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }


}
