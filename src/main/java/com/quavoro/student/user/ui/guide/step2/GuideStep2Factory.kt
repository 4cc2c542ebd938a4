/*
 * Supplies fixed objects on demand. Each instance is bound to one action code, and invoke returns
 * the matching value typed as Any?, so callers must cast it. The collections, interpolators and
 * Paint are built anew on every call, while codes without a branch get null.
 */
package com.quavoro.student.user.ui.guide.step2

import android.graphics.Color
import android.graphics.Paint
import android.view.animation.DecelerateInterpolator
import com.quavoro.student.user.ui.guide.GuideConfig
import com.quavoro.tv.ui.home.live.BasePreviewVM
import kotlin.text.CharDirectionality

internal class GuideStep2Factory(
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

    override fun invoke(): Any? {
        return when (action) {
            // Both guide-data codes read the same GuideConfig property, so steps two and three
            // work on whatever it holds.
            STEP2_GUIDE_DATA -> GuideConfig.guideData
            STEP3_GUIDE_DATA -> GuideConfig.guideData
            // Maps each display label to its day count, from 1 to 6. mapOf keeps insertion order,
            // so iterating yields the labels from 1 to 6.
            DAYS_PER_WEEK -> mapOf(
                "1天/周" to 1,
                "2天/周" to 2,
                "3天/周" to 3,
                "4天/周" to 4,
                "5天/周" to 5,
                "6天/周" to 6,
            )

            INTERNSHIP_PERIODS -> listOf("3个月以内", "3-6个月", "6个月以上")
            ARRIVAL_PERIODS -> listOf("1周内", "2周内", "1个月内", "3个月内")
            // A factor above 1.0 makes the ease-out stronger than the default curve.
            // TOPIC_DESC_INTERPOLATOR uses the same 1.2.
            TASK_SIGN_INTERPOLATOR -> DecelerateInterpolator(1.2f)
            PREVIEW_VM_FACTORY -> BasePreviewVM.factory("")
            // Each call gets a separate filled, antialiased white Paint, so one caller changing it
            // leaves other callers unaffected.
            MSG_BACKGROUND_PAINT -> Paint().apply {
                isAntiAlias = true
                style = Paint.Style.FILL
                color = Color.WHITE
            }

            IM_HASH_MAP -> HashMap<String, Any?>()
            IM_UNIT -> Unit
            // Keys each CharDirectionality entry by its integer value, so a raw directionality
            // code can be looked up to get its enum entry.
            CHAR_DIRECTIONALITY_MAP -> CharDirectionality.entries.associateBy { it.value }
            // Decelerates a little harder (1.3) than the 1.2 interpolators.
            SHRINK_EXPAND_INTERPOLATOR -> DecelerateInterpolator(1.3f)
            TOPIC_DESC_INTERPOLATOR -> DecelerateInterpolator(1.2f)
            // The other actions' objects are built where they are used (GuideStep2FactoryLeftover
            // holds the branches that nothing calls).
            else -> null
        }
    }
}
