/*
 * Forwards a click on a comment header to the adapter's listener. Code 0 passes 0, and any other
 * code passes 1, so the listener only ever sees two values.
 */
package comment.header

import android.view.View
import com.quavoro.question.ui.answerdetail.fragment.adapter.CommentHeaderAdapter

class CommentHeaderClickListener(
    private val adapter: CommentHeaderAdapter,
    private val position:Int
): (View) -> Unit {
    override fun invoke(view: View) {
        when (position) {
            0 -> {
                adapter.listener(0)
            }
            else -> {
                adapter.listener(1)
            }
        }

    }

}
