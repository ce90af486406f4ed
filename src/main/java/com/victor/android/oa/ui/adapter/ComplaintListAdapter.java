/*
 * Shows ComplaintListData items in a RecyclerView, draws each null entry as a progress row, and
 * asks for more data when the user scrolls to the end. The constructor adds a scroll listener that
 * records the item count and last visible position in onScrolled. It tests those values in
 * onScrollStateChanged once scrolling stops. A triggered load sets the loading flag, and the
 * caller must reset it with onLoadComplete before another load can fire. getItemViewType picks the
 * row type, and customer rows pass clicks with their bound item to the registered listener.
 */
package com.victor.android.oa.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.base.OnLoadMoreListener;
import com.victor.android.oa.model.ComplaintListData;

import java.util.ArrayList;

/**
 * ComplaintList适配器
 */
public class ComplaintListAdapter extends RecyclerView.Adapter {

    /**
     * View type for rows backed by a non-null item; onCreateViewHolder inflates
     * item_complaint_list for it.
     */
    private final int customerViewType = 1;

    /**
     * View type for null entries, which are drawn as an indeterminate progress row.
     */
    private final int processViewType = 0;

    private Context context;

    /**
     * The caller's list is kept by reference, so its later changes show once the RecyclerView is
     * notified; a null element stands for the progress row.
     */
    private ArrayList<ComplaintListData> items;

    /**
     * visibleThreshold is how far the last visible position may be from the end while still
     * triggering a load.
     */
    private int lastVisiblePosition, itemCount, visibleThreshold = 1;

    /**
     * loading stays true from a triggered load until onLoadComplete; loadMoreEnabled decides
     * whether the listener is actually called.
     */
    private boolean loading, loadMoreEnabled;

    private OnLoadMoreListener loadMoreListener;

    private OnRecyclerViewItemClickListener itemClickListener = null;

    private OnRecyclerViewItemLongClickListener itemLongClickListener = null;

    /**
     * Selects the source of tvCustomerName: "1" uses getName, "2" uses getUserName.
     */
    private String userNameType;

    public ComplaintListAdapter(Context context, RecyclerView recyclerView, ArrayList<ComplaintListData> items, String userNameType) {
        this.context = context;
        this.items = items;
        this.userNameType = userNameType;

        // Load-more needs findLastVisibleItemPosition, so with any other layout manager no scroll
        // listener is added and no load is ever requested.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager){
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    // Example: with 20 items and last visible position 19, 20 <= 19 + 1 holds and
                    // a load starts; at position 18, 20 <= 19 fails.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading && (itemCount <= (lastVisiblePosition + visibleThreshold))) {
                        // Set before the listener and enabled checks, so the flag stays set until
                        // onLoadComplete even when no listener was called.
                        loading = true;
                        if (loadMoreListener != null && loadMoreEnabled) {
                            loadMoreListener.onLoadMore();
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // Cached because the idle-state callback gets no positions; these hold the
                    // values from the last scroll movement.
                    itemCount = linearLayoutManager.getItemCount();
                    lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder holder;

        if (viewType == customerViewType) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_complaint_list, parent, false);
            // Replaces the inflated params so the row spans the parent's width and wraps its
            // content height.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            holder =  new ComplaintListAdapter.CustomerViewHolder(view);
        }else {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_process, parent, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            holder =  new ComplaintListAdapter.ProcessViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CustomerViewHolder) {
            final CustomerViewHolder customerHolder = (CustomerViewHolder) holder;
            final ComplaintListData item = items.get(position);
            // userNameType must not be null, because a switch on a null String throws
            // NullPointerException; any other value leaves tvCustomerName unchanged.
            switch (userNameType) {
                case "1":
                    customerHolder.tvCustomerName.setText(item.getName());
                    break;
                case "2":
                    customerHolder.tvCustomerName.setText(item.getUserName());
                    break;
            }
            customerHolder.tvSigning.setText(item.getSigning());
            // getSigningColor supplies a color resource id, which is resolved against the
            // adapter's context.
            customerHolder.tvSigning.setTextColor(ContextCompat.getColor(context, item.getSigningColor()));
            customerHolder.tvCustomerSex.setText(item.getGender());
            customerHolder.tvState.setText(item.getNumber());
            customerHolder.tvCreateTime.setText(item.getCreateTime());

            // The tag holds the bound item, so the listeners report the item the reused holder
            // shows at click time.
            customerHolder.itemView.setTag(item);
            customerHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        // The position is read at click time with getLayoutPosition, not captured
                        // at bind time.
                        itemClickListener.onItemClick(view, (ComplaintListData) view.getTag(), customerHolder.getLayoutPosition());
                    }
                }
            });

            customerHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Returns true only when a long-click listener exists; otherwise the long
                    // press is not consumed.
                    boolean consumed = false;
                    if (itemLongClickListener != null) {
                        itemLongClickListener.onItemLongClick(view, (ComplaintListData) view.getTag(), customerHolder.getLayoutPosition());
                        consumed = true;
                    }

                    return consumed;
                }
            });

        }else {
            ((ProcessViewHolder)holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        // The count includes null progress entries, so the footer row counts as an item.
        return items.size();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Call this after each load finishes; until then, reaching the end triggers nothing.
     */
    public void onLoadComplete(){
        loading = false;
    }

    /**
     * While this is false, reaching the end still sets loading but does not call the listener.
     */
    public void setLoadMoreEnabled(boolean enabled){
        loadMoreEnabled = enabled;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry selects the progress row, and any other entry selects a customer row.
        return items.get(position) != null ? customerViewType : processViewType;
    }


    /**
     * ButterKnife fills the package-private fields from the row view in the constructor.
     */
    static class CustomerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvCustomerName)
        TextView tvCustomerName;
        @Bind(R.id.tvSigning)
        TextView tvSigning;
        @Bind(R.id.tvCustomerSex)
        TextView tvCustomerSex;
        @Bind(R.id.tvState)
        TextView tvState;
        @Bind(R.id.tvCreateTime)
        TextView tvCreateTime;


        public CustomerViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    static class ProcessViewHolder extends  RecyclerView.ViewHolder{
        @Bind(R.id.progress_bar)
        ProgressBar progressBar;

        ProcessViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnRecyclerViewItemClickListener{
        void onItemClick(View view, ComplaintListData item, int position);
    }

    public interface OnRecyclerViewItemLongClickListener{
        void onItemLongClick(View view, ComplaintListData item, int position);
    }
}
