/*
 * Handles two chapter-row events chosen by expandType. Type 0 treats its argument as the arrow
 * view, toggles the description's expansion and rotates the arrow to match. Any other type treats
 * the argument as a line count and shows or hides the arrow.
 */
package belbezo

import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import com.quavoro.job.ui.company.campusrecruiting.adapter.ChapterAdapter

class ChapterExpandAction(
    private val chapter: ChapterAdapter.ChapterHolder,
    private val expandType: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (expandType) {
            0 -> {
                val arrow = it as View

                // The toggle runs first, so the expanded check below already sees the new state.
                chapter.binding.desc.toggleExpand((chapter.itemView.parent as ViewGroup))
                // Expanded turns the arrow to 180 degrees and collapsed turns it back to 0, each
                // over 300 ms with a decelerating curve.
                if (chapter.binding.desc.expanded) {
                    val xMargin: ViewPropertyAnimatorCompat = ViewCompat.animate(arrow)
                    xMargin.setDuration(300L)
                    xMargin.setInterpolator(
                        DecelerateInterpolator(
                            1.2f
                        )
                    )
                    xMargin.rotation(180f)
                    xMargin.start()
                } else {
                    val xMargin2: ViewPropertyAnimatorCompat = ViewCompat.animate(arrow)
                    xMargin2.setDuration(300L)
                    xMargin2.setInterpolator(
                        DecelerateInterpolator(
                            1.2f
                        )
                    )
                    xMargin2.rotation(0f)
                    xMargin2.start()
                }
            }
            else -> {
                // The arrow appears only when the text runs past three lines: a count of 4 shows
                // it, and 3 or fewer hides it.
                val lines = it as Int
                chapter.binding.arrow.visibility =
                    if (lines > 3) View.VISIBLE else View.GONE
            }
        }
    }
}
