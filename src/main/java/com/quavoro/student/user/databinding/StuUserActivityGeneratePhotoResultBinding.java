package com.quavoro.student.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

/**
 * Holds the views of the generate-photo result screen. Content, error and loading are nested
 * bindings, each with its own root view.
 */
public final class StuUserActivityGeneratePhotoResultBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final StuUserViewLayoutContentBinding contentBinding;

    @NonNull
    public final StuUserViewLayoutErrorBinding errorBinding;

    @NonNull
    public final StuUserViewGeneratePhotoLoadingBinding loadingBinding;

    @NonNull
    public final CustomTitleBar titleBar;

    public StuUserActivityGeneratePhotoResultBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull StuUserViewLayoutContentBinding contentBinding,
            @NonNull StuUserViewLayoutErrorBinding errorBinding,
            @NonNull StuUserViewGeneratePhotoLoadingBinding loadingBinding,
            @NonNull CustomTitleBar titleBar) {
        this.rootLayout = rootView;
        this.contentBinding = contentBinding;
        this.errorBinding = errorBinding;
        this.loadingBinding = loadingBinding;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
