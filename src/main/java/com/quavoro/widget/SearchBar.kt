/*
 * Builds a white, round-cornered horizontal search bar with a search icon followed by a
 * TextSwitcher. The switcher is driven by a TextSwitcherHelper created on its first access;
 * creating it installs a listener that reports each switch to DAHelper with the index and id.
 * setData passes string pairs to the helper and setLifecycle binds it to a lifecycle. A tap hands
 * the helper's current ad, possibly null, to the click callback.
 */
package com.quavoro.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Lifecycle
import com.quavoro.activity.R
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.view.onClick

class SearchBar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayoutCompat(context, attributeSet, defStyle) {

    private val switcher = TextSwitcher(context)
    /**
     * NONE means no synchronization, so the helper must only be touched from one thread, as with
     * other view calls.
     */
    private val mTextSwitcherHelper: TextSwitcherHelper by lazy(LazyThreadSafetyMode.NONE) {
        TextSwitcherHelper(switcher).apply {
            // The index is sent as text in extValue, next to the id.
            setListener { index, id ->
                DAHelper.addEvent(
                    "sxssy",
                    "ads",
                    "ads_1000044",
                    id,
                    extValue = index.toString(),
                )
            }
        }
    }

    /**
     * The switcher calls this factory for each of its child views, so every text view shares this
     * styling.
     */
    private fun createTextView(context: Context): View {
        return TextView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            textSize = 13f
            gravity = Gravity.CENTER_VERTICAL
            // 0XFF999999 is opaque mid grey.
            setTextColor(0XFF999999.toInt())
            setSingleLine()
            // One line with an end ellipsis keeps long entries from wrapping inside the bar's
            // height.
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    init {
        switcher.layoutParams = LinearLayoutCompat.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        switcher.setFactory { createTextView(context) }
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // 8dp of horizontal padding, with none vertically.
        setPadding(dpToPx(8), 0, dpToPx(8), 0)

        setBackgroundColor(Color.WHITE)
        // With clipToOutline on, the background and children are clipped to the rounded rectangle
        // from the provider below.
        clipToOutline = true
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                // Returns without setting an outline if either argument is null.
                if (view == null || outline == null) {
                    return
                }

                // The outline covers the whole view with 12dp corners and is recomputed from the
                // view's current size.
                outline.setRoundRect(
                    0,
                    0,
                    view.width,
                    view.height,
                    this@SearchBar.dpToPxFloat(12)
                )
            }
        }


        // Adding the icon first places it at the start of the row, as an 18dp square with 4dp on
        // each side.
        addView(AppCompatImageView(context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(dpToPx(18), dpToPx(18)).apply {
                rightMargin = dpToPx(4)
                leftMargin = dpToPx(4)
            }
            setImageResource(R.drawable.search_bar_icon)
        })
        addView(switcher)

    }

    fun setClick(clickListener: (TextSwitcherHelper.LoopStrAdModel?) -> Unit) {
        // The helper is read only when the bar is tapped, so setClick alone does not create it.
        onClick {
            clickListener(mTextSwitcherHelper.getCurrentAd())
        }
    }

    fun setData(list: List<Pair<String, String>>) {
        mTextSwitcherHelper.setItems(list)
    }

    fun setLifecycle(lifecycle: Lifecycle) {
        mTextSwitcherHelper.bindLifecycle(lifecycle)
    }

    /**
     * Calling this also creates the helper if it does not exist yet.
     */
    fun setOnTextSwitchedListener(listener: (Int, String) -> Unit) {
        // This uses the same setListener call that installed the ad-reporting listener when the
        // helper was created, so the ad event is still reported before the caller's listener runs.
        mTextSwitcherHelper.setListener { index, id ->
            DAHelper.addEvent(
                "sxssy",
                "ads",
                "ads_1000044",
                id,
                extValue = index.toString(),
            )
            listener(index, id)
        }
    }
}
