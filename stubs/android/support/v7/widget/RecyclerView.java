// Stand-in for the support library's RecyclerView (not served by any registry here): it creates and binds
// a holder for every item of its adapter and lays the item views out in rows of the layout manager's span
// count, each cell padded by the item decorations' offsets. No recycling or scrolling.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates, binds and adds a view for every adapter item as soon as the adapter is set, then
 * measures and lays those views out in rows of the layout manager's span count, each padded by the
 * summed decoration offsets; unlike the library, nothing is recycled or scrolled.
 */
public class RecyclerView extends ViewGroup {

    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final State state = new State();
    private LayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The flag is ignored in this stub, unlike the library, which stores it for hasFixedSize.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        requestLayout();
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    public void setAdapter(Adapter adapter) {
        removeAllViews();
        for (int position = 0; adapter != null && position < adapter.getItemCount(); position++) {
            // The view type is always 0 here, while the library asks the adapter's getItemViewType
            // for it.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    private Rect offsets(View child) {
        Rect offsets = new Rect();
        for (ItemDecoration decoration : decorations) {
            Rect itemOffsets = new Rect();
            decoration.getItemOffsets(itemOffsets, child, this, state);
            offsets.left += itemOffsets.left;
            offsets.top += itemOffsets.top;
            offsets.right += itemOffsets.right;
            offsets.bottom += itemOffsets.bottom;
        }
        return offsets;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(arrange(width, false), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        arrange(r - l, true);
    }

    // Measures the items, or lays them out, in rows of spanCount cells; returns the height of all rows.
    private int arrange(int width, boolean layout) {
        int span = layoutManager == null ? 1 : layoutManager.spanCount;
        int cellWidth = width / span;
        int top = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Rect offsets = offsets(child);
            if (layout) {
                int left = (i % span) * cellWidth + offsets.left;
                child.layout(left, top + offsets.top, left + child.getMeasuredWidth(), top + offsets.top + child.getMeasuredHeight());
            } else {
                measureChild(child, MeasureSpec.makeMeasureSpec(cellWidth - offsets.left - offsets.right, MeasureSpec.AT_MOST), 0);
            }
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + offsets.top + offsets.bottom);
            if (i % span == span - 1 || i == getChildCount() - 1) {
                top += rowHeight;
                rowHeight = 0;
            }
        }
        return top;
    }

    public abstract static class Adapter {
        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class LayoutManager {
        int spanCount = 1;
    }

    public static class State {
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }
    }
}
