/*
 * Function0 chosen by kind. Kind 0 queries the comment database for entries stored under the view
 * model's letterId. Any other kind inflates the reply-tips layout with the given activity and
 * builds its view binding. Building the binding looks up four child views in order and throws
 * NullPointerException naming the first one that is missing.
 */
package com.quavoro.community.ui.letterdetail.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.quavoro.community.R;
import com.quavoro.community.databinding.CommunityDialogReplyTipsBinding;
import com.quavoro.community.ui.letterdetail.fragment.db.LetterCommentDatabase;
import com.quavoro.shape.widget.ShapeRelativeLayout;
import com.quavoro.shape.widget.ShapeTextView;

import kotlin.jvm.functions.Function0;

public final class ReplyTipsBindingFactory implements Function0 {
    // selects which value invoke() provides
    public final int kind;
    public final Object target;

    public ReplyTipsBindingFactory(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // letterId is read when invoke() runs, not when this factory is created.
                return LetterCommentDatabase.Companion.getInstance().getTreeHoleCommentDao().queryByLetterId(((LetterDetailFragmentVM) obj).letterId);
            default:
                FragmentActivity activity = (FragmentActivity) obj;
                // Inflated with no parent, so the root gets no layout params from a container. The
                // root must be a RelativeLayout for the cast below.
                View inflate = LayoutInflater.from(activity).inflate(R.layout.community_dialog_reply_tips, (ViewGroup) null, false);
                int i2 = R.id.icon;
                // i2 tracks the id being checked and advances after each successful lookup. When a
                // lookup returns null, i2 still names that id; for example, if tips_text is
                // missing, the error names tips_text.
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.OooO00o(R.id.icon, inflate);
                if (appCompatImageView != null) {
                    i2 = R.id.tips_text;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.OooO00o(R.id.tips_text, inflate);
                    if (appCompatTextView != null) {
                        i2 = R.id.tips_view;
                        ShapeRelativeLayout shapeRelativeLayout = (ShapeRelativeLayout) ViewBindings.OooO00o(R.id.tips_view, inflate);
                        if (shapeRelativeLayout != null) {
                            i2 = R.id.to_treehole;
                            ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.OooO00o(R.id.to_treehole, inflate);
                            if (shapeTextView != null) {
                                // icon and tips_view must exist but are not kept. The binding
                                // holds only the root, the tips text and the to_treehole view.
                                return new CommunityDialogReplyTipsBinding((RelativeLayout) inflate, appCompatTextView, shapeTextView);
                            }
                        }
                    }
                }
                String resourceName = inflate.getResources().getResourceName(i2);
                // The message carries the resource name resolved from i2, not the raw integer id.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
