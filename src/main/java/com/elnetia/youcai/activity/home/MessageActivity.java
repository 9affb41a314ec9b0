/*
 * Lists the current user's messages and opens the order detail of a tapped message. initDate
 * requests the messages for the cached user id, and a non-empty reply replaces the list contents
 * and refreshes the adapter. A tap stores the row index in mPosition before starting
 * OrderDetailActivity with that row's order main id. While the activity is subscribed to EventBus,
 * an event of type 200 sets that stored row's commodity count to zero, redraws only that row and
 * clears mPosition. A repeated event therefore changes nothing until another row is tapped.
 */
package com.elnetia.youcai.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wman.sheep.common.base.BaseEvent;
import com.wman.sheep.mvc.base.BaseBackMVCActivity;
import com.elnetia.youcai.AppContext;
import com.elnetia.youcai.R;
import com.elnetia.youcai.activity.OrderDetailActivity;
import com.elnetia.youcai.adapter.base.OnItemClickedListener;
import com.elnetia.youcai.adapter.home.msg.MsgAdapter;
import com.elnetia.youcai.entity.home.msg.HomeMsgBean;
import com.elnetia.youcai.entity.home.msg.HomeMsgResponse;
import com.elnetia.youcai.utils.UserCacheUtil;
import com.elnetia.youcai.utils.callback.JsonCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageActivity extends BaseBackMVCActivity {
    RecyclerView msgRecycler;
    private ArrayList<HomeMsgBean> msgList;
    private MsgAdapter msgAdapter;
    // Index of the last clicked message, -1 when none
    private int mPosition = -1;

    @Override
    protected void initDate() {
        // The response callback writes into msgList and msgAdapter, so both must already be
        // created by initView when the reply arrives.
        getHomeMsgDataRequest();
    }

    @Override
    protected void initViewDate() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        getBaseTitleBar().setCenterTitle("我的消息");
        getBaseTitleBar().setLeftBackButton("", this);
        msgRecycler = findViewById(R.id.msgRecycler);
        msgList = new ArrayList<>();
        msgAdapter = new MsgAdapter(mContext, msgList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
        msgRecycler.setLayoutManager(gridLayoutManager);
        msgRecycler.setAdapter(msgAdapter);
        msgAdapter.setOnItemClickListener(new OnItemClickedListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Saved before the detail screen opens, so the event handler later knows which row
                // to reset.
                mPosition = pos;
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("OrderMainId", msgList.get(pos).getOrderMainId());
                startAnimationActivity(intent);
            }
        });

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_message;
    }

    @Override
    protected void onNoDoubleClick(View v) {
        if (v.getId() == R.id.btn_left_back) {
            finishAnimationActivity();
        }
    }

    //=====================================我的消息
    private void getHomeMsgDataRequest() {
        AppContext.getApi().getHomeMsgData(UserCacheUtil.getUserId(), new JsonCallback<HomeMsgResponse>(HomeMsgResponse.class) {
            @Override
            public void onSuccess(HomeMsgResponse homeMsgResponse, Call call, Response response) {
                // A null response, null data or an empty list leaves the current rows untouched,
                // so an empty reply never wipes messages already shown.
                if (homeMsgResponse != null && homeMsgResponse.getData() != null && homeMsgResponse.getData().size() > 0) {
                    List<HomeMsgBean> data = homeMsgResponse.getData();
                    // Clearing and refilling msgList keeps it the same object that was handed to
                    // the adapter, and the full refresh then redraws all rows.
                    msgList.clear();
                    msgList.addAll(data);
                    msgAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onAfter(@Nullable HomeMsgResponse homeMsgResponse, @Nullable Exception e) {
                super.onAfter(homeMsgResponse, e);

            }
        });
    }

    //======================eventbus===========================================
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        // Events of any type other than 200 are ignored here.
        if (event != null && 200 == event.getEventType()){
            // Example: tapping row 3 sets mPosition to 3, and the first event 200 zeroes row 3's
            // count, redraws item 3 and resets mPosition to -1. A second event then skips this
            // block.
            if (mPosition != -1){
                msgList.get(mPosition).setCommodityCount(0);
                msgAdapter.notifyItemChanged(mPosition);
                mPosition = -1;
            }

        }



    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again each time the activity returns to the foreground. EventBus throws if
        // an already registered subscriber is registered again, so the check keeps a single
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The subscription lasts from onStart to onDestroy, so event 200 from the order detail on
        // top is received here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


}
