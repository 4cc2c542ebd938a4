// Stand-in for CustomListView's CustomAdapter (com.custom.vg.list; no registry serves the library):
// written from the app's callers. Supplies the item views of a CustomListView, which lays them out
// again when the adapter says its data changed.
package com.custom.vg.list;

import android.widget.BaseAdapter;

public abstract class CustomAdapter extends BaseAdapter {

    private OnItemLongClickListener onItemLongClickListener;

    /** Same as notifyDataSetChanged(). */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
        notifyDataSetChanged();
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }
}
