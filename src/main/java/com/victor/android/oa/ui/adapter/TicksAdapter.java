/*
 * Lists ticket groups; each row shows a customer name, a relationship and a nested list of that
 * group's tickets drawn by a TicksNameAdapter. Every bind creates a new nested adapter that shares
 * this adapter's ticketIds and selectedTickets lists and receives the preselected ids. Checking
 * tickets in any group therefore writes into the same shared lists. getSelectedIds reads from the
 * most recently created nested adapter, and setSelectedIds and setCheckable take effect only for
 * rows bound after they are called.
 */
package com.victor.android.oa.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.model.TicketBean;
import com.victor.android.oa.model.TicketData;

import java.util.ArrayList;
import java.util.List;

public class TicksAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Holds only the nested adapter from the latest bind, so each new bind replaces the one stored
     * here.
     */
    private TicksNameAdapter nameAdapter;
    private ArrayList<TicketData> ticketDataList;
    private ArrayList<String> selectedIds;
    private ArrayList<TicketBean> selectedTickets;
    /**
     * Passed to every nested adapter as its selected-id list, so it collects the checked ticket
     * ids from all groups.
     */
    private ArrayList<String> ticketIds;
    private boolean checkable;

    public TicksAdapter(Context context, ArrayList<TicketData> ticketDataList) {
        this.context = context;
        this.ticketDataList = ticketDataList;
        selectedIds = new ArrayList<>();
        selectedTickets = new ArrayList<>();
        ticketIds = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so layout params declared on the row's root
        // element are not applied.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tick_layout, null);
        return new TickViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TickViewHolder tickHolder = (TickViewHolder) holder;
        TicketData ticketData = ticketDataList.get(position);
        tickHolder.tvName.setText(ticketData.getCustome_name());
        tickHolder.tvRelationship.setText(ticketData.getRelation_name());
        // A new layout manager and nested adapter are built on each bind, because the holder may
        // have been recycled from another group.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        tickHolder.rvTickName.setLayoutManager(layoutManager);
        nameAdapter = new TicksNameAdapter(context, ticketData.getTicket(),ticketIds, selectedTickets);
        nameAdapter.setPreselectedIds(selectedIds);//设置预选id
        nameAdapter.setCheckable(isCheckable());
        tickHolder.rvTickName.setAdapter(nameAdapter);
        nameAdapter.notifyDataSetChanged();
        // The nested adapter returns the same list it was given, so this keeps selectedTickets
        // pointing at the shared list.
        selectedTickets = nameAdapter.getSelectedTickets();
    }

    /**
     * Returns an empty list until a row has been bound, since nameAdapter is assigned only in
     * onBindViewHolder.
     */
    public ArrayList<String> getSelectedIds() {
        if (nameAdapter == null) {
            return new ArrayList<>();
        }
        return nameAdapter.getSelectedIds();
    }

    public boolean isCheckable() {
        return checkable;
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    public List<TicketBean> getSelectedTickets() {
        return this.selectedTickets;
    }

    /**
     * Preselected ids reach nested adapters only in onBindViewHolder, so rows that are already
     * bound keep the earlier list until they are bound again.
     */
    public void setSelectedIds(ArrayList<String> selectedIds) {
        this.selectedIds = selectedIds;
    }

    @Override
    public int getItemCount() {
        return ticketDataList.size();
    }

    static class TickViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvRelationship)
        TextView tvRelationship;
        @Bind(R.id.rvTickName)
        RecyclerView rvTickName;

        public TickViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
