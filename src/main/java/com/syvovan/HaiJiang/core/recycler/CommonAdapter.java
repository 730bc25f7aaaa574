package com.syvovan.HaiJiang.core.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvovan.HaiJiang.core.viewbind.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter of the app's lists. Subclasses name the item layout per view type and fill an item
 * in showItemContent; their public view fields are assigned first by the matching
 * bind.&lt;Adapter&gt;_BindView class (core.viewbind.ButterKnife).
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    public List<T> datas;
    protected Context context;
    private OnItemChildClickLinstener onItemChildClickLinstener;

    /**
     * A null list starts the adapter empty. A given list is kept as the adapter's own, so changes
     * made to it by the caller show after a notify call.
     */
    public CommonAdapter(List<T> datas, Context context) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
        this.context = context;
    }

    protected abstract int getLayoutId(int viewType);

    protected abstract void showItemContent(ViewHolder holder, int position, T item);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(getLayoutId(viewType), parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Points the adapter's view fields at this holder's views before the item is shown.
        ButterKnife.bind(this, holder, position);
        showItemContent(holder, position, getItem(position));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * The position serves as id, for lists that call setHasStableIds(true).
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The item at position, or null when position is outside the list.
     */
    public T getItem(int position) {
        if (position < 0 || position >= datas.size()) {
            return null;
        }
        return datas.get(position);
    }

    public List<T> getDatas() {
        return datas;
    }

    /**
     * Replaces the contents with the given items (first page or refresh). The list may be the one
     * getDatas() returned; null leaves the adapter empty.
     */
    public void addData(List<T> list) {
        List<T> items = list == null ? new ArrayList<T>() : new ArrayList<T>(list);
        datas.clear();
        datas.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Appends the given items (next page).
     */
    public void addAllData(List<T> list) {
        if (list != null) {
            datas.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        datas.clear();
        notifyDataSetChanged();
    }

    public void setOnItemChildClickListener(OnItemChildClickLinstener onItemChildClickLinstener) {
        this.onItemChildClickLinstener = onItemChildClickLinstener;
    }

    public OnItemChildClickLinstener getOnClickListener() {
        return onItemChildClickLinstener;
    }

    public Context getContext() {
        return context;
    }
}
