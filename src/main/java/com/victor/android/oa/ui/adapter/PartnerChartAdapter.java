/*
 * Fills a RecyclerView with one row per partner's sales figures; tapping a row flips its arrow
 * flag and hands the row's course container, refund views and uid to a registered listener.
 * onBindViewHolder writes the name and amounts, picks the arrow icon from the flag, and calls
 * bindRefund. bindRefund rebuilds the course rows and shows the refund strip only when the item
 * carries detail data belonging to it. The adapter does not redraw after a click, so the arrow and
 * detail rows change only when the row is bound again.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.model.PartnerChartData;

import java.util.ArrayList;

/**
 * Description：渠道商统计图RecyclerView适配器
 */
public class PartnerChartAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The adapter keeps the caller's list itself, so later changes to it show up after a notify
     * call.
     */
    private ArrayList<PartnerChartData> chartDataList;
    /**
     * Null until setOnRecyclerViewItemClickListener is called; while null, taps neither reach a
     * listener nor toggle the arrow flag.
     */
    private OnRecyclerViewItemClickListener itemClickListener = null;

    public PartnerChartAdapter(Context context, ArrayList<PartnerChartData> dataList) {
        this.context = context;
        this.chartDataList = dataList;
    }

    @Override
    public int getItemCount() {
        return chartDataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_partner, parent, false);
        // The layout params are replaced so each row fills the list's width and wraps its height.
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new PartnerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final PartnerItemViewHolder itemHolder = (PartnerItemViewHolder) holder;
        final PartnerChartData chartData = chartDataList.get(position);

        // items由若干文本控制，名称及销售额
        itemHolder.tvItemName.setText(chartData.getCompanyName());
        itemHolder.tvItemContactAmount.setText(chartData.getTotalPrice());
        itemHolder.tvItemAmount.setText(chartData.getAmountPrice());

        // 根据arrow内容修改arrow显示方向
        switch (chartData.getArrow()) {
            // Arrow 0 shows the forward arrow and 1 the drop-down arrow; any other value leaves
            // whatever icon the recycled view last had.
            case 0:
                itemHolder.ivMore.setImageResource(R.drawable.ic_arrow_forward_black_24dp);
                break;
            case 1:
                itemHolder.ivMore.setImageResource(R.drawable.ic_arrow_drop_down_black_24dp);
                break;
        }

        // 绑定refund文本
        bindRefund(itemHolder.rlRefund, itemHolder.lyCourse,
                itemHolder.tvRefund, itemHolder.tvRefundPrice, chartData);

        // itemView单击事件
        itemHolder.itemView.setTag(chartData);
        // The listener reads chartData and position as they were at bind time, not the holder's
        // current position.
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The flag is flipped before the callback, so the listener already sees the
                    // new state: a row bound with 0 reports 1. Values other than 0 or 1 pass
                    // through unchanged.
                    switch (chartData.getArrow()) {
                        case 0:
                            chartData.setArrow(1);
                            break;
                        case 1:
                            chartData.setArrow(0);
                            break;
                    }
                    // The adapter itself does not rebind the row; the new arrow and any detail
                    // rows appear only once the row is bound again.
                    itemClickListener.onItemClick(itemHolder.lyCourse, itemHolder.tvRefund,
                            itemHolder.tvRefundPrice, chartData.getUid(), position, chartData);
                }
            }
        });

    }

    /// 绑定refund文本
    private void bindRefund(RelativeLayout refunLayout, LinearLayout courseLayout,
                            TextView refunView, TextView refunPriceView, PartnerChartData chartData) {
        // 展开为空，直接设置为隐藏。不为空，判断内容是否存在
        if (chartData.getPartnerChartDetailData() != null) {
            // Detail data is used only when the uid of its first entry equals this item's uid, so
            // the detail list must hold at least one entry; on a uid mismatch the refund strip is
            // hidden.
            if (chartData.getUid().equals(chartData.getPartnerChartDetailData().getDataList().get(0).getUid())) {
                // 初始化动态生成课程列表
                courseLayout.removeAllViews();

                // 生产课程列表ArrayList并设置数值
                for (int i = 0; i < chartData.getPartnerChartDetailData().getDataList().size(); i++) {
                    // Each product row is inflated without a parent and added to courseLayout in
                    // list order; the removeAllViews call above keeps repeated binds from piling
                    // up rows.
                    View productRow = LayoutInflater.from(context).inflate(R.layout.item_partner_product, null);
                    TextView tvItemProductName = (TextView)productRow.findViewById(R.id.tv_item_product_name);
                    TextView tvItemProductTotal = (TextView)productRow.findViewById(R.id.tv_item_product_contact_amount);
                    TextView tvItemProductAmount = (TextView)productRow.findViewById(R.id.tv_item_product_amount);

                    // A null or empty product name leaves the row's layout text untouched.
                    if (!TextUtils.isEmpty(chartData.getPartnerChartDetailData().getDataList().get(i).getProductName())) {
                        tvItemProductName.setText(chartData.getPartnerChartDetailData().getDataList().get(i).getProductName());
                    }
                    tvItemProductTotal.setText(chartData.getPartnerChartDetailData().getDataList().get(i).getTotalPrice());
                    tvItemProductAmount.setText(chartData.getPartnerChartDetailData().getDataList().get(i).getAmountPrice());

                    // 将课程添加到指定ll_item显示
                    courseLayout.addView(productRow);
                }

                // 退款渠道设置文字
                refunPriceView.setText(chartData.getPartnerChartDetailData().getReturnAmountCount());
                refunView.setText(context.getString(R.string.refund));
                // Only this branch shows the refund strip; the two other branches hide it.
                refunLayout.setVisibility(View.VISIBLE);
            } else {
                refunLayout.setVisibility(View.GONE);
            }
        } else {
            refunLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces any earlier listener, and also applies to rows bound before the call, since the
     * click handler reads the field at tap time.
     */
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Description：item点击回调接口
     */
    public interface OnRecyclerViewItemClickListener {
        /**
         * Receives the row's course container, refund label, refund amount view, the item's uid,
         * its bind-time position and the item itself, with the arrow flag already flipped.
         */
        void onItemClick(LinearLayout layout, TextView tv, TextView tv1, String uid, int position, PartnerChartData data);
    }

    /**
     * Description：列表ViewHolder：item
     */
    static class PartnerItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_item_customer_name)
        TextView tvItemName;
        @Bind(R.id.tv_item_contact_amount)
        TextView tvItemContactAmount;
        @Bind(R.id.tv_item_amount)
        TextView tvItemAmount;
        @Bind(R.id.tv_refund_price)
        TextView tvRefundPrice;
        @Bind(R.id.tv_refund)
        TextView tvRefund;
        @Bind(R.id.iv_more_detail)
        ImageView ivMore;

        @Bind(R.id.ly_course)
        LinearLayout lyCourse;
        @Bind(R.id.rl_refund)
        RelativeLayout rlRefund;

        public PartnerItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
