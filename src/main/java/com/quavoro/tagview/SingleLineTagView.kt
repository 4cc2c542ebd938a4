/*
 * Lays out a list of text tags left to right in one row, each a rounded background with text inset
 * by fixed margins. Drawing stops at the first tag that would overflow the width minus padding.
 * When showEllipsis is on, further tags are dropped to make room for a trailing chip with three
 * dots. Style setters refresh cached text metrics, paints and ellipsis sizes, then invalidate.
 * onMeasure derives the height from those metrics, and onDraw measures and draws in one pass using
 * the reusable tagWidths buffer.
 */
package com.quavoro.tagview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.quavoro.labelview.R

class SingleLineTagView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
	View(context, attrs, 0) {

	/**
	 * Whether show ellipsis when some of the tags are not shown
	 */
	var showEllipsis = true
		set(value) {
			field = value
			invalidate()
		}

	/**
	 * tags list
	 */
	var tagsList: List<String>? = null
		set(value) {
			field = value
			invalidate()
		}

	/**
	 * Text color of all tags . Default is dark gray
	 */
	var textColor = Color.DKGRAY      // dark gray
		set(value) {
			field = value
			updateTextMetrics()
			invalidate()
		}

	/**
	 * Text size of all tags , in pixels .Default is 13
	 */
	var textSize = 13F
		set(value) {
			field = value
			updateTextMetrics()
			invalidate()
		}

	/**
	 * Start and end text margin, in pixels.Default is 10
	 */
	var textMarginLeftRight = 10F
		set(value) {
			field = value
			// Same formulas as updateTextMetrics, repeated here because the ellipsis width depends
			// on this margin.
			ellipsisDotRadius = textSize / 14
			ellipsisWidth = ellipsisDotRadius * 10 + value * 2
			invalidate()
		}

	/**
	 * Top and bottom text margin, in pixels.Default is 10
	 */
	var textMarginTopBottom = 10F
		set(value) {
			field = value
			invalidate()
		}

	/**
	 * Background color of tag item.Default is light gray
	 */
	var tagBackgroundColor = Color.LTGRAY
		set(value) {
			field = value
			tagPaint.color = value
			invalidate()
		}

	/**
	 * Spacing of tag item, in pixels.Default is 10
	 */
	var middleSpacing = 10F
		set(value) {
			field = value
			invalidate()
		}

	/**
	 * Tag item corner radius
	 */
	var tagCornerRadius = 0F
		set(value) {
			field = value
			invalidate()
		}

	private var ellipsisPadding = 0F

	/* ellipsis item width and dot radius */
	private var ellipsisWidth = 0F
	private var ellipsisDotRadius = 0F
	private var textHeight = 0F
	private var baselineOffset = 0F

	private val textPaint = Paint()
	private val tagPaint = Paint()
	private var ellipsisShown = false
	/**
	 * Widths of the tags that fit, filled and emptied within each onDraw.
	 */
	private val tagWidths = ArrayList<Float>()

	init {
		// Each assignment goes through its property setter, so metrics and paints are refreshed as
		// attributes are read.
		context.obtainStyledAttributes(attrs, R.styleable.SingleLineTagView, 0, 0)
			.apply {
				textColor = getColor(R.styleable.SingleLineTagView_tag_textColor, textColor)
				textSize = getDimension(R.styleable.SingleLineTagView_tag_textSize, textSize)
				tagBackgroundColor =
					getColor(R.styleable.SingleLineTagView_tag_backgroundColor, tagBackgroundColor)
				textMarginLeftRight = getDimension(
					R.styleable.SingleLineTagView_singleLineTag_textMarginLeftRight,
					textMarginLeftRight
				)
				textMarginTopBottom = getDimension(
					R.styleable.SingleLineTagView_singleLineTag_textMarginTopBottom,
					textMarginTopBottom
				)
				tagCornerRadius = getDimension(R.styleable.SingleLineTagView_tag_cornerRadius, tagCornerRadius)
				middleSpacing = getDimension(R.styleable.SingleLineTagView_singleLineTag_middleSpacing, middleSpacing)
				showEllipsis = getBoolean(R.styleable.SingleLineTagView_singleLineTag_showEllipsis, showEllipsis)
				ellipsisPadding = getDimension(R.styleable.SingleLineTagView_singleLineTag_ellipsisPadding, ellipsisPadding)
				recycle()
			}

		textPaint.apply {
			flags = Paint.ANTI_ALIAS_FLAG
			textAlign = Paint.Align.LEFT
			style = Paint.Style.FILL
		}

		// Rerun after the flags assignment above, which replaced all of textPaint's flags.
		updateTextMetrics()

		tagPaint.apply {
			flags = Paint.ANTI_ALIAS_FLAG
			style = Paint.Style.FILL
			color = tagBackgroundColor
		}

		// Gives the layout editor preview a tag to draw.
		if (isInEditMode) {
			tagsList = listOf("Example Tag")
		}
	}

	private fun updateTextMetrics() {
		textPaint.apply {
			color = textColor
			textSize = this@SingleLineTagView.textSize
		}
		val fm = textPaint.fontMetrics
		// With ascent negative, half the sum of descent and ascent is the offset from the text's
		// visual center to its baseline. Drawing at the center minus this offset centers the
		// glyphs vertically.
		baselineOffset = (fm.descent + fm.ascent) / 2
		textHeight = fm.descent - fm.ascent
		// Three dots of radius r set 4r apart span 10r, and the chip adds a text margin on each
		// side. For example, textSize 14 gives r = 1 and, with 10 px margins, a width of 30.
		ellipsisDotRadius = textSize / 14
		ellipsisWidth = ellipsisDotRadius * 10 + textMarginLeftRight * 2
	}

	override fun onDraw(canvas: Canvas?) {
		val canvas = canvas ?: return
		val tagsList = tagsList ?: return

		tagWidths.clear()
		ellipsisShown = false

		val availableWidth = width - paddingStart - paddingEnd
		var totalWidth = 0F
		// Stays at the last index when every tag fits.
		var lastIndex = tagsList.size - 1

		for ((index, tag) in tagsList.withIndex()) {
			val tagWidth =
				textPaint.measureText(tag) + textMarginLeftRight + textMarginLeftRight

			totalWidth += tagWidth
			if (index > 0) {
				totalWidth += middleSpacing
			}

			// Example: with availableWidth 200, tags 80 wide and spacing 10, totals run 80, 170,
			// 260, so the third tag overflows.
			if (totalWidth > availableWidth) {
				lastIndex = if (showEllipsis) {
					ellipsisShown = true
					// Continuing the example with ellipsisWidth 30 and margin 10, the cutoff is
					// 160. The first tag (80) fits but the first two (170) do not, so only tag 0
					// is kept and the chip sits at 90 to 120.
					val cutoffWidth = availableWidth - ellipsisWidth - textMarginLeftRight
					var cumulatedWidth = 0F

					// Number of fitting tags once room for the ellipsis is reserved
					var visibleCount = tagWidths.size
					for ((i, width) in tagWidths.withIndex()) {
						cumulatedWidth += width
						if (i > 0) {
							cumulatedWidth += middleSpacing
						}
						if (cumulatedWidth > cutoffWidth) {
							visibleCount = i
							break
						}
					}
					visibleCount - 1
				} else {
					// Without the ellipsis, every tag before the overflowing one is kept: two in
					// the example.
					index - 1
				}
				break
			} else {
				tagWidths.add(tagWidth)
			}
		}

		// Covers an empty list and a first tag wider than the view; in that case no ellipsis is
		// drawn either.
		if (lastIndex < 0) {
			return
		}

		var startRight = paddingStart.toFloat()
		val drawCenter = height / 2.0F

		// 绘制所有可见背景
		for (index in 0..lastIndex) {
			val tagWidth = tagWidths[index]
			val itemRight: Float
			if (index > 0) {
				startRight += middleSpacing
			}
			itemRight = startRight + tagWidth
			// Backgrounds span the full view height, while the text is centered on drawCenter.
			canvas.drawRoundRect(
				startRight,
				0F,
				itemRight,
				height.toFloat(),
				tagCornerRadius,
				tagCornerRadius,
				tagPaint
			)

			// 绘制文字
			canvas.drawText(
				tagsList[index],
				startRight + textMarginLeftRight,
				drawCenter - baselineOffset,
				textPaint
			)

			startRight = itemRight
		}

		if (ellipsisShown) {
			// The chip follows the last visible tag after the usual spacing.
			val ellipsisLeft = startRight + middleSpacing
			val ellipsisRight = ellipsisLeft + ellipsisWidth

			// 绘制省略号背景
			canvas.drawRoundRect(
				ellipsisLeft,
				0F,
				ellipsisRight,
				height.toFloat(),
				tagCornerRadius,
				tagCornerRadius,
				tagPaint
			)

			// 绘制三个小点
			val dotX = ellipsisLeft + ellipsisDotRadius + textMarginLeftRight

			canvas.drawCircle(dotX, drawCenter, ellipsisDotRadius, textPaint)
			canvas.drawCircle(
				dotX + ellipsisDotRadius * 4,
				drawCenter,
				ellipsisDotRadius,
				textPaint
			)
			canvas.drawCircle(
				dotX + ellipsisDotRadius * 8,
				drawCenter,
				ellipsisDotRadius,
				textPaint
			)
		}
		tagWidths.clear()
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		// An exact height from the parent is kept as is.
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec)
			return
		}
		// Otherwise the height is one text line plus top and bottom margins; for example,
		// textHeight 17.5 and margins of 10 give 37 after truncation. The width spec passes
		// through unchanged.
		super.onMeasure(
			widthMeasureSpec,
			MeasureSpec.makeMeasureSpec(
				(textHeight + textMarginTopBottom * 2).toInt(),
				MeasureSpec.EXACTLY
			),
		)
	}
}
