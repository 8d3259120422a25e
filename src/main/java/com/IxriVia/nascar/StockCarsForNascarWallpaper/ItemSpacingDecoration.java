package com.IxriVia.nascar.StockCarsForNascarWallpaper;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

// Spaces the grid's cells: half the spacing on each side of a cell, so that neighbours are a whole spacing apart.
public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int halfSpacing;

    public ItemSpacingDecoration(final Context context, final float spacingDp) {
        // Only the half is rounded: 5dp at density 1.5 is 7.5px, half 3.75, rounded to 4, so
        // neighbours end up 8px apart.
        halfSpacing = Math.round(DimensionUtils.dpToPx(context, spacingDp) / 2);
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent,
                               final RecyclerView.State state) {
        // Every side of every cell gets the offset, so the grid's outer edges get only half a
        // spacing.
        outRect.set(halfSpacing, halfSpacing, halfSpacing, halfSpacing);
    }
}
