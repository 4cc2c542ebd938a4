/*
 * Handles the three footer buttons of an InternFilterPopup, with the mode fixed at construction
 * choosing the action. Reset clears every FilterView and then forwards the click. Confirm applies
 * each view's selection, forwards the click and closes the popup. Any other mode only closes the
 * popup.
 */
package com.quavoro.job.ui.search;

import android.view.View;

import com.quavoro.job.ui.search.widget.FilterView;

import java.util.ArrayList;
import java.util.Iterator;

public final class FilterPopupClickListener implements View.OnClickListener {
    // 0 = reset, 1 = confirm, otherwise close
    private final int mode;
    private final InternFilterPopup popup;

    public FilterPopupClickListener(InternFilterPopup internFilterPopup, int mode) {
        this.mode = mode;
        this.popup = internFilterPopup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        InternFilterPopup internFilterPopup = this.popup;
        switch (this.mode) {
            case 0:
                // Reset runs over every FilterView before the popup's reset listener, so that
                // listener already sees cleared filters. The popup stays open.
                ArrayList<FilterView> resetViews = internFilterPopup.getFilterViews();
                Iterator resetIterator = resetViews.iterator();
                while (resetIterator.hasNext()) {
                    ((FilterView) resetIterator.next()).reset();
                }
                View.OnClickListener resetListener = internFilterPopup.getOnResetClickListener();
                if (resetListener != null) {
                    resetListener.onClick(view);
                    return;
                }
                return;
            case 1:
                // Each selection is applied before the confirm listener runs, so the listener
                // reads the new filter state rather than the previous one.
                ArrayList<FilterView> confirmViews = internFilterPopup.getFilterViews();
                Iterator confirmIterator = confirmViews.iterator();
                while (confirmIterator.hasNext()) {
                    FilterView filterView = (FilterView) confirmIterator.next();
                    filterView.applySelection();
                    filterView.getSelectedItemsByListener();
                }
                View.OnClickListener confirmListener = internFilterPopup.getOnConfirmClickListener();
                if (confirmListener != null) {
                    confirmListener.onClick(view);
                }
                // Dismissal happens whether or not a confirm listener is set.
                internFilterPopup.dismiss();
                return;
            default:
                internFilterPopup.dismiss();
                return;
        }
    }
}
