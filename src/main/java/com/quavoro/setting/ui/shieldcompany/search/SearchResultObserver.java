package com.quavoro.setting.ui.shieldcompany.search;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.quavoro.ktutils.core.ToastExtKt;

public final class SearchResultObserver implements Observer {
    public final SearchActivity activity;

    public SearchResultObserver(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object actionResult) {
        // Any emitted value shows a success toast, sets result RESULT_OK and closes the
        // screen.
        Activity activity = this.activity;
        ToastExtKt.showToast(activity, "操作成功");
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
