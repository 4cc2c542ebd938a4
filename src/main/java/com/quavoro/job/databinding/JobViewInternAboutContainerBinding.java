package com.quavoro.job.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds two nested bindings, so the wiki and question sections are reached through those binding
 * objects rather than as flat view fields.
 */
public final class JobViewInternAboutContainerBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final AppCompatTextView titleText;

    public final JobViewInternWikiContainerBinding wikiContainer;

    public final JobViewQuestionContainerBinding questionContainer;

    public final View divider;

    public JobViewInternAboutContainerBinding(LinearLayout rootLayout, AppCompatTextView titleText, JobViewInternWikiContainerBinding wikiContainer, JobViewQuestionContainerBinding questionContainer, View divider) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.wikiContainer = wikiContainer;
        this.questionContainer = questionContainer;
        this.divider = divider;
    }

    /**
     * Returns the same object as getRoot, typed as LinearLayout so callers need no cast.
     */
    public final LinearLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
