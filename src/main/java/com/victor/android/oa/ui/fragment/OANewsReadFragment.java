/*
 * Shows the logged-in user's notices in a pull-to-refresh list. Pulling down calls onRefresh,
 * which resets the page to 1 and runs loadNews. Each result page passes through shown before it
 * replaces the list, and its paging data sets the next page number and whether load-more is
 * enabled. Tapping a row makes the hosting activity open the detail screen for a result.
 * whenDestroy cancels the request in flight.
 */
package com.victor.android.oa.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
import com.victor.android.oa.base.ui.BaseFragment;
import com.victor.android.oa.httprequest.OANewsListRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.NewsListData;
import com.victor.android.oa.model.params.NewsListParamsData;
import com.victor.android.oa.ui.activity.OANewsDetailsActivity;
import com.victor.android.oa.ui.adapter.NewsListAdapter;

import java.util.ArrayList;

public class OANewsReadFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    @Bind(R.id.rv_news)
    RecyclerView rvNews;

    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    @Bind(R.id.et_search)
    EditText etSearch;

    private NewsListAdapter adapter;
    private LinearLayoutManager layoutManager;

    private ArrayList<NewsListData> newsList;

    private OANewsListRequest newsListRequest;

    /**
     * The next page to ask the server for. onRefresh resets it to 1, and each successful response
     * sets it to the returned page plus one.
     */
    private int page = 1;

    public static Fragment newInstance() {
        return new OANewsReadFragment();
    }

    /** The notices of a page that this list shows: all of them. */
    protected ArrayList<NewsListData> shown(ArrayList<NewsListData> news) {
        return news;
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_news_unread, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreate(Bundle savedInstanceState) {
        initList();
    }

    /**
     * The adapter gets the same newsList instance that loadNews later changes in place, so a
     * notifyDataSetChanged call is enough to redraw.
     */
    private void initList() {
        swipeRefresh.setOnRefreshListener(this);

        newsList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getActivity());

        rvNews.setHasFixedSize(true);
        rvNews.setLayoutManager(layoutManager);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_divider_common));
        rvNews.addItemDecoration(itemDecoration);

        adapter = new NewsListAdapter(getActivity(), this.rvNews, newsList);
        rvNews.setAdapter(this.adapter);
        adapter.setLoadMoreListener(this);
        // Called only after the adapter and the load-more listener are attached, so any refresh it
        // triggers finds the list ready.
        RefreshUtils.autoRefresh(swipeRefresh, this);

        adapter.setOnRecyclerViewItemClickListener(new NewsListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View itemView, NewsListData data, int pos) {
                // Started from the activity, not the fragment, so the result with REQUEST_CODE
                // comes back to the activity's onActivityResult.
                getActivity().startActivityForResult(new Intent(getActivity(), OANewsDetailsActivity.class)
                        .putExtra("id", data.getId()), OANewsDetailsActivity.REQUEST_CODE);
            }
        });

    }

    @Override
    public void whenDestroy() {
        if (newsListRequest != null) {
            newsListRequest.cancel();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadNews(false);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * When isLoadMore is true, the page is appended after the list's last entry is dropped;
     * otherwise the page replaces the list. Every outcome stops the refresh spinner.
     */
    private void loadNews(final boolean isLoadMore) {
        newsListRequest = new OANewsListRequest(new DataCallback<Envelope<ArrayList<NewsListData>>>() {

            @Override
            public void onSuccess(Envelope<ArrayList<NewsListData>> newsListEnvelope) {
                swipeRefresh.setRefreshing(false);
                if (newsListEnvelope.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);
                    // Runs the page through shown, so a subclass that returns fewer notices limits
                    // what gets added.
                    ArrayList<NewsListData> statusNews = shown(newsListEnvelope.data);

                    if (isLoadMore) {
                        newsList.remove(newsList.size() - 1);
                    } else {
                        newsList.clear();
                    }
                    newsList.addAll(statusNews);

                    adapter.notifyDataSetChanged();
                    // For example, a response with pagination 2 sets page to 3 for the next
                    // request.
                    page = newsListEnvelope.page.pagination + 1;
                    adapter.setLoadMoreEnabled(newsListEnvelope.page.hasMore);
                    adapter.finishLoading();

                } else {
                    // A query-error status counts as "no notices": the list empties, the empty
                    // text appears, paging resets to 1 and load-more turns off. Any other failure
                    // status only shows the server's message.
                    if (newsListEnvelope.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                        tvEmpty.setVisibility(View.VISIBLE);
                        newsList.clear();
                        adapter.notifyDataSetChanged();
                        page = 1;
                        adapter.setLoadMoreEnabled(false);
                        adapter.finishLoading();
                    } else {
                        makeToast(newsListEnvelope.getMesage());
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                swipeRefresh.setRefreshing(false);
                makeToast(errorMessage);
            }
        });

        NewsListParamsData paramsData = new NewsListParamsData();
        // The offset is fixed at 20, and the page number comes from the page field as it stands
        // when this is called.
        paramsData.setOffset(20);
        paramsData.setPagination(page);
        paramsData.setUid(LoginUserData.getLoginUser().getUid());

        Gson parseJson = new Gson();
        String paramsJson = parseJson.toJson(paramsData);


        newsListRequest.setParams(paramsJson);
        newsListRequest.execute(null);
    }
}
