package com.quavoro.question.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.question.ui.question.widget.SimilarityQuestionView;

/**
 * Binding whose root is the SimilarityQuestionView itself. It holds a header with count and close
 * controls, a content area, two dividers and a RecyclerView of questions.
 */
public final class QaViewSimilarityQuestionBinding implements ViewBinding {
    public final SimilarityQuestionView rootView;

    public final View bottomDivider;

    public final AppCompatImageView closeImage;

    public final LinearLayout contentLayout;

    public final TextView countText;

    public final LinearLayout headerLayout;

    public final RecyclerView questionList;

    public final View topDivider;

    /**
     * Arguments are positional. topDivider and bottomDivider are both plain Views, and
     * contentLayout and headerLayout are both LinearLayouts, so swapping either pair compiles and
     * binds the wrong view.
     */
    public QaViewSimilarityQuestionBinding(@NonNull SimilarityQuestionView rootView,
            @NonNull TextView countText,
            @NonNull AppCompatImageView closeImage,
            @NonNull LinearLayout contentLayout,
            @NonNull LinearLayout headerLayout,
            @NonNull View bottomDivider,
            @NonNull RecyclerView questionList,
            @NonNull View topDivider) {
        this.rootView = rootView;
        this.countText = countText;
        this.closeImage = closeImage;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.bottomDivider = bottomDivider;
        this.questionList = questionList;
        this.topDivider = topDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
