/*
 * Adapts a list of CityBean into two kinds of RecyclerView rows on top of BaseTurboAdapter: city
 * rows and pinned letter rows, picked by each bean's own type. City rows show the name, get a
 * freshly inflated tag view, and forward clicks with the bean and its layout position. Pinned rows
 * show the first character of pys, and findPositionByPys locates a pinned row by its full pys
 * value.
 */
package com.victor.android.oa.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.solart.turbo.BaseTurboAdapter;
import cc.solart.turbo.BaseViewHolder;

import com.victor.android.oa.R;
import com.victor.android.oa.model.CityBean;

import java.util.List;

public class CityAdapter extends BaseTurboAdapter<CityBean, BaseViewHolder> {

    /**
     * Type codes compared with CityBean.getType(): 1 for pinned letter rows, 0 for city rows.
     */
    static final int ITEM_TYPE_DIVIDER = 1;
    // 城市
    static final int ITEM_TYPE_CITY = 0;

    private OnRecyclerViewItemClickListener onItemClickListener;

    public CityAdapter(Context context, List<CityBean> list) {
        super(context, list);
    }

    @Override
    protected int getDefItemViewType(int index) {
        return getItem(index).getType();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 0 gets a pinned holder, so an unexpected type renders as a letter
        // row.
        return viewType == ITEM_TYPE_CITY
                ? new CityHolder(inflateItemView(R.layout.item_city, parent))
                : new PinnedHolder(inflateItemView(R.layout.item_city_pinned, parent));
    }

    @Override
    protected void convert(BaseViewHolder holder, final CityBean city) {// 二级列表数据适配
        if (holder instanceof CityHolder) {
            ((CityHolder) holder).nameText.setText(city.getName());
            addDividerView((CityHolder) holder);
            holder.itemView.setTag(city);
            // 为RecyclerView添加 item 点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        // Position is read at click time through getLayoutPosition rather than
                        // captured at bind, so it stays correct after rows shift.
                        onItemClickListener.onItemClick(city, holder.getLayoutPosition());
                    }
                }
            });
        } else {// 一级列表数据适配
            // Only the first character is shown, e.g. pys "abc" gives "a"; this needs a non-empty
            // pys.
            String pys = city.getPys().substring(0, 1);
            ((PinnedHolder) holder).letterText.setText(pys);
        }
    }

    class CityHolder extends BaseViewHolder {
        TextView nameText;
        LinearLayout tagContainer;

        public CityHolder(View view) {
            super(view);
            nameText = (TextView) findViewById(R.id.name_text);
            tagContainer = (LinearLayout) findViewById(R.id.tag_container);
        }
    }

    /**
     * 一级列表悬浮field
     */
    class PinnedHolder extends BaseViewHolder {
        TextView letterText;

        public PinnedHolder(View view) {
            super(view);
            letterText = (TextView) findViewById(R.id.letter_text);
        }
    }

    private void addDividerView(CityHolder holder) {
        // Emptied first because holders are recycled; without this, each bind would add one more
        // tag view to the container.
        holder.tagContainer.removeAllViews();
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_city_tag, null);
        holder.tagContainer.addView(view);
    }

    /**
     * 根据指定的标签在指定的数据中进行数据查找
     *
     * @param pys 要匹配的标签
     * @return 返回第一次查找到的 item 所在的位置，如果没找到则返回 -1
     */
    public int findPositionByPys(String pys) {
        // Linear scan that skips city rows; e.g. with rows [pinned "a", city, pinned "b"], asking
        // for "b" returns 2. The whole pys must match, not just its first character.
        for (int i = 0; i < getData().size(); i++) {
            if ((getData().get(i).getType() == ITEM_TYPE_DIVIDER)
                    && getData().get(i).getPys().equals(pys)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 为RecyclerView添加 item 点击事件
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(CityBean cityBean, int position);
    }

    /**
     * 为RecyclerView添加 item 点击事件
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
