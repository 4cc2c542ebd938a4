/*
 * Shows a list of DanmukuItem entries as right-to-left scrolling comments on top of a DanmakuView.
 * setDanmukuList stores the list and calls prepare with the parser and the shared context. The
 * parser then builds one styled danmaku per item from whatever list is stored when it runs. Once
 * preparation ends, the callback runs initializer, so initializer should be assigned before the
 * list is set. On each frame the timer moves forward by frameStep only while countProvider returns
 * more than 1; otherwise the comments stay put.
 */
package com.quavoro.tv.ui.playback.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.util.AttributeSet
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.tv.model.DanmukuItem
import com.quavoro.tv.utils.DanmakuHelper
import com.quavoro.tv.utils.applyEmojiSpans
import master.flame.danmaku.controller.DrawHandler
import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.DanmakuTimer
import master.flame.danmaku.danmaku.model.android.Danmakus
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser
import master.flame.danmaku.ui.widget.DanmakuView

class DanmakuViewFacade @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : DanmakuView(context, attrs) {

    private val danmakuContext = DanmakuHelper.createDanmakuContext(null)
    var initializer: ((DanmakuViewFacade) -> Unit)? = null

    private val danmakuParser = object : BaseDanmakuParser() {
        override fun parse(): Danmakus {
            // mTimer is copied into a local because inside the apply block below the name refers
            // to the danmaku's own field, and the copy lets each danmaku be given the parser's
            // timer.
            val timer = mTimer
            val danmakuContext = danmakuContext
            val result = Danmakus()
            for (item in danmukuList) {
                val danmaku = danmakuContext.mDanmakuFactory.createDanmaku(
                    /* type = */ BaseDanmaku.TYPE_SCROLL_RL,
                    /* context = */ danmakuContext
                ).apply {
                    // Offsets are scaled by 1000 and truncated, so an offsetTime of 2 gives a time
                    // of 2000.
                    time = (item.offsetTime * 1000).toLong()
                    text = SpannableString(
                        item.content
                    ).also { applyEmojiSpans(it) }
                    val horizontalPadding = 5.dpToPx(this@DanmakuViewFacade)
                    val verticalPadding = 2.dpToPx(this@DanmakuViewFacade)
                    paddingLeft = horizontalPadding
                    paddingTop = verticalPadding
                    paddingRight = horizontalPadding
                    paddingBottom = verticalPadding
                    textSize = 18.dpToPxFloat(this@DanmakuViewFacade)
                    textColor = Color.WHITE
                    textShadowColor = 0
                    mTimer = timer
                    // Every danmaku shares the context's global flag values.
                    flags = danmakuContext.mGlobalFlagValues
                }
                result.addItem(danmaku)
            }
            return result
        }
    }

    var countProvider: (() -> Int)? = null

    init {

        val callback = object : DrawHandler.Callback {

            override fun afterPrepared() {
                initializer?.invoke(this@DanmakuViewFacade)
                danmakuContext.let {
                    it.mDanmakuFactory.sLastConfig = it
                    it.mDanmakuFactory.createDanmaku(
                        /* type = */ BaseDanmaku.TYPE_SCROLL_RL,
                        /* context = */ it
                    )
                    it.mDanmakuFactory.lastScrollDuration
                }
            }

            override fun updateTimer(timer: DanmakuTimer) {
                // A count above 1 passes timer.frameStep. A null count, or one of 1 or less, passes
                // 0.
                val count = countProvider?.invoke()?.takeIf { it > 1 }
                if (count != null) {
                    timer.add(timer.frameStep)
                } else {
                    timer.add(0)
                }
            }
        }

        setCallback(callback)

        mEnableDanmakuDrawingCache = true
    }


    private var danmukuList = emptyList<DanmukuItem>()

    /**
     * Each call replaces the whole list and prepares again, so an empty list prepares a view with
     * no comments.
     */
    fun setDanmukuList(list: List<DanmukuItem>) {
        danmukuList = list
        prepare(danmakuParser, danmakuContext)
    }
}
