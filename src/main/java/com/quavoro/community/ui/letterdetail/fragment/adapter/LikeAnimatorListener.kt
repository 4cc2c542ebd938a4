/*
 * Copies a like animation's running state onto the comment holder's isAnimating flag: true on
 * start, false on end or cancel, so like taps are ignored meanwhile.
 */
package com.quavoro.community.ui.letterdetail.fragment.adapter

import android.animation.Animator

class LikeAnimatorListener(private val vh: CommentAdapter.CommentContentVH) : Animator.AnimatorListener{
    override fun onAnimationStart(animator: Animator) {
        vh.isAnimating = true
    }

    override fun onAnimationEnd(animator: Animator) {
        vh.isAnimating = false
    }

    override fun onAnimationCancel(animator: Animator) {
        vh.isAnimating = false
    }

    override fun onAnimationRepeat(animator: Animator) {

    }
}
