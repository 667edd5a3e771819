package com.takusemba.multisnaprecyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the MultiSnapRecyclerView library, which no registry serves: a RecyclerView that
 * snaps one page at a time (the recyclerview library's PagerSnapHelper) and tells its listener the
 * position each scroll settles on.
 */
public class MultiSnapRecyclerView extends RecyclerView {

    public interface OnSnapListener {
        void snapped(int position);
    }

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnSnapListener listener;

    public MultiSnapRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        snapHelper.attachToRecyclerView(this);
    }

    public void setOnSnapListener(OnSnapListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && listener != null && getLayoutManager() != null) {
            View snapView = snapHelper.findSnapView(getLayoutManager());
            if (snapView != null) {
                listener.snapped(getLayoutManager().getPosition(snapView));
            }
        }
    }
}
