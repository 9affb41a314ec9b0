/*
 * Lets the user pick a self-pickup point from a paged nearby list, enter a receiver name and
 * phone, and hand the result back through EventBus. initData seeds mParams from intent extras and
 * builds a header above the list with a search box, the chosen point and the receiver fields.
 * doRequest loads pages using the search text and cached coordinates. Tapping a company opens a
 * bottom dialog of its rooms, and confirming writes the checked room into the header and mParams.
 * The "完成" button validates, then posts mParams as event 40 and closes.
 */
package com.elnetia.youcai.activity;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.wman.sheep.adapter.BaseRecyclerAdapter;
import com.wman.sheep.adapter.RecyclerHolder;
import com.wman.sheep.common.base.BaseEvent;
import com.wman.sheep.common.utils.ToastUtil;
import com.wman.sheep.interf.NoDoubleClickListener;
import com.wman.sheep.mvp.base.BaseListActivity;
import com.wman.sheep.rvadapter.BaseQuickAdapter;
import com.wman.sheep.widget.dialog.CommonDialog;
import com.wman.sheep.widget.dialog.DialogViewHolder;
import com.elnetia.youcai.AppContext;
import com.elnetia.youcai.R;
import com.elnetia.youcai.adapter.NearCompanyListAdapter;
import com.elnetia.youcai.entity.NearCompanyListResponse;
import com.elnetia.youcai.utils.UserCacheUtil;
import com.elnetia.youcai.utils.callback.JsonCallback;

import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class AdressListActivity extends BaseListActivity<NearCompanyListAdapter, NearCompanyListResponse.DataBean> {

	private View mHeaderView;

	/**
	 * Shared selection state read and written by initData, the room dialog and the submit handler.
	 * COMPANY_ID and ROOM_ID are put in initData so the int casts in onNoDoubleClick always find a
	 * value.
	 */
	private LinkedHashMap<String, Object> mParams = new LinkedHashMap<>();

	/**
	 * These keys serve both as intent extra names read in initData and as keys of the map posted
	 * on submit, so the caller and the event receiver rely on the same strings.
	 */
	public static final String RECIVE_NAME = "RECIVE_NAME";//提货人
	public static final String RECIVE_MOBILE = "RECIVE_MOBILE";//电话
	public static final String COMPANY_NAME = "COMPANY_NAME";//门店名称
	public static final String ROOM_NAME_ADDRESS = "ROOM_NAME_ADDRESS";//门店地址
	public static final String COMPANY_ID = "COMPANY_ID";//门店id
	public static final String ROOM_ID = "ROOM_ID";//仓位id

	private TextView mTvRoomName;
	private TextView mTvRoomAddr;
	private TextView mTvRoomCount;

	@Override
	protected NearCompanyListAdapter getAdapter() {
		return new NearCompanyListAdapter(mContext, mDatas);
	}

	@Override
	protected void initData() {
		getBaseTitleBar().setLeftBackButton("", this);
		getBaseTitleBar().setCenterTitle("选择自提地址");
		getBaseTitleBar().setRight2Button("完成", this);

		// Passing the list's parent with attach=false gives the header proper layout params
		// without adding it to the parent; the adapter adds it as a header further down.
		mHeaderView = getLayoutInflater().inflate(R.layout.view_selecter_addr_header, (ViewGroup) mRecyclerView.getParent(), false);

		mTvRoomName = mHeaderView.findViewById(R.id.tv_room_name);
		mTvRoomAddr = mHeaderView.findViewById(R.id.tv_room_addr);
		mTvRoomCount = mHeaderView.findViewById(R.id.tv_count);
		// Only a non-empty name or address is shown and stored. If COMPANY_NAME is missing, the
		// key stays absent from mParams and submit refuses until a room is confirmed in the
		// dialog.
		if (!StringUtils.isEmpty(getIntent().getStringExtra(COMPANY_NAME))) {
			mTvRoomName.setText(getIntent().getStringExtra(COMPANY_NAME));
			mTvRoomName.setVisibility(View.VISIBLE);
			mParams.put(COMPANY_NAME, getIntent().getStringExtra(COMPANY_NAME));
		}
		if (!StringUtils.isEmpty(getIntent().getStringExtra(ROOM_NAME_ADDRESS))) {
			mTvRoomAddr.setText(getIntent().getStringExtra(ROOM_NAME_ADDRESS));
			mTvRoomAddr.setVisibility(View.VISIBLE);
			mParams.put(ROOM_NAME_ADDRESS, getIntent().getStringExtra(ROOM_NAME_ADDRESS));
		}
		EditText et_name = mHeaderView.findViewById(R.id.et_recive_name);
		et_name.setText(StringUtils.isEmpty(getIntent().getStringExtra(RECIVE_NAME)) ? "" : getIntent().getStringExtra(RECIVE_NAME));
		EditText et_phone = mHeaderView.findViewById(R.id.et_recive_phone);
		et_phone.setText(StringUtils.isEmpty(getIntent().getStringExtra(RECIVE_MOBILE)) ? "" : getIntent().getStringExtra(RECIVE_MOBILE));

		// Missing extras default to 0, and 0 fails the "> 0" check on submit, so the user must
		// choose a room first.
		mParams.put(COMPANY_ID, getIntent().getIntExtra(COMPANY_ID, 0));
		mParams.put(ROOM_ID, getIntent().getIntExtra(ROOM_ID, 0));
		// These seeds are overwritten with the current field text on submit.
		mParams.put(RECIVE_NAME, getIntent().getStringExtra(RECIVE_NAME));
		mParams.put(RECIVE_MOBILE, getIntent().getStringExtra(RECIVE_MOBILE));

		mAdapter.addHeaderView(mHeaderView);

		EditText etSearch = mHeaderView.findViewById(R.id.searcEdt);
		etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Both the search action and IME_ACTION_UNSPECIFIED start a search. A blank key
				// shows a toast and returns false, so the keyboard stays open and nothing reloads.
				if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
					if (com.wman.sheep.common.utils.TextUtil.isEmpty(v.getText().toString().trim())) {
						ToastUtil.showTextToast("请输入搜索关键字");
						return false;
					}
					hideSoftInput(mContext);
					onRefresh();
					return true;
				}
				return false;
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
	}


	protected void doRequest() {
		// The search key is read from the header box when each request is made, so every page uses
		// the same text. Position comes from UserCacheUtil's cached coordinates.
		AppContext.getApi().getNearbyCompanyList(104, getSearchKey(), mPage,
				UserCacheUtil.getLongitude(), UserCacheUtil.getLatitude(),
				new JsonCallback<NearCompanyListResponse>(NearCompanyListResponse.class) {
					@Override
					public void onSuccess(NearCompanyListResponse nearCompanyListResponse, Call call, okhttp3.Response response) {
						if (nearCompanyListResponse != null && nearCompanyListResponse.getData() != null && nearCompanyListResponse.getData().size() > 0) {
							// Each page is appended to mDatas. The label shows only this page's
							// count, so a page of 10 results reads "附近10个自提点" whatever earlier
							// pages held.
							checkAdapterLoadMoreStatus(mPage + 1, nearCompanyListResponse.getData().size());
							mDatas.addAll(nearCompanyListResponse.getData());
							mTvRoomCount.setText("附近" + nearCompanyListResponse.getData().size() + "个自提点");
						} else {
							// A null or empty response resets the label to zero and reports no
							// more data to the load-more logic.
							mTvRoomCount.setText("附近0个自提点");
							checkAdapterLoadMoreStatus(0);
						}
						mAdapter.notifyDataSetChanged();
					}

					@Override
					public void onAfter(@Nullable NearCompanyListResponse nearCompanyListResponse, @Nullable Exception e) {
						super.onAfter(nearCompanyListResponse, e);
						closeRefreshing();
					}
				});


	}


	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// Single selection: every company is unmarked before the tapped one is marked.
		super.onItemClick(adapter, view, position);
		for (int i = 0; i < mDatas.size(); i++) {
			mDatas.get(i).setSelect(false);
		}
		mDatas.get(position).setSelect(true);
		mAdapter.notifyDataSetChanged();
		// If none of the company's rooms is checked yet, the first is pre-checked so confirming
		// has a choice. Check flags live on the beans, so a room chosen earlier stays checked when
		// the dialog reopens.
		if (mDatas.get(position).getStoreRoomList() != null && mDatas.get(position).getStoreRoomList().size() > 0) {
			if (!isSelect(mDatas.get(position).getStoreRoomList()))
				mDatas.get(position).getStoreRoomList().get(0).setCheck(true);
			showStoreDialog(mDatas.get(position).getStoreRoomList());
		} else {
			ToastUtil.showTextToast("暂无自提点");
		}
	}

	/**
	 * Returns true at the first checked room; an empty list gives false.
	 */
	private boolean isSelect(List<NearCompanyListResponse.DataBean.StoreRoomListBean> list) {
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).isCheck())
				return true;
		}

		return false;
	}

	/**
	 * These getters look up the header fields each time, so submit reads the current trimmed text.
	 */
	private String getReciveName() {
		EditText et_name = mHeaderView.findViewById(R.id.et_recive_name);
		return et_name.getText().toString().trim();
	}

	private String getReciveMobile() {
		EditText et_phone = mHeaderView.findViewById(R.id.et_recive_phone);
		return et_phone.getText().toString().trim();
	}

	private String getSearchKey() {
		EditText etSearch = mHeaderView.findViewById(R.id.searcEdt);
		return etSearch.getText().toString().trim();
	}

	/**
	 * Shows a full-width bottom dialog that outside touches don't close. Cancel leaves mParams
	 * unchanged, but check flags toggled inside the dialog remain on the beans.
	 */
	private void showStoreDialog(final List<NearCompanyListResponse.DataBean.StoreRoomListBean> storeRoomList) {
		new CommonDialog(mContext, R.layout.dialog_company_store) {
			@Override
			public void convert(DialogViewHolder holder) {
				holder.setOnClick(R.id.tc_cancel, new NoDoubleClickListener() {
					@Override
					protected void onNoDoubleClick(View view) {
						dismiss();
					}
				}).setOnClick(R.id.tv_sure, new NoDoubleClickListener() {
					@Override
					protected void onNoDoubleClick(View view) {
						// Copies the first checked room into the header and mParams. If no room is
						// checked, the dialog only closes.
						for (int j = 0; j < storeRoomList.size(); j++) {
							if (storeRoomList.get(j).isCheck()) {
								mTvRoomName.setVisibility(View.VISIBLE);
								mTvRoomAddr.setVisibility(View.VISIBLE);
								mTvRoomName.setText(storeRoomList.get(j).getCompanyName());
								mTvRoomAddr.setText(storeRoomList.get(j).getRoomNameAddress());
								mParams.put(COMPANY_NAME, storeRoomList.get(j).getCompanyName());
								mParams.put(ROOM_NAME_ADDRESS, storeRoomList.get(j).getRoomNameAddress());
								mParams.put(COMPANY_ID, storeRoomList.get(j).getCompanyId());
								mParams.put(ROOM_ID, storeRoomList.get(j).getRoomId());
								break;
							}
						}

						dismiss();
					}
				});

				RecyclerView recyclerView = holder.getView(R.id.recyclerView);
				recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

				// Lists longer than five rooms are capped at half the screen height.
				if (storeRoomList.size() > 5) {
					recyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
							(com.wman.sheep.common.utils.DensityUtil.getScreenHeight(AdressListActivity.this) / 2)));
				}

				// A checked room shows the tick icon and green text; others show grey text with no
				// tick.
				final BaseRecyclerAdapter adapter = new BaseRecyclerAdapter(recyclerView, storeRoomList, R.layout.item_text) {
					@Override
					public void convert(RecyclerHolder holder, Object item, int position) {
						NearCompanyListResponse.DataBean.StoreRoomListBean listBean = (NearCompanyListResponse.DataBean.StoreRoomListBean) item;
						holder.setText(R.id.tv_text, listBean.getRoomNameAddress())
								.setVisible(R.id.iv_select, listBean.isCheck());
						((TextView) holder.getView(R.id.tv_text)).setTextColor(Color.parseColor(listBean.isCheck() ? "#00C65D" : "#666666"));
					}

				};
				recyclerView.setAdapter(adapter);
				adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
					@Override
					public void onItemClick(View view, Object item, int position) {
						// Radio behaviour: clear every room, check the tapped one, then redraw.
						if (storeRoomList.size() > 0) {
							for (int i = 0; i < storeRoomList.size(); i++) {
								storeRoomList.get(i).setCheck(false);
							}
							storeRoomList.get(position).setCheck(true);
							adapter.notifyDataSetChanged();
						}
					}
				});

			}
		}.setCanceledOnTouchOutside(false)
				.fullWidth()
				.fromBottom()
				.showDialog();
	}

	@Override
	public void onNoDoubleClick(View view) {
		// Any click other than the right title button closes without posting. Checks run in order:
		// name, then phone, then pickup point. For example, name "张" with phone "123" stops at the
		// phone toast.
		if (view.getId() != R.id.btn_right_2) {
			finishAnimationActivity();
			return;
		} else if (StringUtils.isEmpty(getReciveName())) {
			ToastUtil.showTextToast("请输入提货人");
			return;
		} else if (!RegexUtils.isMobileSimple(getReciveMobile())) {
			ToastUtil.showTextToast("请输入提货人手机号码");
			return;
		} else if (StringUtils.isEmpty((String) mParams.get(COMPANY_NAME)) ||
				((int) mParams.get(COMPANY_ID)) <= 0 || ((int) mParams.get(ROOM_ID)) <= 0) {
			ToastUtil.showTextToast("请选择自提点...");
			return;
		}
		// Stores the edited field values so the event carries what is on screen, not the intent
		// seeds.
		mParams.put(RECIVE_NAME, getReciveName());
		mParams.put(RECIVE_MOBILE, getReciveMobile());
		// The mParams map itself is sent as the event payload under code 40.
		EventBus.getDefault().post(new BaseEvent(40, mParams));
		finishAnimationActivity();
	}

}
