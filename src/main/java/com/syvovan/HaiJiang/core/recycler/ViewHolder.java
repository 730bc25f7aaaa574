package com.syvovan.HaiJiang.core.recycler;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * Holder for CommonAdapter items. Views found once are kept by id.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Finds a view of the item by id; null when the item layout has no such view.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            if (view != null) {
                views.put(id, view);
            }
        }
        return (T) view;
    }

    /**
     * The item's root view.
     */
    public View getView() {
        return itemView;
    }
}
