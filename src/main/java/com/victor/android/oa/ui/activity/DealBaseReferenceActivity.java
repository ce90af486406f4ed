/*
 * Shows a paged list of products that can be refreshed by pulling and extended by loading more.
 * Tapping a product opens a partner screen for that product. initView sets up the recycler view
 * with an adapter over productList and starts the first refresh. onRefresh resets to page 1 and
 * replaces the list. onLoadMore appends a null loading row, and the next page's response removes
 * it before appending. page always holds the next page to ask for. A query-error response empties
 * the list and shows the empty text.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.OnLoadMoreListener;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.RefreshUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.ProductListRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.ProductData;
import com.victor.android.oa.model.params.ProductListParamsData;
import com.victor.android.oa.ui.adapter.SelectUnitAdapter;

import java.util.ArrayList;

public class DealBaseReferenceActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    /**
     * Status filter sent with every product-list request.
     */
    private static final String STATUS = "1";

    //控件
    @Bind(R.id.rv_unit)
    RecyclerView rvUnit;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    //数据
    private int page = 1;
    /**
     * The same list instance is handed to the adapter, so every change here is followed by a
     * notify call on the adapter.
     */
    private ArrayList<ProductData> productList;

    //适配器和网络请求
    private LinearLayoutManager linearLayoutManager;
    private SelectUnitAdapter selectUnitAdapter;
    private ProductListRequest productListRequest;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_deal_base_reference);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        setToolTitle(getString(R.string.reference_deal_base_product));
        swipeRefresh.setOnRefreshListener(this);

        productList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        rvUnit.setHasFixedSize(true);
        rvUnit.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_recycler_view_line_f2));
        rvUnit.addItemDecoration(dividerItemDecoration);
        selectUnitAdapter = new SelectUnitAdapter(this, rvUnit, productList);
        rvUnit.setAdapter(selectUnitAdapter);
        selectUnitAdapter.setOnLoadMoreListener(this);
        // The layout and this listener are passed to RefreshUtils.autoRefresh, which drives the
        // first load without a pull.
        RefreshUtils.autoRefresh(swipeRefresh, this);

        // A tapped product opens the partner screen, with the product's name as its title and the
        // product's level as an extra.
        selectUnitAdapter.setOnItemClickListener(new SelectUnitAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, ProductData productData, int position) {
                Intent intent = new Intent(DealBaseReferenceActivity.this, DealBasePartnerActivity.class);
                intent.putExtra("title", productData.getProductName());
                intent.putExtra("level", productData.getLevel());
                startActivity(intent);
            }
        });
    }

    //获取商品列表
    private void getData(final boolean loadMore) {
        productListRequest = new ProductListRequest(new DataCallback<Envelope<ArrayList<ProductData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<ProductData>> arrayListEnvelope) {
                swipeRefresh.setRefreshing(false);

                if (arrayListEnvelope.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);
                    ArrayList<ProductData> productDatas = arrayListEnvelope.data;
                    // When loading more, the last element is the null row added by onLoadMore. For
                    // example, 20 products plus the null row is 21 entries; one is removed,
                    // leaving 20, and a page of 20 makes 40. A refresh clears the list instead.
                    if (loadMore) productList.remove(productList.size() - 1);
                    else productList.clear();
                    productList.addAll(productDatas);
                    selectUnitAdapter.notifyDataSetChanged();

                    // The server's page number plus one becomes the next page to request. For
                    // example, a reply for page 2 makes the next load-more ask for page 3. hasMore
                    // decides whether load-more stays enabled.
                    page = arrayListEnvelope.page.pagination + 1;
                    selectUnitAdapter.setLoadMoreEnabled(arrayListEnvelope.page.hasMore);
                    selectUnitAdapter.finishLoadMore();
                } else if (arrayListEnvelope.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                    page = 1;
                    productList.clear();
                    selectUnitAdapter.notifyDataSetChanged();
                    selectUnitAdapter.setLoadMoreEnabled(false);
                    selectUnitAdapter.finishLoadMore();
                    tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    // For any other failure, only the loading row is removed, so the products
                    // already shown stay in place.
                    if (loadMore) cancelLoadMore();
                    makeToast(arrayListEnvelope.getMesage());
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                swipeRefresh.setRefreshing(false);
                if (loadMore) cancelLoadMore();
                makeToast(message);
            }
        });
        ProductListParamsData productListParamsData = new ProductListParamsData();
        // Sends the current page, a fixed offset of 20 and the status filter as a JSON payload.
        productListParamsData.setPagination(page);
        productListParamsData.setOffset(20);
        productListParamsData.setStatus(STATUS);

        String params = new Gson().toJson(productListParamsData);
        productListRequest.setPayload(params);
        productListRequest.execute(null);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu show in the toolbar.
        getMenuInflater().inflate(R.menu.deal_base_reference_activity_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes back, and the record item opens the user's deal-base record list. Both cases
        // still return whatever the superclass returns.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_my_deal_base_record:
                startActivity(new Intent(this, DealBaseRecordActivity.class));
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void whenDestroy() {
        // Only the latest request is held, so only that one is cancelled.
        if (null != productListRequest) productListRequest.cancel();
    }

    @Override
    public void onRefresh() {
        // The page is reset before the request, so a refresh always starts again from the first
        // page.
        page = 1;
        getData(false);
    }

    @Override
    public void onLoadMore() {
        // The null entry acts as the loading row at the end of the list. It is removed again when
        // the next page arrives or the request fails.
        productList.add(null);
        // The loading row's index is size-1. Scrolling to size asks for the end of the list so the
        // row comes into view.
        selectUnitAdapter.notifyItemInserted(productList.size() - 1);
        rvUnit.smoothScrollToPosition(productList.size());
        getData(true);
    }

    /**
     * Removes the loading row only if the last entry is null. This makes repeated calls, or calls
     * after the row is already gone, do nothing. For example, with 21 entries and null at index
     * 20, index 20 is removed and the adapter is told the item was removed.
     */
    private void cancelLoadMore() {
        int last = productList.size() - 1;
        if (last >= 0 && productList.get(last) == null) {
            productList.remove(last);
            selectUnitAdapter.notifyItemRemoved(last);
            selectUnitAdapter.finishLoadMore();
        }
    }
}
