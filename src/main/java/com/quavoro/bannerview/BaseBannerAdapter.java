/*
 * Base RecyclerView adapter for banner pages. getItemCount and onBindViewHolder read the items
 * list, and subclasses only supply bindData for one holder and one item. BaseDiffCallback adapts a
 * per-item DiffCallback to DiffUtil and treats null entries as never matching. When infinite
 * looping is enabled and more than two items are held, getRealPosition maps adapter positions back
 * to data indices.
 */
package com.quavoro.bannerview;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public abstract class BaseBannerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final DiffCallback diffCallback;
    public boolean infiniteLoop;
    public List<T> items;
    public List<T> pendingItems;

    public interface DiffCallback<T> {
        boolean areContentsTheSame(T oldData, T newData);

        boolean areItemsTheSame(T oldData, T newData);
    }

    public BaseBannerAdapter(DiffCallback diffCallback) {
        // Starts from an immutable empty list, so getItemCount returns 0 before any data is
        // assigned.
        this.items = Collections.emptyList();
        this.pendingItems = null;
        this.diffCallback = diffCallback;
    }

    public final boolean isInfiniteLoop() {
        // The loop flag only takes effect with more than two entries. With two or fewer,
        // getRealPosition passes positions through unchanged.
        return this.infiniteLoop && this.items.size() > 2;
    }

    public class BaseDiffCallback extends DiffUtil.Callback {
        public final DiffCallback callback;
        public final List<T> newList;
        public final List<T> oldList;

        public BaseDiffCallback(List<T> oldList, List<T> newList, DiffCallback diffCallback) {
            this.oldList = oldList;
            this.newList = newList;
            this.callback = diffCallback;
        }

        @Override
        public final int getOldListSize() {
            return this.oldList.size();
        }

        @Override
        public final int getNewListSize() {
            return this.newList.size();
        }

        @Override
        public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            T oldData = this.oldList.get(oldItemPosition);
            T newData = this.newList.get(newItemPosition);
            // A null on either side counts as a different item, so DiffUtil reports a removal plus
            // an insertion and the user callback is never called with null.
            if (oldData == null || newData == null) {
                return false;
            }
            return this.callback.areItemsTheSame(oldData, newData);
        }

        @Override
        public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            T oldData = this.oldList.get(oldItemPosition);
            T newData = this.newList.get(newItemPosition);
            // DiffUtil only asks about contents for pairs that areItemsTheSame accepted, and those
            // already exclude nulls, so this check only guards direct calls.
            if (oldData == null || newData == null) {
                return false;
            }
            return this.callback.areContentsTheSame(oldData, newData);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        // Binding uses the raw adapter position, so in loop mode the end copies bind the item
        // stored at that slot.
        bindData(holder, this.items.get(position));
    }

    // In infinite loop mode the list holds an extra copy at each end, so map back to the real data index.
    public final int getRealPosition(int position) {
        // Example with 5 items: position 0 maps to 2, position 4 maps to 0, and position 2 maps to
        // 1.
        if (isInfiniteLoop()) {
            if (position == 0) {
                // The leading copy stands for the last real item. Its data index is size - 3,
                // because two of the size entries are the end copies.
                return this.items.size() - 3;
            }
            if (position == this.items.size() - 1) {
                // The trailing copy stands for the first real item.
                return 0;
            }
            return position - 1;
        }
        return position;
    }

    public abstract void bindData(VH vh, T data);
}
