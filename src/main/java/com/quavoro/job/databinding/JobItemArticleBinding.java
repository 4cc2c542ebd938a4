package com.quavoro.job.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeConstraintLayout;

/**
 * Binding for an article item: image, title and summary under a ShapeConstraintLayout root, though
 * getRoot exposes it only as a plain View.
 */
public final class JobItemArticleBinding implements ViewBinding {

    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView summary;

    @NonNull
    public final TextView title;

    public JobItemArticleBinding(@NonNull ShapeConstraintLayout rootView,
                                 @NonNull ImageView image, @NonNull TextView summary, @NonNull TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.summary = summary;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
