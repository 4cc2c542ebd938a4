package com.quavoro.resume.ui.educationexperience.editorwithrecommend;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

// Stops the parent from intercepting touch events so the view can scroll on its own.
public final class DisallowInterceptTouchListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int i = TextEditorWithRecommendActivity.defaultIndex;
        ViewParent parent = v.getParent();
        parent.requestDisallowInterceptTouchEvent(true);
        // Returning false leaves the event unconsumed, so the view itself still handles the scroll
        // or click.
        return false;
    }
}
