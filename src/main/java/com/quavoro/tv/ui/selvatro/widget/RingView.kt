/*
 * Shows a centred round avatar with a "LIVE" badge at the bottom. While live, it draws a fixed
 * ring around the avatar plus a halo that widens and fades on a repeating one-second animation.
 * setLive switches the state, the badge and the pulse. Attaching starts the pulse again, and
 * detaching cancels it. onMeasure fixes the size so the gap, ring and full halo fit on every side.
 */
package com.quavoro.tv.ui.selvatro.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.roundview.RoundImageView
import com.quavoro.shape.widget.ShapeTextView

class RingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Avatar edge in px; it is also the base of the ring radius and of the measured size.
     */
    val ringSize = dpToPx(56, this)

    /**
     * Created by the first startPulse while attached and reused later, since cancel keeps it for
     * another start.
     */
    private var pulseAnimator: ValueAnimator? = null
    private var isLive = false
    val avatarImage: RoundImageView
    private val liveBadge: ShapeTextView
    private val outerGap = dpToPx(4, this)
    private val strokeWidth = dpToPx(2, this)
    private val haloWidth = dpToPx(10, this)

    private val ringPaint: Paint
    private val pulsePaint: Paint
    /**
     * Pulse phase from 0 to 1, set by the animator; onDraw widens and fades the halo with it.
     */
    var pulseProgress = 0f

    init {

        avatarImage = RoundImageView(context).apply {
            type = 1
            layoutParams = LayoutParams(
                ringSize,
                ringSize,
            ).apply {
                gravity = Gravity.CENTER
            }
            scaleType = ImageView.ScaleType.FIT_CENTER
        }

        liveBadge = ShapeTextView(context).apply badge@{
            text = "LIVE"
            // shown by setLive while live
            visibility = GONE
            textSize = 10f
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            setTextColor(Color.WHITE)
            setPadding(dpToPx(6, this), 0, dpToPx(6, this), 0)
            helper.setNormalFillColor(0xFFFF325F.toInt())
            helper.setCornerRadius(dpToPxFloat(6, this))

            // 补充布局参数，方便定位
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                bottomMargin = dpToPx(6, this@badge) // 往上抬一点，避免紧贴边缘
            }
        }

        // 2. 准备画笔
        ringPaint = Paint().apply {
            color = 0xFFFF325F.toInt()
            // Qualified because a bare strokeWidth inside Paint.apply would mean the Paint's own
            // property.
            strokeWidth = this@RingView.strokeWidth.toFloat()
            style = Paint.Style.STROKE
        }

        pulsePaint = Paint().apply {
            color = 0xFFFF325F.toInt()
            style = Paint.Style.STROKE
        }

        // 3. 添加到容器中
        addView(avatarImage)
        addView(liveBadge)

        // ViewGroups skip onDraw by default; without this, the ring and halo would never be drawn.
        setWillNotDraw(false)

        // The preview has no window, so startPulse returns early, and the fixed progress shows a
        // still halo.
        if (isInEditMode) {
            avatarImage.setBackgroundColor(Color.GREEN)
            setLive(true)
            pulseProgress = 0.5f
        }
    }


    fun startPulse() {
        if (pulseAnimator?.isRunning == true) {
            return
        }
        // Before attachment only isLive is recorded, and onAttachedToWindow starts the pulse
        // later.
        if (!isAttachedToWindow) {
            return
        }
        if (pulseAnimator == null) {
            pulseAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                duration = 1000
                addUpdateListener {
                    pulseProgress = (it.animatedValue as? Float ?: 0f)
                    invalidate()
                }
                start()
            }
        } else {
            pulseAnimator?.start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isLive) {
            startPulse()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if(isLive) {
            // Cancel keeps the animator, so reattaching while live restarts it from zero.
            pulseAnimator?.cancel()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isLive) {
            // 绘制固定圆环
            val ringRadius = ringSize / 2f
            // Fixed ring: the centre radius is 28dp + 4dp = 32dp with a 2dp stroke, so its outer
            // edge is at 33dp.
            canvas.drawCircle(
                (width / 2f),
                (height / 2f),
                ringRadius + outerGap,
                ringPaint
            )
            // 绘制扩散线
            pulsePaint.strokeWidth = haloWidth * pulseProgress
            // At progress p, the halo stroke is 10dp*p and its alpha is 255*(1-p); for example, p
            // = 0.5 gives 5dp at alpha 127.
            pulsePaint.alpha = ((1f - pulseProgress) * 255).toInt()
            // Because ringPaint's stroke equals strokeWidth, this radius works out to 33dp +
            // 5dp*p, so the halo's inner edge stays on the ring's outer edge and it grows only
            // outward.
            canvas.drawCircle(
                width / 2f,
                height / 2f,
                ringRadius + outerGap + strokeWidth - ringPaint.strokeWidth / 2 + pulsePaint.strokeWidth / 2,
                pulsePaint
            )
        }
    }

    override fun onMeasure(widthMeasuredHeight: Int, heightMeasuredHeight: Int) {
        val hPadding = paddingStart + paddingEnd
        val vPadding = paddingTop + paddingBottom

        // This local shadows the field: 56 + 2*4 + 2*2 + 2*10 = 88dp, plus padding, forced EXACTLY
        // whatever the parent asks; the halo's outer edge peaks at 43dp, inside the 44dp half.
        val ringSize =
            ringSize + outerGap * 2 + strokeWidth * 2 + haloWidth * 2

        super.onMeasure(
            MeasureSpec.makeMeasureSpec(ringSize + hPadding, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(ringSize + vPadding, MeasureSpec.EXACTLY)
        )
    }

    fun setLive(isLive: Boolean) {
        this.isLive = isLive
        if (isLive) {
            startPulse()
        } else {
            // Zeroing progress and invalidating makes the ring and halo disappear at the next draw
            // instead of freezing mid-pulse.
            pulseAnimator?.cancel()
            pulseProgress = 0f
            invalidate()
        }
        liveBadge.visibility = if (isLive) VISIBLE else GONE
    }

}
