/*
 * Forwards through Router to calendarData.link, using the context of holder's recyclerView; kind 0
 * and every other kind make the same call, so kind does not change where it goes.
 */
package app.ui.clicks

import com.quavoro.job.model.CalendarPagerData
import com.quavoro.job.ui.home.campus.adapter.CalendarPagerAdapter
import com.xiaojinzi.component.impl.Router

class CalendarRouteAction(
    val holder: CalendarPagerAdapter.CalendarPagerHolder,
    val calendarData: CalendarPagerData,
    val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> Router.with(holder.recyclerView.context).url(calendarData.link).forward()
            else -> Router.with(holder.recyclerView.context).url(calendarData.link).forward()
        }
    }
}
