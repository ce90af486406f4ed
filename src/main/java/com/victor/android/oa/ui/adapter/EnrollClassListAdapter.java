/*
 * Feeds a RecyclerView a list of classes in which each null entry is drawn as a spinner row and
 * every other entry as a row with the class name and a count. The constructor hooks a scroll
 * listener onto the list that records the last visible position. Once scrolling stops at the end,
 * it raises a load-more callback guarded by a loading flag. The caller must call resetLoading
 * after each triggered load, or no later callback fires. The list is kept by reference, and rows
 * report taps through the item click listener.
 */
package com.victor.android.oa.ui.adapter;

import android.content.Context;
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
import com.victor.android.oa.model.ClassData;

import java.util.ArrayList;

/**
 * 课程列表adapter
 *
 */
public class EnrollClassListAdapter extends RecyclerView.Adapter {
    /**
     * View type codes returned by getItemViewType: 1 for a class row, 0 for the progress row used
     * for null entries.
     */
    private final int viewTypeClass = 1;
    private final int viewTypeProcess = 0;
    private Context context;
    private ArrayList<ClassData> classes;
    /**
     * When true the row shows the ClassData total count, otherwise its punch count.
     */
    private boolean showTotalCount;

    /**
     * Written on each scroll event and read when scrolling stops; both start at 0, so an idle
     * state seen before any onScrolled passes the end check (0 <= 0 + 1).
     */
    private int lastVisibleItem, totalItemCount;
    /**
     * Set when the end check passes and cleared only by resetLoading; it blocks repeat callbacks
     * while a load is pending.
     */
    private boolean loading;
    private OnLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled;
    /**
     * How many positions past the last visible one still count as the end: with 10 items the check
     * passes when the last visible position is 9 (10 <= 9 + 1) but not at 8 (10 <= 9 is false).
     */
    private int visibleThreshold = 1;

    public EnrollClassListAdapter(Context context, RecyclerView recyclerView,
                           ArrayList<ClassData> classes, boolean showTotalCount) {
        super();
        this.context = context;
        this.classes = classes;
        this.showTotalCount = showTotalCount;
        // The listener is attached only if a LinearLayoutManager, or a subclass of it, is already
        // set on the list when the adapter is built; otherwise load-more never fires.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager){
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                    .getLayoutManager();
            recyclerView
                    .addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView,
                                               int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);

                            totalItemCount = linearLayoutManager.getItemCount();
                            lastVisibleItem = linearLayoutManager
                                    .findLastVisibleItemPosition();

                        }

                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView,
                                                         int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                            // 不滚动的时候触发事件
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                // The loading flag is set even if no listener is registered or
                                // load-more is disabled, so in that case the check stays shut
                                // until resetLoading is called.
                                if (!loading
                                        && totalItemCount <= (lastVisibleItem + visibleThreshold)
                                ) {
                                    loading = true;
                                    if (loadMoreListener != null && loadMoreEnabled) {
                                        loadMoreListener.onLoadMore();
                                    }
                                }
                            }
                        }
                    });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any view type other than 1 gets the progress layout.
        if (viewType == viewTypeClass) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_enroll_class_list, parent, false);
            // Replacing the layout params makes each row span the parent's width and wrap its
            // content height, whatever the inflated root declared.
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            holder = new ClassViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_load_more_progress, parent, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            holder = new ProcessViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ClassViewHolder) {
            final ClassViewHolder classHolder = (ClassViewHolder) holder;
            // Only non-null entries reach here, since getItemViewType maps null entries to the
            // progress holder.
            ClassData data = classes.get(position);
            classHolder.tvClassName.setText(data.getClassName());
            if (showTotalCount) {
                // Both branches use the same format string; only the source of the count differs.
                classHolder.tvClassCount.setText(context.getString(
                        R.string.class_count_format, data.getCount()));
            } else {
                classHolder.tvClassCount.setText(context.getString(
                        R.string.class_count_format, data.getPunchCount()));
            }

            // The entry is stored as the row's tag and read back at click time, so a click reports
            // the entry most recently bound to that recycled view.
            classHolder.itemView.setTag(data);
            classHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read when the click happens, so one set after binding
                    // still receives clicks; with none set the click does nothing.
                    if (itemClickListener != null) {
                        // getLayoutPosition gives the row's position as currently laid out, not
                        // the position it had when bound.
                        itemClickListener.onItemClick(v, (ClassData) v.getTag(),
                                classHolder.getLayoutPosition());
                    }
                }
            });
        } else {
            ProcessViewHolder processHolder = (ProcessViewHolder) holder;
            // Indeterminate mode shows continuous motion with no progress value.
            processHolder.progressBar.setIndeterminate(true);
        }

    }

    @Override
    public int getItemCount() {
        // The count includes null entries, each of which occupies a spinner row.
        return classes.size();
    }

    /**
     * Reopens the load-more check; without this call no further onLoadMore is made after the
     * first.
     */
    public void resetLoading() {
        loading = false;
    }

    /**
     * Only gates the callback; the loading flag is still set when the end is reached while
     * disabled.
     */
    public void setLoadMoreEnabled(boolean enable) {
        loadMoreEnabled = enable;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry at the position selects view type 0, any other entry type 1.
        return classes.get(position) != null ? viewTypeClass : viewTypeProcess;
    }

    /**
     * Holds the name and count views of a class row, filled in by ButterKnife when the holder is
     * constructed.
     */
    static class ClassViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tvClassName)
        TextView tvClassName;
        @Bind(R.id.tvClassCount)
        TextView tvClassCount;

        public ClassViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the progress bar of the spinner row shown for a null entry.
     */
    static class ProcessViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.progressBar)
        ProgressBar progressBar;

        ProcessViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives taps on class rows with the tapped view, its ClassData tag and its layout position.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, ClassData data, int position);
    }

    /**
     * Null until setOnItemClickListener is called; clicks are ignored meanwhile.
     */
    private OnRecyclerViewItemClickListener itemClickListener = null;

    public void setOnItemClickListener(
            OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
