/*
 * Passes a long press on a collection row to the adapter's item long-click handler and returns
 * that handler's result. It returns false, leaving the press unconsumed, when the row has no bound
 * position, the item is null, or no handler is set.
 */
package com.quavoro.student.user.ui.mine.company;

import android.view.View;

import com.quavoro.student.user.model.CompanyCollectionModel;

public final class ViewHolderLongClickListener implements android.view.View.OnLongClickListener {

    public final MineCompanyFragment.CompanyCollectionAdapter.VH viewHolder;
    public final MineCompanyFragment.CompanyCollectionAdapter adapter;

    public ViewHolderLongClickListener(MineCompanyFragment.CompanyCollectionAdapter.VH viewHolder, MineCompanyFragment.CompanyCollectionAdapter adapter) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The position is read when the press happens rather than stored at bind time, so it still
        // matches the right item after the list changes.
        int bindingAdapterPosition = this.viewHolder.getBindingAdapterPosition();
        boolean z = false;
        // -1 means the holder is not bound to any adapter position, so no item can be looked up.
        if (bindingAdapterPosition != -1) {
            MineCompanyFragment.CompanyCollectionAdapter adapter = this.adapter;
            CompanyCollectionModel item = adapter.getItem(bindingAdapterPosition);
            if (item != null) {
                CompanyItemAction companyItemAction = adapter.onItemLongClickListener;
                if (companyItemAction != null) {
                    z = ((Boolean) companyItemAction.invoke(item)).booleanValue();
                }
            }
        }
        return z;
    }
}
