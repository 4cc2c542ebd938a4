/*
 * Applies window insets to the search screen. The search bar's top padding becomes 6 dp plus the
 * top inset, and the result list's bottom padding becomes the bottom inset. Other padding sides
 * are kept, and the insets are returned as received so they are not consumed.
 */
package com.quavoro.calendar.ui.search;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.quavoro.calendar.databinding.CalendarSearchActivityBinding;
import com.quavoro.ktutils.core.ScreenExtKt;

public final class SearchWindowInsetsListener implements OnApplyWindowInsetsListener {
    public final CalendarSearchActivity activity;

    public SearchWindowInsetsListener(CalendarSearchActivity calendarSearchActivity) {
        this.activity = calendarSearchActivity;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        int i = CalendarSearchActivity.startPosition;
        Insets insets2 = cn.jiguang.ah.OutlinedHelpers.getInsets(v, "v", insets, 7, "getInsets(...)");
        CalendarSearchActivity calendarSearchActivity = this.activity;
        View view = ((CalendarSearchActivityBinding) calendarSearchActivity.getBinding()).searchLayout;
        // The top is recomputed from 6 dp rather than added to the current padding, so repeated
        // dispatches don't stack. For example, a top inset of 80 px at density 3 gives 18 + 80 =
        // 98 px each time.
        view.setPadding(view.getPaddingLeft(), ScreenExtKt.dpToPx(6, calendarSearchActivity) + insets2.top, view.getPaddingRight(), view.getPaddingBottom());
        View view2 = ((CalendarSearchActivityBinding) calendarSearchActivity.getBinding()).recyclerView;
        // The layout's own bottom padding is replaced outright; with no bottom bar the inset is 0
        // and the padding becomes 0.
        view2.setPadding(view2.getPaddingLeft(), view2.getPaddingTop(), view2.getPaddingRight(), insets2.bottom);
        return insets;
    }
}
