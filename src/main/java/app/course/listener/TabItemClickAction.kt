/*
 * A callable tab click that passes the view and the stored index to the adapter's handler when one
 * is set.
 */
package app.course.listener

import android.view.View
import com.quavoro.course.widget.CourseTabAdapter

class TabItemClickAction(
    private val adapter: CourseTabAdapter,
    private val index: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.onItemClickHandler?.invoke(view, index)
    }
}
