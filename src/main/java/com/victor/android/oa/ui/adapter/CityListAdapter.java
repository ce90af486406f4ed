/*
 * Shows a list of CityData in a RecyclerView, one row per element, with each row showing the
 * element's name. Rows are inflated from one layout and filled in onBindViewHolder. A click on a
 * row goes to the optional listener together with that row's CityData and its current position.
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
import com.victor.android.oa.model.CityData;

import java.util.ArrayList;

/**
 * 城市列表适配器
 */
public class CityListAdapter extends RecyclerView.Adapter{
    private Context context;
    //数据列表
    private ArrayList<CityData> cities;
    //item点击事件监听
    private OnRecyclerViewItemClickListener itemClickListener = null;

    public CityListAdapter(Context context, ArrayList<CityData> cities){
        this.context = context;
        this.cities = cities;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Width and height are reset after inflation, so each row fills the list's width and wraps
        // its content whatever sizes the layout's root declares.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_district, parent, false);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        return new DistrictViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DistrictViewHolder cityViewHolder = (DistrictViewHolder) holder;
        // The position must be below cities.size(), and a null element would fail on getName().
        final CityData cityData = cities.get(position);//列表当前项的数据
        cityViewHolder.tvItemName.setText(cityData.getName());//名称
        // The click handler reads the item back from this tag, so it always gets the data last
        // bound to this view.
        cityViewHolder.itemView.setTag(cityData);//每个视图对应一个标签（列表数据项的标签）
        cityViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击事件
                if (itemClickListener != null){
                    // The listener is looked up on each click, so it can be set after binding. The
                    // position is read at click time, so it is the row's current place rather than
                    // where it was bound.
                    itemClickListener
                            .onItemClick(v, (CityData) v.getTag(), cityViewHolder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    //列表单项（城市）点击事件接口
    public interface OnRecyclerViewItemClickListener{
        void onItemClick(View view, CityData cityData, int position);
    }

    public void setItemClickListener(OnRecyclerViewItemClickListener listener){
        this.itemClickListener = listener;
    }

    static class DistrictViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.tv_item_name)
        TextView tvItemName;

        public DistrictViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
