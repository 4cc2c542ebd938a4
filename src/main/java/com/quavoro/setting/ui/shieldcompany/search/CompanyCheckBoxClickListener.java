/*
 * Click handler for a search result row with a checkbox: it flips the bound item's checked flag
 * and reports the item and its adapter position to the holder's click callback.
 */
package com.quavoro.setting.ui.shieldcompany.search;

import android.view.View;

import com.quavoro.setting.ui.shieldcompany.search.data.entities.CompanySearchedView;

public final class CompanyCheckBoxClickListener implements View.OnClickListener {
    public final SearchCompanyAdapter.CheckBoxCompanyStatusViewHolder holder;

    public CompanyCheckBoxClickListener(SearchCompanyAdapter.CheckBoxCompanyStatusViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        SearchCompanyAdapter.CheckBoxCompanyStatusViewHolder viewHolder = this.holder;
        CompanySearchedView item = viewHolder.item;
        // Clicks are ignored on rows with no bound item or whose company is already shielded, so
        // their checked state never changes.
        if(item != null && !item.isShield()) {
            item.setChecked(!item.isChecked());
            // The position is RecyclerView.NO_POSITION (-1) if the holder is not bound to a
            // laid-out item.
            Integer position = viewHolder.getAbsoluteAdapterPosition();
            viewHolder.getOnClick().invoke(item, position);
        }
    }
}
