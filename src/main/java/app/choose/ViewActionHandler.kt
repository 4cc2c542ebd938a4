package app.choose

import android.view.View
import androidx.paging.PagingDataAdapter
import com.quavoro.activity.mine.home.PositionWikiDialog
import com.quavoro.baselibrary.paging.LoadMoreAdapter
import com.quavoro.baselibrary.view.activity.ImagePreviewActivity
import com.quavoro.baselibrary.view.dialog.ImagePreviewDialog

/**
 * Shared callback for many screens; [kind] selects the action performed on [target].
 */
class ViewActionHandler(
    private val target: Any?,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        // Each kind fixes both the type of target and the type of arg. A mismatch throws
        // ClassCastException at the cast, before any work is done.
        when (kind) {
            1 -> {
                arg as View
                (target as PositionWikiDialog).dismiss()
            }

            4 -> {
                arg as View
                (target as ImagePreviewDialog).dismiss()
            }

            15 -> {
                arg as LoadMoreAdapter
                (target as PagingDataAdapter<*, *>).retry()
            }

            16 -> {
                arg as View
                (target as ImagePreviewActivity).finish()
            }

        }
    }
}
