/*
 * Holds the sixteen child views of a question detail header plus its ConstraintLayout root. The
 * class does no lookup of its own, so whoever constructs it must pass each view already found.
 * getRoot simply returns the root passed in.
 */
package com.quavoro.question.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.quavoro.question.ui.widget.IndexView;
import com.quavoro.question.ui.widget.QuestionDescText;
import com.quavoro.question_export.UserTagTextView;
import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeTextView;

public final class QaIncludeQuestionDetailHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView answers;

    @NonNull
    public final AppCompatTextView author;

    @NonNull
    public final ShapeConstraintLayout container;

    @NonNull
    public final QuestionDescText description;

    /**
     * A plain View, so no type-specific API is available through this field.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final FlexboxLayout flexbox;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ShapeTextView badge;

    @NonNull
    public final ShapeTextView tag;

    /**
     * A Space, which takes up room in the layout but draws nothing.
     */
    @NonNull
    public final Space spacer;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final IndexView index;

    @NonNull
    public final AppCompatTextView time;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final UserTagTextView userTag;

    @NonNull
    public final AppCompatTextView views;

    /**
     * The parameter order differs from the field order: badge comes second and author third. Six
     * parameters share the type AppCompatTextView (answers, author, subtitle, time, title, views),
     * so swapping two of them still compiles and silently puts the wrong view in a field. Every
     * argument must be placed by the parameter list.
     */
    public QaIncludeQuestionDetailHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView answers, @NonNull ShapeTextView badge, @NonNull AppCompatTextView author, @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView time, @NonNull AppCompatTextView title, @NonNull ImageView avatar, @NonNull IndexView index, @NonNull View divider, @NonNull QuestionDescText description, @NonNull FlexboxLayout flexbox, @NonNull ShapeConstraintLayout container, @NonNull ShapeTextView tag, @NonNull AppCompatTextView views, @NonNull UserTagTextView userTag, @NonNull Space spacer) {
        this.rootView = rootView;
        this.answers = answers;
        this.badge = badge;
        this.author = author;
        this.subtitle = subtitle;
        this.time = time;
        this.title = title;
        this.avatar = avatar;
        this.index = index;
        this.divider = divider;
        this.description = description;
        this.flexbox = flexbox;
        this.container = container;
        this.tag = tag;
        this.views = views;
        this.userTag = userTag;
        this.spacer = spacer;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout given as the first constructor argument.
        return rootView;
    }
}
