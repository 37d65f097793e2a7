/*
 * Gives every RecyclerView item a uniform margin, read once from a dimension resource and
 * converted to whole pixels.
 */
package com.valrivio.helper;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the same space, of the given dimension, on every side of each item.
 */
public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
    private int itemOffset;

    public ItemOffsetDecoration(Context context, int itemOffsetId) {
        // getDimensionPixelSize rounds to whole pixels; 8dp at density 2 gives 16.
        itemOffset = context.getResources().getDimensionPixelSize(itemOffsetId);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Because the offset is applied on all four sides, neighbouring items end up twice the
        // offset apart while the list edges get one offset.
        outRect.set(itemOffset, itemOffset, itemOffset, itemOffset);
    }
}
