/*
 * A Runnable that carries an int and a target object and, by a kind code, runs one of six
 * unrelated UI actions. The actions are settling a side sheet, re-highlighting reply rows,
 * scrolling to and refreshing a comment, padding a dialog above the insets, starting a marquee
 * scroll and sizing a pager indicator. Each target is cast to the type its branch expects, so the
 * kind and the target must match or a ClassCastException follows.
 */
package com.google.android.material.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;

import com.quavoro.community.ui.messagecontainer.MagicTabAdapter;
import com.quavoro.ktutils.core.ScreenExtKt;
import com.quavoro.question.databinding.QaFragmentCommentDetailBinding;
import com.quavoro.question.ui.answerdetail.comment.second.ReplyContainerFragment;
import com.quavoro.question.ui.answerdetail.comment.thrid.CommentDetailFragment;
import com.quavoro.question.ui.answerdetail.comment.thrid.CommentListAdapter;
import com.quavoro.resume.ui.dialog.ChangeAvatarDialog;
import com.quavoro.tv.ui.live.widge.LiveNoticeMarqueeView;

import cn.jiguang.ah.OutlinedHelpers;

import kotlin.Lazy;

public final class OooO0O0 implements Runnable {

    /** Selects which action {@link #run()} performs. */
    public final int OooOO0;
    /**
     * The int the chosen action uses: a position, an offset, a pixel distance or a width,
     * depending on the kind.
     */
    public final int OooOO0O;
    public final Object OooOO0o;

    public OooO0O0(int value, Object target, int kind) {
        this.OooOO0 = kind;
        this.OooOO0O = value;
        this.OooOO0o = target;
    }

    /**
     * Same as the other constructor with the value and target swapped, so either argument order
     * maps to the same fields.
     */
    public OooO0O0(Object target, int value, int kind) {
        this.OooOO0 = kind;
        this.OooOO0o = target;
        this.OooOO0O = value;
    }

    @Override
    public final void run() {
        int i = this.OooOO0O;
        Object obj = this.OooOO0o;
        switch (this.OooOO0) {
            case 0:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) obj;
                View view = (View) sideSheetBehavior.OooOoO0.get();
                // The side sheet's view may be absent, and then nothing happens.
                if (view != null) {
                    sideSheetBehavior.OooOoOO(view, i, false);
                    return;
                }
                return;
            case 1:
                ReplyContainerFragment replyContainerFragment = (ReplyContainerFragment) obj;
                // The range covers the row at i plus the row before it when i is type 2, and the
                // row after it when that one is type 3. For example, with i=5 being type 2 and row
                // 6 being type 3, start=4 and count=3, so rows 4 to 6 are refreshed with the
                // highlight payload.
                int count = 2;
                int start = i;
                if (replyContainerFragment.getReplyListAdapter().getItemViewType(i) == 2) {
                    start = i - 1;
                } else {
                    count = 1;
                }
                int itemCount = replyContainerFragment.getReplyListAdapter().getItemCount();
                int next = i + 1;
                // The bound check keeps the row after i from being queried when i is the last row.
                if (next < itemCount && replyContainerFragment.getReplyListAdapter().getItemViewType(next) == 3) {
                    count++;
                }
                replyContainerFragment.getReplyListAdapter().notifyItemRangeChanged(start, count, "payloads_height_light");
                return;
            case 2:
                CommentDetailFragment commentDetailFragment = (CommentDetailFragment) obj;
                ((QaFragmentCommentDetailBinding) commentDetailFragment.getBinding()).recyclerView.smoothScrollToPosition(i);
                ((CommentListAdapter) ((Lazy) commentDetailFragment.footerLazy).getValue()).notifyItemChanged(i, "payloads_height_light");
                return;
            case 3:
                ChangeAvatarDialog changeAvatarDialog = (ChangeAvatarDialog) obj;
                Insets getInsets = OutlinedHelpers.getRootInsets(changeAvatarDialog.binding.rootLayout, null, 2, "getInsets(...)");
                View view2 = changeAvatarDialog.binding.bottomLayout;
                // Bottom padding is the root layout's bottom inset plus the extra value; for
                // example, inset 48 and i=16 give 64.
                view2.setPadding(view2.getPaddingLeft(), view2.getPaddingTop(), view2.getPaddingRight(), getInsets.bottom + i);
                return;
            case 4:
                LiveNoticeMarqueeView liveNoticeMarqueeView = (LiveNoticeMarqueeView) obj;
                // The duration is the distance divided by scrollRate, in seconds, turned into
                // milliseconds; for example, i=300 and scrollRate=150 give 2000 ms.
                int duration = (int) ((i / liveNoticeMarqueeView.scrollRate) * 1000);
                liveNoticeMarqueeView.scroller.startScroll(0, 0, i, 0, duration);
                // Invalidating makes the view redraw so the scroller's progress is picked up.
                liveNoticeMarqueeView.invalidate();
                return;
            default:
                int startIndex = MagicTabAdapter.CustomPagerIndicator.startIndex;
                MagicTabAdapter.CustomPagerIndicator customPagerIndicator = (MagicTabAdapter.CustomPagerIndicator) obj;
                // 1073741824 is MeasureSpec.EXACTLY, so the indicator is measured at exactly i
                // wide and 4 dp tall.
                customPagerIndicator.measure(View.MeasureSpec.makeMeasureSpec(i, 1073741824), View.MeasureSpec.makeMeasureSpec(ScreenExtKt.dpToPx(4, customPagerIndicator), 1073741824));
                // Layout params are reassigned only when the measured size differs, which avoids a
                // layout request when nothing changed.
                if (customPagerIndicator.getLayoutParams().height != customPagerIndicator.getMeasuredHeight() || customPagerIndicator.getLayoutParams().width != customPagerIndicator.getMeasuredWidth()) {
                    ViewGroup.LayoutParams layoutParams = customPagerIndicator.getLayoutParams();
                    layoutParams.height = customPagerIndicator.getMeasuredHeight();
                    layoutParams.width = customPagerIndicator.getMeasuredWidth();
                    customPagerIndicator.setLayoutParams(layoutParams);
                    return;
                }
                return;
        }
    }
}
