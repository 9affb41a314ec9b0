/*
 * Shows one cookbook's details: the cookbook id is read from the launching intent, the cookbook
 * info is fetched, and the response fills the cover image, a list of cooking steps and a header
 * with the cookbook name and its ingredients. The step adapter has to exist before the header is
 * built, because the header is attached to that adapter, so the header is only added in the branch
 * that creates it. The header offers two ways to add ingredients to the cart: a checkbox that adds
 * every ingredient, and an add button on each ingredient. Both go through login checks and end in
 * addCarData.
 */
package com.elnetia.youcai.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wman.sheep.adapter.BaseRecyclerAdapter;
import com.wman.sheep.adapter.RecyclerHolder;
import com.wman.sheep.common.base.BaseEvent;
import com.wman.sheep.common.imageloder.ImageLoader;
import com.wman.sheep.common.utils.ToastUtil;
import com.wman.sheep.interf.NoDoubleClickListener;
import com.wman.sheep.mvc.base.BaseBackMVCActivity;
import com.elnetia.youcai.AppContext;
import com.elnetia.youcai.R;
import com.elnetia.youcai.adapter.CookingFlowAdapter;
import com.elnetia.youcai.entity.CookbookInfoResponse;
import com.elnetia.youcai.entity.car.CarResponse;
import com.elnetia.youcai.utils.UserCacheUtil;
import com.elnetia.youcai.utils.callback.JsonCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class CommodityCookBookActivity extends BaseBackMVCActivity {

    private RecyclerView mRecyclerView;
    /**
     * Read from the "mCookbookId" intent extra. It is 0 when the extra is absent, and that value
     * is still sent to getCookbookInfo.
     */
    private int mCookbookId;
    /**
     * Stays null until a cooking-flow list arrives; addHeader dereferences it.
     */
    private CookingFlowAdapter mCookingFlowAdapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_commodity_cook_book;
    }

    @Override
    protected void initViewDate() {

    }

    @Override
    protected void initView() {
        getBaseTitleBar().setLeftBackButton("", this);
        getBaseTitleBar().setCenterTitle("菜谱详情");

        mRecyclerView = get(R.id.recyclerView);
        // The layout manager refuses vertical scrolling, and nested scrolling is turned off below,
        // so this list never scrolls by itself.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setFocusable(false);

    }

    @Override
    protected void initDate() {
        mCookbookId = getIntent().getIntExtra("mCookbookId", 0);
        AppContext.getApi().getCookbookInfo(mCookbookId, new JsonCallback<CookbookInfoResponse>(CookbookInfoResponse.class) {
            @Override
            public void onSuccess(CookbookInfoResponse cookbookResponse, Call call, Response response) {
                // The cover loads whenever cookbook info is present, regardless of whether a step
                // list came back.
                if (cookbookResponse.getData() != null && cookbookResponse.getData().getCookbookInfo() != null) {
                    ImageLoader.getInstance().displayRoundImage(mContext, cookbookResponse.getData().getCookbookInfo().getCookbookCover(), get(R.id.iv_cookbook_cover), R.drawable.sample_placeholder, 1);
                }

                // Without a step list, no adapter and no header are created, so the name and
                // ingredients are not shown even if the response carries them.
                if (cookbookResponse.getData() != null && cookbookResponse.getData().getCookingFlowlist() != null) {
                    mCookingFlowAdapter = new CookingFlowAdapter(mContext, cookbookResponse.getData().getCookingFlowlist());
                    mRecyclerView.setAdapter(mCookingFlowAdapter);
                    // When cookbook info is missing, the name is passed as null and the TextView
                    // shows empty text. A null ingredient list is handled inside addHeader.
                    addHeader(cookbookResponse.getData().getCookbookInfo() == null ? null : cookbookResponse.getData().getCookbookInfo().getCookBookName(), cookbookResponse.getData().getCookMateriallist());
                }
            }
        });
    }

    private void addHeader(String cookbookName, List<CookbookInfoResponse.DataBean.CookMateriallistBean> cookMateriallist) {
        // Inflated with the RecyclerView's parent so layout params resolve, but not attached; the
        // adapter takes it as a header view.
        View view = getLayoutInflater().inflate(R.layout.view_cook_material_header, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tvCookbookName = view.findViewById(R.id.tv_cookbook_name);
        tvCookbookName.setText(cookbookName);

        // Added before the ingredient checks, so the name appears even when the ingredient section
        // is hidden.
        mCookingFlowAdapter.addHeaderView(view);

        // An empty or null ingredient list takes the else branch, which hides the whole
        // rl_material section.
        if (cookMateriallist != null && cookMateriallist.size() > 0) {
            CheckBox checkBox = view.findViewById(R.id.ck_select);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only checking acts; unchecking does nothing.
                    if (isChecked) {
                        if (!UserCacheUtil.isLogin()) {
                            // Reverting the box fires this listener again with isChecked false,
                            // which falls through without doing anything.
                            checkBox.setChecked(false);
                            startAnimationActivity(new Intent(mContext, LoginActivity.class));
                            return;
                        }

                        // Disabling keeps the box checked and blocks a second bulk add. Each
                        // ingredient sends its own request, so three ingredients give three
                        // requests and up to three toasts.
                        buttonView.setEnabled(false);
                        for (int i = 0; i < cookMateriallist.size(); i++) {
                            addCarData(cookMateriallist.get(i).getProductId(), cookMateriallist.get(i).getSkuUnitId());
                        }
                    }
                }
            });

            RecyclerView materialRecyclerView = view.findViewById(R.id.rv_material);
            materialRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false) {

                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });

            materialRecyclerView.setNestedScrollingEnabled(false);
            materialRecyclerView.setHasFixedSize(true);
            materialRecyclerView.setFocusable(false);
            // Each row shows the image, the product name, the SKU name and the price prefixed with
            // "¥". Its add button adds one unit of that SKU.
            BaseRecyclerAdapter<CookbookInfoResponse.DataBean.CookMateriallistBean> adapter = new BaseRecyclerAdapter<CookbookInfoResponse.DataBean.CookMateriallistBean>(materialRecyclerView, cookMateriallist, R.layout.item_cook_material) {
                @Override
                public void convert(RecyclerHolder holder, CookbookInfoResponse.DataBean.CookMateriallistBean bean, int position) {
                    holder.setUrlImageView(mContext, R.id.iv_commodity_image, bean.getCommodityImgFirst())
                            .setText(R.id.tv_commodity_name, bean.getProductName())
                            .setText(R.id.tv_sku_name, bean.getSkuUnitName())
                            .setText(R.id.tv_sku_price, "¥" + bean.getSkuUnitPrice())
                            .setOnClickListener(R.id.iv_add_car, new NoDoubleClickListener() {
                                @Override
                                protected void onNoDoubleClick(View v) {
                                    // A logged-out tap opens login and adds nothing. A logged-in
                                    // tap adds only this row's product and SKU.
                                    if (!UserCacheUtil.isLogin()) {
                                        startAnimationActivity(new Intent(mContext, LoginActivity.class));
                                    } else {
                                        addCarData(bean.getProductId(), bean.getSkuUnitId());
                                    }
                                }
                            });
                }
            };

            materialRecyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object item, int position) {
                    // The position indexes cookMateriallist directly to open that ingredient's
                    // product detail.
                    ShopDetailActivity.startAction(CommodityCookBookActivity.this, cookMateriallist.get(position).getProductId());
                }
            });
        } else {
            view.findViewById(R.id.rl_material).setVisibility(View.GONE);
        }
    }

    /**
     * 加入购物车
     */
    private void addCarData(int productId, int skuUnitId) {
        // The user id and product ids are sent as strings with a fixed quantity of 1.
        AppContext.getApi().addCarData(String.valueOf(UserCacheUtil.getUserId()), productId + "", skuUnitId + "", 1, new JsonCallback<CarResponse>(CarResponse.class) {
            @Override
            public void onSuccess(CarResponse carResponse, Call call, Response response) {
                if (carResponse.isIsSuccess()) {
                    // Posts a BaseEvent with code 30 on the default EventBus before showing the
                    // toast.
                    EventBus.getDefault().post(new BaseEvent(30));
                    ToastUtil.showTextToast("添加购物车成功");
                } else {
                    // On failure, the server's message is shown instead.
                    ToastUtil.showTextToast(carResponse.getMessage());
                }
            }
        });
    }

    /**
     * The title bar back button was registered with this activity as its listener, so its click
     * lands here and closes the screen.
     */
    @Override
    protected void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);
        finishAnimationActivity();

    }
}
