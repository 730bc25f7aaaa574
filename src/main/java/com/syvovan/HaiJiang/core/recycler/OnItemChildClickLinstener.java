package com.syvovan.HaiJiang.core.recycler;

import android.view.View;

/**
 * Click on a view inside an adapter item; the bind classes pass the item's position and the
 * clicked view.
 */
public interface OnItemChildClickLinstener {
    void onItemChildClick(int position, View view);
}
