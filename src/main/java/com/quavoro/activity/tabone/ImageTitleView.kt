/*
 * Shows a tab title as a remote image that grows while its tab becomes selected and shrinks as it
 * is left. loadImage fetches the picture through Glide, stores its intrinsic size on success and
 * sets it as the drawable. onMeasure then uses that size to make the view exactly wide enough for
 * the image at the height it is given, plus padding. The pager navigator drives the scaling
 * through onEnter and onLeave, and reads the content bounds, whose left and right edges both sit
 * on the view's horizontal centre.
 */
package com.quavoro.activity.tabone

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.quavoro.baselibrary.extension.buildImageUrl
import com.quavoro.baselibrary.glide.Options
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView

class ImageTitleView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), IMeasurablePagerTitleView {

    private var imageWidth = 0

    private var imageHeight = 0

    /**
     * Scale at full selection; onEnter and onLeave interpolate between 1 and this value.
     */
    private val selectedScale = 1.25f

    /**
     * Converts dp to pixels rounded to the nearest whole pixel: at density 2.625, 10 * 2.625 + 0.5
     * = 26.75, which truncates to 26.
     */
    private val paddingTop = (10 * resources.displayMetrics.density + 0.5f).toInt()

    private val paddingLeft = (11 * resources.displayMetrics.density + 0.5f).toInt()

    private val paddingRight = (11 * resources.displayMetrics.density + 0.5f).toInt()

    private val paddingBottom = (10 * resources.displayMetrics.density + 0.5f).toInt()

    init {
        scaleType = ImageView.ScaleType.FIT_CENTER
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    override fun onDeselected(index: Int, totalCount: Int) {

    }

    /**
     * Grows from 1 at enterPercent 0 to 1.25 at 1; at 0.4 the scale is 0.25 * 0.4 + 1 = 1.1.
     */
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        val scale = (selectedScale - 1) * enterPercent + 1
        scaleX = scale
        scaleY = scale
    }

    override fun onSelected(index: Int, totalCount: Int) {

    }

    /**
     * Mirror of onEnter: shrinks from 1.25 at leavePercent 0 to 1 at 1; at 0.4 it is 1.25 - 0.25 *
     * 0.4 = 1.15.
     */
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        val scale = selectedScale + (1 - selectedScale) * leavePercent
        scaleX = scale
        scaleY = scale
    }

    fun loadImage(url: String) {
        val imageUrl = buildImageUrl(url, 0, 0)
        val options = Options<Drawable>()
        options.listener(onSuccess = { drawable ->
            // Remember the image size so onMeasure can keep its aspect ratio
            imageWidth = drawable.intrinsicWidth
            imageHeight = drawable.intrinsicHeight
            setImageDrawable(drawable)
        })
        val builder: RequestBuilder<Drawable> = Glide.with(context)
            .load(imageUrl)
            .apply(options.requestOptions())
            .listener(options.requestListener())
        val target: Target<Drawable>? = options.target()
        // The fallback target ignores the resource, so in that case the only code here that puts
        // the image on screen is the onSuccess callback.
        builder.into(target ?: object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    override fun getContentBottom(): Int {
        return bottom
    }

    /**
     * Left and right both return the horizontal centre, so the reported content has zero width.
     */
    override fun getContentLeft(): Int {
        return left + width / 2
    }

    override fun getContentRight(): Int {
        return left + width / 2
    }

    override fun getContentTop(): Int {
        return top
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Until an image has loaded, both sizes are 0 and the normal ImageView measurement
        // applies.
        if (imageWidth == 0 && imageHeight == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // Width follows the image's aspect ratio at the available height
            val heightSize = View.MeasureSpec.getSize(heightMeasureSpec) - (paddingTop + paddingBottom)
            // At density 2 the paddings are 20 vertical and 22 horizontal; a 200x100 image given
            // 120 px of height gets heightSize 80, targetWidth 160 and an exact width of 204.
            val targetWidth = (imageWidth.toFloat() / imageHeight * heightSize).toInt()
            val extraWidth = paddingLeft + paddingRight
            super.onMeasure(
                View.MeasureSpec.makeMeasureSpec(targetWidth + extraWidth, View.MeasureSpec.EXACTLY),
                heightMeasureSpec
            )
        }
    }

}
