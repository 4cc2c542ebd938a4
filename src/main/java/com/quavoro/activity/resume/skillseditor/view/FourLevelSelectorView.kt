/*
 * A compound view that shows a title and four level labels and lets one level be chosen at a time,
 * highlighting the chosen label and resetting the other three. Clicks and selectLevel both store
 * the chosen label text in mCurrentLevel and set mIsLevelSelected, but only clicks pass that text
 * on to the callback from setOnSelectFunc. setLanguage swaps mLevels and the shown texts. Because
 * selection compares strings against mLevels, a level passed to selectLevel must come from the
 * array active at that moment.
 */
package com.quavoro.activity.resume.skillseditor.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.quavoro.activity.R
import kotlin.jvm.JvmOverloads

class FourLevelSelectorView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    @AttrRes val defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val mTitleTv: TextView
    private val mLevelOneTv: TextView
    private val mLevelTwoTv: TextView
    private val mLevelThreeTv: TextView
    private val mLevelFourTv: TextView

    /**
     * Starts as the same set that setLanguage(true) installs; index 0 to 3 maps in order to the
     * first through fourth label.
     */
    private var mLevels = arrayOf("一般", "良好", "熟练", "精通")
    private var selectFunc: ((String) -> Unit)? = null
    /**
     * Stays false until a click or a matching selectLevel call, and no shown code sets it back to
     * false.
     */
    var mIsLevelSelected = false
    var mCurrentLevel = ""

    init {
        // Passing this as root attaches the inflated children to this view, which the findViewById
        // lookups below depend on.
        View.inflate(context, R.layout.view_four_level_selector, this)
        mTitleTv = findViewById(R.id.view_four_level_selector_title)
        mLevelOneTv = findViewById(R.id.view_four_level_selector_one)
        mLevelTwoTv = findViewById(R.id.view_four_level_selector_two)
        mLevelThreeTv = findViewById(R.id.view_four_level_selector_three)
        mLevelFourTv = findViewById(R.id.view_four_level_selector_four)
        // Clicks only take effect once a selection callback has been set
        mLevelOneTv.setOnClickListener {
            selectFunc?.apply {
                mLevelOneTv.setBackgroundResource(R.drawable.shape_selected_state)
                mLevelTwoTv.setBackgroundResource(R.drawable.shape_4_color_f7f8fa)
                mLevelThreeTv.setBackgroundResource(R.drawable.shape_4_color_f7f8fa)
                mLevelFourTv.setBackgroundResource(R.drawable.shape_4_color_f7f8fa)
                mCurrentLevel = mLevels[0]
                // Inside apply, this is selectFunc, so the callback gets the new level after
                // mCurrentLevel is updated but before mIsLevelSelected is set. On a first
                // selection, a callback reading mIsLevelSelected still sees false.
                this(mCurrentLevel)
                mIsLevelSelected = true
            }
        }
        mLevelTwoTv.setOnClickListener {
            selectFunc?.apply {
                mLevelTwoTv.setBackgroundResource(R.drawable.shape_selected_state)
                mLevelOneTv.setBackgroundResource(R.drawable.shape_4_color_f7f8fa)
                mLevelThreeTv.setBackgroundResource(R.drawable.shape_4_color_f7f8fa)
                mLevelFourTv.setBackgroundResource(R.drawable.shape_4_color_f7f8fa)
                mCurrentLevel = mLevels[1]
                this(mCurrentLevel)
                mIsLevelSelected = true
            }
        }
        mLevelThreeTv.setOnClickListener {
            selectFunc?.apply {
                mLevelThreeTv.setBackgroundResource(R.drawable.shape_selected_state)
                mLevelOneTv.setBackgroundResource(R.drawable.shape_4_color_f7f8fa)
                mLevelTwoTv.setBackgroundResource(R.drawable.shape_4_color_f7f8fa)
                mLevelFourTv.setBackgroundResource(R.drawable.shape_4_color_f7f8fa)
                mCurrentLevel = mLevels[2]
                this(mCurrentLevel)
                mIsLevelSelected = true
            }
        }
        mLevelFourTv.setOnClickListener {
            selectFunc?.apply {
                mLevelFourTv.setBackgroundResource(R.drawable.shape_selected_state)
                mLevelOneTv.setBackgroundResource(R.drawable.shape_4_color_f7f8fa)
                mLevelTwoTv.setBackgroundResource(R.drawable.shape_4_color_f7f8fa)
                mLevelThreeTv.setBackgroundResource(R.drawable.shape_4_color_f7f8fa)
                mCurrentLevel = mLevels[3]
                this(mCurrentLevel)
                mIsLevelSelected = true
            }
        }
    }

    /**
     * Sets the selection from code without calling the callback. A string that matches no entry,
     * such as "good" while the Chinese set is active, leaves the highlights, mCurrentLevel and
     * mIsLevelSelected unchanged.
     */
    fun selectLevel(level: String) {
        if (level == mLevels[0]) {
            mLevelOneTv.setBackgroundResource(R.drawable.shape_selected_state)
            mLevelTwoTv.setBackgroundResource(R.drawable.shape_4_color_f7f8fa)
            mLevelFourTv.setBackgroundResource(R.drawable.shape_4_color_f7f8fa)
            mLevelThreeTv.setBackgroundResource(R.drawable.shape_4_color_f7f8fa)
            mCurrentLevel = mLevels[0]
            mIsLevelSelected = true

        } else if (level == mLevels[1]) {
            mLevelTwoTv.setBackgroundResource(R.drawable.shape_selected_state)
            mLevelOneTv.setBackgroundResource(R.drawable.shape_4_color_f7f8fa)
            mLevelThreeTv.setBackgroundResource(R.drawable.shape_4_color_f7f8fa)
            mLevelFourTv.setBackgroundResource(R.drawable.shape_4_color_f7f8fa)
            mCurrentLevel = mLevels[1]
            mIsLevelSelected = true

        } else if (level == mLevels[2]) {
            mLevelThreeTv.setBackgroundResource(R.drawable.shape_selected_state)
            mLevelOneTv.setBackgroundResource(R.drawable.shape_4_color_f7f8fa)
            mLevelTwoTv.setBackgroundResource(R.drawable.shape_4_color_f7f8fa)
            mLevelFourTv.setBackgroundResource(R.drawable.shape_4_color_f7f8fa)
            mCurrentLevel = mLevels[2]
            mIsLevelSelected = true

        } else if (level == mLevels[3]) {
            mLevelFourTv.setBackgroundResource(R.drawable.shape_selected_state)
            mLevelOneTv.setBackgroundResource(R.drawable.shape_4_color_f7f8fa)
            mLevelTwoTv.setBackgroundResource(R.drawable.shape_4_color_f7f8fa)
            mLevelThreeTv.setBackgroundResource(R.drawable.shape_4_color_f7f8fa)
            mCurrentLevel = mLevels[3]
            mIsLevelSelected = true
        }
    }

    /**
     * Only the array and the label texts change; backgrounds and mCurrentLevel do not. For
     * example, after clicking the second label and then calling setLanguage(false), the second
     * label stays highlighted and shows "good", but mCurrentLevel still holds the Chinese string
     * until the next selection.
     */
    fun setLanguage(chinese: Boolean) {
        if (chinese) {
            mLevels = arrayOf("一般", "良好", "熟练", "精通")
            mTitleTv.text = "等级"
            mLevelOneTv.text = mLevels[0]
            mLevelTwoTv.text = mLevels[1]
            mLevelThreeTv.text = mLevels[2]
            mLevelFourTv.text = mLevels[3]
        } else {
            mLevels = arrayOf("ordinary", "good", "skillful", "mastery")
            mTitleTv.text = "Level"
            mLevelOneTv.text = mLevels[0]
            mLevelTwoTv.text = mLevels[1]
            mLevelThreeTv.text = mLevels[2]
            mLevelFourTv.text = mLevels[3]
        }
    }

    /**
     * Only one callback is held, and a later call replaces the earlier one.
     */
    fun setOnSelectFunc(selectFunc: (String) -> Unit) {
        this.selectFunc = selectFunc
    }
}
