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
import com.quavoro.ktutils.view.setAsHeight

/**
 * Two-tab header: the selected tab is taller and bold, and the content area below takes that tab's
 * selected fill colour.
 */
class FeatureIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs, 0) {
    val binding: AlViewIndicatorFeatureBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.al_view_indicator_feature, this)
        binding = AlViewIndicatorFeatureBinding.bind(view)
    }

    /**
     * Only colours are set here. Call this before selectOneTab or selectTwoTab, because contentBg
     * reads selectedSolidColor at selection time.
     */
    fun applyAlumniType(type: AlumniType) {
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
        // The selected text colour is the same for every alumni type; only the unselected text and
        // fill colours depend on KYZX.
        val desiredText = 0xFF1F1F1F.toInt()
        val normalFill = if (isKyzx) {
            0xFFDCD7F4.toInt()
        } else {
            0xFFE7F0EA.toInt()
        }

        binding.apply {
            svOneIndicator.helper.setSolidColor(desiredMain)
            svTwoIndicator.helper.setSolidColor(desiredMain)

            oneTab.helper.setTextColor(normalText)
            twoTab.helper.setTextColor(normalText)
            oneTab.helper.apply {
                selectedTextColor = desiredText
                updateTextColor()
            }
            twoTab.helper.apply {
                selectedTextColor = desiredText
                updateTextColor()
            }

            oneTab.helper.setSolidColor(normalFill)
            twoTab.helper.setSolidColor(normalFill)
            // The two tabs get different selected fills (0xFFF7F8FA and white). Gradients are
            // nulled so that only the solid selected colour is set.
            oneTab.helper.apply {
                selectedSolidColor = 0xFFF7F8FA.toInt()
                selectedGradientColors = null
                selectedGradientPositions = null
                updateDrawable()
            }
            twoTab.helper.apply {
                selectedSolidColor = 0xFFFFFFFF.toInt()
                selectedGradientColors = null
                selectedGradientPositions = null
                updateDrawable()
            }

            // The strip behind the tabs uses the unselected fill, so unselected tabs blend into
            // it.
            indicatorBg.setBackgroundColor(normalFill)
        }

        invalidate()
    }

    fun selectTwoTab() {
        binding.apply {
            // The selected tab is 48dp tall with 17sp bold text; the unselected one is 40dp with
            // 16sp regular text.
            dpToPx(40).setAsHeight(oneTab)
            dpToPx(48).setAsHeight(twoTab)
            oneTab.isSelected = false
            twoTab.isSelected = true
            oneTab.typeface = Typeface.DEFAULT
            twoTab.typeface = Typeface.DEFAULT_BOLD
            oneTab.textSize = 16f
            twoTab.textSize = 17f
            // The unselected tab keeps one 20dp top corner and an 8dp bottom corner; the selected
            // tab rounds both top corners.
            oneTab.helper.setTopLeftRadius(dpToPxFloat(20))
            oneTab.helper.setTopRightRadius(0f)
            oneTab.helper.setBottomRightRadius(dpToPxFloat(8))
            oneTab.helper.setBottomLeftRadius(0f)
            twoTab.helper.setTopLeftRadius(dpToPxFloat(20))
            twoTab.helper.setTopRightRadius(dpToPxFloat(20))
            twoTab.helper.setBottomLeftRadius(0f)
            twoTab.helper.setBottomRightRadius(0f)
            svOneIndicator.visibility = View.GONE
            svTwoIndicator.visibility = View.VISIBLE
            // Matches the content area to the selected tab's fill as set by the last
            // applyAlumniType call.
            contentBg.setBackgroundColor(twoTab.helper.selectedSolidColor)
        }
    }

    fun selectOneTab() {
        binding.apply {
            dpToPx(48).setAsHeight(oneTab)
            dpToPx(40).setAsHeight(twoTab)
            oneTab.isSelected = true
            twoTab.isSelected = false
            oneTab.typeface = Typeface.DEFAULT_BOLD
            twoTab.typeface = Typeface.DEFAULT
            oneTab.textSize = 17f
            twoTab.textSize = 16f
            oneTab.helper.setTopLeftRadius(dpToPxFloat(20))
            oneTab.helper.setTopRightRadius(dpToPxFloat(20))
            oneTab.helper.setBottomLeftRadius(0f)
            oneTab.helper.setBottomRightRadius(0f)
            twoTab.helper.setTopRightRadius(dpToPxFloat(20))
            twoTab.helper.setTopLeftRadius(0f)
            twoTab.helper.setBottomLeftRadius(dpToPxFloat(8))
            twoTab.helper.setBottomRightRadius(0f)
            svOneIndicator.visibility = View.VISIBLE
            svTwoIndicator.visibility = View.GONE
            contentBg.setBackgroundColor(oneTab.helper.selectedSolidColor)
        }
    }

    fun setOneTabClick(l: () -> Unit) {
        // Selection visuals update before the caller's listener runs, so the listener already sees
        // the new state.
        binding.oneTab.onClick {
            selectOneTab()
            l()
        }
    }

    fun setTwoTabClick(l: () -> Unit) {
        binding.twoTab.onClick {
            selectTwoTab()
            l()
        }
    }
}
