/*
 * Forwards a click on one tab to the adapter's current click handler, passing the clicked view and
 * this listener's fixed tab index.
 */
package app.course.listener

import android.view.View
import com.quavoro.course.widget.CourseTabAdapter

class TabClickListener(
    private val adapter: CourseTabAdapter,
    private val tabIndex: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val safeClick = adapter.onItemClickHandler
        if (safeClick != null) {
            safeClick.invoke(view, tabIndex)
        }
    }
}
