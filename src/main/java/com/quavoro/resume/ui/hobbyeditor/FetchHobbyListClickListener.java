package com.quavoro.resume.ui.hobbyeditor;

import android.view.View;
import android.view.animation.RotateAnimation;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope;

import com.quavoro.ktutils.core.CoroutineExtKt;
import com.quavoro.ktutils.core.LaunchCatchLazy;
import com.quavoro.resume.databinding.ResumeActivityHobbyEditorBinding;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Click handler for the hobby refresh icon: it restarts the spin and fetches the hobby list again.
 */
public final class FetchHobbyListClickListener implements View.OnClickListener {

    public final HobbyEditorActivity activity;

    public FetchHobbyListClickListener(HobbyEditorActivity hobbyEditorActivity) {
        this.activity = hobbyEditorActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = HobbyEditorActivity.defaultCount;
        // The shared animation is cancelled before it is restarted, so repeated clicks do not
        // stack.
        HobbyEditorActivity activity2 = this.activity;
        ((RotateAnimation) ((Lazy) activity2.hobbyLimitLazy).getValue()).cancel();
        ((ResumeActivityHobbyEditorBinding) activity2.getViewBinding()).imageView.startAnimation((RotateAnimation) ((Lazy) activity2.hobbyLimitLazy).getValue());
        HobbyEditorViewModel hobbyViewModel = activity2.getHobbyViewModel();
        CloseableCoroutineScope scope = ViewModelKt.OooO00o(hobbyViewModel);
        HobbyEditorViewModel$fetchHobbyList$1 hobbyEditorViewModel$fetchHobbyList$1 = new HobbyEditorViewModel$fetchHobbyList$1(hobbyViewModel, null);
        // The job is created lazily, so the progress hook and error handler can be attached before
        // it runs.
        LaunchCatchLazy launchCatchLazy = CoroutineExtKt.launchCatchLazy(scope, EmptyCoroutineContext.INSTANCE, hobbyEditorViewModel$fetchHobbyList$1);
        // The view model receives the job before it starts.
        hobbyViewModel.onProgress(launchCatchLazy);
        HobbyEditorViewModel$fetchHobbyList$2 hobbyEditorViewModel$fetchHobbyList$2 = new HobbyEditorViewModel$fetchHobbyList$2(hobbyViewModel, null);
        launchCatchLazy.onError.add(hobbyEditorViewModel$fetchHobbyList$2);
        // This must stay last; starting earlier could let the job run before its hooks are
        // attached.
        launchCatchLazy.start();
    }
}
