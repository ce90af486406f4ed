/*
 * Lists customers in a RecyclerView with a single row layout, and mode chooses what each row
 * shows. In mode "0" a row shows name, gender, address and mobile. Any other mode hides the
 * birthday text, shows a contract-count line colored per entry, and shows province plus district
 * as the address. Each row carries its entry as a tag and passes taps to an optional click
 * listener.
 */
package com.victor.android.oa.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.model.CustomerBirthData;

import java.util.ArrayList;

public class CustomerBirthListAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<CustomerBirthData> births;
    private String mode;

    /**
     * The list is held by reference. mode must not be null, because onBindViewHolder calls equals
     * on it.
     */
    public CustomerBirthListAdapter(Context context, ArrayList<CustomerBirthData> births, String mode) {
        this.context = context;
        this.births = births;
        this.mode = mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // getItemViewType is not overridden, so every row uses this one layout.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_layout_customer_birth, viewGroup, false);
        // Makes the row fill the parent's width and wrap its content height.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final ItemViewHolder holder = (ItemViewHolder) viewHolder;
        final CustomerBirthData itemData = births.get(i);
        if (mode.equals("0")) {
            holder.tvCustomerName.setText(itemData.getCustome_name());
            holder.tvCustomerSex.setText(itemData.getGender());
            holder.tvAddress.setText(itemData.getAddress());
            holder.tvPhoneNumber.setText(itemData.getMobile());
        } else {
            // GONE takes the birthday view out of the layout entirely, whereas INVISIBLE would
            // keep its space.
            holder.tvBirthday.setVisibility(View.GONE);
            holder.tvSign.setVisibility(View.VISIBLE);
            // The contract count is passed as a format argument to the customer_contract_num
            // string, which places it in the text.
            holder.tvSign.setText(context.getString(R.string.customer_contract_num, itemData.getContract_num()));
            // getSignColor supplies a color resource id, which is resolved through the context's
            // resources.
            holder.tvSign.setTextColor(context.getResources().getColor(itemData.getSignColor()));
            holder.tvCustomerName.setText(itemData.getCustome_name());
            holder.tvCustomerSex.setText(itemData.getGender());
            // Province and district are joined with no separator.
            String areaText = itemData.getProvince() + itemData.getDistrict();
            holder.tvAddress.setText(areaText);
            holder.tvPhoneNumber.setText(itemData.getMobile());
        }

        holder.itemView.setTag(itemData);
        // The listener hands over the captured itemData. A new listener is installed on every
        // bind, so this is the entry bound at this position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(itemData);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return births.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_customer_name)
        TextView tvCustomerName;
        @Bind(R.id.tv_birthday)
        TextView tvBirthday;
        @Bind(R.id.tv_customer_sex)
        TextView tvCustomerSex;
        @Bind(R.id.tv_address)
        TextView tvAddress;
        @Bind(R.id.tv_phone_number)
        TextView tvPhoneNumber;
        @Bind(R.id.tv_sign)
        TextView tvSign;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stays null until setOnItemClickListener is called, and taps are ignored until then.
     */
    private OnRecyclerViewItemClickListener itemClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(CustomerBirthData data);
    }

}
