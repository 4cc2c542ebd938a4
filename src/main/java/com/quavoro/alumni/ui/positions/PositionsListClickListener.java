/*
 * Dispatches clicks for the positions list screen by the type tag fixed at construction.
 */
package com.quavoro.alumni.ui.positions;

import android.view.View;

// Type 0 closes the screen; types 1 and above switch the sort order and reload the list.
public final class PositionsListClickListener implements View.OnClickListener {
    public final int type;
    public final PositionsListActivity activity;

    public PositionsListClickListener(PositionsListActivity positionsListActivity, int type) {
        this.type = type;
        this.activity = positionsListActivity;
    }

    @Override
    public final void onClick(View view) {
        PositionsListActivity positionsListActivity = this.activity;
        switch (this.type) {
            case 0:
                positionsListActivity.finish();
                return;
            case 1:
                // The flag is set before refresh() runs, so it is already true during the reload
                // that the new sort triggers.
                positionsListActivity.sortChanged = true;
                PositionsListViewModel viewModel = positionsListActivity.getViewModel();
                FilterParameter.Sort smartSort = FilterParameter.Sort.SMART;
                // The sort is written into the view model's filter parameters before the refresh,
                // so the reload reads the new order.
                viewModel.getFilterParameter().setSort(smartSort);
                positionsListActivity.refresh();
                return;
            // Every type other than 0 and 1 selects the LAST sort, so type 2 and any larger value
            // behave the same.
            default:
                positionsListActivity.sortChanged = true;
                PositionsListViewModel positionsViewModel = positionsListActivity.getViewModel();
                FilterParameter.Sort lastSort = FilterParameter.Sort.LAST;
                positionsViewModel.getFilterParameter().setSort(lastSort);
                positionsListActivity.refresh();
                return;
        }
    }
}
