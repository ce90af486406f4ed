/*
 * Lists the contracts tied to the customer shown by the hosting CustomerPageDetailsActivity, with
 * pull-to-refresh, load-more and tap-to-open details. onAttach copies the customer id and entry
 * type from the host. setupRecyclerView starts the first load, and both gestures call
 * loadContracts, whose callback rewrites the shared contracts list and the adapter. Tapping a row
 * opens the details screen for a result, and onActivityResult then patches or removes the row at
 * the returned position. The add button opens the contract type screen.
 */
package com.victor.android.oa.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.OnLoadMoreListener;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.RefreshUtils;
import com.victor.android.oa.base.tools.ToastUtils;
import com.victor.android.oa.httprequest.CustomerContractListRequest;
import com.victor.android.oa.model.CustomerContractData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.params.CustomerContactParamsData;
import com.victor.android.oa.ui.activity.ContractTypeActivity;
import com.victor.android.oa.ui.activity.CustomerContractDetailsActivity;
import com.victor.android.oa.ui.activity.CustomerPageDetailsActivity;
import com.victor.android.oa.ui.adapter.CustomerAssociatedContractAdapter;

import java.util.ArrayList;

/**
 * 客户的关联合同列表界面
 */

public class RelevanceContractFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

	public static Fragment newInstance() {

		return new RelevanceContractFragment();
	}

	@Bind(R.id.rv_news)
	RecyclerView rvNews;
	@Bind(R.id.swipe_refresh)
	SwipeRefreshLayout swipeRefresh;
	@Bind(R.id.tv_empty)
	TextView tvEmpty;
	@Bind(R.id.tv_added)
	TextView tvAdded;
	private CustomerAssociatedContractAdapter adapter;
	private LinearLayoutManager layoutManager;
	private CustomerContractListRequest request;
	private ArrayList<CustomerContractData> contracts;
	private String customerId;        //客户Id
	/**
	 * Page number sent with the next request. A successful load overwrites it with the server's
	 * pagination plus one.
	 */
	private int page = 1;
	private String enterType; //获取进入该页面的类型

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_relevance_contract, null);

		ButterKnife.bind(this, rootView);

		// onAttach runs before onCreateView, so customerId and enterType are already set for the
		// first request and for item clicks.
		setupRecyclerView();

		return rootView;
	}

	private void setupRecyclerView() {

		swipeRefresh.setOnRefreshListener(this);
		contracts = new ArrayList<>();
		layoutManager = new LinearLayoutManager(getActivity());
		rvNews.setHasFixedSize(true);
		rvNews.setLayoutManager(layoutManager);
		DividerItemDecoration dividerHorizontal = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
		Drawable divider = ContextCompat.getDrawable(getActivity(), R.drawable.divider_list);
		dividerHorizontal.setDrawable(divider);
		rvNews.addItemDecoration(dividerHorizontal);
		// The adapter is handed the contracts list itself, so each change to the list below is
		// followed by a notify call.
		adapter = new CustomerAssociatedContractAdapter(getActivity(), rvNews, contracts, "");
		rvNews.setAdapter(adapter);
		adapter.setOnLoadMoreListener(this);
		//初始刷新界面
		RefreshUtils.autoRefresh(swipeRefresh, this);

		adapter.setOnItemClickListener(new CustomerAssociatedContractAdapter.OnRecyclerViewItemClickListener() {

			@Override
			public void onItemClick(View view, CustomerContractData data, int position) {

				Intent intent = new Intent(RelevanceContractFragment.this.getActivity(), CustomerContractDetailsActivity.class);

				intent.putExtra("contractId", data.getId());
				intent.putExtra("customerId", data.getCustomerId());
				// The row index goes to the details screen and comes back in the result, where
				// onActivityResult uses it to find the entry to replace or remove.
				intent.putExtra("position", position);
				intent.putExtra("contractStatus", "");
				intent.putExtra("enterType",enterType);
				RelevanceContractFragment.this.startActivityForResult(intent, CustomerContractDetailsActivity.REQUEST_CODE);
			}
		});
	}
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context != null) {
			// Both casts require the host to be a CustomerPageDetailsActivity; any other host
			// throws ClassCastException here.
			enterType = ((CustomerPageDetailsActivity)context).getEnterType();
			customerId = ((CustomerPageDetailsActivity)context).getCustomerId();
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onRefresh() {

		//为再次请求做准备，page回到默认值1
		page = 1;
		//下拉刷新时loadMore值设置为false
		loadContracts(false);
	}

	@Override
	public void onLoadMore() {

		//更新下次请求页数
		page = page + 1;
		//上拉加载更多时loadMore值设置为true
		loadContracts(true);
		
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Only the request from the latest loadContracts call is held, so that is the one
		// cancelled before the views are unbound.
		if (request != null) {
			request.cancel();
		}
		ButterKnife.unbind(this);
	}
	//获取关联合同列表
	private void loadContracts(final boolean isLoadMore) {

		request = new CustomerContractListRequest(new DataCallback<Envelope<ArrayList<CustomerContractData>>>() {

			@Override
			public void onSuccess(Envelope<ArrayList<CustomerContractData>> envelope) {

				swipeRefresh.setRefreshing(false);
				
				
				if (envelope.isSuccess()) {

					tvEmpty.setVisibility(View.GONE);
					if (isLoadMore) {
						//删除显示数据末尾处的“加载更多”的项目
						contracts.remove(contracts.size() - 1);
					} else {
						//清空原有的合同数据
						contracts.clear();
					}
					//向原来的数据中添加新请求的数据
					contracts.addAll(envelope.data);
					adapter.notifyDataSetChanged();
					//page指下一页
					page = envelope.page.pagination + 1;
					adapter.setLoadMoreEnabled(envelope.page.hasMore);
					adapter.resetLoading();
				} else if (envelope.status.code == Envelope.Status.CODE_QUERY_ERROR) {
					//设置“未找到合同数据”提示可见
					tvEmpty.setVisibility(View.VISIBLE);
					//清空合同列表，更新显示
					contracts.clear();
					adapter.notifyDataSetChanged();
					//重置下次请求数据的页数为默认值1
					page = 1;
					//清空“加载更多”按钮
					adapter.setLoadMoreEnabled(false);
					adapter.resetLoading();
				} else {

					// Other status codes only show the server message; the list, page and
					// load-more state stay as they were.
					ToastUtils.showToast(envelope.getMesage());
				}
			}

			@Override
			public void onError(int code, String msg) {

				// A network error likewise only stops the spinner and shows the message; the list
				// is not touched.
				swipeRefresh.setRefreshing(false);
				ToastUtils.showToast(msg);
			}
		});

		CustomerContactParamsData contractParamsData = new CustomerContactParamsData();
		contractParamsData.setUid(LoginUserData.getLoginUser().getId());
		// 用户状态为"7"时不传level字段
		if (!LoginUserData.getLoginUser().userStatus().getValue().equals("7"))
			contractParamsData.setLevel(LoginUserData.getLoginUser().getLevel());
		//有客户Id时按客户筛选
		if (!TextUtils.isEmpty(customerId))
			contractParamsData.setCustomerId(customerId);
		//传值偏移值
		contractParamsData.setOffset(10);
		contractParamsData.setPagination(page);

		Gson gson = new Gson();

		String params = gson.toJson(contractParamsData);
		// The parameters reach the request as one JSON string, which Gson builds from the params
		// object.
		request.setParams(params);
		request.execute(null);
	}
	
	//监听跳转关联界面返回的数据
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 仅处理RESULT_OK
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				
				case CustomerContractDetailsActivity.REQUEST_CODE:
					// data and its extras are dereferenced without a check, so a RESULT_OK return
					// must carry them. position is the index sent when the row was tapped.
					int position = data.getExtras().getInt("position");
					// A non-null contractData means the edited contract came back whole; null
					// means only status values came back.
					CustomerContractData contractData = (CustomerContractData) data.getExtras().getParcelable("contractData");
					//判断是否走了跳转编辑界面的流程，如果走了，更新列表数据，显示编辑后的数据
					if (contractData != null) {
						//用编辑后的数据替换当前列表项
						contracts.set(position, contractData);
						adapter.notifyDataSetChanged();
						//customerId为空时直接刷新列表显示
						if (!TextUtils.isEmpty(customerId)) {
							//判断编辑后的客户信息的Id和已经存在的客户Id是否为同一个，如果是同一个，刷新，如果不相同，将contractData移除
							if (!customerId.equals(contractData.getCustomerId())) {
								contracts.remove(position);
								adapter.notifyDataSetChanged();
							} else {
								contracts.set(position, contractData);
								adapter.notifyDataSetChanged();
							}
						} else {
							contracts.set(position, contractData);
							adapter.notifyDataSetChanged();
						}
					} else {

						// With no edited contract, the returned status is first written onto the
						// existing row.
						String status = data.getExtras().getString("status");
						String contractStatus = data.getExtras().getString("contractStatus");
						CustomerContractData customerContractData = contracts.get(position);
						customerContractData.setStatus(status);
						//如果返回的状态为空就直接设置数据，不移除数组
						if (TextUtils.isEmpty(contractStatus)) {
							contracts.set(position, customerContractData);
							adapter.notifyDataSetChanged();
						} else {

							if (!TextUtils.isEmpty(status)) {
								contracts.remove(position);
								adapter.notifyDataSetChanged();
							}
						}
					}
					break;
			}
		}
	}
	
	/**
	 * The screen is opened with startActivity, not for a result, so nothing in this list changes
	 * when it closes.
	 */
	@OnClick(R.id.tv_added)
	public void onViewClicked(){
		//跳转合同类型页面
		startActivity(new Intent(getActivity(), ContractTypeActivity.class));
	}

}
