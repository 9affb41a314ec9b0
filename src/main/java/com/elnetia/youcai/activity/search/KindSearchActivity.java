/*
 * Runs a search-entry screen. It shows hot keywords and the user's past keywords as tag rows,
 * requests live suggestions while the user types, and opens KindSearchReultActivity with a
 * "keyWord" extra. initView wires the views and listeners and sets the incoming keyword as the
 * box's hint. initDate loads the hot tags, and onResume reloads the history tags each time the
 * screen comes to the front. Each network callback refills one of the lists hotList, myList or
 * searchList, and the matching tap handler reads a tapped item from that same list by position, so
 * each list and the adapter built on it must stay in step.
 */
package com.elnetia.youcai.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wman.sheep.common.base.BaseEntity;
import com.wman.sheep.common.utils.TextUtil;
import com.wman.sheep.mvc.base.BaseBackMVCActivity;
import com.elnetia.youcai.AppContext;
import com.elnetia.youcai.R;
import com.elnetia.youcai.adapter.base.OnItemClickedListener;
import com.elnetia.youcai.adapter.category.KindSearchAdapter;
import com.elnetia.youcai.entity.UserInfoBean;
import com.elnetia.youcai.entity.search.SearchKeyBean;
import com.elnetia.youcai.entity.search.SearchKeyResponse;
import com.elnetia.youcai.utils.AnimatorUtils;
import com.elnetia.youcai.utils.UserCacheUtil;
import com.elnetia.youcai.utils.callback.JsonCallback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 预搜索
 */
public class KindSearchActivity extends BaseBackMVCActivity {

    EditText searcEdt;
    TagFlowLayout hotFlowLayout;
    ImageView deleteBtn;
    TagFlowLayout historyFlowLayout;
    LinearLayout resultLayout;
    LinearLayout noResult;
    RecyclerView resultRecyclerview;
    /**
     * Keyword passed in by the caller. It is only used as the hint, so an empty box can still
     * search for it.
     */
    private String intentKeyWord;

    /**
     * Backing list for kindSearchAdapter, holding the live suggestions for the current text. It is
     * cleared whenever the text becomes empty or a suggestion is tapped.
     */
    private ArrayList<SearchKeyBean> searchList;
    private KindSearchAdapter kindSearchAdapter;
    /**
     * Backing list for the hot tag row, filled by getHotRequest and read by position in the hot
     * tag click handler.
     */
    private ArrayList<SearchKeyBean> hotList;
    /**
     * Backing list for the history tag row, filled by getMyRequest and emptied by
     * deleteHostoryRequest.
     */
    private ArrayList<SearchKeyBean> myList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * History is fetched here rather than in initDate, so it is reloaded every time the screen
     * resumes, not only on first load.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getMyRequest();
    }

    @Override
    protected boolean isShowTitleBar() {
        return false;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_kind_search;
    }

    @Override
    protected void initView() {
        // The base title bar is both turned off through isShowTitleBar and hidden directly here;
        // the layout supplies its own bar with the cancelBtn and deleteBtn views.
        getBaseTitleBar().setVisibility(View.GONE);
        setOnClickListener(this, R.id.cancelBtn);
        setOnClickListener(this, R.id.deleteBtn);
        searcEdt = findViewById(R.id.searcEdt);
        hotFlowLayout = findViewById(R.id.hotFlowLayout);
        deleteBtn = findViewById(R.id.deleteBtn);
        historyFlowLayout = findViewById(R.id.historyFlowLayout);
        resultLayout = findViewById(R.id.resultLayout);
        noResult = findViewById(R.id.noResult);
        resultRecyclerview = findViewById(R.id.resultRecyclerview);

        // Both lists are created before any request runs, because the request callbacks clear and
        // refill them in place.
        this.hotList = new ArrayList<>();
        this.myList = new ArrayList<>();

        hotFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                //点击跳转结果层
                SearchKeyBean searchKeyBean = KindSearchActivity.this.hotList.get(position);
                Intent intent = new Intent(mContext, KindSearchReultActivity.class);
                intent.putExtra("keyWord", searchKeyBean.getKeyWords());
                startActivity(intent);
                return true;
            }
        });
        historyFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                //点击跳转结果层
                SearchKeyBean searchKeyBean = KindSearchActivity.this.myList.get(position);
                Intent intent = new Intent(mContext, KindSearchReultActivity.class);
                intent.putExtra("keyWord", searchKeyBean.getKeyWords());
                startActivity(intent);
                return true;
            }
        });

        // getStringExtra returns null when the extra is absent. setHint(null) then leaves no hint,
        // so an empty-box search later starts the result screen without a "keyWord" extra.
        intentKeyWord = getIntent().getStringExtra("keyWord");
        searcEdt.setHint(intentKeyWord);

        searchList = new ArrayList<>();
        this.kindSearchAdapter = new KindSearchAdapter(this.mContext, searchList);
        // A grid with a span count of 1 gives a single vertical column of suggestions.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.mContext, 1); //纵向
        resultRecyclerview.setLayoutManager(gridLayoutManager);
        resultRecyclerview.setAdapter(kindSearchAdapter);
        kindSearchAdapter.setOnItemClickListener(new OnItemClickedListener() {
            @Override
            public void onItemClick(View view, int position) {
                //点击跳转结果层
                SearchKeyBean searchKeyBean = KindSearchActivity.this.searchList.get(position);
                Intent intent = new Intent(mContext, KindSearchReultActivity.class);
                intent.putExtra("keyWord", searchKeyBean.getKeyWords());
                startActivity(intent);

                // Clearing the text also fires the TextWatcher's empty branch, which clears the
                // list and hides both layouts again. Together these reset the screen for when the
                // user comes back.
                searcEdt.setText("");
                KindSearchActivity.this.searchList.clear();
                KindSearchActivity.this.kindSearchAdapter.notifyDataSetChanged();
                resultLayout.setVisibility(View.GONE);
                noResult.setVisibility(View.GONE);
            }
        });
        searcEdt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Emptiness is tested on s, but the request reads the EditText again. Both hold
                // the same text while this callback runs.
                String keyword = searcEdt.getText().toString();
                if (TextUtil.isEmpty(s.toString())) {
                    KindSearchActivity.this.searchList.clear();
                    KindSearchActivity.this.kindSearchAdapter.notifyDataSetChanged();
                    resultLayout.setVisibility(View.GONE);
                    noResult.setVisibility(View.GONE);

                } else {
                    //请求
                    afterKeywordGoodsListRequest(searcEdt.getText().toString().trim().replace(" ", ""));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String key = s.toString();
                String hint = s.toString();
            }
        });

        searcEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            /*
             * DONE = 6; GO = 2; NEXT = 5; NONE = 1; PREVIOUS = 7; SEARCH = 3;
             */
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The soft keyboard's Go action arrives with a null event. A hardware Enter key
                // arrives with an event, whatever actionId it carries.
                if (actionId == EditorInfo.IME_ACTION_GO || (null != event && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) { // 按下搜索键
                    Intent intent = new Intent(mContext, KindSearchReultActivity.class);
                    String keyWorkd = searcEdt.getText().toString();
                    // An empty box falls back to the hint, which is intentKeyWord. If there is no
                    // hint, the intent carries no keyword at all.
                    if (TextUtil.isEmpty(keyWorkd)) {
                        //取默认条件
                        CharSequence hint = searcEdt.getHint();
                        if (hint != null) {
                            intent.putExtra("keyWord", hint.toString());
                        }
                    } else {
                        intent.putExtra("keyWord", keyWorkd);
                    }
                    //点击跳转结果层
                    // Enter comes as a key-down and a key-up; only the down starts the screen.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        startActivity(intent);
                    }
                    // Returning true consumes the action, including the Enter key-up that starts
                    // nothing, so the editor does not also handle it.
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * The hot keyword request is made once here, unlike history, which is refreshed in onResume.
     */
    @Override
    protected void initDate() {
        //获取热门关键字
        getHotRequest();
    }

    @Override
    protected void initViewDate() {

    }

    @Override
    protected void onNoDoubleClick(View v) {
        // Clicks arrive through onNoDoubleClick, which the two setOnClickListener calls in
        // initView route here.
        switch (v.getId()) {
            case R.id.cancelBtn:
                // Despite its id, cancelBtn starts a search. It uses the same text-or-hint
                // fallback as the editor action listener, and with no text and no hint it starts
                // the result screen with no keyword extra.
                Intent intent = new Intent(mContext, KindSearchReultActivity.class);
                String keyWorkd = searcEdt.getText().toString();
                CharSequence hint = searcEdt.getHint();
                if (TextUtil.isEmpty(keyWorkd)) {
                    if (hint != null) {
                        //取默认条件
                        intent.putExtra("keyWord", hint.toString());
                    }
                } else {
                    intent.putExtra("keyWord", keyWorkd);
                }
                //点击跳转结果层
                startActivity(intent);
                break;
            case R.id.deleteBtn:
                // The animation starts before the request, so the button reacts even if the user
                // check in deleteHostoryRequest sends nothing.
                AnimatorUtils.startAnimation(deleteBtn);
                //清空历史搜索
                deleteHostoryRequest();
                break;
            default:
                break;
        }
    }

//    --------------------------------------------------------------requestMethod--------------------------------------------------------------
    /**
     * 预搜索
     */
    private void afterKeywordGoodsListRequest(String keyWord) {

        // A request goes out on every non-empty text change, so several can be in flight at once
        // and their replies may come back in any order.
        AppContext.getApi().getKeyWordList(keyWord, new JsonCallback<SearchKeyResponse>(SearchKeyResponse.class) {
            @Override
            public void onSuccess(SearchKeyResponse baseReponse, Call call, Response response) {
                // A reply for text that is no longer in the box is dropped. A null or empty response
                // clears the suggestions and shows the result layout with the no-result view on top.
                if (!keyWord.equals(searcEdt.getText().toString().trim().replace(" ", ""))) {
                    return;
                }
                // Because of this early return, the code below only runs with a non-empty data
                // list.
                if(baseReponse==null||baseReponse.getData()==null ||baseReponse.getData().size()<=0){
                    searchList.clear();
                    kindSearchAdapter.notifyDataSetChanged();
                    resultLayout.setVisibility(View.VISIBLE);
                    noResult.setVisibility(View.VISIBLE);
                    return;
                }
                List<SearchKeyBean> data = baseReponse.getData();
                if (data != null && data.size() > 0) {
                    // Suggestions replace the old list entirely rather than being appended, and
                    // the no-result view is hidden.
                    resultLayout.setVisibility(View.VISIBLE);
                    noResult.setVisibility(View.GONE);
                    searchList.clear();
                    searchList.addAll(data);
                    kindSearchAdapter.notifyDataSetChanged();
                } else {
                    noResult.setVisibility(View.VISIBLE);
                    resultLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAfter(@Nullable SearchKeyResponse o, @Nullable Exception e) {
                super.onAfter(o, e);
            }
        });
    }

    /**
     * 热搜
     */
    private void getHotRequest() {

        AppContext.getApi().getHotList(new JsonCallback<SearchKeyResponse>(SearchKeyResponse.class) {
            @Override
            public void onSuccess(SearchKeyResponse baseReponse, Call call, Response response) {
                // An empty or failed hot list leaves whatever tags were shown before in place.
                if(baseReponse==null||baseReponse.getData()==null ||baseReponse.getData().size()<=0){
                    return;
                }
                List<SearchKeyBean> data = baseReponse.getData();
                KindSearchActivity.this.hotList.clear();
                KindSearchActivity.this.hotList.addAll(data);
                // A new TagAdapter is set on each successful reply. It wraps hotList itself, which
                // the click handler also reads by position.
                hotFlowLayout.setAdapter(new TagAdapter<SearchKeyBean>(KindSearchActivity.this.hotList) {
                    @Override
                    public View getView(FlowLayout parent, int position, SearchKeyBean itemBean) {
                        // Each tag is inflated without a parent. The FlowLayout adds the returned
                        // view to itself.
                        LinearLayout tv = (LinearLayout) LayoutInflater.from(mContext).inflate(
                                R.layout.flowlayout_kind_search, null, false);
                        //把数据放入容器
                        TextView tvDatakey = tv.findViewById(R.id.contentLable);
                        tvDatakey.setText(itemBean.getKeyWords());
                        return tv;
                    }
                });
            }

            @Override
            public void onAfter(@Nullable SearchKeyResponse o, @Nullable Exception e) {
                super.onAfter(o, e);
            }
        });
    }

    /**
     * 历史搜索
     */
    private void getMyRequest() {
        // History needs a cached user. Without one, or with a customer id of 0, no request is sent
        // and the history row keeps its current tags.
        UserInfoBean userInfo = UserCacheUtil.getUserInfo();
        if (userInfo == null) return;

        int id = userInfo.getCustomerId();
        if (id == 0) return;

        AppContext.getApi().getMySearchKey(id, new JsonCallback<SearchKeyResponse>(SearchKeyResponse.class) {
            @Override
            public void onSuccess(SearchKeyResponse baseReponse, Call call, Response response) {
                // An empty reply returns before myList is cleared, so tags from an earlier load
                // stay visible.
                if(baseReponse==null||baseReponse.getData()==null ||baseReponse.getData().size()<=0){
                    return;
                }
                List<SearchKeyBean> data = baseReponse.getData();
                KindSearchActivity.this.myList.clear();
                KindSearchActivity.this.myList.addAll(data);
                historyFlowLayout.setAdapter(new TagAdapter<SearchKeyBean>(KindSearchActivity.this.myList) {
                    @Override
                    public View getView(FlowLayout parent, int position, SearchKeyBean itemBean) {
                        LinearLayout tv = (LinearLayout) LayoutInflater.from(mContext).inflate(
                                R.layout.flowlayout_kind_search, null, false);
                        //把数据放入容器
                        TextView tvDatakey = tv.findViewById(R.id.contentLable);
                        tvDatakey.setText(itemBean.getKeyWords());
                        return tv;
                    }
                });
            }

            @Override
            public void onAfter(@Nullable SearchKeyResponse o, @Nullable Exception e) {
                super.onAfter(o, e);
            }
        });
    }

    /**
     * 清除搜索
     */
    private void deleteHostoryRequest() {
        // The same cached-user and non-zero id checks as getMyRequest apply; otherwise nothing is
        // deleted on screen or on the server.
        UserInfoBean userInfo = UserCacheUtil.getUserInfo();
        if (userInfo == null) return;
        int id = userInfo.getCustomerId();
        if (id == 0) return;

        AppContext.getApi().deleteKeyWord(id, new JsonCallback<BaseEntity>(BaseEntity.class) {
            @Override
            public void onSuccess(BaseEntity baseReponse, Call call, Response response) {
                // The local list is cleared on any onSuccess call, without reading the returned
                // BaseEntity.
                KindSearchActivity.this.myList.clear();
                // Setting a fresh adapter over the now-empty myList redraws the history row with
                // no tags. Its getView matches the one in getMyRequest, so tags added later render
                // the same way.
                historyFlowLayout.setAdapter(new TagAdapter<SearchKeyBean>(KindSearchActivity.this.myList) {
                    @Override
                    public View getView(FlowLayout parent, int position, SearchKeyBean itemBean) {
                        LinearLayout tv = (LinearLayout) LayoutInflater.from(mContext).inflate(
                                R.layout.flowlayout_kind_search, null, false);
                        //把数据放入容器
                        TextView tvDatakey = tv.findViewById(R.id.contentLable);
                        tvDatakey.setText(itemBean.getKeyWords());
                        return tv;
                    }
                });
            }

            @Override
            public void onAfter(@Nullable BaseEntity o, @Nullable Exception e) {
                super.onAfter(o, e);
            }
        });
    }

}
