// Stand-in for CustomListView's CustomAdapter (com.custom.vg.list; no registry serves the library):
// written from the app's callers. Supplies the item views of a CustomListView.
package com.custom.vg.list;

import android.view.View;
import android.view.ViewGroup;

public abstract class CustomAdapter {

    private Runnable observer;
    private OnItemLongClickListener onItemLongClickListener;

    public abstract int getCount();

    public abstract Object getItem(int position);

    public abstract long getItemId(int position);

    public abstract View getView(int position, View convertView, ViewGroup parent);

    /** Lays the list's items out again from the adapter. */
    public void notifyDataChanged() {
        if (observer != null) {
            observer.run();
        }
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
        notifyDataChanged();
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    void setObserver(Runnable observer) {
        this.observer = observer;
    }
}
