package com.quavoro.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.question.R;

/**
 * Binds a similar-question row: title and content texts plus two divider views.
 */
public final class QaItemSimilarityQuestionBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final AppCompatTextView contentText;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Parameter order is root, title text, content text, first divider, second divider. The two
     * texts share a type, so swapping them still compiles.
     */
    public QaItemSimilarityQuestionBinding(@NonNull LinearLayoutCompat linearLayoutCompat, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull View view, @NonNull View view2) {
        this.rootLayout = linearLayoutCompat;
        this.titleText = appCompatTextView;
        this.contentText = appCompatTextView2;
        this.firstDivider = view;
        this.secondDivider = view2;
    }

    @NonNull
    public static QaItemSimilarityQuestionBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Inflated unattached, so the parent only supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.qa_item_similarity_question, viewGroup, false);
        // Lookups run title, content, first divider, second divider. missingId tracks the current
        // one, so the first null lookup names its id in the exception.
        int missingId = R.id.titleText;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.titleText);
        if (appCompatTextView != null) {
            missingId = R.id.contentText;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.contentText);
            if (appCompatTextView2 != null) {
                missingId = R.id.firstDivider;
                View firstDividerView = ViewBindings.findChildViewById(inflate, R.id.firstDivider);
                if (firstDividerView != null) {
                    missingId = R.id.secondDivider;
                    View secondDividerView = ViewBindings.findChildViewById(inflate, R.id.secondDivider);
                    if (secondDividerView != null) {
                        return new QaItemSimilarityQuestionBinding((LinearLayoutCompat) inflate, appCompatTextView, appCompatTextView2, firstDividerView, secondDividerView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
