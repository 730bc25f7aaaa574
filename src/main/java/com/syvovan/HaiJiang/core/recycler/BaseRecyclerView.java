/*
 * Lets a listener learn which adapter position was tapped. A single shared click listener is
 * placed on each child view when it attaches to the window, and on the children already shown when
 * the listener is set. On a click the view's adapter position is looked up, and the listener is
 * called unless there is no position.
 */
package com.syvovan.HaiJiang.core.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * RecyclerView that reports taps on a whole item with the item's adapter position.
 */
public class BaseRecyclerView extends RecyclerView {

    /**
     * Null means no item taps are reported; it is read at attach time and again on each click.
     */
    private OnItemClickLinstener onItemClickLinstener;

    public BaseRecyclerView(Context context) {
        this(context, null);
    }

    public BaseRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Recycled views attach again when scrolled into view, so each one gets the click listener
        // then, not in the adapter.
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // When no listener is set, a view that attaches keeps whatever click listener it
                // had before. The check at click time then ignores the tap.
                if (onItemClickLinstener != null) {
                    view.setOnClickListener(itemClick);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    private final View.OnClickListener itemClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // NO_POSITION comes back, for example, for a view being removed or after the adapter
            // changed and before the next layout.
            int position = getChildAdapterPosition(view);
            if (onItemClickLinstener != null && position != NO_POSITION) {
                onItemClickLinstener.onClick(position, view);
            }
        }
    };

    public void setOnItemClickLinstener(OnItemClickLinstener onItemClickLinstener) {
        this.onItemClickLinstener = onItemClickLinstener;
        // Items already on screen get the listener now; later ones when they attach.
        for (int i = 0; i < getChildCount(); i++) {
            // Clearing the listener also removes the click handler from the children on screen, so
            // they no longer take taps.
            getChildAt(i).setOnClickListener(onItemClickLinstener == null ? null : itemClick);
        }
    }

    public interface OnItemClickLinstener {
        void onClick(int position, View view);
    }
}
