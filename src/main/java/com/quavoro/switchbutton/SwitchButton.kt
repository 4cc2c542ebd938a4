/*
 * Draws a two-state toggle as a rounded track, filled with a color blended between the off and on
 * colors, plus a bitmap thumb that slides along it. Touch input, the public switchOn and switchOff
 * calls, and state restore all change isOn and then either redraw at once or start a 200 ms
 * animator. onDraw reads isOn and animationProgress to place the thumb and pick the color.
 * onMeasure sizes the track and rescales the thumb from the decoded source bitmap before any draw.
 * Listeners can veto a tap or hear about a completed change, and an optional haptic tick follows
 * each change.
 */
package com.quavoro.switchbutton

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

class SwitchButton @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
) : View(context, attrs, 0, 0) {
	companion object {
		const val DEFAULT_MODE = 0

		/**
		 * Static wrappers so Java callers get animated toggles without passing the flag.
		 */
		@JvmStatic
		fun SwitchButton.animateSwitchOn() = switchOn(true)

		@JvmStatic
		fun SwitchButton.animateSwitchOff() = switchOff(true)
	}

	private val argbEvaluator = ArgbEvaluator()

	private val interpolator by lazy(LazyThreadSafetyMode.NONE) { DecelerateInterpolator() }

	private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

	private val trackRect = RectF()

	/**
	 * Holds the animator of the last animated toggle until its onAnimationEnd clears it; both
	 * switch methods do nothing while it is running.
	 */
	private var animator: ValueAnimator? = null

	private val onColor: Int
	private val offColor: Int
	private val inset: Int

	private var isOn: Boolean = false

	/** Whether the switch is on. */
	val isCheck: Boolean
		get() = isOn
	/**
	 * Drawing treats 1F as the settled end position for the current isOn; smaller values place the
	 * thumb and color that far along from the opposite end.
	 */
	internal var animationProgress = 1F
	private var cornerRadius = 0F

	private var thumbBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.thumb)

	/**
	 * The original decode; onMeasure replaces thumbBitmap with scaled copies of it.
	 */
	private val sourceThumbBitmap: Bitmap = thumbBitmap

	private var openEffectTick = true

	private var changeListener: OnSwitchChangeListener? = null

	private var touchListener: OnSwitchTouchListener? = null

	init {
		val array = context.obtainStyledAttributes(attrs, R.styleable.SwitchButtonAttrs)
		onColor = array.getColor(R.styleable.SwitchButtonAttrs_onColor, Color.rgb(38, 132, 255))
		offColor = array.getColor(R.styleable.SwitchButtonAttrs_offColor, Color.rgb(238, 238, 238))
		isOn = array.getBoolean(R.styleable.SwitchButtonAttrs_isOn, false)
		val isEnabled = array.getBoolean(R.styleable.SwitchButtonAttrs_android_enabled, true)
		array.recycle()
		// isOn is already assigned here, so the matching call returns at its isOn check, and the
		// first frame relies on animationProgress starting at 1F.
		if (isOn) {
			switchOn(false)
		} else {
			switchOff(false)
		}
		setEnabled(isEnabled)
		// Adding 0.5 before truncating rounds to the nearest pixel: density 3.0 gives 0.8 and an
		// inset of 0, while density 5.0 gives 1.0 and an inset of 1. onDraw subtracts this inset
		// from the thumb's travel.
		inset = (context.resources.displayMetrics.density * 0.1F + 0.5f).toInt()
	}

	fun switchOff(animate: Boolean) {
		// A toggle requested during a running animation is dropped, so isOn stays unchanged until
		// the current animation is no longer running.
		if (animator?.isRunning == true) {
			return
		}
		if (!isOn) {
			return
		}
		// isOn flips before the animation starts, so isCheck and saved state report the target
		// immediately.
		isOn = false
		if (animate) {
			val animator = ValueAnimator.ofFloat(0F, 1F)
				.apply {
					duration = 200
					interpolator = this@SwitchButton.interpolator
					addUpdateListener(SwitchAnimatorListener(this@SwitchButton, 1))
					addListener(
						object : Animator.AnimatorListener {
							override fun onAnimationEnd(animation: Animator) {
								this@SwitchButton.animator = null
							}

							override fun onAnimationCancel(animation: Animator) = Unit

							override fun onAnimationRepeat(animation: Animator) = Unit

							override fun onAnimationStart(animation: Animator) = Unit
						}
					)
				}
			animator.start()
			this@SwitchButton.animator = animator
		} else {
			// Without animation the thumb jumps straight to the settled position.
			animationProgress = 1F
			invalidate()
		}
	}

	/**
	 * Mirror of switchOff; only the update listener's second argument differs.
	 */
	fun switchOn(animate: Boolean) {
		if (animator?.isRunning == true) {
			return
		}
		if (isOn) {
			return
		}
		isOn = true
		if (animate) {
			val animator = ValueAnimator.ofFloat(0F, 1F)
				.apply {
					duration = 200
					interpolator = this@SwitchButton.interpolator
					addUpdateListener(SwitchAnimatorListener(this@SwitchButton, 0))
					addListener(
						object : Animator.AnimatorListener {
							override fun onAnimationEnd(animation: Animator) {
								this@SwitchButton.animator = null
							}

							override fun onAnimationCancel(animation: Animator) = Unit

							override fun onAnimationRepeat(animation: Animator) = Unit

							override fun onAnimationStart(animation: Animator) = Unit
						}
					)
				}
			animator.start()
			this@SwitchButton.animator = animator
		} else {
			animationProgress = 1F
			invalidate()
		}
	}

	override fun onDraw(canvas: Canvas?) {
		val canvas = canvas ?: return

		// onMeasure scales the thumb to the view height, so height doubles as its size. travelMax
		// is how far its left edge may move: for example, width 100, height 60 and inset 1 give
		// 39.
		val thumbSize = height
		val travelMax = width - thumbSize - inset

		val color: Int
		val thumbX: Float

		if (isOn) {
			color = argbEvaluator.evaluate(animationProgress, offColor, onColor) as Int
			// For example, progress 0.5 while turning on puts the thumb at 19.5 of 39, with the
			// color halfway from off to on.
			thumbX = travelMax * animationProgress
		} else {
			color = argbEvaluator.evaluate(animationProgress, onColor, offColor) as Int
			thumbX = travelMax * (1F - animationProgress)
		}

		paint.apply {
			style = Paint.Style.FILL
			this.color = color
		}
		canvas.drawRoundRect(
			trackRect,
			cornerRadius,
			cornerRadius,
			paint
		)

		paint.apply {
			this.color = Color.WHITE
		}
		canvas.drawBitmap(
			thumbBitmap,
			thumbX,
			0F,
			paint
		)
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		var desiredWidth = MeasureSpec.getSize(widthMeasureSpec)
		var desiredHeight = MeasureSpec.getSize(heightMeasureSpec)
		// Scale maps the source thumb height onto the view height; for example, a 120 px source in
		// a 60 px view gives 0.5.
		var scale = desiredHeight.toFloat() / sourceThumbBitmap.height

		// If either dimension wraps content, both measure sizes are ignored and the switch takes
		// its natural size. Height equals the source thumb height and width is 1.6451 times that,
		// e.g. 164 by 100.
		if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT || layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
			desiredWidth = (1.6451F * sourceThumbBitmap.height).toInt()
			desiredHeight = sourceThumbBitmap.height
			scale = 1F
		}

		trackRect.set(
			0F,
			0F,
			desiredWidth.toFloat(),
			desiredHeight.toFloat()
		)
		// Half the height turns the track into a pill with fully round ends.
		cornerRadius = desiredHeight.toFloat() / 2F

		val matrix = Matrix().also {
			it.postScale(scale, scale)
		}
		// The scale is relative to the original bitmap, so repeat passes do not compound.
		if (desiredHeight > 0) {
			// Runs only for a positive height, since a zero height would scale the copy to no
			// pixels.
			thumbBitmap = Bitmap.createBitmap(sourceThumbBitmap, 0, 0, sourceThumbBitmap.width, sourceThumbBitmap.height, matrix, true)
		}

		// EXACTLY specs make the measured size equal the computed one, whatever mode the parent
		// passed.
		super.onMeasure(
			MeasureSpec.makeMeasureSpec(desiredWidth, MeasureSpec.EXACTLY),
			MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.EXACTLY),
		)
	}

	override fun onRestoreInstanceState(state: Parcelable?) {
		if (state is Bundle) {
			// Set first so the restored state draws settled. Because isOn is assigned just below,
			// the switch call that follows returns early and does not touch this value.
			animationProgress = 1F
			isOn = state.getBoolean("isOn", false)
			if (isOn) {
				switchOn(false)
			} else {
				switchOff(false)
			}
			setEnabled(state.getBoolean("isEnabled", true))
			openEffectTick = state.getBoolean("isOpenEffectTick", true)
			// The view's own state is unwrapped from the same key onSaveInstanceState stored it
			// under.
			super.onRestoreInstanceState(
				state.getParcelable("super")
			)
		} else {
			// States not produced by onSaveInstanceState go straight to the superclass.
			super.onRestoreInstanceState(state)
		}
	}

	override fun onSaveInstanceState(): Parcelable {
		// These keys must match the ones read in onRestoreInstanceState.
		return Bundle().apply {
			putParcelable("super", super.onSaveInstanceState())
			putBoolean("isOn", isOn)
			putBoolean("isEnabled", isEnabled)
			putBoolean("isOpenEffectTick", openEffectTick)
		}
	}

	override fun onTouchEvent(event: MotionEvent?): Boolean {
		// A disabled switch still consumes every event so nothing beneath it reacts, but it never
		// toggles.
		if (!isEnabled) {
			return true
		}
		if (event?.action == MotionEvent.ACTION_UP) {
			// A touch listener returning true vetoes the toggle; a missing listener or a false
			// result lets it through.
			if (touchListener?.onSwitchTouch(isOn) != true) {
				val wasOn = isOn
				if (isOn) {
					switchOff(true)
				} else {
					switchOn(true)
				}
				// Comparing with wasOn skips the callback and the vibration when the toggle was
				// dropped because an animation was still running.
				if (isOn != wasOn) {
					changeListener?.onSwitchChanged(isOn)
				}
				// Predefined vibration effects exist only from API 29, hence the version check;
				// openEffectTick lets callers turn the tick off.
				if (isOn != wasOn
					&& Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
					&& openEffectTick
				) {
					context.getSystemService(Vibrator::class.java)
						?.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK))
				}
			}
		}
		// Returning true keeps the gesture's later events, including ACTION_UP, coming to this
		// view.
		return true
	}

	override fun setEnabled(enabled: Boolean) {
		super.setEnabled(enabled)
		// Half alpha is the only visual cue for the disabled state.
		setAlpha(if (enabled) 1F else 0.5F)
	}

	fun setOnSwitchChangeListener(listener: OnSwitchChangeListener) {
		changeListener = listener
	}

	fun setOnSwitchTouchListener(listener: OnSwitchTouchListener) {
		touchListener = listener
	}

	fun setOpenEffectTick(openEffectTick: Boolean) {
		this.openEffectTick = openEffectTick
	}
}
