/*
 * Shows RelationshipData rows with a check box so several can be picked, and draws each null entry
 * as an indeterminate progress row. The selection lives in two structures that each check box
 * listener updates together: selectedIds maps the bound position to the entry's id, and
 * selectedItems holds the chosen objects; callers read both through the getters. onBindViewHolder
 * restores each row's check state from selectedIds before it reattaches the row's listener. A
 * scroll listener on a LinearLayoutManager sets a loading flag and calls the load-more listener
 * when scrolling stops near the end, and onLoadMoreComplete clears that flag.
 */
package com.victor.android.oa.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.base.OnLoadMoreListener;
import com.victor.android.oa.model.RelationshipData;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 联系人选择器适配器
 */
public class CustomerRelationshipSelectAdapter extends RecyclerView.Adapter{
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<RelationshipData> relationships;
    private final int customerViewType = 1;
    private final int processViewType = 0;
    private boolean loading;//是否加载
    private boolean loadMoreEnabled;//是否开启加载
    private int lastVisibleItem, totalItemCount;
    private int visibleThreshold = 1;//自定义的阈值，表示距底部还剩多少条数据时触发加载
    private OnLoadMoreListener loadMoreListener;
    /**
     * Keyed by the position passed to onBindViewHolder and valued by the entry's id; a present key
     * means that row is checked.
     */
    private HashMap<Integer,String> selectedIds;
    /**
     * Holds entries in the order they were checked; unchecking an entry removes every element with
     * the same id.
     */
    private ArrayList<RelationshipData> selectedItems;
    private OnRecyclerViewItemClickListener onItemClickListener = null;
    private OnRecyclerViewItemLongClickListener onItemLongClickListener = null;

    public CustomerRelationshipSelectAdapter(Context context, RecyclerView recyclerView,ArrayList<RelationshipData> relationships)
    {
        this.context=context;
        this.relationships=relationships;
        selectedIds=new HashMap<>();
        selectedItems=new ArrayList<>();
        inflater=LayoutInflater.from(context);

        // Only a LinearLayoutManager or a subclass of it gets the scroll listener that drives
        // load-more.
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
                        // With 30 items, a stop with position 29 visible triggers (30 <= 30),
                        // while a stop at position 28 does not (30 <= 29).
                        if(!loading&&totalItemCount<=(lastVisibleItem+visibleThreshold))
                        {
                            // Set whatever loadMoreListener and loadMoreEnabled hold, so
                            // onLoadMoreComplete must run before another trigger.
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
            View view=inflater.inflate(R.layout.item_relationship_select, parent, false);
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
        if(holder instanceof CustomerViewHolder)
        {
            final CustomerViewHolder viewHolder=(CustomerViewHolder)holder;
            final RelationshipData data=relationships.get(position);

            viewHolder.tvCustomerName.setText(data.getCustomeName());
            viewHolder.tvPersonnelRelationship.setText(data.getRelationName());
            viewHolder.itemView.setTag(data);

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Toggling the check box here fires the onCheckedChanged listener set below,
                    // which updates the selection before the item click listener runs.
                    if(viewHolder.cbRelations.isChecked()){
                        viewHolder.cbRelations.setChecked(false);
                    }else {
                        viewHolder.cbRelations.setChecked(true);
                    }

                    if(onItemClickListener != null){
                        onItemClickListener.onItemClick(v,(RelationshipData)v.getTag(), viewHolder.getLayoutPosition());
                    }
                }
            });

            // When a holder is recycled, its old listener still refers to another position and
            // data. Removing it first stops setChecked from running that listener and changing the
            // wrong selection.
            viewHolder.cbRelations.setOnCheckedChangeListener(null);
            // A recycled holder shows the state saved for this position, not the state of the
            // previous row.
            viewHolder.cbRelations.setChecked(selectedIds.containsKey(position));
            viewHolder.cbRelations.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        viewHolder.cbRelations.setChecked(true);
                        // put overwrites an existing key, so checking the same position again
                        // keeps one id in the map.
                        selectedIds.put(position,data.getId());
                        selectedItems.add(data);
                    } else {
                        viewHolder.cbRelations.setChecked(false);
                        selectedIds.remove(position);
                        // Stepping back one index after a removal rechecks the element that
                        // shifted into place. For [a, b, a] and id a: index 0 is removed, b is
                        // checked at 0, and the second a is removed at 1.
                        for (int i=0;i<selectedItems.size();i++){
                            if(data.getId().equals(selectedItems.get(i).getId())){
                                selectedItems.remove(i--);
                            }
                        }
                    }
                }
            });

            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemLongClickListener != null){
                        onItemLongClickListener.onItemLongClick(v,(RelationshipData)v.getTag(), viewHolder.getLayoutPosition());
                        // Consumes the long press only when a listener is set.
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
        return relationships.size();
    }

    public HashMap<Integer, String> getSelectedIds() {
        // Returns the adapter's own map, so the caller sees later changes, and its own edits
        // change the adapter's selection.
        return selectedIds;
    }

    public ArrayList<RelationshipData> getSelectedItems() {
        // Likewise returns the list the check box listeners update, not a copy.
        return selectedItems;
    }

    static class CustomerViewHolder extends RecyclerView.ViewHolder
    {
        @Bind(R.id.tv_customer_name)TextView tvCustomerName;
        @Bind(R.id.content_view)View contentView;
        @Bind(R.id.tv_personnel_relationship)TextView tvPersonnelRelationship;
        @Bind(R.id.cb_relations)CheckBox cbRelations;

        public CustomerViewHolder(View itemView) {
            super(itemView);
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
        // Lets a later idle stop near the end trigger loading again.
        loading=false;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry gets the progress row type, and any other entry gets the selectable row.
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
