/*
 * Updates one of several views or objects on each frame of a ValueAnimator, choosing the branch by
 * `mode` and casting `target` to the type that branch expects, so a mismatched pair throws
 * ClassCastException. Most branches copy the animator's current value (Int, Float or color) into a
 * property of the target, then redraw or relayout it. Modes 0 and 12 act only when the animation
 * finishes, tearing down or resetting other animations. Any mode outside 0–12 drives the export_tv
 * LiveTagView.
 */
package app.intent

import android.animation.ValueAnimator
import android.view.View
import androidx.core.view.children
import com.quavoro.baselibrary.webview.base.ProgressHandler
import com.quavoro.baselibrary.widget.ChooseTypeView
import com.quavoro.baselibrary.widget.DampScrollView
import com.quavoro.community.ui.letterdetail.fragment.adapter.CommentAdapter
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.question.ui.widget.AnswerEditorContainer
import com.quavoro.skeleton.view.ShimmerDrawable
import com.quavoro.student.baselibrary.widget.LiveTagView
import com.quavoro.student.baselibrary.widget.LivingAnimView
import com.quavoro.student.user.ui.aiphoto.template.SelectPhotoTemplateActivity
import com.quavoro.student.user.ui.mine.widget.MineScrollView
import com.quavoro.student.user.widget.SanukView
import com.quavoro.tv.ui.selvatro.widget.AvatarListView
import com.quavoro.tv.ui.selvatro.widget.RingView

class AnimatorUpdateHandler(
    val target: Any,
    val mode: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(value: ValueAnimator) {
        when (mode) {
            0 -> {
                val handler = target as ProgressHandler
                val progress = value.animatedValue as? Int
                // Mode 0 does nothing until the animated value reaches 100, and ignores non-Int
                // values; for example, 60 returns here and 100 hides the bar.
                if (progress == null || progress < 100) {
                    return
                }
                // Listeners are removed before cancel, so cancelling triggers none of their cancel
                // or end callbacks.
                handler.animator?.removeAllListeners()
                val anim = handler.animator
                if (anim != null && anim.isRunning) {
                    handler.animator?.cancel()
                }
                // barRef can yield null, and in that case hiding the bar is skipped.
                val bar = handler.barRef.get()
                if (bar != null) {
                    bar.visibility = View.GONE
                }
            }
            1 -> {
                val anim = value.animatedValue as Float
                val chooser = target as ChooseTypeView
                // The indicator slides sideways and keeps a width of itemWidth; for example, a
                // value of 120 with itemWidth 80 gives left 120 and right 200.
                val rect = chooser.indicatorRect
                rect.left = anim
                rect.right = anim + chooser.itemWidth
                chooser.invalidate()
            }
            2 -> {
                val scroll = value.animatedValue as Float
                val damp = target as DampScrollView
                damp.childView.translationY = scroll
            }
            3 -> {
                val editor = target as AnswerEditorContainer
                val lp = editor.layoutParams
                // The animated Int is used as the height in pixels, and assigning layoutParams
                // back requests a new layout at that height.
                if (lp == null) {
                    throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                }
                lp.height = value.animatedValue as Int
                editor.layoutParams = lp
            }
            // No value is read here; each frame only redraws the shimmer.
            4 -> {
                (target as ShimmerDrawable).invalidateSelf()
            }
            5 -> {
                val color = value.animatedValue as Int
                val activity = target as SelectPhotoTemplateActivity
                activity.getBinding().rootView.setBackgroundColor(color)
            }
            6 -> {
                val offset = value.animatedValue as Float
                val scrollView = target as MineScrollView
                scrollView.childView.translationY = offset
                // The background stretches only for positive offsets; for zero or negative offsets
                // just the child moves. For example, with a bg height of 300 and an offset of 60,
                // scaleY is 1.2, translationY is -30, and scaleX is bgWidthRatio*360/width.
                if (offset > 0.0f) {
                    val heightProgress = (scrollView.bgView.height + offset) / scrollView.bgView.height
                    val widthScale = (scrollView.bgWidthRatio * (scrollView.bgView.height + offset)) / scrollView.bgView.width
                    scrollView.bgView.translationY = -offset / 2
                    scrollView.bgView.scaleY = heightProgress
                    scrollView.bgView.scaleX = widthScale
                }
            }
            7 -> {
                // Non-Float values are skipped; the icon scales by the same factor on both axes.
                val s = value.animatedValue as? Float
                if (s != null) {
                    val scale = s
                    val sanuk = target as SanukView
                    sanuk.binding.icon.scaleX = scale
                    sanuk.binding.icon.scaleY = scale
                }
            }
            8 -> {
                val a = value.animatedValue as Float
                val tag = target as LiveTagView
                // The offset is stored so the next draw reads it, and invalidate schedules that
                // draw.
                tag.offset = a
                tag.invalidate()
            }
            9 -> {
                val progress = value.animatedValue as Float
                val livingAnim = target as LivingAnimView
                livingAnim.progress = progress
                livingAnim.invalidate()
            }
            10 -> {
                val avatarList = target as AvatarListView
                // Mode 10 applies only while the list reports isAnimating and the value is a
                // Float.
                if (avatarList.isAnimating) {
                    val animatedValue = value.animatedValue as? Float
                    if (animatedValue != null) {
                        var childIndex = 0
                        val iterator = avatarList.children.iterator()
                        while (iterator.hasNext()) {
                            val child = iterator.next()
                            val indexPos = childIndex++
                            if (indexPos < 0) {
                                throw ArithmeticException("Index overflow has happened.")
                            }

                            // Every child shifts left by 14dp scaled by the value, while the first
                            // child shrinks from 1 to 0 and the last grows from 0 to 1; at 0.5
                            // each child moves -7dp and both end children are at scale 0.5.
                            child.translationX =
                                (-14).dpToPx(avatarList) * animatedValue

                            if (indexPos == 0) {
                                child.scaleX =
                                    1.0f - animatedValue
                                child.scaleY =
                                    1.0f - animatedValue
                            }

                            // With a single child both index checks match, and this later
                            // assignment wins, so its scale equals the value.
                            if (indexPos == avatarList.childCount - 1) {
                                child.scaleX =
                                    animatedValue
                                child.scaleY =
                                    animatedValue
                            }
                        }
                    }
                }
            }
            11 -> {
                val progress = value.animatedValue as Float
                val ring = target as RingView
                ring.pulseProgress = progress
                // postInvalidate, unlike invalidate, may be called from a thread other than the UI
                // thread.
                ring.postInvalidate()
            }
            12 -> {
                // Mode 12 acts only on the final frame; it removes every update listener from the
                // lottie animator, restores the drawable's own progress listener, and pins
                // progress at 1.
                if (value.animatedFraction == 1.0f) {
                    val vh = target as CommentAdapter.CommentContentVH
                    val drawable = vh.binding.lottieView.lottieDrawable
                    val lottieDrawable = drawable

                    lottieDrawable.animator.removeAllUpdateListeners()
                    lottieDrawable.animator.addUpdateListener(lottieDrawable.progressUpdateListener)

                    vh.binding.lottieView.setProgress(1.0f)
                }
            }
            else -> {
                // This branch catches every mode outside 0–12.
                val offset = value.animatedValue as Float
                val tag = target as com.quavoro.export_tv.widge.LiveTagView
                tag.offset = offset
                tag.invalidate()
            }
        }
    }
}
