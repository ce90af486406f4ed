/*
 * Lets the user pick a product from a paged list and returns the choice to the calling screen.
 * Refresh and load-more work through page, productList and getData. A refresh replaces the list
 * from page 1. A load-more appends a null placeholder, which the callback removes before it adds
 * the next page. An optional STATUS extra narrows the query and may add the user's level. Tapping
 * a row sets RESULT_OK with PRODUCT_ID and PRODUCT_NAME and finishes.
 */
package com.victor.android.oa.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.ProductData;
import com.victor.android.oa.model.params.ProductListParamsData;
import com.victor.android.oa.ui.adapter.ProductListAdapter;

import java.util.ArrayList;

/**
 * 产品列表页
 */
public class ProductListActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    @Bind(R.id.rv_product)
    RecyclerView rvProduct;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    private ProductListAdapter productListAdapter;
    private ArrayList<ProductData> productList;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    private int page = 1;
    private LinearLayoutManager linearLayoutManager;

    private ProductListRequest productListRequest;

    /**
     * PRODUCT_ID and PRODUCT_NAME are the keys of the result extras set when a product is tapped.
     * STATUS is the key read from the launching intent.
     */
    public static final String PRODUCT_ID = "productId";
    public static final String PRODUCT_NAME = "productName";
    public static final int REQUEST_CODE = 700;
    public static final String STATUS = "status";

    public static final int JOIN_WAY_CODE = 701;

    /**
     * The status filter from the launching intent. Null or empty means no status and no level are
     * sent.
     */
    private String status;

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

        // getExtras() must be non-null here, so the launching intent has to carry at least one
        // extra even when no status is wanted.
        status = getIntent().getExtras().getString(STATUS);

        swipeRefresh.setOnRefreshListener(this);

        productList = new ArrayList<>();

        linearLayoutManager = new LinearLayoutManager(this);
        rvProduct.setHasFixedSize(true);
        rvProduct.setLayoutManager(linearLayoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        rvProduct.addItemDecoration(itemDecoration);

        productListAdapter = new ProductListAdapter(this, rvProduct, productList);
        rvProduct.setAdapter(productListAdapter);
        productListAdapter.setOnLoadMoreListener(this);

        RefreshUtils.autoRefresh(swipeRefresh, this);

        // A tap ends this screen: the product's id and name go back to the caller as RESULT_OK
        // extras.
        productListAdapter.setItemClickListener(new ProductListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, ProductData productData, int position) {
                Intent intent = new Intent();
                intent.putExtra(PRODUCT_ID, productData.getId());
                intent.putExtra(PRODUCT_NAME, productData.getProductName());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Sends one request for page. With loadMore true, the callback treats the last row as the
     * placeholder from onLoadMore and swaps it for the new page. Otherwise it replaces the whole
     * list.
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
                        productList.remove(productList.size() - 1);
                    } else {
                        productList.clear();
                    }
                    productList.addAll(productDataList);
                    productListAdapter.notifyDataSetChanged();

                    // Example: a reply with pagination 4 sets page to 5. hasMore turns further
                    // loading on or off.
                    page = envelope.page.pagination + 1;
                    productListAdapter.setLoadMoreEnabled(envelope.page.hasMore);
                    productListAdapter.finishLoading();
                } else {
                    // One status code is shown as an empty result: paging resets, the list
                    // empties, load-more stops and the empty view appears. Other failures only
                    // clear a pending placeholder and show the server's message.
                    if (envelope.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                        page = 1;
                        productList.clear();
                        productListAdapter.notifyDataSetChanged();
                        productListAdapter.setLoadMoreEnabled(false);
                        productListAdapter.finishLoading();
                        tvEmpty.setVisibility(View.VISIBLE);
                    } else {
                        // The null last row exists only while a load-more is pending, so a failed
                        // refresh leaves the list as it was.
                        if (!productList.isEmpty() && productList.get(productList.size() - 1) == null) {
                            productList.remove(productList.size() - 1);
                            productListAdapter.notifyDataSetChanged();
                            productListAdapter.finishLoading();
                        }
                        makeToast(envelope.getMesage());
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                swipeRefresh.setRefreshing(false);
                if (!productList.isEmpty() && productList.get(productList.size() - 1) == null) {
                    productList.remove(productList.size() - 1);
                    productListAdapter.notifyDataSetChanged();
                    productListAdapter.finishLoading();
                }
                makeToast(errorMessage);
            }
        });

        ProductListParamsData productListParamsData = new ProductListParamsData();
        productListParamsData.setPagination(page);
        productListParamsData.setOffset(20);
        // Level is sent only together with a status, and only when the logged-in user's status
        // value is not "7".
        if (!TextUtils.isEmpty(status)) {
            productListParamsData.setStatus(status);
            if (!LoginUserData.getLoginUser().userStatus().getValue().equals("7")) {
                productListParamsData.setLevel(LoginUserData.getLoginUser().getLevel());
            }
        }
        // The JSON of these params becomes the request body.
        String params = new Gson().toJson(productListParamsData);

        productListRequest.setPayload(params);
        productListRequest.execute(null);
    }

    @Override
    public void whenDestroy() {
        // Cancels only the latest request, since each getData call replaces this field.
        if (productListRequest != null) {
            productListRequest.cancel();
        }
    }

    @Override
    public void onRefresh() {
        // Reset first so that a refresh always starts at page 1.
        page = 1;
        getData(false);
    }

    @Override
    public void onLoadMore() {
        // Appends the null loading row and scrolls toward it before requesting the next page.
        productList.add(null);
        productListAdapter.notifyItemInserted(productList.size() - 1);
        rvProduct.smoothScrollToPosition(productList.size());
        getData(true);
    }
}
