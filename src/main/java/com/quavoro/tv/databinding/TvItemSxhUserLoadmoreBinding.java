package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.paging.LoadMoreLoadingView;

/**
 * A LoadMoreLoadingView and a TextView inside a FrameLayout root, both fixed after construction.
 */
public final class TvItemSxhUserLoadmoreBinding implements ViewBinding {

    public final FrameLayout rootView;
    public final LoadMoreLoadingView loadingView;

    public final TextView textView;

    public TvItemSxhUserLoadmoreBinding(FrameLayout rootView, LoadMoreLoadingView loadingView, TextView textView) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
