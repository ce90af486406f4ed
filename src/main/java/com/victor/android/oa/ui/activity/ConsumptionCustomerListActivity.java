/*
 * Lists the customers of one class with their consumption data, searchable by name, paged with
 * pull-to-refresh and load-more. Tapping a row opens ConsumptionCustomerDetailsActivity for that
 * customer. Search edits, refresh and load-more all call getData, which sends classId, page and
 * the current name filter as JSON. requestSeq numbers the requests so that only the reply to the
 * newest one changes the list. page, customerName and the list are shared between these three
 * paths.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.OnLoadMoreListener;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.RefreshUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.ConsumptionCustomerRequest;
import com.victor.android.oa.model.CustomerConsumptionData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.params.EnrollCustomerListParamsData;
import com.victor.android.oa.ui.adapter.ConsumptionCustomerAdapter;

import java.util.ArrayList;

/**
 * desc:消费记录客户列表
 */

public class ConsumptionCustomerListActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener
{
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.rv_customer)
    RecyclerView rvCustomer;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    private ArrayList<CustomerConsumptionData> customerConsumptionList;
    private LinearLayoutManager linearLayoutManager;
    private ConsumptionCustomerAdapter consumptionCustomerAdapter;
    private int page = 1;
    /**
     * Incremented by each getData call; a callback whose captured number differs returns at once.
     * For example, typing two letters quickly sends requests 1 and 2, and if reply 1 arrives after
     * request 2 was sent, reply 1 is ignored.
     */
    private int requestSeq;
    /**
     * customerName holds the latest search text and is reused by refresh and load-more, so paging
     * stays within the filtered results.
     */
    private String classId, customerName;
    private ConsumptionCustomerRequest consumptionCustomerRequest;
    public static final String CLASS_ID = "classId";

    @Override
    public void onCreate()
    {
        setContentView(R.layout.activity_consumption_customer);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate()
    {
        initView();
    }

    private void initView()
    {
        // An empty or missing classId closes the screen before any view setup or request.
        classId = getIntent().getExtras().getString(CLASS_ID);
        if (TextUtils.isEmpty(classId))
        {
            finish();
        }
        else
        {
            setToolTitle(getString(R.string.title_consumption_select_customer));
            swipeRefresh.setOnRefreshListener(this);
            customerConsumptionList = new ArrayList<>();
            linearLayoutManager = new LinearLayoutManager(this);
            rvCustomer.setHasFixedSize(true);
            rvCustomer.setLayoutManager(linearLayoutManager);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_divider));
            rvCustomer.addItemDecoration(dividerItemDecoration);
            consumptionCustomerAdapter = new ConsumptionCustomerAdapter(this, rvCustomer, customerConsumptionList, true);
            rvCustomer.setAdapter(consumptionCustomerAdapter);
            consumptionCustomerAdapter.setOnLoadMoreListener(this);
            RefreshUtils.autoRefresh(swipeRefresh, this);
            // Opens the details screen with the tapped customer's id and name. IS_CUSTOMER_DETAILS
            // is false, so the details title includes the name.
            consumptionCustomerAdapter.setOnItemClickListener(new ConsumptionCustomerAdapter.OnRecyclerViewItemClickListener()
            {
                @Override
                public void onItemClick(View view, CustomerConsumptionData customerConsumptionData, int position)
                {
                    Intent intent = new Intent(ConsumptionCustomerListActivity.this, ConsumptionCustomerDetailsActivity.class);
                    intent.putExtra(ConsumptionCustomerDetailsActivity.CUSTOMER_ID, customerConsumptionData.getCustomerId());
                    intent.putExtra(ConsumptionCustomerDetailsActivity.CUSTOMER_NAME, customerConsumptionData.getCustomerName());
                    intent.putExtra(ConsumptionCustomerDetailsActivity.IS_CUSTOMER_DETAILS, false);
                    startActivity(intent);
                }
            });
            etSearch.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {

                }

                // Each edit, including clearing the field, starts a new search from page 1.
                // Nothing delays the request, so the requestSeq check is what keeps late replies
                // to earlier keystrokes from overwriting the list.
                @Override
                public void afterTextChanged(Editable s)
                {
                    customerName = s.toString();
                    page = 1;
                    getData(false, customerName);
                }
            });
        }
    }

    private void getData(final boolean isLoadMore, String customerName)
    {
        // The number is taken before the request is built, so each request, and the callback
        // below, gets its own value.
        final int requestNo = ++requestSeq;
        consumptionCustomerRequest = new ConsumptionCustomerRequest(new DataCallback<Envelope<ArrayList<CustomerConsumptionData>>>()
        {
            @Override
            public void onSuccess(Envelope<ArrayList<CustomerConsumptionData>> data)
            {
                // A stale reply returns before touching the spinner or the list, because a newer
                // request now owns them.
                if (requestNo != requestSeq)
                {
                    return;
                }
                swipeRefresh.setRefreshing(false);
                if (data.isSuccess())
                {
                    tvEmpty.setVisibility(View.GONE);
                    ArrayList<CustomerConsumptionData> list = data.data;
                    // For load-more, the last entry is the null placeholder. Removing it before
                    // addAll keeps it from ending up among the real rows.
                    if (isLoadMore)
                    {
                        customerConsumptionList.remove(customerConsumptionList.size() - 1);
                    }
                    else
                    {
                        customerConsumptionList.clear();
                    }
                    customerConsumptionList.addAll(list);
                    consumptionCustomerAdapter.notifyDataSetChanged();
                    // For example, pagination 3 makes the next load-more request page 4. hasMore
                    // switches the adapter's load-more on or off.
                    page = data.page.pagination + 1;
                    consumptionCustomerAdapter.setLoadMoreEnabled(data.page.hasMore);
                    consumptionCustomerAdapter.finishLoading();
                }
                else
                {
                    // A query error empties the list, disables load-more and shows tvEmpty instead
                    // of a message.
                    if (data.status.code == Envelope.Status.CODE_QUERY_ERROR)
                    {
                        customerConsumptionList.clear();
                        consumptionCustomerAdapter.notifyDataSetChanged();
                        consumptionCustomerAdapter.setLoadMoreEnabled(false);
                        consumptionCustomerAdapter.finishLoading();
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        // Other failures keep the current rows; only a pending placeholder is
                        // dropped.
                        makeToast(data.getMesage());
                        removeLoadingItem();
                    }
                }
            }

            @Override
            public void onError(int errno, String message)
            {
                if (requestNo != requestSeq)
                {
                    return;
                }
                swipeRefresh.setRefreshing(false);
                makeToast(message);
                removeLoadingItem();
            }
        });
        EnrollCustomerListParamsData params = new EnrollCustomerListParamsData();
        params.setUid(LoginUserData.getLoginUser().getId());
        params.setClassId(classId);
        params.setPagination(page);
        // The name filter is added only when it is non-empty, so an empty search field requests
        // the unfiltered list of the class.
        params.setOffset(20);
        if (!TextUtils.isEmpty(customerName))
        {
            params.setCustomerName(customerName);
        }
        String json = new Gson().toJson(params);
        consumptionCustomerRequest.setParams(json);
        consumptionCustomerRequest.execute(null);
    }

    /**
     * Drops a trailing null placeholder if there is one, and always ends the adapter's loading
     * state. For example, 5 entries give last 4, which is removed and reported; an empty list
     * gives -1 and nothing is removed.
     */
    private void removeLoadingItem()
    {
        int last = customerConsumptionList.size() - 1;
        if (last >= 0 && customerConsumptionList.get(last) == null)
        {
            customerConsumptionList.remove(last);
            consumptionCustomerAdapter.notifyItemRemoved(last);
        }
        consumptionCustomerAdapter.finishLoading();
    }

    @Override
    public void whenDestroy()
    {
        // Cancels only the most recent request. Older replies already return early through the
        // requestSeq check.
        if (consumptionCustomerRequest != null)
        {
            consumptionCustomerRequest.cancel();
        }
    }

    @Override
    public void onRefresh()
    {
        // Refresh keeps the current search text and restarts at page 1.
        page = 1;
        getData(false, customerName);
    }

    @Override
    public void onLoadMore()
    {
        // A null entry is the loading placeholder at the end of the list. getData removes it when
        // the load-more reply arrives.
        customerConsumptionList.add(null);
        consumptionCustomerAdapter.notifyItemInserted(customerConsumptionList.size() - 1);
        // Scrolls toward the end so that the placeholder is in view while the request runs.
        rvCustomer.smoothScrollToPosition(customerConsumptionList.size());
        getData(true, customerName);
    }
}
