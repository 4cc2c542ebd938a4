/*
 * Runs a search when the search field's editor action fires. Empty text only shows a toast.
 * Otherwise it hides the keyboard, and on the first search reveals the result container with a
 * slide-up and loading state and reports an event. It then launches a coroutine in the activity's
 * lifecycle scope with the query and adapter.
 */
package com.quavoro.calendar.ui.search;

import android.view.KeyEvent;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.quavoro.calendar.databinding.CalendarSearchActivityBinding;
import com.quavoro.dalibrary.DAHelper;
import com.quavoro.ktutils.core.KeyboardExtKt;
import com.quavoro.ktutils.core.ToastExtKt;

import kotlinx.coroutines.BuildersKt;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final CalendarSearchActivity activity;
    public final SearchCalendarAdapter adapter;

    public SearchEditorActionListener(CalendarSearchActivity calendarSearchActivity, SearchCalendarAdapter searchCalendarAdapter) {
        this.activity = calendarSearchActivity;
        this.adapter = searchCalendarAdapter;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int i2 = CalendarSearchActivity.startPosition;
        String obj = textView.getText().toString();
        int length = obj.length();
        CalendarSearchActivity calendarSearchActivity = this.activity;
        if (length == 0) {
            // Stops here without hiding the keyboard or searching; the text is not trimmed, so
            // spaces alone count as a query.
            ToastExtKt.showToast(calendarSearchActivity, "请输入搜索内容");
        } else {
            KeyboardExtKt.hideSoftInput(calendarSearchActivity);
            // 0 is View.VISIBLE, so the reveal, loading state and event report happen only while
            // the container is still hidden, not on later searches.
            if (((CalendarSearchActivityBinding) calendarSearchActivity.getBinding()).stateFrameLayout.getVisibility() != 0) {
                ((CalendarSearchActivityBinding) calendarSearchActivity.getBinding()).stateFrameLayout.setVisibility(0);
                // Type 1 is Animation.RELATIVE_TO_SELF: X stays put while Y moves from one full
                // own height below to 0.0, sliding the container up.
                TranslateAnimation translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 1.0f, 1, 0.0f);
                translateAnimation.setDuration(300L);
                ((CalendarSearchActivityBinding) calendarSearchActivity.getBinding()).stateFrameLayout.startAnimation(translateAnimation);
                ((CalendarSearchActivityBinding) calendarSearchActivity.getBinding()).stateFrameLayout.showLoading();
                DAHelper.DAPage.reportEvent$default(calendarSearchActivity.daPage, "calendar", "calendar_1004", null, null, null, null, null, null, null, null, 2044);
            }
            // lifecycleScope cancels the coroutine when the activity is destroyed; each submission
            // launches a new one without cancelling earlier ones.
            BuildersKt.OooO0OO(LifecycleOwnerKt.getLifecycleScope(calendarSearchActivity), null, null, new CalendarSearchActivity$initListener$1$1(calendarSearchActivity, obj, this.adapter, null), 3);
        }
        // True is returned on both paths, so the action is always consumed.
        return true;
    }
}
