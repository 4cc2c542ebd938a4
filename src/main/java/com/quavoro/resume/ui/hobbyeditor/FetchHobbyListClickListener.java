/*
 * Click handler in the hobby editor that replays an animation on the binding's image view and asks
 * the hobby view model to reload its list.
 */
package com.quavoro.resume.ui.hobbyeditor;

import android.view.View;
import android.view.animation.RotateAnimation;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope;

import com.quavoro.ktutils.core.LaunchCatchLazy;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;

public final class FetchHobbyListClickListener implements View.OnClickListener {

    public final HobbyEditorActivity activity;

    public FetchHobbyListClickListener(HobbyEditorActivity hobbyEditorActivity) {
        this.activity = hobbyEditorActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = HobbyEditorActivity.defaultCount;
        HobbyEditorActivity activity2 = this.activity;
        // The lazily held value is an animation; cancelling it first means a click during a
        // running animation restarts it rather than leaving it midway.
        activity2.getHobbyLimitLazy().getValue().cancel();
        activity2.getViewBinding().imageView.startAnimation(activity2.getHobbyLimitLazy().getValue());
        activity2.getHobbyViewModel().fetchHobbyList();
    }
}
