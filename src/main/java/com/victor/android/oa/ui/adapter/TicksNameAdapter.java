/*
 * Shows the tickets of one group, with an optional checkbox per ticket, and records which tickets
 * are checked. Selection is held in two parallel lists supplied by the caller, one of ids and one
 * of TicketBean objects. The two lists are added to and removed from together, so the same index
 * refers to the same ticket in both. Preselected ids set through setPreselectedIds are merged into
 * the selection as each matching ticket is bound, and the checkbox listener then keeps both lists
 * in step with the user's taps.
 */
package com.victor.android.oa.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.base.tools.MoneyUtils;
import com.victor.android.oa.model.TicketBean;

import java.util.ArrayList;
import java.util.List;

public class TicksNameAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<TicketBean> tickets;
    private ArrayList<String> selectedIds;
    private ArrayList<TicketBean> selectedTickets;
    /**
     * Starts empty, so binding works when no preselection has been set.
     */
    private ArrayList<String> preselectedIds = new ArrayList<>();
    /**
     * When true, every ticket shows its checkbox; otherwise only tickets flagged by isHasCheckBox
     * show one.
     */
    private boolean checkable = false;

    /**
     * Both lists are kept by reference, so changes show up in the caller's lists.
     */
    public TicksNameAdapter(Context context, List<TicketBean> tickets, ArrayList<String> selectedIds, ArrayList<TicketBean> selectedTickets) {
        this.context = context;
        this.tickets = tickets;
        this.selectedIds = selectedIds;
        this.selectedTickets = selectedTickets;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tick_name_layout, parent, false);
        return new TickViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TickViewHolder tickHolder = (TickViewHolder) holder;
        final TicketBean ticketBean = this.tickets.get(position);
        tickHolder.tvTickName.setText(ticketBean.getProduct_name().concat("门票"));
        tickHolder.tvTickNumber.setText(ticketBean.getTicket_code());
        tickHolder.tvTickPrice.setText(MoneyUtils.formatYuan(ticketBean.getTicket_amount()));
        // A hidden checkbox still gets its checked state and listener below, and a tap on the row
        // still toggles it.
        if (ticketBean.isHasCheckBox() || isCheckable()) {
            tickHolder.cbSelect.setVisibility(View.VISIBLE);
        } else {
            tickHolder.cbSelect.setVisibility(View.GONE);
        }
        // Removing the old listener first stops the setChecked below from changing the selection
        // for the ticket this recycled holder showed before.
        tickHolder.cbSelect.setOnCheckedChangeListener(null);
        // Runs on every bind and adds a preselected ticket to both lists if it is not already there.
        for (int i = 0; i < preselectedIds.size(); i++) {
            // The contains check means a ticket bound again after scrolling, or listed twice in
            // preselectedIds, is added only once. A preselected ticket that was unchecked is added
            // back the next time it is bound.
            if (preselectedIds.get(i).equals(ticketBean.getId()) && !selectedIds.contains(ticketBean.getId())) {
                selectedIds.add(ticketBean.getId());
                selectedTickets.add(ticketBean);
            }
        }
        tickHolder.cbSelect.setChecked(selectedIds.contains(ticketBean.getId()));
        tickHolder.itemView.setTag(ticketBean);
        // A tap on the row toggles the checkbox, and the listener below turns that toggle into a
        // list update.
        tickHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tickHolder.cbSelect.isChecked()) {
                    tickHolder.cbSelect.setChecked(false);
                } else {
                    tickHolder.cbSelect.setChecked(true);
                }
            }
        });
        tickHolder.cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tickHolder.cbSelect.setChecked(true);
                    // Both lists receive the ticket at the same new index, which keeps them
                    // parallel.
                    selectedIds.add(ticketBean.getId());
                    selectedTickets.add(ticketBean);
                } else {
                    // Removes every entry with this id, together with the TicketBean at the same
                    // index, stepping i back after each removal so the element shifted into slot i
                    // is also checked; for example, ids [a, b, a] become [b] when a is unchecked.
                    for (int i = 0; i < selectedIds.size(); i++) {
                        if (selectedIds.get(i).equals(ticketBean.getId())) {
                            selectedIds.remove(i);
                            selectedTickets.remove(i);
                            i--;
                        }
                    }
                }
            }
        });
    }

    public boolean isCheckable() {
        return checkable;
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    public ArrayList<String> getSelectedIds() {
        // Returns the caller's list itself, so TicksAdapter.getSelectedIds sees selections made in
        // every nested adapter that shares it.
        return this.selectedIds;
    }

    public ArrayList<TicketBean> getSelectedTickets() {
        return selectedTickets;
    }

    /**
     * 设置预选ids
     *
     * @param preselectedIds
     */
    public void setPreselectedIds(ArrayList<String> preselectedIds) {
        // Stored by reference and read on each bind, so it has no effect on rows until they are
        // bound again.
        this.preselectedIds = preselectedIds;
    }

    @Override
    public int getItemCount() {
        return this.tickets.size();
    }

    static class TickViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.cbSelect)
        CheckBox cbSelect;
        @Bind(R.id.tvTickName)
        TextView tvTickName;
        @Bind(R.id.tvTickNumber)
        TextView tvTickNumber;
        @Bind(R.id.tvTickPrice)
        TextView tvTickPrice;

        public TickViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
