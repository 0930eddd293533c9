// Stand-in for the sticky-headers layout manager library (com.jay.widget), which Maven Central does
// not serve: a vertical LinearLayoutManager that pins a copy of the current section's header view at
// the top, pushed up by the next header as it arrives.
package com.jay.widget;

import android.content.Context;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class StickyHeadersLinearLayoutManager<T extends RecyclerView.Adapter & StickyHeaders> extends LinearLayoutManager {
    private T adapter;
    private View stickyHeader;

    public StickyHeadersLinearLayoutManager(Context context) {
        super(context);
    }

    public StickyHeadersLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        setAdapter(view.getAdapter());
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        super.onAdapterChanged(oldAdapter, newAdapter);
        setAdapter(newAdapter);
    }

    @SuppressWarnings("unchecked")
    private void setAdapter(RecyclerView.Adapter newAdapter) {
        adapter = newAdapter instanceof StickyHeaders ? (T) newAdapter : null;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachStickyHeader(recycler);
        super.onLayoutChildren(recycler, state);
        if (!state.isPreLayout()) updateStickyHeader(recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachStickyHeader(recycler);
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        updateStickyHeader(recycler);
        return scrolled;
    }

    private void detachStickyHeader(@NonNull RecyclerView.Recycler recycler) {
        if (stickyHeader != null) {
            removeAndRecycleView(stickyHeader, recycler);
            stickyHeader = null;
        }
    }

    private void updateStickyHeader(@NonNull RecyclerView.Recycler recycler) {
        if (adapter == null || getChildCount() == 0 || getOrientation() != VERTICAL) return;
        View first = getChildAt(0);
        int firstPosition = getPosition(first);
        if (firstPosition == RecyclerView.NO_POSITION) return;
        int headerPosition = RecyclerView.NO_POSITION;
        for (int p = Math.min(firstPosition, adapter.getItemCount() - 1); p >= 0; p--) {
            if (adapter.isStickyHeader(p)) { headerPosition = p; break; }
        }
        // nothing to pin, or the header is already fully in place at the top
        if (headerPosition == RecyclerView.NO_POSITION) return;
        if (headerPosition == firstPosition && getDecoratedTop(first) >= getPaddingTop()) return;

        View header = recycler.getViewForPosition(headerPosition);
        addView(header);
        measureChildWithMargins(header, 0, 0);
        int height = getDecoratedMeasuredHeight(header);
        int top = getPaddingTop();
        // the next header pushes the pinned one up
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header) continue;
            int position = getPosition(child);
            if (position > headerPosition && adapter.isStickyHeader(position)) {
                top = Math.min(top, getDecoratedTop(child) - height);
                break;
            }
        }
        layoutDecoratedWithMargins(header, getPaddingLeft(), top, getPaddingLeft() + getDecoratedMeasuredWidth(header), top + height);
        stickyHeader = header;
    }
}
