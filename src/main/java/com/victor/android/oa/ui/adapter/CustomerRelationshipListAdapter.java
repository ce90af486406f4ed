/*
 * Shows a list of RelationshipData rows in a RecyclerView, with each null entry drawn as an
 * indeterminate progress row. getItemViewType picks the row kind from the entry,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills customer rows and
 * wires their click and long-click handlers to the registered listeners. When the RecyclerView
 * uses a LinearLayoutManager, the constructor attaches a scroll listener that records the item
 * count and the last visible position. When scrolling stops near the end, that listener sets the
 * loading flag and calls the load-more listener if loading more is enabled. onLoadMoreComplete
 * clears the flag so that a later stop near the end can trigger again.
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
import com.victor.android.oa.model.RelationshipData;

import java.util.ArrayList;

public class CustomerRelationshipListAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<RelationshipData> relationships;
    /**
     * View type for a non-null entry; onCreateViewHolder inflates the customer row for it.
     */
    private final int customerViewType = 1;
    /**
     * View type for a null entry, shown as a progress row.
     */
    private final int processViewType = 0;
    /**
     * Set true by the scroll listener and cleared only by onLoadMoreComplete; while it is true, no
     * further load is triggered.
     */
    private boolean loading;//是否加载
    private boolean loadMoreEnabled;//是否开启加载
    /**
     * Written in onScrolled and read when the scroll state becomes idle.
     */
    private int lastVisibleItem, totalItemCount;
    private int visibleThreshold = 1;//自定义的阈值，表示距底部还剩多少条数据时触发加载
    private OnLoadMoreListener loadMoreListener;
    private OnRecyclerViewItemClickListener onItemClickListener = null;
    private OnRecyclerViewItemLongClickListener onItemLongClickListener = null;

    public CustomerRelationshipListAdapter(Context context,RecyclerView recyclerView,ArrayList<RelationshipData> relationships)
    {
        this.context=context;
        this.relationships=relationships;
        inflater=LayoutInflater.from(context);

        // The load-more listener is attached only for a LinearLayoutManager or a subclass of it;
        // any other layout manager gets no load-more detection.
        if(recyclerView.getLayoutManager() instanceof LinearLayoutManager)
        {
            final LinearLayoutManager layoutManager=(LinearLayoutManager)recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount=layoutManager.getItemCount();
                    lastVisibleItem=layoutManager.findLastVisibleItemPosition();
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if(newState== RecyclerView.SCROLL_STATE_IDLE)
                    {
                        // With 20 items and last visible position 19, the check 20 <= 19 + 1
                        // passes; at position 18, 20 <= 19 fails.
                        if(!loading&&totalItemCount<=(lastVisibleItem+visibleThreshold))
                        {
                            // The flag is set before the listener and enabled checks, so no
                            // further trigger happens until onLoadMoreComplete runs, whether or
                            // not onLoadMore was called.
                            loading=true;
                            if(loadMoreListener!=null)
                            {
                                if(loadMoreEnabled)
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

        if(viewType==customerViewType)
        {
            View view=inflater.inflate(R.layout.item_customer_list, parent, false);
            // Replaces the inflated layout params so the row spans the parent's width and wraps
            // its height.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder=new CustomerViewHolder(view);
        }
        else
        {
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder=new ProcessViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The holder type comes from getItemViewType, so null entries only reach the progress
        // branch and data is never null here.
        if(holder instanceof CustomerViewHolder)
        {
            final CustomerViewHolder viewHolder=(CustomerViewHolder)holder;
            final RelationshipData data=relationships.get(position);

            viewHolder.tvCustomerName.setText(data.getCustomeName());
            viewHolder.tvPersonnelRelationship.setText(data.getRelationName());
            viewHolder.tvPhoneNumber.setText(data.getMobile());
            viewHolder.tvCustomerSex.setText(data.getGender());
            // Province, city and district are joined with no separator.
            viewHolder.tvState.setText(data.getProvince()+data.getCity()+data.getDistrict());
            viewHolder.tvCreateTime.setText(data.getCreateTime());
            // The tag carries this row's data, which the click handlers read back and pass on.
            viewHolder.itemView.setTag(data);

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(onItemClickListener != null){
                        // getLayoutPosition gives the row's position at click time rather than the
                        // position it was bound at.
                        onItemClickListener.onItemClick(v,(RelationshipData)v.getTag(), viewHolder.getLayoutPosition());
                    }

                }
            });

            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemLongClickListener != null){
                        onItemLongClickListener.onItemLongClick(v,(RelationshipData)v.getTag(), viewHolder.getLayoutPosition());
                        // Returning true consumes the long press; with no listener the press is
                        // left unhandled.
                        return true;
                    }
                    return false;
                }
            });

        }
        else
        {
            ((ProcessViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }


    @Override
    public int getItemCount() {
        // Null placeholder entries are counted too, since they appear as progress rows.
        return relationships.size();
    }

    static class CustomerViewHolder extends RecyclerView.ViewHolder
    {
        @Bind(R.id.tv_customer_name)TextView tvCustomerName;
        @Bind(R.id.content_view)View contentView;
        @Bind(R.id.tv_personnel_relationship)TextView tvPersonnelRelationship;
        @Bind(R.id.tv_phoneNumber)TextView tvPhoneNumber;
        @Bind(R.id.tv_customer_sex)TextView tvCustomerSex;
        @Bind(R.id.tv_state)TextView tvState;
        @Bind(R.id.tv_createTime)TextView tvCreateTime;

        public CustomerViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields from itemView through the matching ViewBinder.
            ButterKnife.bind(this,itemView);
        }
    }

    static class ProcessViewHolder extends RecyclerView.ViewHolder
    {
        @Bind(R.id.progress_bar)ProgressBar progressBar;
        ProcessViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    //设置点击事件
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener){
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnRecyclerViewItemLongClickListener listener){
        this.onItemLongClickListener = listener;
    }

    public void onLoadMoreComplete()
    {
        // Re-arms the scroll listener so the next idle stop near the end can call onLoadMore
        // again.
        loading=false;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    @Override
    public int getItemViewType(int position) {
        // For [a, null], position 0 gets type 1 and position 1 gets type 0.
        return relationships.get(position)!=null?customerViewType:processViewType;
    }

    /**
     * 自定义单击和长按的 接口
     */
    public interface  OnRecyclerViewItemClickListener{
        void onItemClick(View view, RelationshipData data, int position);
    }

    public interface  OnRecyclerViewItemLongClickListener{
        void onItemLongClick(View view, RelationshipData data, int position);
    }
}
