/*
 * Feeds a RecyclerView with ArticleData rows, each showing a name and a read-only checkbox, and
 * treats a null list entry as a progress-spinner row. The constructor hooks a scroll listener onto
 * a LinearLayoutManager, so that a load-more callback can fire when scrolling stops near the end
 * of the list. onScrolled records the counts that onScrollStateChanged tests. Row clicks flip the
 * checkbox and pass the article and its current position to the registered item click listener.
 */
package com.victor.android.oa.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.base.OnLoadMoreListener;
import com.victor.android.oa.model.ArticleData;

import java.util.ArrayList;

public class ArticleListAdapter extends RecyclerView.Adapter {
    /**
     * View type codes returned by getItemViewType: 1 for an article row, 0 for the progress row
     * shown in place of a null entry.
     */
    private final int viewTypeItem = 1;
    private final int viewTypeProcess = 0;
    /**
     * Set once a load-more trigger fires, and blocks further triggers while it stays true.
     */
    private boolean loading;
    private int visibleThreshold = 1;
    private int totalItemCount;
    private int lastVisibleItem;

    private boolean loadMoreEnabled;
    private Context context;
    private ArrayList<ArticleData> articles;
    private OnLoadMoreListener onLoadMoreListener;
    private OnRecyclerViewItemClickListener onItemClickListener;

    /**
     * The scroll listener is only added when the RecyclerView already has a LinearLayoutManager,
     * so the layout manager must be set before this adapter is built for load-more to work.
     */
    public ArticleListAdapter(Context context, RecyclerView recyclerView, ArrayList<ArticleData> articles) {
        this.context = context;
        this.articles = articles;
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Example with visibleThreshold 1: with 20 items and last visible position 19,
                    // the test is 20 <= 20, so it triggers; with last visible 18 it is 20 <= 19,
                    // and it does not. Before any onScrolled both counters are 0, so an idle event
                    // then passes (0 <= 1).
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading
                            && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        // loading is set even when no callback runs, because the listener and
                        // enabled checks come after it.
                        loading = true;
                        if (onLoadMoreListener != null && loadMoreEnabled) {
                            onLoadMoreListener.onLoadMore();
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = layoutManager.getItemCount();
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == viewTypeItem) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_list, parent, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                    .LayoutParams.WRAP_CONTENT));
            holder = new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_more_progress, parent, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                    .LayoutParams.WRAP_CONTENT));
            holder = new ProcessViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Holder type follows getItemViewType, so an ItemViewHolder is only created for positions
        // holding a non-null article.
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            final ArticleData article = articles.get(position);
            // The checkbox is disabled for touch, so only the row click below changes it.
            itemHolder.cbMembers.setClickable(false);
            itemHolder.cbMembers.setEnabled(false);
            itemHolder.tvItemName.setText(article.getName());
            // Checkbox state is reset from the model on each bind. The click handler below only
            // flips the view, so a toggle survives rebinding only if the listener updates
            // isSelect.
            if (article.isSelect()) {
                itemHolder.cbMembers.setChecked(true);
            } else {
                itemHolder.cbMembers.setChecked(false);
            }
            itemHolder.itemView.setTag(article);
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemHolder.cbMembers.isChecked()) {
                        itemHolder.cbMembers.setChecked(false);
                    } else {
                        itemHolder.cbMembers.setChecked(true);
                    }
                    if (onItemClickListener != null) {
                        // getLayoutPosition is read at click time, so the position is current even
                        // if rows moved since binding.
                        onItemClickListener.onItemClick(article, itemHolder.getLayoutPosition());
                    }
                }
            });
        } else {
            ((ProcessViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(ArticleData articleData, int position);
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry in articles marks where the progress row goes; e.g. [a, b, null] yields
        // types 1, 1, 0.
        return articles.get(position) != null ? viewTypeItem : viewTypeProcess;
    }

    static class ProcessViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.progress_bar)
        ProgressBar progressBar;

        ProcessViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_item_name)
        TextView tvItemName;
        @Bind(R.id.cb_members)
        CheckBox cbMembers;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
