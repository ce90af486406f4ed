/*
 * Shows IdentityData entries in a RecyclerView, each row holding the role name, an up or down
 * arrow and a container filled with that role's products. onCreateViewHolder inflates a row and
 * wraps it in ItemViewHolder, whose fields ButterKnife binds. onBindViewHolder fills the row from
 * the list entry and wires a click that flips the entry's arrow state and reports the role name
 * and position to the listener given to setOnItemClickListener. The adapter keeps a reference to
 * the caller's list, so the caller must notify the adapter before changes to that list show.
 */
package com.victor.android.oa.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.model.IdentityData;

import java.util.ArrayList;

public class IdentityAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Read directly by getItemCount and onBindViewHolder, so this list's size and order define the
     * rows.
     */
    private ArrayList<IdentityData> identities;
    /**
     * Stays null until setOnItemClickListener is called; while it is null, row clicks do nothing,
     * including the arrow toggle.
     */
    private OnRecyclerViewItemClickListener itemClickListener = null;

    public IdentityAdapter(Context context, ArrayList<IdentityData> identities) {
        this.context = context;
        this.identities = identities;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_div_identity, parent, false);
        // Replaces the inflated params so the row spans the parent's width and takes its content's
        // height.
        convertView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ItemViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;
        final IdentityData data = identities.get(position);
        itemHolder.tvIdentity.setText(data.getRoleName());

        // Arrow 0 shows the down image and 1 the up image; any other value sets no image, so a
        // recycled holder keeps the image it last showed.
        switch (data.getArrow()) {
            case 0:
                itemHolder.ivMore.setImageResource(R.drawable.btn_img_more_down);
                break;
            case 1:
                itemHolder.ivMore.setImageResource(R.drawable.btn_img_more_up);
                break;
        }
        /**
         * 权限
         */
        renderProducts(itemHolder.lyCourse, data);

        itemHolder.itemView.setTag(data);
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != itemClickListener) {
                    // The toggle changes only the data entry and nothing here redraws the row, so
                    // the new arrow shows on the next bind; for example, an entry at 0 becomes 1
                    // and, once rebound, shows the up image.
                    switch (data.getArrow()) {
                        case 0:
                            data.setArrow(1);
                            break;
                        case 1:
                            data.setArrow(0);
                            break;
                    }
                    // Reports the position captured when this row was bound, after the arrow state
                    // has already been flipped.
                    itemClickListener.onItemClick(data.getRoleName(), position);
                }
            }
        });
    }

    /**
     * Products are drawn only when the attached product data names the same role as this row;
     * otherwise the container is left empty. getRoleName() must not be null here.
     */
    private void renderProducts(LinearLayout lyCourse, IdentityData data) {
        // Cleared first so a rebound, collapsed or recycled row shows no earlier products.
        lyCourse.removeAllViews();
        // Without product data the container stays empty, as left by the clear above.
        if (data.getRoleProductData() != null) {
            // For example, a row whose role name matches the role named in its product data gets
            // one product view per list entry, while a differing name adds none.
            if (data.getRoleName().equals(data.getRoleProductData().getRole_name())) {
                //动态加载权限列表
                for (int i = 0; i < data.getRoleProductData().getProduct_list().size(); i++) {
                    // Inflated with no parent, so the layout root's own layout params are not
                    // used; addView below attaches it with the container's default params.
                    View view = LayoutInflater.from(context).inflate(R.layout.view_item_product, null);
                    TextView textView = (TextView) view.findViewById(R.id.tvProduct);
                    // A null or empty product name leaves the inflated view's text as the layout
                    // provides it.
                    if(!TextUtils.isEmpty(data.getRoleProductData().getProduct_list().get(i).getProduct_name())){
                        textView.setText(data.getRoleProductData().getProduct_list().get(i).getProduct_name());
                    }
                    lyCourse.addView(view);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // One row per list entry; an empty list shows no rows.
        return identities.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvIdentity)
        TextView tvIdentity;
        @Bind(R.id.ivMore)
        ImageView ivMore;
        @Bind(R.id.lyCourse)
        LinearLayout lyCourse;

        public ItemViewHolder(View convertView) {
            super(convertView);
            // Fills the three annotated fields from the row view, which onBindViewHolder then uses
            // without null checks.
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * 设置子条目的监听器
     *
     * @param listener 监听器
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * 子条目的监听接口
     */
    public interface OnRecyclerViewItemClickListener {
        /**
         * Receives the row's role name and its bind-time position once the entry's arrow state has
         * been flipped.
         */
        void onItemClick(String roleName, int position);
    }
}
