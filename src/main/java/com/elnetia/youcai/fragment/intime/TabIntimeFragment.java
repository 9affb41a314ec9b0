/*
 * Reads a goods list from the fragment arguments under commodityData and shows it in a vertical
 * list. Tapping an item opens the product detail for its commodity id. The add-to-cart button
 * first checks login, then sends one unit of the item's SKU to the cart API. On success it posts
 * event 30, which MainActivity handles by refreshing the cart count on its tab; on failure it
 * shows the server message or the exception text.
 */
package com.elnetia.youcai.fragment.intime;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wman.sheep.common.base.BaseEvent;
import com.wman.sheep.common.utils.ToastUtil;
import com.wman.sheep.mvp.base.BaseFragment;
import com.elnetia.youcai.AppContext;
import com.elnetia.youcai.R;
import com.elnetia.youcai.activity.LoginActivity;
import com.elnetia.youcai.activity.ShopDetailActivity;
import com.elnetia.youcai.adapter.home.intime.InTimeGoodsAdapter;
import com.elnetia.youcai.delegate.TabIntimeFragmentDelegate;
import com.elnetia.youcai.entity.car.CarResponse;
import com.elnetia.youcai.entity.home.intime.HomeIntimeBaseBean;
import com.elnetia.youcai.utils.UserCacheUtil;
import com.elnetia.youcai.utils.callback.JsonCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 限时抢购中一个时间段的商品列表
 */
public class TabIntimeFragment extends BaseFragment<TabIntimeFragmentDelegate> {

    private List<HomeIntimeBaseBean> mGoodsList;

    @Override
    protected Class<TabIntimeFragmentDelegate> getDelegateClass() {
        return TabIntimeFragmentDelegate.class;
    }

    @Override
    protected void bindEventListener() {
        super.bindEventListener();
        // Unchecked cast: the arguments must hold a Serializable List of HomeIntimeBaseBean. The
        // same list backs the adapter and both callbacks' position lookups.
        mGoodsList = (List<HomeIntimeBaseBean>) getArguments().getSerializable("commodityData");
        RecyclerView recyclerView = mViewDelegate.get(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        InTimeGoodsAdapter adapter = new InTimeGoodsAdapter(getActivity(), mGoodsList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickFixListener(new InTimeGoodsAdapter.OnItemClickFixListener() {
            @Override
            public void addCar(int position) {
                if (!UserCacheUtil.isLogin()) {
                    // When logged out, this opens login instead of adding; the add is not retried
                    // after login.
                    startAnimationActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                HomeIntimeBaseBean bean = mGoodsList.get(position);
                // position indexes the shared list, so it must be the tapped row's adapter
                // position.
                addCarRequest(bean.getCommodityId(), bean.getSkuUnitId());
            }

            @Override
            public void onItemClick(int position) {
                // Integer.valueOf parses the commodity id string, so ids must be decimal integers,
                // or it throws NumberFormatException.
                ShopDetailActivity.startAction(getActivity(), Integer.valueOf(mGoodsList.get(position).getCommodityId()));
            }
        });
    }

    private void addCarRequest(String commodityId, String skuUnitId) {
        // Sends the user id as a string and always a quantity of 1 per tap.
        AppContext.getApi().addCarData(String.valueOf(UserCacheUtil.getUserId()), commodityId, skuUnitId, 1,
                new JsonCallback<CarResponse>(CarResponse.class) {
                    @Override
                    public void onSuccess(CarResponse carResponse, Call call, Response response) {
                        if (carResponse.isIsSuccess()) {
                            // Posted before the toast; MainActivity refreshes the cart count on
                            // receiving it.
                            EventBus.getDefault().post(new BaseEvent(30));
                            ToastUtil.showTextToast("添加购物车成功");
                        } else {
                            ToastUtil.showTextToast(carResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Runs the base error handling first, then shows the exception message.
                        super.onError(call, response, e);
                        ToastUtil.showTextToast(e.getMessage());
                    }
                });
    }
}
