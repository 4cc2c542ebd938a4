/*
 * Builds the tab strip for a MagicIndicator CommonNavigator: one bold title view per entry of
 * titles, plus a single custom indicator view. The navigator hands the indicator each title's
 * position data through onPositionDataListProvide, which sizes it, then forwards scroll and select
 * events that move and stretch it between stored positions. Tab clicks only report the index to
 * onTabClick.
 */
package com.quavoro.community.ui.messagecontainer

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.content.res.ResourcesCompat
import com.quavoro.community.R
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import kotlin.math.abs

class MagicTabAdapter(
    val titles: List<String>,
    val onTabClick: (position: Int) -> Unit
) : CommonNavigatorAdapter() {

    override fun getCount(): Int {
        return titles.size
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        return CustomPagerIndicator(context)
    }

    override fun getTitleView(index: Int, context: Context): IPagerTitleView {
        return CustomUnderTitleView(context).apply {
            text = titles[index]
            // Size is set in pixels from 16dp, so it does not follow the system font scale the way
            // an sp size would.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 16.dpToPxFloat(this))
            normalColor = 0xFF9B9B9B.toInt()
            selectedColor = 0xFF292929.toInt()
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)

            setOnClickListener {
                onTabClick(index)
            }

            setPadding(16.dpToPx(this), 0, 16.dpToPx(this), 2.dpToPx(this))
        }
    }

    class CustomUnderTitleView(context: Context) : ColorTransitionPagerTitleView(context) {
        /**
         * Reports the text baseline as the content bottom, so the indicator's vertical placement
         * follows the text rather than the view's bottom edge.
         */
        override fun getContentBottom(): Int {
            return baseline
        }
    }

    /**
     * A view drawn with the indicator shape drawable; its position and stretch are set through
     * translation and scaleX rather than layout.
     */
    class CustomPagerIndicator(context: Context) : View(context), IPagerIndicator {

        val linearInterpolator = LinearInterpolator()
        val decelerateInterpolator = DecelerateInterpolator()

        /**
         * Replaced wholesale by each onPositionDataListProvide call.
         */
        var positionDataList = arrayListOf<PositionData>()

        init {
            background = ResourcesCompat.getDrawable(resources, R.drawable.community_shape_indicator, null)
        }

        override fun onPageScrolled(positionOffset: Float, position: Int) {
            updateIndicatorPosition(positionOffset, position)
        }

        /**
         * A selection snaps the indicator to the selected tab with no stretch, since offset 0
         * gives scaleX 1.
         */
        override fun onPageSelected(position: Int) {
            updateIndicatorPosition(0f, position)
        }

        fun updateIndicatorPosition(positionOffSet: Float, position: Int) {
            // There is nothing to place before data arrives, and the last tab has no following
            // entry to move toward, so both cases leave the indicator where it is.
            if (positionDataList.isEmpty() || position == positionDataList.size - 1) {
                return
            }

            val firstPositionData = positionDataList[position]
            val secondPositionData = positionDataList[position + 1]

            val leftX = firstPositionData.contentLeft
            val rightX = secondPositionData.contentLeft

            val progress = linearInterpolator.getInterpolation(positionOffSet)
            // Example: contentLeft 40 and 140 with offset 0.25 gives translationX 65; the linear
            // interpolator returns the offset unchanged.
            val currentX = leftX + (rightX - leftX) * progress
            translationX = currentX
            // Placed 2dp below the first entry's contentBottom value.
            translationY = firstPositionData.contentBottom.toFloat() + 2.dpToPx(this)

            // 滑到两个标题中间时缩放最大
            val scaleProgress = decelerateInterpolator.getInterpolation(positionOffSet)
            // Decelerated progress is 1-(1-x)^2, so offset 0 gives scaleX 1, offset 0.5 gives
            // progress 0.75 and scaleX 1.5, and offset 1 gives 1 again; the widest value, 2, falls
            // at an offset of about 0.29.
            scaleX = 2f - 2 * abs(scaleProgress - 0.5f)
        }

        /**
         * With no data the width falls back to 60dp. Otherwise every tab uses the first entry's
         * contentRight minus contentLeft.
         */
        override fun onPositionDataListProvide(dataList: ArrayList<PositionData>) {
            positionDataList = dataList
            val width = if (dataList.isEmpty()) {
                60.dpToPx(this)
            } else {
                val startIndex = dataList[0]
                startIndex.contentRight - startIndex.contentLeft
            }

            // Applied in a posted block with a height of 1dp, and translationX is reset to 0 until
            // the next position update. The size is set only when it changes: setting it lays the
            // titles out again, which provides the position data again.
            post {
                val height = 1.dpToPx(this@CustomPagerIndicator)
                if (layoutParams.width != width || layoutParams.height != height) {
                    layoutParams = layoutParams.apply {
                        this.width = width
                        this.height = height
                    }
                }
                translationX = 0f
            }
        }
    }
}
