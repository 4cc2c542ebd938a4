/*
 * Binds the qa_item_similarity_question layout: a LinearLayoutCompat root with title and content
 * texts and two plain View dividers. inflate inflates the layout under viewGroup without attaching
 * it. It then looks up the four children in order: title, content, first divider, second divider.
 * It builds the binding only when all are present and otherwise throws NullPointerException naming
 * the first missing ID.
 */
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
     * Parameter order is root, title, content, first divider, second divider, matching the single
     * call in inflate.
     */
    public QaItemSimilarityQuestionBinding(@NonNull LinearLayoutCompat rootLayout, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView contentText, @NonNull View firstDivider, @NonNull View secondDivider) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.contentText = contentText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

    @NonNull
    public static QaItemSimilarityQuestionBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View rootView = layoutInflater.inflate(R.layout.qa_item_similarity_question, viewGroup, false);
        // missingId is advanced just before each lookup. For example, if titleText and contentText
        // exist but firstDivider does not, the message names firstDivider and secondDivider is
        // never searched.
        int missingId = R.id.titleText;
        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.titleText);
        if (titleText != null) {
            missingId = R.id.contentText;
            AppCompatTextView contentText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.contentText);
            if (contentText != null) {
                missingId = R.id.firstDivider;
                // The dividers are typed as plain View, so a view of any class carrying these IDs
                // is accepted.
                View firstDividerView = ViewBindings.findChildViewById(rootView, R.id.firstDivider);
                if (firstDividerView != null) {
                    missingId = R.id.secondDivider;
                    View secondDividerView = ViewBindings.findChildViewById(rootView, R.id.secondDivider);
                    if (secondDividerView != null) {
                        // The root must be a LinearLayoutCompat, or the cast throws
                        // ClassCastException.
                        return new QaItemSimilarityQuestionBinding((LinearLayoutCompat) rootView, titleText, contentText, firstDividerView, secondDividerView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
