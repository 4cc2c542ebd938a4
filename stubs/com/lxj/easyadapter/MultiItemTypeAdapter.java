// Stand-in for the easyadapter library (com.lxj.easyadapter), which no registry serves: a list
// adapter with header rows (headerViews) and an item click listener (onItemClickListener) that is
// told item positions without the headers. Written from the app's callers, which only read these
// two.
package com.lxj.easyadapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    public final SparseArray<View> headerViews = new SparseArray<>();
    public OnItemClickListener onItemClickListener;
}
