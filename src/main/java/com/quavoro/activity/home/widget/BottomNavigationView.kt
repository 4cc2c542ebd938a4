/*
 * A horizontal bottom navigation bar with five tabs, each pairing a Lottie animation with a label,
 * and a record of the current and previous tab. Click listeners registered through the setOn…Click
 * methods call selectTab with animation and then tell the caller which tab was chosen and whether
 * the move went toward a lower index. selectTab resets every other tab's animation to frame zero
 * and selects only the chosen label. The chosen tab is saved in a Bundle alongside the parent
 * state and reapplied without animation on restore. Separate setters control a live badge on the
 * TV tab and a message count badge.
 */
package com.quavoro.activity.home.widget

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.os.BundleCompat
import com.quavoro.activity.databinding.ViewBottomNavigationViewBinding
import com.quavoro.util.putEnumOrdinal

class BottomNavigationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument inflate uses this view as the parent, so the layout's views attach directly
     * under this LinearLayout.
     */
    internal val binding = ViewBottomNavigationViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Read only by the click listeners to work out direction. It changes only when selectTab moves
     * to a different tab, so a repeat click reports the direction of the last real change.
     */
    private var previousTab = TabType.CHANCE
    var currentTab = TabType.CHANCE
        private set

    /**
     * Each branch follows the same pattern. Cancel the other four animations, rewind them to
     * progress 0, select only the matching label, then either play the chosen animation or jump it
     * to its final frame.
     */
    fun selectTab(type: TabType, isAnimation: Boolean) {
        // Returning early keeps previousTab unchanged and avoids replaying the animation of a tab
        // that is already shown.
        if (currentTab == type) {
            return
        }
        previousTab = currentTab
        currentTab = type
        when (type) {
            TabType.CHANCE -> {
                binding.run {
                    lottieCourse.cancelAnimation()
                    lottieMessage.cancelAnimation()
                    lottieTv.cancelAnimation()
                    lottieMine.cancelAnimation()

                    lottieCourse.progress = 0F
                    lottieMessage.progress = 0F
                    lottieTv.progress = 0F
                    lottieMine.progress = 0F
                    tvChance.isSelected = true
                    tvCourse.isSelected = false
                    tvMessage.isSelected = false
                    tvTv.isSelected = false
                    tvMine.isSelected = false

                    // With isAnimation false the icon is set straight to its end state, which is
                    // how a restored selection appears.
                    if (isAnimation) {
                        lottieChance.playAnimation()
                    } else {
                        lottieChance.progress = 1F
                    }
                }
            }
            TabType.COURSE -> {
                binding.run {
                    lottieChance.cancelAnimation()
                    lottieMessage.cancelAnimation()
                    lottieTv.cancelAnimation()
                    lottieMine.cancelAnimation()

                    lottieChance.progress = 0F
                    lottieMessage.progress = 0F
                    lottieTv.progress = 0F
                    lottieMine.progress = 0F
                    tvChance.isSelected = false
                    tvCourse.isSelected = true
                    tvMessage.isSelected = false
                    tvTv.isSelected = false
                    tvMine.isSelected = false

                    if (isAnimation) {
                        lottieCourse.playAnimation()
                    } else {
                        lottieCourse.progress = 1F
                    }
                }
            }
            TabType.MESSAGE -> {
                binding.run {
                    lottieChance.cancelAnimation()
                    lottieCourse.cancelAnimation()
                    lottieTv.cancelAnimation()
                    lottieMine.cancelAnimation()
                    lottieChance.progress = 0F
                    lottieCourse.progress = 0F
                    lottieTv.progress = 0F
                    lottieMine.progress = 0F
                    tvChance.isSelected = false
                    tvCourse.isSelected = false
                    tvMessage.isSelected = true
                    tvTv.isSelected = false
                    tvMine.isSelected = false

                    if (isAnimation) {
                        lottieMessage.playAnimation()
                    } else {
                        lottieMessage.progress = 1F
                    }
                }
            }
            TabType.TV -> {
                binding.run {
                    lottieChance.cancelAnimation()
                    lottieCourse.cancelAnimation()
                    lottieMessage.cancelAnimation()
                    lottieMine.cancelAnimation()
                    lottieChance.progress = 0F
                    lottieCourse.progress = 0F
                    lottieMessage.progress = 0F
                    lottieMine.progress = 0F
                    tvChance.isSelected = false
                    tvCourse.isSelected = false
                    tvMessage.isSelected = false
                    tvTv.isSelected = true
                    tvMine.isSelected = false

                    if (isAnimation) {
                        lottieTv.playAnimation()
                    } else {
                        lottieTv.progress = 1F
                    }
                }
            }
            TabType.MINE -> {
                binding.run {
                    lottieChance.cancelAnimation()
                    lottieCourse.cancelAnimation()
                    lottieMessage.cancelAnimation()
                    lottieTv.cancelAnimation()
                    lottieChance.progress = 0F
                    lottieCourse.progress = 0F
                    lottieMessage.progress = 0F
                    lottieTv.progress = 0F
                    tvChance.isSelected = false
                    tvCourse.isSelected = false
                    tvMessage.isSelected = false
                    tvTv.isSelected = false
                    tvMine.isSelected = true

                    if (isAnimation) {
                        lottieMine.playAnimation()
                    } else {
                        lottieMine.progress = 1F
                    }
                }
            }
        }
    }

    /**
     * Performs a click on the tab's menu view, so any listener registered through the matching
     * setOn…Click method runs: the tab animates and the callback fires. With no listener set,
     * nothing here changes the selection.
     */
    fun clickTab(type: TabType) {
        when (type) {
            TabType.CHANCE -> {
                binding.menuChance.performClick()
            }
            TabType.COURSE -> {
                binding.menuCourse.performClick()
            }
            TabType.MESSAGE -> {
                binding.menuMessage.performClick()
            }
            TabType.TV -> {
                binding.menuTv.performClick()
            }
            TabType.MINE -> {
                binding.menuMine.performClick()
            }
        }
    }

    /**
     * Visibility and animation are toggled together, so a hidden badge never keeps animating and a
     * shown one always plays.
     */
    fun setTvLiveVisible(isVisible: Boolean) {
        binding.lottieTvLive.visibility = if (isVisible) View.VISIBLE else View.GONE
        if (isVisible) {
            binding.lottieTvLive.playAnimation()
        } else {
            binding.lottieTvLive.cancelAnimation()
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            // The parent's own state is stored under the "super" key by onSaveInstanceState and
            // unwrapped here before the tab is restored.
            super.onRestoreInstanceState(BundleCompat.getParcelable(state, "super", Parcelable::class.java))
            var type = TabType.CHANCE
            // getInt returns 0 when the key is absent, which resolves to the first entry, CHANCE.
            // A negative value also falls back to CHANCE.
            val i = state.getInt("check_position")
            if (i >= 0) {
                type = TabType.entries[i]
            }
            // If the restored tab equals currentTab, selectTab returns at once. For CHANCE this
            // still looks right, because init has already put the CHANCE animation at its end
            // frame.
            selectTab(type, false)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Wraps the parent state in a Bundle together with the current tab. onRestoreInstanceState
     * reads that value back as an index into TabType.entries.
     */
    override fun onSaveInstanceState(): Parcelable {
        val state = Bundle()
        state.putParcelable("super", super.onSaveInstanceState())
        state.putEnumOrdinal("check_position", currentTab)
        return state
    }

    /**
     * Counts above 99 clear the text and set the badge's selected state instead of showing digits.
     * Counts of zero or less hide the badge. Anything from 1 to 99 is shown as a number, so 5
     * displays "5" with the selected state cleared.
     */
    fun setMessageNum(messageNum: Int) {
        if (messageNum > 99) {
            binding.tvMessageRedDot.text = null
            binding.tvMessageRedDot.isSelected = true
            binding.tvMessageRedDot.visibility = View.VISIBLE
        } else if (messageNum <= 0) {
            binding.tvMessageRedDot.visibility = View.GONE
        } else {
            binding.tvMessageRedDot.text = messageNum.toString()
            binding.tvMessageRedDot.isSelected = false
            binding.tvMessageRedDot.visibility = View.VISIBLE
        }
    }

    /**
     * The callback's second argument is true when the previous tab's index is greater than the new
     * one. Moving from MINE (4) to CHANCE (0) gives 4 > 0, which is true. Clicking CHANCE again
     * afterwards compares the unchanged previous tab, MINE, with CHANCE, so it is also true.
     */
    fun setOnChanceClick(clickListener: OnMenuClickListener) {
        binding.menuChance.setOnClickListener {
            val type = TabType.CHANCE
            selectTab(type, true)
            clickListener.onMenuClick(type, previousTab.index > currentTab.index)
        }
    }

    fun setOnCourseClick(clickListener: OnMenuClickListener) {
        binding.menuCourse.setOnClickListener {
            val type = TabType.COURSE
            selectTab(type, true)
            clickListener.onMenuClick(type, previousTab.index > currentTab.index)
        }
    }

    fun setOnMessageClick(clickListener: OnMenuClickListener) {
        binding.menuMessage.setOnClickListener {
            val type = TabType.MESSAGE
            selectTab(type, true)
            clickListener.onMenuClick(type, previousTab.index > currentTab.index)
        }
    }

    fun setOnMineClick(clickListener: OnMenuClickListener) {
        binding.menuMine.setOnClickListener {
            val type = TabType.MINE
            selectTab(type, true)
            clickListener.onMenuClick(type, previousTab.index > currentTab.index)
        }
    }

    fun setOnTvClick(clickListener: OnMenuClickListener) {
        binding.menuTv.setOnClickListener {
            val type = TabType.TV
            selectTab(type, true)
            clickListener.onMenuClick(type, previousTab.index > currentTab.index)
        }
    }

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface OnMenuClickListener {
        fun onMenuClick(tabType: TabType, isLeftIn: Boolean)
    }

    /**
     * index follows the order of the tabs and is compared only to decide the direction flag.
     * Saving and restoring go through the enum's position in entries, not through this field.
     */
    enum class TabType(val index: Int) {
        CHANCE(0), COURSE(1), MESSAGE(2), TV(3), MINE(4);
    }

    /**
     * The binding property is initialised before this block runs, so the views already exist.
     * Setting the CHANCE animation to its end frame matches the default value of currentTab.
     */
    init {
        orientation = HORIZONTAL
        isBaselineAligned = false
        setBackgroundColor(0xffffffff.toInt())

        binding.lottieChance.progress = 1F
    }
}
