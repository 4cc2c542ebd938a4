/*
 * Lazily supplies parts of the post letter screen, picked by the type code. Code 0 returns the
 * current editable text of the content field, and any other code inflates a letter view and wraps
 * it in its view binding.
 */
package com.quavoro.community.ui.posttreehole;

import android.view.View;

import com.quavoro.community.databinding.CommunityActivityPostLetterBinding;
import com.quavoro.community.databinding.CommunityViewPostLetterBinding;
import com.quavoro.shape.widget.ShapeTextView;

import kotlin.jvm.functions.Function0;

public final class PostLetterLazyProvider implements Function0 {
    public final PostLetterActivity activity;
    public final int type;

    public PostLetterLazyProvider(PostLetterActivity postLetterActivity, int i) {
        this.type = i;
        this.activity = postLetterActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PostLetterActivity activity = this.activity;
        switch (this.type) {
            case 0:
                return ((CommunityActivityPostLetterBinding) activity.getBinding()).etContent.getText();
            default: {
                // Passing the letter container as parent with attach set to false gives the view
                // the container's layout params without adding it, so it is not shown until it is
                // added.
                View view = activity.getLayoutInflater()
                        .inflate(2131558619, ((CommunityActivityPostLetterBinding) activity.getBinding()).letterContainer,
                        false);
                if (view == null) {
                    throw new NullPointerException("rootView");
                }
                // The inflated root must be a ShapeTextView; it serves as both the binding's root
                // and its single text view.
                ShapeTextView textView = (ShapeTextView) view;
                return new CommunityViewPostLetterBinding(textView, textView);
            }
        }
    }
}
