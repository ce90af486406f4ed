/*
 * Lists news page by page in a RecyclerView with pull-to-refresh and load-more. A refresh resets
 * page to 1 and replaces the list. onLoadMore appends a null footer item and fetches the next
 * page, whose items replace that footer. Every fetch goes through getData, which builds a fresh
 * request with the current page and the user's uid. Its callback updates newsList, the adapter,
 * the empty view and the next page number. Tapping an item opens its details, and returning
 * triggers a new auto-refresh.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.victor.android.oa.httprequest.OANewsListRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.NewsListData;
import com.victor.android.oa.model.params.NewsListParamsData;
import com.victor.android.oa.ui.adapter.NewsListAdapter;

import java.util.ArrayList;

public class OANewsListActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    @Bind(R.id.etSearch)
    EditText etSearch;
    @Bind(R.id.rvNews)
    RecyclerView rvNews;
    @Bind(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tvEmpty)
    TextView tvEmpty;

    private OANewsListRequest oaNewsListRequest;
    /**
     * Page number sent with the next request; it starts at 1 and, after each successful load,
     * becomes the server's pagination plus one.
     */
    private int page = 1;

    private ArrayList<NewsListData> newsList;
    private LinearLayoutManager linearLayoutManager;
    private NewsListAdapter newsListAdapter;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_oanews_list);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        setToolTitle(getString(R.string.oa_news_title));
        swipeRefresh.setOnRefreshListener(this);

        newsList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        rvNews.setHasFixedSize(true);
        rvNews.setLayoutManager(linearLayoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.drawer_list_divider));
        rvNews.addItemDecoration(decoration);
        newsListAdapter = new NewsListAdapter(this, rvNews, newsList);
        rvNews.setAdapter(newsListAdapter);
        newsListAdapter.setLoadMoreListener(this);
        RefreshUtils.autoRefresh(swipeRefresh, this);

        newsListAdapter.setOnRecyclerViewItemClickListener(new NewsListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, NewsListData data, int position) {
                // Launches the details screen with the tapped item's id and its request code, so
                // its return reaches onActivityResult.
                startActivityForResult(new Intent(OANewsListActivity.this, OANewsDetailsActivity.class).putExtra(OANewsDetailsActivity.ID, data.getId()), OANewsDetailsActivity.REQUEST_CODE);
            }
        });
    }

    @Override
    public void whenDestroy() {
        if (oaNewsListRequest != null) {
            oaNewsListRequest.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs the same auto-refresh as on entry whenever any started activity returns, regardless
        // of request or result code.
        RefreshUtils.autoRefresh(swipeRefresh, this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData(false);
    }

    /**
     * loadMore tells the callback whether to drop the trailing null footer added by onLoadMore or
     * to clear the list before the new items are added.
     */
    private void getData(final boolean loadMore) {
        oaNewsListRequest = new OANewsListRequest(new DataCallback<Envelope<ArrayList<NewsListData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<NewsListData>> arrayListEnvelope) {
                swipeRefresh.setRefreshing(false);
                if (arrayListEnvelope.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);
                    ArrayList<NewsListData> items = arrayListEnvelope.data;
                    if (loadMore) {
                        // Removes the null placeholder that onLoadMore put at the end before the
                        // fetched page is appended.
                        newsList.remove(newsList.size() - 1);
                    } else {
                        newsList.clear();
                    }
                    newsList.addAll(items);
                    newsListAdapter.notifyDataSetChanged();
                    // For example, a reply with pagination 2 sets page to 3, so the next load-more
                    // asks for page 3.
                    page = arrayListEnvelope.page.pagination + 1;
                    newsListAdapter.setLoadMoreEnabled(arrayListEnvelope.page.hasMore);
                    newsListAdapter.finishLoading();
                } else if(arrayListEnvelope.status.code == Envelope.Status.CODE_QUERY_ERROR) { //没有最新消息列表
                    tvEmpty.setVisibility(View.VISIBLE);
                    newsList.clear();
                    newsListAdapter.notifyDataSetChanged();
                    page = 1;
                    newsListAdapter.setLoadMoreEnabled(false);
                    newsListAdapter.finishLoading();
                } else {
                    // On a failed reply, a trailing null means a load-more was pending, so the
                    // footer is removed and loading ends; the existing items stay.
                    if (!newsList.isEmpty() && newsList.get(newsList.size() - 1) == null) {
                        newsList.remove(newsList.size() - 1);
                        newsListAdapter.notifyDataSetChanged();
                        newsListAdapter.finishLoading();
                    }
                    makeToast(arrayListEnvelope.getMesage());
                }
            }

            @Override
            public void onError(int statusCode, String display) {
                swipeRefresh.setRefreshing(false);
                // Same footer cleanup as for a failed reply, so a network error during load-more
                // does not leave the placeholder row behind.
                if (!newsList.isEmpty() && newsList.get(newsList.size() - 1) == null) {
                    newsList.remove(newsList.size() - 1);
                    newsListAdapter.notifyDataSetChanged();
                    newsListAdapter.finishLoading();
                }
                makeToast(display);
            }
        });

        NewsListParamsData paramsData = new NewsListParamsData();
        // Each request sends a fixed offset of 20 together with the current page.
        paramsData.setOffset(20);
        paramsData.setPagination(page);
        paramsData.setUid(LoginUserData.getLoginUser().getUid());
        String params = new Gson().toJson(paramsData);
        oaNewsListRequest.setParams(params);
        oaNewsListRequest.execute(null);
    }

    @Override
    public void onLoadMore() {
        // The null entry marks the loading footer and must be the last item, since both callbacks
        // check and remove only the last position.
        newsList.add(null);
        newsListAdapter.notifyItemInserted(newsList.size() - 1);
        getData(true);
    }
}
