/*
 * Draws a two-tab header where the selected tab is taller and bold, with different corner radii.
 * applyAlumniType writes one of two colour sets into the text and shape helpers. selectOneTab and
 * selectTwoTab then switch heights, typefaces, text sizes and corner radii, and show one of the
 * two shape views. On each selection, secondView's background is copied from the selected tab's
 * selectedFillColor, so it follows whatever applyAlumniType last stored. The click setters make
 * each tab select itself before the caller's lambda runs.
 */
package com.quavoro.alumni.ui.alumni.weiget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.quavoro.alumni.R
import com.quavoro.alumni.databinding.AlViewIndicatorFeatureBinding
import com.quavoro.alumni.ui.alumni.AlumniType
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.view.onClick
import com.quavoro.ktutils.view.setViewHeight

class FeatureIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs, 0) {
    /**
     * Public, so callers can reach the inflated child views directly.
     */
    val binding: AlViewIndicatorFeatureBinding

    init {
        // Inflating with this view as root attaches the layout's children to this
        // ConstraintLayout, and bind then finds them in it; binding is a non-null val, so it must
        // be set here in init.
        val view = LayoutInflater.from(context).inflate(R.layout.al_view_indicator_feature, this)
        binding = AlViewIndicatorFeatureBinding.bind(view)
    }

    /**
     * Only colours are set here. Call this before selectOneTab or selectTwoTab, because secondView
     * reads selectedFillColor at selection time.
     */
    fun applyAlumniType(type: AlumniType) {
        // KYZX is the only type with its own palette; every other AlumniType takes the else
        // branches.
        val isKyzx = type == AlumniType.KYZX
        val desiredMain = if (isKyzx) {
            0xFF8C73FF.toInt()
        } else {
            0xFF18B09D.toInt()
        }
        val normalText = if (isKyzx) {
            0xFF8C73FF.toInt()
        } else {
            0xFF666666.toInt()
        }
        // The selected text colour is the same for both palettes.
        val desiredText = 0xFF1F1F1F.toInt()
        val normalFill = if (isKyzx) {
            0xFFDCD7F4.toInt()
        } else {
            0xFFE7F0EA.toInt()
        }

        binding.apply {
            // Both shape views get the same main colour, because the select methods show only one
            // of them at a time.
            firstShapeView.helper.setNormalFillColor(desiredMain)
            secondShapeView.helper.setNormalFillColor(desiredMain)

            firstTextView.helper.setDefaultTextColor(normalText)
            secondTextView.helper.setDefaultTextColor(normalText)
            // selectedTextColor is set by plain assignment, so updateTextColor is called right
            // after it to apply the new colour.
            firstTextView.helper.apply {
                selectedTextColor = desiredText
                updateTextColor()
            }
            secondTextView.helper.apply {
                selectedTextColor = desiredText
                updateTextColor()
            }

            firstTextView.helper.setNormalFillColor(normalFill)
            secondTextView.helper.setNormalFillColor(normalFill)
            // The two tabs get different selected fills. selectedColors is cleared, then
            // rebuildDrawables rebuilds the backgrounds from the fill values just set.
            firstTextView.helper.apply {
                selectedFillColor = 0xFFF7F8FA.toInt()
                selectedColors = null
                rebuildDrawables()
            }
            secondTextView.helper.apply {
                selectedFillColor = 0xFFFFFFFF.toInt()
                selectedColors = null
                rebuildDrawables()
            }

            // firstView takes the same fill as an unselected tab.
            firstView.setBackgroundColor(normalFill)
        }

        invalidate()
    }

    /**
     * Makes the second tab active: it becomes 48dp high, bold and 17sp, with both top corners
     * rounded by 20dp. The first tab drops to 40dp and regular 16sp, keeps a 20dp top-left corner
     * and gains an 8dp bottom-right one. secondShapeView is shown and firstShapeView is gone.
     */
    fun selectTwoTab() {
        binding.apply {
            firstTextView.setViewHeight(dpToPx(40))
            secondTextView.setViewHeight(dpToPx(48))
            firstTextView.isSelected = false
            secondTextView.isSelected = true
            firstTextView.typeface = Typeface.DEFAULT
            secondTextView.typeface = Typeface.DEFAULT_BOLD
            firstTextView.textSize = 16f
            secondTextView.textSize = 17f
            firstTextView.helper.setTopLeftRadius(dpToPxFloat(20))
            firstTextView.helper.setTopRightRadius(0f)
            firstTextView.helper.setBottomRightRadius(dpToPxFloat(8))
            firstTextView.helper.setBottomLeftRadius(0f)
            secondTextView.helper.setTopLeftRadius(dpToPxFloat(20))
            secondTextView.helper.setTopRightRadius(dpToPxFloat(20))
            secondTextView.helper.setBottomLeftRadius(0f)
            secondTextView.helper.setBottomRightRadius(0f)
            firstShapeView.visibility = View.GONE
            secondShapeView.visibility = View.VISIBLE
            // secondView copies the second tab's selected fill, which applyAlumniType sets to a
            // different value than the first tab's.
            secondView.setBackgroundColor(secondTextView.helper.selectedFillColor)
        }
    }

    /**
     * Mirror of selectTwoTab. The first tab becomes 48dp, bold and 17sp, with both top corners
     * rounded. The second keeps a 20dp top-right corner and gets an 8dp bottom-left one.
     */
    fun selectOneTab() {
        binding.apply {
            firstTextView.setViewHeight(dpToPx(48))
            secondTextView.setViewHeight(dpToPx(40))
            firstTextView.isSelected = true
            secondTextView.isSelected = false
            firstTextView.typeface = Typeface.DEFAULT_BOLD
            secondTextView.typeface = Typeface.DEFAULT
            firstTextView.textSize = 17f
            secondTextView.textSize = 16f
            firstTextView.helper.setTopLeftRadius(dpToPxFloat(20))
            firstTextView.helper.setTopRightRadius(dpToPxFloat(20))
            firstTextView.helper.setBottomLeftRadius(0f)
            firstTextView.helper.setBottomRightRadius(0f)
            secondTextView.helper.setTopRightRadius(dpToPxFloat(20))
            secondTextView.helper.setTopLeftRadius(0f)
            secondTextView.helper.setBottomLeftRadius(dpToPxFloat(8))
            secondTextView.helper.setBottomRightRadius(0f)
            firstShapeView.visibility = View.VISIBLE
            secondShapeView.visibility = View.GONE
            // Here secondView copies the first tab's selected fill, so its colour changes when the
            // user switches tabs.
            secondView.setBackgroundColor(firstTextView.helper.selectedFillColor)
        }
    }

    /**
     * The tab switch happens before l runs, so l sees the first tab already selected.
     */
    fun setOneTabClick(l: () -> Unit) {
        binding.firstTextView.onClick {
            selectOneTab()
            l()
        }
    }

    /**
     * As with the first tab, the visual switch happens before l is called.
     */
    fun setTwoTabClick(l: () -> Unit) {
        binding.secondTextView.onClick {
            selectTwoTab()
            l()
        }
    }
}
