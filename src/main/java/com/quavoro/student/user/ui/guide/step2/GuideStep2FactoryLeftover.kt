/*
 * A no-argument factory keyed by an action code. invoke builds a fresh object for that code:
 * mostly RecyclerView or pager adapters, one background GradientDrawable, and for every other code
 * a Room database. The companion lists 29 codes, from 0 to 28, and nine of them have their own
 * branch. Nothing is cached, so each call returns a new instance.
 */
package com.quavoro.student.user.ui.guide.step2

// Branches of GuideStep2Factory that nothing in the tree calls (TvDatabase builds its own database). Kept out
// of the build for good (build-excludes.txt, with the cross-feature dispatchers): they name adapters of other versions and minified members.

import android.graphics.drawable.GradientDrawable
import androidx.room.Room
import com.quavoro.activity.job.campusposition.CampusPositionLambdas
import com.quavoro.job.ui.home.campus.adapter.CalendarPagerAdapter
import com.quavoro.job.ui.home.campus.adapter.OnlinePagerAdapter
import com.quavoro.job.ui.home.oversea.adapter.ArticleAdapter
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.tasksystem.ui.home.adapter.EmptyAdapter
import com.quavoro.tv.room.TvDatabase
import com.quavoro.tv.ui.live.adapter.PositionAdapter
import com.quavoro.tv.ui.reserve.InternListAdapter
import com.quavoro.tv.ui.sxhbase.adapter.MeetingMsgAdapter
import com.quavoro.tv.ui.selvatro.widget.PlanetGroupContainer
import display.DisplayUtil

/**
 * The action is fixed at construction and the result is typed Any?, so only the action value
 * determines the type that comes back.
 */
internal class GuideStep2FactoryLeftover(
    private val action: Int,
) : () -> Any? {

    companion object {
        const val STEP2_GUIDE_DATA = 0
        const val STEP3_GUIDE_DATA = 1
        const val DAYS_PER_WEEK = 2
        const val INTERNSHIP_PERIODS = 3
        const val ARRIVAL_PERIODS = 4
        const val EMPTY_ADAPTER = 5
        const val TASK_SIGN_INTERPOLATOR = 6
        const val PREVIEW_VM_FACTORY = 7
        const val PLANET_DATA_ADAPTER = 8
        const val MEETING_MSG_ADAPTER = 9
        const val POSITION_ADAPTER = 10
        const val HOT_POSITIONS_ADAPTER = 11
        const val QAS_ADAPTER = 12
        const val FOOTER_ADAPTER = 13
        const val WEB_VIEW_ADAPTER = 14
        const val VIDEO_INFO_ADAPTER = 15
        const val RECOMMEND_HOST_ADAPTER = 16
        const val RECRUITING_SESSIONS_ADAPTER = 17
        const val INTERN_LIST_ADAPTER = 18
        const val MSG_BACKGROUND_PAINT = 19
        const val MSG_BACKGROUND_DRAWABLE = 20
        const val IM_HASH_MAP = 21
        const val IM_UNIT = 22
        const val CHAR_DIRECTIONALITY_MAP = 23
        const val SHRINK_EXPAND_INTERPOLATOR = 24
        const val CALENDAR_PAGER_ADAPTER = 25
        const val ONLINE_PAGER_ADAPTER = 26
        const val ARTICLE_ADAPTER = 27
        const val TOPIC_DESC_INTERPOLATOR = 28
    }

    /**
     * A single when over the action, with an else branch, so any Int value, including negatives
     * and values above 28, produces a result.
     */
    override fun invoke(): Any? {
        return when (action) {
            EMPTY_ADAPTER -> EmptyAdapter()
            PLANET_DATA_ADAPTER -> PlanetGroupContainer.PlanetDataAdapter(CampusPositionLambdas(2))
            MEETING_MSG_ADAPTER -> MeetingMsgAdapter(true)
            POSITION_ADAPTER -> PositionAdapter(false)
            INTERN_LIST_ADAPTER -> InternListAdapter(InternListAdapter.Differ())
            // A rectangle with a left-to-right linear gradient and rounded corners. No colours are
            // set here, so whoever uses it must supply them.
            MSG_BACKGROUND_DRAWABLE -> GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                gradientType = GradientDrawable.LINEAR_GRADIENT
                setGradientCenter(0.5f, 0.5f)
                // Corner radius in pixels, converted from 6 dp by screen density; for example, a
                // density of 3.0 gives 18 px.
                cornerRadius = 6 * DisplayUtil.getDisplayMetrics().density
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
            }

            CALENDAR_PAGER_ADAPTER -> CalendarPagerAdapter()
            ONLINE_PAGER_ADAPTER -> OnlinePagerAdapter()
            ARTICLE_ADAPTER -> ArticleAdapter()
            else -> {
                // Every action without a branch reaches here, including STEP2_GUIDE_DATA (0) and
                // DAYS_PER_WEEK (2). Each one starts a builder on the application context for the
                // file sxs_tv.db.
                val builder = Room.databaseBuilder(
                    KtUtilCode.getApp().applicationContext,
                    TvDatabase::class.java,
                    "sxs_tv.db"
                )
                // Called on the builder before build(), so whatever it configures applies to the
                // database that is returned.
                builder.OooO0O0()
                builder.build()
            }
        }
    }
}
