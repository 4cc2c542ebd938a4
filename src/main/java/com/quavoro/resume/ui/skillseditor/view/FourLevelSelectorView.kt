/*
 * Shows four mutually exclusive level labels under a title and tracks which one is chosen. The
 * init block inflates the layout and binds the labels. Each click handler highlights its own
 * label, resets the other three, stores the matching entry of levels and reports it to the
 * callback from setOnSelectFunc. selectLevel highlights the same way from code but never calls the
 * callback. The strings accepted and reported depend on the last setLanguage call.
 */
package com.quavoro.resume.ui.skillseditor.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quavoro.resume.R

class FourLevelSelectorView @JvmOverloads constructor(
    context: Context, val attrs: AttributeSet? = null, val defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    // 是否已评定等级
    var mIsLevelSelected: Boolean = false

    /**
     * Until setOnSelectFunc assigns this, every click handler returns without changing anything,
     * because reading an unset lateinit would throw.
     */
    private lateinit var selectFunc: ((level: String) -> Unit)

    /**
     * Indexes 0 to 3 match the ordinary, good, skillful and mastery labels in that order;
     * setLanguage replaces the whole array.
     */
    private var levels = arrayOf("一般", "良好", "熟练", "精通")

    // 当前选中的等级
    var mCurrentLevel = ""

    private var levelTitle: TextView
    private var ordinaryLabel: TextView
    private var goodLabel: TextView
    private var skillfulLabel: TextView
    private var masteryLabel: TextView

    init {
        // Inflating must come first, since findViewById searches the children this call attaches.
        inflate(context, R.layout.o00oO0O, this)
        levelTitle = findViewById(R.id.o00OoooO)
        ordinaryLabel = findViewById(R.id.o00OooOo)
        goodLabel = findViewById(R.id.o00Ooooo)
        skillfulLabel = findViewById(R.id.o0O00o0)
        masteryLabel = findViewById(R.id.o00OooOO)
        // The handlers ignore the View argument.
        ordinaryLabel.setOnClickListener(::onOrdinaryClicked)
        goodLabel.setOnClickListener(::onGoodClicked)
        skillfulLabel.setOnClickListener(::onSkillfulClicked)
        masteryLabel.setOnClickListener(::onMasteryClicked)
    }

    /**
     * Example: with the callback set, tapping mastery gives it R.drawable.OooOOo, gives the other
     * three R.drawable.OooO0OO, sets mCurrentLevel to levels[3] and passes it to selectFunc.
     * mIsLevelSelected turns true only after the callback returns, so the callback still sees the
     * previous flag.
     */
    private fun onMasteryClicked(view: View) {
        if (this::selectFunc.isInitialized) {
            masteryLabel.setBackgroundResource(R.drawable.OooOOo)
            ordinaryLabel.setBackgroundResource(com.quavoro.student.baselibrary.R.drawable.OooO0OO)
            goodLabel.setBackgroundResource(com.quavoro.student.baselibrary.R.drawable.OooO0OO)
            skillfulLabel.setBackgroundResource(com.quavoro.student.baselibrary.R.drawable.OooO0OO)
            mCurrentLevel = levels[3]
            selectFunc.invoke(mCurrentLevel)
            mIsLevelSelected = true
        }
    }

    /**
     * Same sequence for index 0; clicking an already chosen label reports the level again.
     */
    private fun onOrdinaryClicked(view: View) {
        if (this::selectFunc.isInitialized) {
            ordinaryLabel.setBackgroundResource(R.drawable.OooOOo)
            goodLabel.setBackgroundResource(com.quavoro.student.baselibrary.R.drawable.OooO0OO)
            masteryLabel.setBackgroundResource(com.quavoro.student.baselibrary.R.drawable.OooO0OO)
            skillfulLabel.setBackgroundResource(com.quavoro.student.baselibrary.R.drawable.OooO0OO)
            mCurrentLevel = levels[0]
            selectFunc.invoke(mCurrentLevel)
            mIsLevelSelected = true
        }
    }

    /**
     * Same sequence for index 1.
     */
    private fun onGoodClicked(view: View) {
        if (this::selectFunc.isInitialized) {
            goodLabel.setBackgroundResource(R.drawable.OooOOo)
            ordinaryLabel.setBackgroundResource(com.quavoro.student.baselibrary.R.drawable.OooO0OO)
            skillfulLabel.setBackgroundResource(com.quavoro.student.baselibrary.R.drawable.OooO0OO)
            masteryLabel.setBackgroundResource(com.quavoro.student.baselibrary.R.drawable.OooO0OO)
            mCurrentLevel = levels[1]
            selectFunc.invoke(mCurrentLevel)
            mIsLevelSelected = true
        }
    }

    /**
     * Same sequence for index 2.
     */
    private fun onSkillfulClicked(view: View) {
        if (this::selectFunc.isInitialized) {
            skillfulLabel.setBackgroundResource(R.drawable.OooOOo)
            ordinaryLabel.setBackgroundResource(com.quavoro.student.baselibrary.R.drawable.OooO0OO)
            goodLabel.setBackgroundResource(com.quavoro.student.baselibrary.R.drawable.OooO0OO)
            masteryLabel.setBackgroundResource(com.quavoro.student.baselibrary.R.drawable.OooO0OO)
            mCurrentLevel = levels[2]
            selectFunc.invoke(mCurrentLevel)
            mIsLevelSelected = true
        }
    }

    /**
     * Works before setOnSelectFunc, since it never calls selectFunc. The string is compared with
     * the current levels array, so after setLanguage(false) a string from the first set matches no
     * branch and leaves labels, mCurrentLevel and mIsLevelSelected unchanged.
     */
    fun selectLevel(level: String) {
        when (level) {
            levels[0] -> {
                ordinaryLabel.setBackgroundResource(R.drawable.OooOOo)
                goodLabel.setBackgroundResource(com.quavoro.student.baselibrary.R.drawable.OooO0OO)
                masteryLabel.setBackgroundResource(com.quavoro.student.baselibrary.R.drawable.OooO0OO)
                skillfulLabel.setBackgroundResource(com.quavoro.student.baselibrary.R.drawable.OooO0OO)
                mCurrentLevel = levels[0]
                mIsLevelSelected = true
            }
            levels[1] -> {
                goodLabel.setBackgroundResource(R.drawable.OooOOo)
                ordinaryLabel.setBackgroundResource(com.quavoro.student.baselibrary.R.drawable.OooO0OO)
                skillfulLabel.setBackgroundResource(com.quavoro.student.baselibrary.R.drawable.OooO0OO)
                masteryLabel.setBackgroundResource(com.quavoro.student.baselibrary.R.drawable.OooO0OO)
                mCurrentLevel = levels[1]
                mIsLevelSelected = true
            }
            levels[2] -> {
                skillfulLabel.setBackgroundResource(R.drawable.OooOOo)
                ordinaryLabel.setBackgroundResource(com.quavoro.student.baselibrary.R.drawable.OooO0OO)
                goodLabel.setBackgroundResource(com.quavoro.student.baselibrary.R.drawable.OooO0OO)
                masteryLabel.setBackgroundResource(com.quavoro.student.baselibrary.R.drawable.OooO0OO)
                mCurrentLevel = levels[2]
                mIsLevelSelected = true
            }
            levels[3] -> {
                masteryLabel.setBackgroundResource(R.drawable.OooOOo)
                ordinaryLabel.setBackgroundResource(com.quavoro.student.baselibrary.R.drawable.OooO0OO)
                goodLabel.setBackgroundResource(com.quavoro.student.baselibrary.R.drawable.OooO0OO)
                skillfulLabel.setBackgroundResource(com.quavoro.student.baselibrary.R.drawable.OooO0OO)
                mCurrentLevel = levels[3]
                mIsLevelSelected = true
            }
        }
    }

    /**
     * Only texts and levels change, so backgrounds, mCurrentLevel and mIsLevelSelected keep their
     * prior values.
     */
    fun setLanguage(lan: Boolean) {
        if (lan) {
            levels = arrayOf("一般", "良好", "熟练", "精通")
            levelTitle.text = "等级"
            ordinaryLabel.text = levels[0]
            goodLabel.text = levels[1]
            skillfulLabel.text = levels[2]
            masteryLabel.text = levels[3]
        } else {
            levels = arrayOf("ordinary", "good", "skillful", "mastery")
            levelTitle.text = "Level"
            ordinaryLabel.text = levels[0]
            goodLabel.text = levels[1]
            skillfulLabel.text = levels[2]
            masteryLabel.text = levels[3]
        }
    }

    /**
     * Each call replaces the previous callback; the first call makes the labels respond to clicks.
     */
    fun setOnSelectFunc(select: (level: String) -> Unit) {
        selectFunc = select
    }
}
