/*
 * Shows a paged list of ClassData with a loading footer, and asks for more data when scrolling
 * stops near the end. A null element in the list stands for the footer: getItemViewType maps it to
 * the progress type, onCreateViewHolder inflates the footer layout for it, and onBindViewHolder
 * only starts its spinner. The scroll listener attached in the constructor records the item count
 * and the last visible position, and at the idle state near the end it sets isLoading and calls
 * the load-more listener. Callers re-arm this with finishLoading.
 */
package com.victor.android.oa.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.base.OnLoadMoreListener;
import com.victor.android.oa.model.ClassData;

import java.util.ArrayList;

public class ClassListAdapter extends RecyclerView.Adapter{
    private Context context;
    //班级数据列表
    private ArrayList<ClassData> classes;
    //item点击事件监听
    private OnRecyclerViewItemClickListener itemClickListener = null;
    //item长按事件监听
    private OnRecyclerViewItemLongClickListener itemLongClickListener = null;
    //班级箭头显示标记
    private boolean showArrow;

    //加载更多
    //滚动时记录的数据总数量
    private int totalItemCount;
    //最后显示的一条记录的标号
    private int lastVisibleItem;
    //当前是否正处于加载状态
    private boolean isLoading;
    //判定在滚动时的阀值
    private int visibleThreshold = 1;
    //进度面板的视图类型
    private final int processViewType = 0;
    //班级视图类型
    private final int classViewType = 1;
    //加载更多事件监听者
    private OnLoadMoreListener loadMoreListener;
    //是否允许加载更多
    private boolean loadMoreEnabled;

    /**
     * The RecyclerView's layout manager must already be set when this runs. Load-more is wired
     * only if it is a LinearLayoutManager or a subclass of one; otherwise the list never requests
     * more data.
     */
    public ClassListAdapter(Context context, RecyclerView recyclerView, ArrayList<ClassData> classes, boolean showArrow){
        this.context = context;
        this.classes = classes;
        this.showArrow = showArrow;
        if(recyclerView.getLayoutManager() instanceof LinearLayoutManager){
            final LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
            //监听滑动底部
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    //停止滚动且已到底部时加载更多
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !isLoading
                            && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        // This runs when scrolling is idle, nothing is loading, and the end is
                        // within the threshold. With 20 items and last visible position 19, 20 <=
                        // 19 + 1 holds; with 17, 20 <= 18 fails. The flag is set whether or not
                        // the listener below runs.
                        isLoading = true;
                        // Both a listener and loadMoreEnabled are needed before a request is made.
                        if (loadMoreListener != null && loadMoreEnabled) {
                            loadMoreListener.onLoadMore();
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // The layout manager's count comes from this adapter, so it includes a null
                    // footer element.
                    totalItemCount = layoutManager.getItemCount();
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any view type other than classViewType gets the loading footer layout.
        if(viewType == classViewType){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_class, parent, false);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(lp);
            holder = new ClassViewHolder(view);
        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_loading, parent, false);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(lp);
            holder = new ProcessViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch follows the holder type chosen by getItemViewType, so a null element is never
        // read as class data.
        if(holder instanceof ClassViewHolder) {
            //绑定班级对象数据
            final ClassViewHolder classViewHolder = (ClassViewHolder)holder;
            final ClassData classData = classes.get(position);
            classViewHolder.tvClassName.setText(classData.getClassName());

            // showArrow is fixed at construction. INVISIBLE rather than GONE keeps the arrow's
            // space, so the layout is the same either way.
            if(showArrow){
                classViewHolder.ivClassArrow.setVisibility(View.VISIBLE);
            }else{
                classViewHolder.ivClassArrow.setVisibility(View.INVISIBLE);
            }
            //每个视图对应一个标签（列表数据项的标签）
            classViewHolder.itemView.setTag(classData);
            // The listener is read at click time and the item comes from the tag, along with the
            // row's current layout position.
            classViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击事件
                    if (itemClickListener != null){
                        itemClickListener
                                .onItemClick(v, (ClassData) v.getTag(), classViewHolder.getLayoutPosition());
                    }
                }
            });

            classViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returns true only when a long-click listener handled the event, which
                    // consumes it. Otherwise it returns false, so the event is treated as not
                    // handled.
                    boolean result = false;
                    if(itemLongClickListener != null) {
                        itemLongClickListener
                                .onItemLongClick(v, (ClassData)v.getTag(), classViewHolder.getLayoutPosition());
                        result = true;
                    }
                    return result;
                }
            });
        }else {
            final ProcessViewHolder processViewHolder = (ProcessViewHolder)holder;
            // The footer holder has no data to bind; it only shows an indeterminate spinner.
            processViewHolder.progressBar.setIndeterminate(true);//加载动画开始
        }
    }

    @Override
    public int getItemCount() {
        return classes.size();
    }

    //列表单项点击事件接口
    public interface OnRecyclerViewItemClickListener{
        void onItemClick(View view, ClassData classData, int position);
    }

    public void setItemClickListener(OnRecyclerViewItemClickListener listener){
        this.itemClickListener = listener;
    }

    public interface OnRecyclerViewItemLongClickListener{
        void onItemLongClick(View view, ClassData classData, int position);
    }

    public void setItemLongClickListener(OnRecyclerViewItemLongClickListener listener){
        this.itemLongClickListener = listener;
    }
    /**
     * 加载完毕后使用
     */
    public void finishLoading() {
        // Call this after each load-more round, or isLoading stays true and the scroll check never
        // fires again.
        isLoading = false;
    }

    /**
     * 是否允许上拉加载更多
     */
    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        // This is read only when a request would fire. While it is false, reaching the end still
        // sets isLoading.
        this.loadMoreEnabled = loadMoreEnabled;
    }

    /**
     * 设置上拉监听
     */
    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }


    @Override
    public int getItemViewType(int position) {
        // A null element marks the loading footer. For example, a null appended after the last
        // class would show the spinner as the final row.
        if (classes.get(position) != null){
            return classViewType;
        }else {
            return processViewType;
        }
    }

    static class ProcessViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.progress_bar)
        ProgressBar progressBar;

        ProcessViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ClassViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.tv_class_name)
        TextView tvClassName;
        @Bind(R.id.iv_class_arrow)
        ImageView ivClassArrow;


        public ClassViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
