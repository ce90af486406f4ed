/*
 * Shows a paged refund ranking list with pull-to-refresh and load-more, plus a "my ranking" row
 * that only sales users see. Both gestures lead to loadRanking. It builds JSON parameters from the
 * logged-in user, the chosen month and the shared page counter, and its callback rewrites rankList
 * and the adapter. onRefresh resets page to 1 before loading. onLoadMore appends a null
 * placeholder row that the callback later removes, and relies on page already pointing at the next
 * page. setTime swaps the month and starts a fresh refresh.
 */
package com.victor.android.oa.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.OnLoadMoreListener;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.DateUtils;
import com.victor.android.oa.base.tools.MoneyUtils;
import com.victor.android.oa.base.tools.RefreshUtils;
import com.victor.android.oa.base.tools.TextViewUtils;
import com.victor.android.oa.base.ui.BaseFragment;
import com.victor.android.oa.httprequest.UserRankRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.RankListData;
import com.victor.android.oa.model.RankingData;
import com.victor.android.oa.model.params.RankParamsData;
import com.victor.android.oa.ui.adapter.RankingAdapter;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * RankingRefundFragment.java  退款排行榜
 */

public class RankingRefundFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
	
	
	
	public static Fragment newInstance() {

		return new RankingRefundFragment();
	}
	
	@Bind(R.id.et_search)
	EditText etSearch;
	@Bind(R.id.rv_ranking)
	RecyclerView rvRanking;
	@Bind(R.id.swipe_refresh)
	SwipeRefreshLayout swipeRefresh;
	@Bind(R.id.tv_empty)
	TextView tvEmpty;
	@Bind(R.id.tv_my_ranking)
	TextView tvMyRanking;
	@Bind(R.id.tv_my_name)
	TextView tvMyName;
	@Bind(R.id.tv_my_price)
	TextView tvMyPrice;
	@Bind(R.id.rl_my_ranking)
	RelativeLayout rlMyRanking;
	private UserRankRequest request;
	private ArrayList<RankListData> rankList;
	private LinearLayoutManager layoutManager;
	private RankingAdapter adapter;
	/**
	 * Sent with the next request. Refresh and an empty result reset it to 1; any other success
	 * sets it from the server's pagination.
	 */
	private int page = 1;          //默认请求数据的页数
	/**
	 * While empty, loadRanking sends the current year and month instead.
	 */
	private String time;          //时间

	@Override
	public View onCreateView(LayoutInflater inflater) {

		View rootView = inflater.inflate(R.layout.fragment_ranking_member, null);

		ButterKnife.bind(this, rootView);

		return rootView;
	}

	@Override
	public void onViewCreate(Bundle savedInstanceState) {

		setupRecyclerView();
	}

	private void setupRecyclerView() {
		
		
		// The personal row stays hidden until a successful response lets updateMyRanking decide
		// whether to show it.
		rlMyRanking.setVisibility(View.GONE);
		swipeRefresh.setOnRefreshListener(this);
		rankList = new ArrayList<>();
		layoutManager = new LinearLayoutManager(getActivity());
		rvRanking.setHasFixedSize(true);
		rvRanking.setLayoutManager(layoutManager);
		DividerItemDecoration dividerHorizontal = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
		Drawable divider = ContextCompat.getDrawable(getActivity(),R.drawable.divider_list);
		dividerHorizontal.setDrawable(divider);
		rvRanking.addItemDecoration(dividerHorizontal);
		// The adapter is handed rankList itself, so every add, remove or clear on the list below
		// is followed by an adapter notify call.
		adapter = new RankingAdapter(getActivity(),rvRanking,rankList,false);
		rvRanking.setAdapter(adapter);
		adapter.setOnLoadMoreListener(this);
		//初始刷新界面
		RefreshUtils.autoRefresh(swipeRefresh, this);
	}

	//加载退款排行榜
	private void loadRanking(final boolean isLoadMore) {

		// A new request is built on each load and replaces the field, so whenDestroy can cancel
		// only the most recent one.
		request = new UserRankRequest(new DataCallback<Envelope<RankingData>>() {

			@Override
			public void onSuccess(Envelope<RankingData> envelope) {

				swipeRefresh.setRefreshing(false);

				if (envelope.isSuccess()) { //有排行榜数据
					
					//更新个人排行榜
					updateMyRanking(envelope.data.getMyRank());

					tvEmpty.setVisibility(View.GONE);
					ArrayList<RankListData> data = envelope.data.getRankList();
					// On load more, the last element is the null placeholder added in onLoadMore.
					// Removing it before addAll keeps it from ending up between the old rows and
					// the new ones.
					if (isLoadMore) {
						//删除显示数据末尾处的“加载更多”的项目
						rankList.remove(rankList.size() - 1);
					} else {
						//清空原来的列表数据
						rankList.clear();
					}
					//向原来的数据中添加新请求的数据

					rankList.addAll(data);
					adapter.notifyDataSetChanged();
					//page指下一页
					page = envelope.page.pagination + 1;
					adapter.setLoadMoreEnabled(envelope.page.hasMore);
					adapter.finishLoading();
				} else if (envelope.status.code == Envelope.Status.CODE_QUERY_ERROR) { //无排行榜数据

					//设置“无排行榜数据”提示可见
					tvEmpty.setVisibility(View.VISIBLE);
					//清空排行榜列表，更新显示
					rankList.clear();
					adapter.notifyDataSetChanged();
					//重置下次请求数据的页数为默认值1
					page = 1;
					//清空“加载更多”按钮
					adapter.setLoadMoreEnabled(false);
					adapter.finishLoading();
				} else { //获取排行榜数据失败
					makeToast(envelope.getMesage());
					// Drops the trailing null placeholder only when one is there, so a failed
					// refresh leaves the list alone. After removal, size equals the placeholder's
					// old index: with 21 items and the null at index 20, size becomes 20 and item
					// 20 is reported removed.
					if (!rankList.isEmpty() && rankList.get(rankList.size() - 1) == null) {
						rankList.remove(rankList.size() - 1);
						adapter.notifyItemRemoved(rankList.size());
						adapter.finishLoading();
					}
				}
			}

			@Override
			public void onError(int errCode, String errMsg) {

				swipeRefresh.setRefreshing(false);
				makeToast(errMsg);
				// Same placeholder cleanup as the failed-status branch, so a network error during
				// load more does not leave the loading row behind.
				if (!rankList.isEmpty() && rankList.get(rankList.size() - 1) == null) {
					rankList.remove(rankList.size() - 1);
					adapter.notifyItemRemoved(rankList.size());
					adapter.finishLoading();
				}
			}
		});

		RankParamsData rankParamsData = new RankParamsData();
		
		rankParamsData.setUid(LoginUserData.getLoginUser().getId());
		// 用户状态为"7"时不传level字段
		if (!LoginUserData.getLoginUser().userStatus().getValue().equals("7"))
			rankParamsData.setLevel(LoginUserData.getLoginUser().getLevel());  
		if (!TextUtils.isEmpty(time))
			rankParamsData.setTime(time);
		else {
			// Calendar months are zero-based, so March comes back as 2 and is sent as 3 after the
			// +1, then padded by DateUtils.
			Calendar calendar = Calendar.getInstance();
			rankParamsData.setTime(calendar.get(Calendar.YEAR) + "-"
					+ DateUtils.padTwoDigits(calendar.get(Calendar.MONTH) + 1));
		}
		rankParamsData.setRankStatus(UserRankRequest.RankType.REFUND.getCode());
		// Every request, refresh or load more, sends a fixed offset of 20 with the page number.
		rankParamsData.setOffset(20);
		rankParamsData.setPagination(page);

		Gson gson = new Gson();
		String params = gson.toJson(rankParamsData);

		request.setParamsJson(params);
		request.execute(null);
	}
	
	//更新“我”的排行榜
	private void updateMyRanking(RankListData myRanking) {

		// Only SALE shows the personal row, and myRanking is read only in that branch. Every other
		// listed status, and the default, hide the row.
		switch (LoginUserData.getLoginUser().userStatus()) {

			case SUPER_ADMINISTRATOR: //超级管理员
			case ADMIN_MANAGER: //管理
			case FINANCIAL: // 财务

			case FRANCHISEE://系统 
			case APPROVAL://审批
				//隐藏“我的排行”信息显示
				rlMyRanking.setVisibility(View.GONE);
				break;

			case SALE: //销售
				//显示“我的排行”信息，更新排行内容
				rlMyRanking.setVisibility(View.VISIBLE);
				tvMyRanking.setText(myRanking.getRank());
				tvMyName.setText(myRanking.getName());
				tvMyPrice.setText(MoneyUtils.addYuanSign(myRanking.getPrice()));
				//加粗显示
				TextViewUtils.setFakeBold(tvMyRanking, true);
				TextViewUtils.setFakeBold(tvMyName, true);
				TextViewUtils.setFakeBold(tvMyPrice, true);
				break;

			default:
				//隐藏“我的排行”信息显示
				rlMyRanking.setVisibility(View.GONE);
				break;
		}
	}
	
	/**
	 * 重新设置时间
	 *
	 * @param time 更新后的时间
	 */
	public void setTime(String time) {
		//更新时间
		this.time = time;
		//重新开始下拉刷新
		RefreshUtils.autoRefresh(swipeRefresh, this);
	}
	
	@Override
	public void whenDestroy() {

		// Cancels only the request still held by the field, if a load has started.
		if (request != null)
			request.cancel();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		ButterKnife.unbind(this);
	}

	/**
	 * Reached by pull-to-refresh and by setTime. Starting again at page 1 with false makes the
	 * callback clear the list instead of appending.
	 */
	@Override
	public void onRefresh() {

		//重置下次请求需要携带的页数
		page = 1;
		//下拉刷新时isLoadMore值设置为false
		loadRanking(false);
	}

	/**
	 * page is not advanced here, because the last successful load already set it to the next page.
	 * The callback removes the null row on success, failure or error.
	 */
	@Override
	public void onLoadMore() {

		
		//向显示数据列表项末尾加入null以标明“加载更多”按钮项
		rankList.add(null);
		//执行插入项动画
		adapter.notifyItemInserted(rankList.size() - 1);
		//平滑滚动到“加载更多”项目位置
		rvRanking.smoothScrollToPosition(rankList.size());
		//上拉加载更多时loadMore值设置为true
		loadRanking(true);
	}
}
