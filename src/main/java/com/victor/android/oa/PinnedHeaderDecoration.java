/*
 * Draws a sticky section header at the top of a RecyclerView. Before the items are drawn, onDraw
 * calls updateHeader. It finds the nearest pinned item at or above the first visible child, builds
 * and measures a detached copy of that item through the adapter, and works out how far the next
 * pinned item pushes it up. It also clips the canvas so items skip the header strip. onDrawOver
 * then reopens that strip and draws the copy there. Which items are pinned is decided per view
 * type by creators registered with setCreator.
 */
package com.victor.android.oa;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Region;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

public class PinnedHeaderDecoration extends RecyclerView.ItemDecoration {

    private RecyclerView.Adapter adapter;
    private View headerView;
    /**
     * Set by the adapter observer; it makes updateAdapter rebuild the header on the next frame.
     */
    private boolean dataChanged;
    private Rect clipRect;
    private int offset;
    private final SparseArray<PinnedHeaderCreator> creators = new SparseArray<>();
    /**
     * Only onChanged is overridden, so range-based notifications do not set dataChanged.
     */
    private final RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
        }
    };

    /**
     * Adapter position of the header currently built; NO_POSITION means there is none, so the
     * first pinned item found always triggers a build.
     */
    private int pinnedPosition = RecyclerView.NO_POSITION;

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        updateHeader(parent);
        if (headerView != null) {
            int nextPinnedBottom = headerView.getTop() + headerView.getHeight();
            // Probes one pixel below the header's bottom, at the horizontal center, for the item
            // about to collide with it.
            View childView = parent.findChildViewUnder(c.getWidth() / 2, nextPinnedBottom+1);
            if (isPinnedView(parent, childView)) {
                // Example: with a header 40px tall and the next pinned item's top at 25px, offset
                // is -15, so the header slides up 15px as the next one pushes in.
                offset = childView.getTop() - headerView.getHeight();
            } else {
                offset = 0;
            }
            clipRect = c.getClipBounds();
            // Items are clipped from the header's visible bottom downward, so none are drawn
            // behind it; with offset -15 and height 40, the clip starts at 25.
            clipRect.top = offset + headerView.getHeight();
            c.clipRect(clipRect);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (headerView != null) {
            c.save();
            // Top 0 combined with UNION reopens the strip removed in onDraw, so the header itself
            // can paint there.
            clipRect.top = 0;
            c.clipRect(clipRect, Region.Op.UNION);
            // A negative offset shifts the header upward.
            c.translate(0, offset);
            headerView.draw(c);
            c.restore();
        }
    }

    private void updateHeader(RecyclerView parent) {
        updateAdapter(parent);
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int childCount = manager != null ? manager.getChildCount() : 0;
        if (childCount >= 1) {
            // Adapter position of the first laid-out child, which is where the backward search
            // starts.
            int topChildPosition = ((RecyclerView.LayoutParams) manager.getChildAt(0).getLayoutParams()).getViewAdapterPosition();
            int pinnedPosition = findPinnedPosition(parent, topChildPosition);
            // The holder is rebuilt only when the pinned position changes; scrolling within one
            // section reuses headerView.
            if (pinnedPosition >= 0 && this.pinnedPosition != pinnedPosition) {
                this.pinnedPosition = pinnedPosition;
                int viewType = adapter.getItemViewType(pinnedPosition);
                // A fresh holder is created and bound outside the RecyclerView's children, so
                // headerView is never one of the recycled item views.
                RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, viewType);
                adapter.bindViewHolder(holder, pinnedPosition);
                headerView = holder.itemView;
                ViewGroup.LayoutParams layoutParams = headerView.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    headerView.setLayoutParams(layoutParams);
                }

                // Width is fixed to the parent's inner width; height depends on the layout params
                // below.
                int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.EXACTLY);
                int heightSpec;
                int height = layoutParams.height;
                // For an explicit pixel height such as 48, the mode bits are zero (UNSPECIFIED),
                // which becomes EXACTLY 48, capped at the parent's inner height.
                int mode = View.MeasureSpec.getMode(height);
                int maximumHeight = parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom();
                int size = View.MeasureSpec.getSize(height);
                if (size > maximumHeight) {
                    size = maximumHeight;
                }
                if (mode == View.MeasureSpec.UNSPECIFIED) {
                    mode = View.MeasureSpec.EXACTLY;
                }
                // MATCH_PARENT fills the inner height exactly; WRAP_CONTENT lets the header be at
                // most that tall.
                if (height == ViewGroup.LayoutParams.MATCH_PARENT) {
                    size = maximumHeight;
                    mode = View.MeasureSpec.EXACTLY;
                } else if (height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    size = maximumHeight;
                    mode = View.MeasureSpec.AT_MOST;
                }
                heightSpec = View.MeasureSpec.makeMeasureSpec(size, mode);
                headerView.measure(widthSpec, heightSpec);
                // Laid out at the origin; onDrawOver applies the vertical offset with a canvas
                // translate.
                headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
            } else if (pinnedPosition < 0 && topChildPosition >= 0) {
                resetHeader();
            }
        }
    }

    /**
     * Walks backward from the given position to 0 and returns the first position whose view type's
     * creator pins it, or NO_POSITION; a negative start returns NO_POSITION at once.
     */
    private int findPinnedPosition(RecyclerView parent, int pinnedPosition) {
        if (pinnedPosition > adapter.getItemCount() || pinnedPosition < 0) {
            return RecyclerView.NO_POSITION;

        }
        int viewType;
        for (int position = pinnedPosition; position >= 0; position--) {
            viewType = adapter.getItemViewType(position);
            if (isPinnedAt(parent, position, viewType)) {
                return position;
            }

        }
        return RecyclerView.NO_POSITION;
    }

    private boolean isPinnedAt(RecyclerView parent, int position, int viewType) {
        // View types without a registered creator are never pinned.
        PinnedHeaderCreator creator = creators.get(viewType);
        return creator != null && creator.isPinned(parent, position);
    }

    private boolean isPinnedView(RecyclerView parent, View childView) {
        int childPosition = parent.getChildAdapterPosition(childView);
        // Children without an adapter position are treated as not pinned.
        if (childPosition == RecyclerView.NO_POSITION) {
            return false;
        }
        int viewType = adapter.getItemViewType(childPosition);
        return isPinnedAt(parent, childPosition, viewType);
    }

    private void updateAdapter(RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Swapping adapters or a full data change drops the header and moves the observer to the
        // current adapter, so the old adapter stops reporting here.
        if (this.adapter != adapter || dataChanged) {
            resetHeader();
            if (this.adapter != null) {
                this.adapter.unregisterAdapterDataObserver(adapterObserver);
            }
            this.adapter = adapter;
            if (this.adapter != null) {
                this.adapter.registerAdapterDataObserver(adapterObserver);
            }

        }
    }

    private void resetHeader() {
        pinnedPosition = RecyclerView.NO_POSITION;
        headerView = null;
    }


    /**
     * A later call with the same view type replaces the earlier creator.
     */
    public void setCreator(int viewType, PinnedHeaderCreator creator) {
        creators.put(viewType, creator);
    }

    public interface PinnedHeaderCreator {
        boolean isPinned(RecyclerView parent, int position);
    }

}
