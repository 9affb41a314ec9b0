/*
 * Loads the signed-in user's points and sign-in status from the server and renders them: the point
 * total, the sign-in button, a seven-column grid of daily sign-in states and a list of ways to
 * earn more. initDate starts the first load through getSignInModelList, whose successful response
 * flows into fillDataToViews and then into the two list builders. Tapping the sign-in button calls
 * addCustomerPointHistoryByQd; on success it posts BaseEvent(11) and opens a reward dialog whose
 * closing paths call getSignInModelList again, so the page picks up the new state. The other
 * header buttons open ranking, rule and detail screens, and any other registered click closes the
 * page.
 */
package com.elnetia.youcai.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wman.sheep.adapter.BaseRecyclerAdapter;
import com.wman.sheep.adapter.RecyclerHolder;
import com.wman.sheep.common.base.BaseEntity;
import com.wman.sheep.common.base.BaseEvent;
import com.wman.sheep.common.utils.StatusBarUtil;
import com.wman.sheep.common.utils.ToastUtil;
import com.wman.sheep.mvc.base.BaseBackMVCActivity;
import com.elnetia.youcai.AppContext;
import com.elnetia.youcai.R;
import com.elnetia.youcai.entity.HappyBeanResponse;
import com.elnetia.youcai.utils.TextTool;
import com.elnetia.youcai.utils.UserCacheUtil;
import com.elnetia.youcai.utils.callback.JsonCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * @explain 我的幸福豆
 */
public class MyHappyBeanActivity extends BaseBackMVCActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing false lets the custom header draw under the status bar, since this page hides
        // the base title bar.
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        //设置状态栏透明
        if (StatusBarUtil.setStatusBarDarkTheme((Activity) mContext, false)) {
        } else {
            StatusBarUtil.setStatusBarColor((Activity) mContext, 0x55000000);
        }
    }

    @Override
    protected boolean isShowTitleBar() {
        // The layout supplies its own back button (iv_back) in place of the base title bar.
        return false;
    }

    @Override
    protected void initView() {
        // Clicks on these views reach onNoDoubleClick; iv_back has no case there and falls to the
        // default branch, which closes the page.
        setOnClickListener(this, R.id.iv_back, R.id.tv_rank, R.id.tv_rule, R.id.tv_detail, R.id.tv_sign_in);
    }

    @Override
    protected void initViewDate() {

    }

    @Override
    protected void initDate() {
        // The only automatic load; later reloads come from the sign-in dialog.
        getSignInModelList();
    }

    private void getSignInModelList() {
        // The request is keyed by the cached user id, and the JSON body is parsed into
        // HappyBeanResponse.
        AppContext.getApi().getSignInModelList(UserCacheUtil.getUserId(), new JsonCallback<HappyBeanResponse>(HappyBeanResponse.class) {
            @Override
            public void onSuccess(HappyBeanResponse result, Call call, Response response) {
                // A null result, null data or a false success flag all count as failure: a toast
                // is shown and the views keep whatever they showed before.
                if (result != null && result.getData() != null && result.isIsSuccess()) {
                    fillDataToViews(result.getData());
                } else {
                    ToastUtil.showTextToast("获取数据失败");
                }
            }

            @Override
            public void onAfter(HappyBeanResponse result, Exception e) {
                // Nothing extra runs after the request, and no loading view is shown or hidden for
                // it.
                super.onAfter(result, e);

            }
        });
    }

    /**
     * signInState 1 means already signed in today, which disables the button and labels it 已签到;
     * any other value enables it. The "" + prefix turns the point value into a String whatever its
     * type before it reaches setText.
     */
    private void fillDataToViews(HappyBeanResponse.DataBean data) {
        ((TextView) get(R.id.tv_point)).setText("" + data.getPoint());
        get(R.id.tv_sign_in).setEnabled(data.getSignInState() != 1);
        if (data.getSignInState() == 1) {
            ((TextView) get(R.id.tv_sign_in)).setText("已签到");
        } else {
            ((TextView) get(R.id.tv_sign_in)).setText("签到领豆");
        }
        // Each reload builds new adapters for both lists from the fresh response.
        initSignInRv(data.getListSignInModel());
        initObtainPointRv(data.getObtainPointList());
    }

    /**
     * A null or empty list leaves the grid as it was. The grid has 7 columns, so seven entries
     * fill exactly one row and an eighth would start a second.
     */
    private void initSignInRv(List<HappyBeanResponse.DataBean.ListSignInModelBean> mList) {
        if (mList != null && mList.size() > 0) {
            RecyclerView rvSignIn = get(R.id.rv_sign_in);
            // Vertical scrolling and nested scrolling are both turned off, so scroll gestures go
            // to the enclosing page.
            rvSignIn.setLayoutManager(new GridLayoutManager(mContext, 7) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            rvSignIn.setNestedScrollingEnabled(false);
            rvSignIn.setHasFixedSize(true);
            // Keeps the grid from taking focus when it is laid out inside the page.
            rvSignIn.setFocusable(false);
            rvSignIn.setAdapter(new BaseRecyclerAdapter<HappyBeanResponse.DataBean.ListSignInModelBean>(rvSignIn, mList, R.layout.item_sign_in_point) {
                @Override
                public void convert(RecyclerHolder holder, HappyBeanResponse.DataBean.ListSignInModelBean item, int position) {
                    holder.setText(R.id.tv_week, item.getWeekName());
                    // State 1 shows the signed-in icon; every other value shows the not-signed-in
                    // icon.
                    if (item.getSignInState() == 1) {
                        holder.setImageResource(R.id.iv_img, R.mipmap.xingfudouqiandao);
                    } else {
                        holder.setImageResource(R.id.iv_img, R.mipmap.xingfudouweiqiandao);
                    }
                    // Only the cell at position size - 1 hides its tv_spac view; with seven
                    // entries that is position 6.
                    if (position == mList.size() - 1) {
                        holder.setVisible(R.id.tv_spac, false);
                    }
                }
            });
        }
    }

    /**
     * A null or empty list hides the whole ll_obtain_point section instead of leaving an empty
     * list on screen.
     */
    private void initObtainPointRv(List<HappyBeanResponse.DataBean.ObtainPointListBean> mList) {
        if (mList != null && mList.size() > 0) {
            RecyclerView rvObtainPoint = get(R.id.rv_link);
            rvObtainPoint.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            rvObtainPoint.setNestedScrollingEnabled(false);
            rvObtainPoint.setHasFixedSize(true);
            rvObtainPoint.setFocusable(false);
            BaseRecyclerAdapter obtainPointAdapter = new BaseRecyclerAdapter<HappyBeanResponse.DataBean.ObtainPointListBean>(rvObtainPoint, mList, R.layout.item_obtain_point) {
                @Override
                public void convert(RecyclerHolder holder, HappyBeanResponse.DataBean.ObtainPointListBean item, int position) {
                    // The avatar is loaded from imgStr into a round image, with touxiang shown as
                    // the placeholder.
                    holder.setUrlCircleImageView(MyHappyBeanActivity.this.mContext, R.id.iv_img, item.getImgStr(), R.mipmap.touxiang)
                            .setText(R.id.tv_name, item.getName())
                            .setText(R.id.tv_detail, item.getDetails())
                            .setText(R.id.tv_go, item.getButton());
                }
            };
            rvObtainPoint.setAdapter(obtainPointAdapter);
            obtainPointAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<HappyBeanResponse.DataBean.ObtainPointListBean>() {
                @Override
                public void onItemClick(View v, HappyBeanResponse.DataBean.ObtainPointListBean item, int position) {
                    // String.valueOf turns a null link into the text "null", so the switch cannot
                    // throw on a null. Values that match no case do nothing.
                    switch (String.valueOf(item.getLink())) {
                        case "goCommodity":
                            // Posts the same event 90 that NewTakeCodeActivity sends from its
                            // shopping button, then closes this page.
                            EventBus.getDefault().post(new BaseEvent(90));
                            finishAnimationActivity();
                            break;
                        case "goVip":
                            // Opens VipEquityActivity and closes this page, so returning from it
                            // skips this screen.
                            startAnimationActivity(new Intent(mContext, VipEquityActivity.class));
                            finishAnimationActivity();
                            break;
                        case "goInvitation":
                            // This link only shows a toast; it does not navigate.
                            ToastUtil.showTextToast("邀请好友");
                            break;
                    }
                }
            });
        } else {
            get(R.id.ll_obtain_point).setVisibility(View.GONE);
        }
    }

    //今日签到
    private void addCustomerPointHistoryByQd() {
        // Sends the sign-in for the cached user id. On failure the server's message is toasted
        // when a body was parsed; a null result shows nothing.
        AppContext.getApi().addCustomerPointHistoryByQd(UserCacheUtil.getUserId(), "0", new JsonCallback<BaseEntity>(BaseEntity.class) {
            @Override
            public void onSuccess(BaseEntity result, Call call, Response response) {
                if (result != null && result.isIsSuccess()) {
                    showSignInDialog();
                    EventBus.getDefault().post(new BaseEvent(11));
                } else {
                    if (result != null)
                        ToastUtil.showTextToast(result.getMessage());
                }
            }

        });
    }

    // 签到成功提示框
    private void showSignInDialog() {
        // show() comes first because AlertDialog builds its own content when first shown; setting
        // the window content afterwards replaces it, and the findViewById calls below depend on
        // that layout.
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialogstyle).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.layout_happy_sign_in);
        // Stretches the dialog to fill the screen so the custom layout supplies its own backdrop.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView tv_happy_bean_get_count = dialog.findViewById(R.id.tv_happy_bean_get_count);
        TextView tv_ensure = dialog.findViewById(R.id.tv_ensure);
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        // The amount is the fixed text +10, not a value taken from the sign-in response.
        TextTool.getBuilder("", this)
                .append("+10")
                .setProportion(2)
                .append(" 幸福豆")
                .into(tv_happy_bean_get_count);
        tv_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getSignInModelList();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getSignInModelList();
            }
        });
        // Any dismissal, including back key or outside touch, reloads the page data so the button
        // switches to its signed-in state.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                getSignInModelList();
            }
        });
    }

    @Override
    protected void onNoDoubleClick(View v) {
        // Matches the ids registered in initView; iv_back falls through to default.
        switch (v.getId()) {
            case R.id.tv_rank://排行榜
                startAnimationActivity(new Intent(this, HappyBeanRankListActivity.class));
                break;
            case R.id.tv_rule://规则
                startAnimationActivity(new Intent(this, RuleActivity.class));
                break;
            case R.id.tv_detail://详情
                startAnimationActivity(new Intent(this, HappBeanDetailActivity.class));
                break;
            case R.id.tv_sign_in://签到
                addCustomerPointHistoryByQd();
                break;
            default:
                finishAnimationActivity();
                break;
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_happy_bean;
    }
}
