/*
 * Shows one customer's consumption records as a paged list with pull-to-refresh and load-more.
 * initView reads the customer id from the launching intent, sets the title and wires up the
 * RecyclerView, the adapter and the refresh listener. It then hands swipeRefresh and this listener
 * to RefreshUtils.autoRefresh. onRefresh and onLoadMore both call getData, which posts a JSON page
 * request; its callback replaces or extends customerConsumptionList and updates the adapter's
 * paging state. The page field is shared between requests, and each successful reply sets it to
 * the next page to ask for.
 */
package com.victor.android.oa.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.victor.android.oa.httprequest.ConsumptionCustomerDetailsRequest;
import com.victor.android.oa.model.CustomerConsumptionData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.params.EnrollCustomerListParamsData;
import com.victor.android.oa.ui.adapter.ConsumptionCustomerDetailsAdapter;

import java.util.ArrayList;

/**
 * desc:消费记录学员详情
 */

public class ConsumptionCustomerDetailsActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener
{
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.rv_customer)
    RecyclerView rvCustomer;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Backing list shared with the adapter. A trailing null entry marks the load-more placeholder
     * that onLoadMore appends.
     */
    private ArrayList<CustomerConsumptionData> customerConsumptionList;
    private LinearLayoutManager linearLayoutManager;
    private ConsumptionCustomerDetailsAdapter consumptionCustomerDetailsAdapter;
    /**
     * Required extra. An empty value ends the activity in initView before any request is made.
     */
    private String customerId;
    /**
     * Next page number to request, starting at 1. It is reset to 1 on refresh and set to the
     * server's pagination plus one after each success.
     */
    private int page = 1;
    private ConsumptionCustomerDetailsRequest consumptionCustomerDetailsRequest;
    /**
     * Intent extra keys. ConsumptionCustomerListActivity fills all three when it opens this
     * screen.
     */
    public static final String CUSTOMER_ID = "customerId";
    public static final String CUSTOMER_NAME = "customerName";
    public static final String IS_CUSTOMER_DETAILS = "isCustomerDetails";

    @Override
    public void onCreate()
    {
        // ButterKnife.bind must follow setContentView, because it looks the views up in the
        // inflated layout.
        setContentView(R.layout.activity_record_customer);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate()
    {
        initView();
    }

    private void initView()
    {
        // getExtras() is used without a null check, so the activity has to be started with extras.
        customerId = getIntent().getExtras().getString(CUSTOMER_ID);
        if (TextUtils.isEmpty(customerId))
        {
            // With no customer id the screen closes and none of the list setup below runs, so the
            // list and the adapter stay null.
            finish();
        }
        else
        {
            String customerName = getIntent().getExtras().getString(CUSTOMER_NAME);
            // True gives a fixed title, and false puts customerName into a formatted title.
            // getBoolean returns false when the key is missing.
            if (getIntent().getExtras().getBoolean(IS_CUSTOMER_DETAILS))
            {
                setToolTitle(getString(R.string.title_consumption_customer_details));
            }
            else
            {
                setToolTitle(getString(R.string.title_customer_comsumption_hours_record, customerName));
            }
            swipeRefresh.setOnRefreshListener(this);
            customerConsumptionList = new ArrayList<>();
            linearLayoutManager = new LinearLayoutManager(this);
            rvCustomer.setHasFixedSize(true);
            rvCustomer.setLayoutManager(linearLayoutManager);
            consumptionCustomerDetailsAdapter = new ConsumptionCustomerDetailsAdapter(this, rvCustomer, customerConsumptionList);
            rvCustomer.setAdapter(consumptionCustomerDetailsAdapter);
            consumptionCustomerDetailsAdapter.setOnLoadMoreListener(this);
            RefreshUtils.autoRefresh(swipeRefresh, this);
        }
    }

    /**
     * isLoadMore tells the callback whether the list ends in a placeholder to drop or must be
     * cleared first. The request carries uid, customerId, the current page and an offset of 10.
     */
    private void getData(final boolean isLoadMore)
    {
        // Stored so that whenDestroy can cancel it; each call replaces the previously stored
        // request.
        consumptionCustomerDetailsRequest = new ConsumptionCustomerDetailsRequest(new DataCallback<Envelope<ArrayList<CustomerConsumptionData>>>()
        {
            @Override
            public void onSuccess(Envelope<ArrayList<CustomerConsumptionData>> data)
            {
                // The spinner stops on every reply, whether it answers a refresh or a load-more.
                swipeRefresh.setRefreshing(false);
                if (data.isSuccess())
                {
                    tvEmpty.setVisibility(View.GONE);
                    ArrayList<CustomerConsumptionData> list = data.data;
                    // A load-more reply first removes the trailing null placeholder from
                    // onLoadMore, so the new rows follow the real last row. A refresh clears
                    // everything instead.
                    if (isLoadMore)
                    {
                        customerConsumptionList.remove(customerConsumptionList.size() - 1);
                    }
                    else
                    {
                        customerConsumptionList.clear();
                    }
                    customerConsumptionList.addAll(list);
                    consumptionCustomerDetailsAdapter.notifyDataSetChanged();
                    // For example, a reply with pagination 1 and hasMore true sets page to 2 and
                    // leaves load-more enabled on the adapter.
                    page = data.page.pagination + 1;
                    consumptionCustomerDetailsAdapter.setLoadMoreEnabled(data.page.hasMore);
                    consumptionCustomerDetailsAdapter.finishLoading();
                }
                else
                {
                    // CODE_QUERY_ERROR is treated as an empty result: the list is emptied,
                    // load-more is switched off and tvEmpty is shown.
                    if (data.status.code == Envelope.Status.CODE_QUERY_ERROR)
                    {
                        customerConsumptionList.clear();
                        consumptionCustomerDetailsAdapter.notifyDataSetChanged();
                        consumptionCustomerDetailsAdapter.setLoadMoreEnabled(false);
                        consumptionCustomerDetailsAdapter.finishLoading();
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        // Other failures keep the existing rows and remove only a trailing
                        // placeholder. notifyItemRemoved gets the size after removal, which equals
                        // the placeholder's old index: for example, 11 entries become 10 and index
                        // 10 is reported.
                        if (!customerConsumptionList.isEmpty() && customerConsumptionList.get(customerConsumptionList.size() - 1) == null)
                        {
                            customerConsumptionList.remove(customerConsumptionList.size() - 1);
                            consumptionCustomerDetailsAdapter.notifyItemRemoved(customerConsumptionList.size());
                            consumptionCustomerDetailsAdapter.finishLoading();
                        }
                        makeToast(data.getMesage());
                    }
                }
            }

            @Override
            public void onError(int errno, String message)
            {
                swipeRefresh.setRefreshing(false);
                // A network error takes the same path as a non-query failure: drop any
                // placeholder, end the loading state and show the message.
                if (!customerConsumptionList.isEmpty() && customerConsumptionList.get(customerConsumptionList.size() - 1) == null)
                {
                    customerConsumptionList.remove(customerConsumptionList.size() - 1);
                    consumptionCustomerDetailsAdapter.notifyItemRemoved(customerConsumptionList.size());
                    consumptionCustomerDetailsAdapter.finishLoading();
                }
                makeToast(message);
            }
        });
        EnrollCustomerListParamsData params = new EnrollCustomerListParamsData();
        params.setUid(LoginUserData.getLoginUser().getId());
        params.setCustomerId(customerId);
        params.setPagination(page);
        params.setOffset(10);
        String json = new Gson().toJson(params);
        consumptionCustomerDetailsRequest.setParams(json);
        consumptionCustomerDetailsRequest.execute(null);
    }

    @Override
    public void whenDestroy()
    {
        // Null until the first getData call.
        if (consumptionCustomerDetailsRequest != null)
        {
            consumptionCustomerDetailsRequest.cancel();
        }
    }

    @Override
    public void onRefresh()
    {
        // A refresh always restarts from page 1 and replaces the whole list.
        page = 1;
        getData(false);
    }

    @Override
    public void onLoadMore()
    {
        // The placeholder is appended before the request is sent, so the reply handler finds it at
        // the last index.
        customerConsumptionList.add(null);
        consumptionCustomerDetailsAdapter.notifyItemInserted(customerConsumptionList.size() - 1);
        rvCustomer.smoothScrollToPosition(customerConsumptionList.size());
        getData(true);
    }
}
