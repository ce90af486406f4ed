/*
 * Shows a paged product list with pull-to-refresh and load-on-scroll. A refresh resets page to 1
 * and calls getData(false), which replaces the list. onLoadMore appends a null placeholder row and
 * calls getData(true), whose success path drops that placeholder before it appends the next page.
 * productList is shared with ProductListAdapter, so each change is followed by an adapter notify
 * call. page carries the next page number from one request to the next, and whenDestroy cancels
 * the request still held.
 */
package com.victor.android.oa.ui.activity;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.victor.android.oa.ui.adapter.ProductListAdapter;

import java.util.ArrayList;

public class ProductActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    @Bind(R.id.rv_product)
    RecyclerView rvProduct;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * This is the same list object the adapter reads, so it is changed in place and not replaced
     * after initView.
     */
    private ProductListAdapter productListAdapter;
    private ArrayList<ProductData> productList;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * The next page to request. It is set to 1 on refresh and to the server's page number plus one
     * after each successful load.
     */
    private int page = 1;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Holds only the latest request, since each getData call replaces it. whenDestroy cancels that
     * one.
     */
    private ProductListRequest productListRequest;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_product);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        setToolTitle(getString(R.string.title_product_list));

        swipeRefresh.setOnRefreshListener(this);

        productList = new ArrayList<>();

        linearLayoutManager = new LinearLayoutManager(this);
        rvProduct.setHasFixedSize(true);
        rvProduct.setLayoutManager(linearLayoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        rvProduct.addItemDecoration(itemDecoration);

        // The adapter gets the RecyclerView and productList. setOnLoadMoreListener routes the
        // adapter's load-more trigger to onLoadMore.
        productListAdapter = new ProductListAdapter(this, rvProduct, productList);
        rvProduct.setAdapter(productListAdapter);
        productListAdapter.setOnLoadMoreListener(this);

        // The first load is left to RefreshUtils.autoRefresh with this listener. onRefresh is what
        // sends the page-1 request.
        RefreshUtils.autoRefresh(swipeRefresh, this);

        productListAdapter.setItemClickListener(new ProductListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, ProductData productData, int position) {

            }
        });
    }

    /**
     * Builds one list request for the current page and sends it. loadMore tells the callback
     * whether the last row is the null placeholder from onLoadMore (true) or whether the whole
     * list should be replaced (false).
     */
    private void getData(final boolean loadMore) {
        productListRequest = new ProductListRequest(new DataCallback<Envelope<ArrayList<ProductData>>>() {

            @Override
            public void onSuccess(Envelope<ArrayList<ProductData>> envelope) {
                swipeRefresh.setRefreshing(false);
                if (envelope.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);

                    ArrayList<ProductData> productDataList = envelope.data;
                    if (loadMore) {
                        // Removes the placeholder row that onLoadMore appended before this
                        // request.
                        productList.remove(productList.size() - 1);
                    } else {
                        productList.clear();
                    }
                    productList.addAll(productDataList);
                    productListAdapter.notifyDataSetChanged();

                    // Example: a reply for pagination 2 sets page to 3, so the next load-more asks
                    // for page 3. hasMore decides whether the adapter offers another load.
                    page = envelope.page.pagination + 1;
                    productListAdapter.setLoadMoreEnabled(envelope.page.hasMore);
                    productListAdapter.finishLoading();
                } else {
                    // A 301 status is shown as an empty result: the list is cleared, paging
                    // restarts at 1 and the empty view appears. Any other failure shows the
                    // server message and ends a pending load-more.
                    if (envelope.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                        page = 1;
                        productList.clear();
                        productListAdapter.notifyDataSetChanged();
                        productListAdapter.setLoadMoreEnabled(false);
                        productListAdapter.finishLoading();
                        tvEmpty.setVisibility(View.VISIBLE);
                    } else {
                        // Only a pending load-more leaves a null last row. After the row is
                        // removed, its old index equals the new size, so that index is what
                        // notifyItemRemoved reports.
                        if (!productList.isEmpty() && productList.get(productList.size() - 1) == null) {
                            productList.remove(productList.size() - 1);
                            productListAdapter.notifyItemRemoved(productList.size());
                            productListAdapter.finishLoading();
                        }
                        makeToast(envelope.getMesage());
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                swipeRefresh.setRefreshing(false);
                // Network failures clear the placeholder the same way server errors do, then show
                // the message.
                if (!productList.isEmpty() && productList.get(productList.size() - 1) == null) {
                    productList.remove(productList.size() - 1);
                    productListAdapter.notifyItemRemoved(productList.size());
                    productListAdapter.finishLoading();
                }
                makeToast(errorMessage);
            }
        });

        ProductListParamsData productListParamsData = new ProductListParamsData();
        productListParamsData.setPagination(page);
        // The request body is the JSON form of these params: the current page and a fixed offset
        // of 20.
        productListParamsData.setOffset(20);
        String params = new Gson().toJson(productListParamsData);

        productListRequest.setPayload(params);
        productListRequest.execute(null);
    }

    @Override
    public void whenDestroy() {
        if (productListRequest != null) {
            productListRequest.cancel();
        }
    }

    @Override
    public void onRefresh() {
        // Reset before the request so that a refresh always asks for page 1.
        page = 1;
        getData(false);
    }

    @Override
    public void onLoadMore() {
        // The null entry is the loading row at the end. The success or error callback removes it.
        productList.add(null);
        productListAdapter.notifyItemInserted(productList.size() - 1);
        rvProduct.smoothScrollToPosition(productList.size());
        getData(true);
    }
}
