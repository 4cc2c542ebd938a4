/*
 * Toggles the agree button's selected state and recomputes the shown agree count to match. It
 * writes the new count back to the view model's answer detail and returns the button to its normal
 * state.
 */
package com.quavoro.question.ui.answerdetail.fragment;

import com.quavoro.question.model.AnswerDetailModel;
import com.quavoro.question.ui.answerdetail.comment.second.HeaderCommentAdapterKt;
import com.quavoro.question.ui.widget.ShapeLoadingBtn;
import com.quavoro.question.utils.StringExtKt;

public final class AnswerLikeToggleRunnable implements Runnable {
    public final AnswerDetailFragment fragment;

    public AnswerLikeToggleRunnable(AnswerDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = AnswerDetailFragment.zeroIndex;
        AnswerDetailFragment fragment = this.fragment;
        // The flip happens before the null checks, so the button toggles even when no detail or
        // count exists. In that case the text, the stored count and the button state stay
        // unchanged.
        boolean selected = !fragment.getBinding().loadingBtn.isSelected();
        fragment.getBinding().loadingBtn.setSelected(selected);
        AnswerDetailModel answerDetailModel = fragment.getDetailVM().getAnswerDetail();
        if (answerDetailModel != null) {
            String agreeCount = answerDetailModel.getAgreewithNum();
            if (agreeCount == null) {
                return;
            }
            // stepNumberText gets the old count together with the new selected state. Its result
            // passes through replaceZero with an empty string before it is used as the label
            // suffix.
            String countText = HeaderCommentAdapterKt.replaceZero(StringExtKt.stepNumberText(agreeCount, fragment.getBinding().loadingBtn.isSelected()), "");
            fragment.getBinding().loadingBtn.setButtonTexts("赞同 " + countText, "已赞同 " + countText);
            // The detail is read again from the view model, and this second read has its own null
            // guard.
            AnswerDetailModel currentDetail = fragment.getDetailVM().getAnswerDetail();
            if (currentDetail != null) {
                currentDetail.setAgreewithNum(countText);
            }
            fragment.getBinding().loadingBtn.setCurrentState(ShapeLoadingBtn.BtnState.NORMAL);
        }
    }
}
