package com.quavoro.job.ui.search;

import android.view.View;

import com.quavoro.job.ui.search.widget.FilterView;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * One listener class serves three popup buttons; the mode fixed at construction decides which
 * action a click runs.
 */
public final class FilterPopupClickListener implements View.OnClickListener {
    // 0 = reset, 1 = confirm, otherwise close
    private final int mode;
    private final InternFilterPopup popup;

    public FilterPopupClickListener(InternFilterPopup internFilterPopup, int i) {
        this.mode = i;
        this.popup = internFilterPopup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        InternFilterPopup internFilterPopup = this.popup;
        switch (this.mode) {
            case 0:
                // Reset clears every filter view before the reset callback runs, so the callback
                // sees the cleared state. With no callback set, the popup stays open.
                ArrayList<FilterView> arrayList = internFilterPopup.getFilterViews();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    ((FilterView) it.next()).reset();
                }
                View.OnClickListener onClickListener = internFilterPopup.getOnResetClickListener();
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                    return;
                }
                return;
            case 1:
                ArrayList<FilterView> arrayList2 = internFilterPopup.getFilterViews();
                Iterator it2 = arrayList2.iterator();
                // Each view commits its selection before its selected items are read.
                while (it2.hasNext()) {
                    FilterView filterView = (FilterView) it2.next();
                    filterView.applySelection();
                    filterView.getSelectedItemsByListener();
                }
                View.OnClickListener onClickListener2 = internFilterPopup.getOnConfirmClickListener();
                if (onClickListener2 != null) {
                    onClickListener2.onClick(view);
                }
                // Confirm always dismisses the popup after the optional callback, whether or not a
                // callback is set.
                internFilterPopup.dismiss();
                return;
            default:
                internFilterPopup.dismiss();
                return;
        }
    }
}
