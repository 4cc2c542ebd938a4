/*
 * Builds a horizontal title bar as a custom ViewGroup that sorts its children by integer tag: 1
 * for left items, 2 for right items, 3 for the center view, 4 for red-dot badges, plus an untagged
 * bottom divider with id R.id.line. The add* methods create or wrap a view, pick its first-or-next
 * margin, set its tag and attach it. onMeasure fixes the bar height and sizes the center view from
 * the room the sides leave. onLayout packs left views from the left and right views from the
 * right, pins badges to their anchors, then places the center view. Styled attributes read once in
 * init feed all later button, title and spacing defaults.
 */
package com.quavoro.baselibrary.widget.titlebar

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.IntRange
import androidx.annotation.Px
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.quavoro.baselibrary.R
import com.quavoro.baselibrary.widget.titlebar.widget.UIAlphaImageButton
import kotlin.math.max

/**
 * The three-argument ViewGroup constructor receives customTitleBarStyle as the default style
 * attribute, and the same attribute is passed to obtainStyledAttributes in init, so a theme can
 * restyle every bar.
 */
class CustomTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs, R.attr.customTitleBarStyle) {

    companion object {

        /**
         * Used as the top and bottom padding of image buttons created by createImageButton.
         */
        const val DEFAULT_ZERO = 0

    }

    /**
     * Left buttons get no id and keep the press-alpha setting of UIAlphaImageButton as it is; the
     * size comes from the styled button width and height.
     */
    fun addLeftImageButton(
        @DrawableRes icon: Int,
        scaleType: ImageView.ScaleType = buttonScaleType,
    ): UIAlphaImageButton {
        val imageButton = createImageButton(icon, scaleType)
        addLeftView(
            imageButton,
            MarginLayoutParams(buttonWidth, buttonHeight),
            null
        )
        return imageButton
    }

    fun addRightImageButton(
        @DrawableRes @RawRes imageResId: Int,
        scaleType: ImageView.ScaleType = buttonScaleType,
        id: Int? = null,
    ): UIAlphaImageButton {
        val imageButton = createImageButton(imageResId, scaleType)
        // Unlike left buttons, right image buttons explicitly switch on the alpha change on press.
        imageButton.setChangeAlphaWhenPress(true)
        addRightView(
            imageButton,
            MarginLayoutParams(buttonWidth, buttonHeight),
            id
        )
        return imageButton
    }

    /**
     * Badge parameters; onLayout places a badge only when anchorId equals the id of a visible
     * right-side view, and leaves badges with other anchors unplaced.
     */
    class RedDotLayoutParams : MarginLayoutParams(WRAP_CONTENT, WRAP_CONTENT) {

        /**
         * Id of a view to be used as an anchor for this view.
         *
         * 红点对应的view的id
         */
        var anchorId: Int = 0
    }

    /**
     * Created lazily by setShowBottomLine and kept here so the divider color and height setters
     * can update it later.
     */
    private var bottomLineView: View? = null

    /**
     * Scratch lists refilled on every onLayout pass, so they hold only the children seen in the
     * most recent layout.
     */
    private val rightViews: MutableList<View> = ArrayList(1)
    private val redDotViews: MutableList<View> = ArrayList(0)

    // 自定义效果
    @DrawableRes
    private var backIconResId: Int = R.drawable.basecommon_ic_black_back
        set(value) {
            field = value
        }

    /**
     * Forced on the bar in onMeasure whatever height spec the parent passes.
     */
    var titleBarHeight = resources.getDimensionPixelSize(R.dimen.dp_48)
        set(value) {
            field = value
            // Triggers a new measure pass because onMeasure reads this value directly.
            requestLayout()
        }

    /**
     * 2 表示水平居中, 其他值则紧跟在左侧元素之后
     */
    var centerViewGravity: Int = 2
        set(value) {
            field = value
            requestLayout()
        }
    /**
     * Pixel start margin of the back button; addBackButton and addLeftView copy it onto that
     * button's params.
     */
    var leftBackMarginParent = 0
        set(@Px value) {
            field = value
            // Before addBackButton runs, no view carries this id, so only the stored value changes
            // and is used later.
            val backView = findViewById<View>(R.id.layout_left_back) ?: return
            val lp: MarginLayoutParams = backView.layoutParams as MarginLayoutParams
            lp.marginStart = leftBackMarginParent
            backView.setLayoutParams(lp)
        }

    @ColorInt
    var titleBarDividerColor: Int = 0
        set(@ColorInt value) {
            field = value
            // Does nothing until setShowBottomLine(true) has created the divider, which then reads
            // the stored color.
            bottomLineView?.setBackgroundColor(value)
        }

    @Px
    var titleBarDividerHeight: Int = 1
        set(@Px value) {
            field = value
            bottomLineView?.run {
                val lp = layoutParams
                // Reassigning layoutParams makes the divider request a new layout with the new
                // height.
                lp.height = value
                this.layoutParams = lp
            }
        }

    // 默认的titleView
    private val titleViewLazy = lazy(LazyThreadSafetyMode.NONE) {
        createTitleView(this)
    }

    /**
     * WRAP_CONTENT and MATCH_PARENT defaults can be replaced by styled attributes read through
     * getLayoutDimension, so these may hold negative layout constants as well as pixels.
     */
    private var buttonWidth = WRAP_CONTENT
    private var buttonHeight = MATCH_PARENT
    private var buttonPadding: Int = 0
    private var buttonScaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER
    private var buttonTextSize: Float = 0f
    private var buttonTextColor: ColorStateList? = null
    /**
     * Horizontal padding applied inside each image button, not between buttons.
     */
    private var iconHorizontalPadding: Int = 0

    // 自定义效果 end

    // 文字相关

    var titleGravity = Gravity.CENTER
        set(value) {
            field = value
            // 默认的title文字也支持gravity设置
            if (titleView.parent == this) {
                titleView.gravity = value
            }
        }
    var titleHorizontalPadding: Int = 0
        set(value) {
            field = value
            // Sets equal left and right padding and clears the vertical padding.
            titleView.setPadding(value, 0, value, 0)
        }
    /**
     * Minimum gap added beside the center view when a side has no items; see onMeasure and
     * onLayout.
     */
    private var titleSideSpacing: Int = 0

    val titleView: TextView
        get() = titleViewLazy.value

    var titleTextSize: Float = 0f
        set(@Px value) {
            field = value
            // The value is treated as raw pixels, so callers passing sp must convert first.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, field)
        }

    var titleTextColor: Int = 0
        set(@ColorInt value) {
            field = value
            titleView.setTextColor(value)
        }

    /**
     * 导航栏标题、返回、右侧控件之间的间距
     */
    private var firstLeftMargin: Int = 0
    private var nextLeftMargin: Int = 0
    private var firstRightMargin: Int = 0
    private var nextRightMargin: Int = 0

    /**
     * Code defaults are assigned through the setters first so each getX call below can fall back
     * to them when the attribute is absent.
     */
    init {
        val density = context.resources.displayMetrics.density

        buttonPadding = (12 * density).toInt()
        buttonTextSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            16f,
            context.resources.displayMetrics
        )
        buttonScaleType = ImageView.ScaleType.FIT_CENTER
        centerViewGravity = 2
        // Later replaced by the attribute value or a 17sp default in the styled block, so this
        // value reaches the title view only for that moment.
        titleTextSize = 14 * density
        titleTextColor = context.getColor(R.color.basecommon_text_black)
        titleBarDividerColor = context.getColor(R.color.basecommon_common_line)
        titleBarDividerHeight = 1

        context.obtainStyledAttributes(
            attrs,
            R.styleable.CustomTitleBar,
            R.attr.customTitleBarStyle,
            0
        ).run {

            // 标题
            title = getString(R.styleable.CustomTitleBar_titleBarTitle)
            titleBarDividerColor = getColor(
                R.styleable.CustomTitleBar_titleBarLineColor,
                titleBarDividerColor
            )
            titleBarDividerHeight = getDimensionPixelSize(
                R.styleable.CustomTitleBar_titleBarLineHeight,
                titleBarDividerHeight
            )
            // 标题栏高度
            val titleBarHeight =
                getLayoutDimension(R.styleable.CustomTitleBar_titleBarHeight, this@CustomTitleBar.titleBarHeight)
            if (titleBarHeight >= 0) {
                this@CustomTitleBar.titleBarHeight = titleBarHeight
            }
            // Read before any back button exists, so addBackButton picks up the styled icon.
            backIconResId = getResourceId(R.styleable.CustomTitleBar_titleBarBackIcon, backIconResId)

            centerViewGravity =
                getInt(R.styleable.CustomTitleBar_titleBarCenterViewGravity, centerViewGravity)
            // 标题文字
            titleGravity = getInt(R.styleable.CustomTitleBar_titleBarTitleGravity, titleGravity)
            titleTextSize =
                getDimension(
                    R.styleable.CustomTitleBar_titleBarTitleTextSize,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP,
                        17f,
                        context.resources.displayMetrics
                    )
                )
            titleTextColor = getColor(R.styleable.CustomTitleBar_titleBarTitleTextColor, titleTextColor)
            titleSideSpacing =
                getDimensionPixelSize(R.styleable.CustomTitleBar_titleBarTitleSideSpacing, titleSideSpacing)
            titleHorizontalPadding = getDimensionPixelSize(
                R.styleable.CustomTitleBar_titleBarTitleHorizontalPadding,
                titleHorizontalPadding
            )

            // 左右侧按钮
            buttonWidth =
                getLayoutDimension(R.styleable.CustomTitleBar_titleBarButtonWidth, this@CustomTitleBar.buttonWidth)
            buttonHeight =
                getLayoutDimension(R.styleable.CustomTitleBar_titleBarButtonHeight, this@CustomTitleBar.buttonHeight)
            iconHorizontalPadding = getDimensionPixelOffset(
                R.styleable.CustomTitleBar_titleBarButtonIconPadding,
                iconHorizontalPadding
            )
            buttonPadding =
                getDimensionPixelSize(R.styleable.CustomTitleBar_titleBarButtonPadding, buttonPadding)
            // Stays null when the attribute is missing; addTextButton then falls back to a color
            // resource.
            buttonTextColor =
                getColorStateList(R.styleable.CustomTitleBar_titleBarButtonTextColor)
            buttonTextSize =
                getDimension(R.styleable.CustomTitleBar_titleBarButtonTextSize, buttonTextSize)
            titleLetterSpacing =
                getFloat(R.styleable.CustomTitleBar_titleBarTitleLetterSpacing, titleLetterSpacing)
            // Bold defaults to false, so without the attribute the title is set to the normal
            // typeface.
            setTitleBold(getBoolean(R.styleable.CustomTitleBar_titleBarTitleBold, false))

            // Maps enum values 1 to 7 to FIT_XY, FIT_START, FIT_CENTER, FIT_END, CENTER,
            // CENTER_CROP and CENTER_INSIDE; a missing attribute reads 3 and unknown values also
            // become FIT_CENTER.
            buttonScaleType = when (
                getInt(
                    R.styleable.CustomTitleBar_titleBarButtonScaleType,
                    3
                )
            ) {
                1 -> {
                    ImageView.ScaleType.FIT_XY
                }

                2 -> {
                    ImageView.ScaleType.FIT_START
                }

                3 -> {
                    ImageView.ScaleType.FIT_CENTER
                }

                4 -> {
                    ImageView.ScaleType.FIT_END
                }

                5 -> {
                    ImageView.ScaleType.CENTER
                }

                6 -> {
                    ImageView.ScaleType.CENTER_CROP
                }

                7 -> {
                    ImageView.ScaleType.CENTER_INSIDE
                }

                else -> {
                    ImageView.ScaleType.FIT_CENTER
                }
            }
            // Assigned before any back button exists, so the setter finds no view and only stores
            // the value.
            leftBackMarginParent =
                getDimensionPixelSize(R.styleable.CustomTitleBar_titleBarLeftBackMarginParent, leftBackMarginParent)
            firstLeftMargin =
                getDimensionPixelSize(R.styleable.CustomTitleBar_titleBarLeftFirstMargin, firstLeftMargin)
            nextLeftMargin =
                getDimensionPixelSize(R.styleable.CustomTitleBar_titleBarLeftNextMargin, nextLeftMargin)
            nextRightMargin =
                getDimensionPixelSize(R.styleable.CustomTitleBar_titleBarRightNextMargin, nextRightMargin)
            firstRightMargin =
                getDimensionPixelSize(R.styleable.CustomTitleBar_titleBarRightFirstMargin, firstRightMargin)
            // Builds the divider only when the attribute is true; otherwise bottomLineView stays
            // null and the color and height setters skip it.
            setShowBottomLine(getBoolean(R.styleable.CustomTitleBar_titleBarLineShow, false))
            // Releases the TypedArray; no attribute may be read after this call.
            recycle()
        }

        // Adds a back button only in the layout editor preview, so styling can be checked there.
        if (isInEditMode) {
            // 添加一个返回按钮方便调试样式
            addBackButton()
        }
    }

    /**
     * Swaps the default title for any view, which is then measured and placed as the center child
     * through tag 3.
     */
    fun setCenterView(centerView: View) {
        // 去掉原有的TitleView引用
        removeView(titleView)
        val layoutParams = centerView.layoutParams ?: LayoutParams(
            MATCH_PARENT,
            WRAP_CONTENT
        )
        // 作为CenterView被计算
        centerView.tag = 3
        addView(centerView, layoutParams)
    }

    private fun createTitleView(titleBar: CustomTitleBar): TextView {
        // TitleTextViewFactory is used as a function object that builds the title view for this
        // bar.
        return TitleTextViewFactory(titleBar)()
    }

    /**
     * Builds the button without adding it; the add* callers choose side, layout params and tag.
     */
    fun createImageButton(
        imageResId: Int,
        scaleType: ImageView.ScaleType
    ): UIAlphaImageButton {
        val imageButton = UIAlphaImageButton(context, null)
        // 背景透明
        imageButton.setBackgroundColor(Color.TRANSPARENT)
        // 设置内容显示
        imageButton.scaleType = scaleType
        // 设置Imgae
        imageButton.setImageResource(imageResId)
        imageButton.setPadding(
            iconHorizontalPadding,
            DEFAULT_ZERO,
            iconHorizontalPadding,
            DEFAULT_ZERO
        )
        return imageButton
    }

    fun addBackButton(): UIAlphaImageButton {
        // The back button always uses CENTER_INSIDE and wraps its width while filling the bar
        // height.
        val backButton = createImageButton(backIconResId, ImageView.ScaleType.CENTER_INSIDE)
        // 增加backButton
        val backLp = MarginLayoutParams(WRAP_CONTENT, MATCH_PARENT)
        backLp.marginStart = leftBackMarginParent
        // addLeftView sees the layout_left_back id and inserts this button as the first child.
        addLeftView(backButton, backLp, R.id.layout_left_back)
        return backButton
    }

    /**
     * The first left item gets firstLeftMargin and later ones get nextLeftMargin, judged by
     * whether any tag-1 view already exists.
     */
    private fun addLeftView(view: UIAlphaImageButton, layoutParams: MarginLayoutParams, @IdRes viewId: Int?) {
        //判断左侧是否已有按钮,设置合适的左边距
        if (findViewWithTag<View>(1) != null) {
            layoutParams.marginStart = nextLeftMargin
        } else {
            layoutParams.marginStart = firstLeftMargin
        }
        if (viewId != null) {
            view.id = viewId
        }
        // The tag is what onMeasure and onLayout use to treat the view as a left item, so changing
        // it moves the view to another group.
        view.tag = 1
        if (viewId == null || viewId != R.id.layout_left_back) {
            addView(view, layoutParams)
        } else {
            layoutParams.marginStart = leftBackMarginParent
            // Index 0 puts the back button ahead of the other children, and since onLayout walks
            // children in order it is placed leftmost even when added last.
            addView(view, 0, layoutParams)
        }
    }

    /**
     * Badges are children with tag 4; topMargin and rightMargin are offsets inside the anchor's
     * top-right corner, and the anchor must be a right-side view for the badge to be placed.
     */
    fun addRedDot(
        @DrawableRes @RawRes imageResId: Int,
        @IdRes anchorId: Int,
        topMargin: Int,
        rightMargin: Int
    ): AppCompatImageView {
        val imageView = AppCompatImageView(context)
        imageView.tag = 4
        imageView.setImageResource(imageResId)

        val layoutParams = RedDotLayoutParams()
        // Only the top and right margins are set; onLayout reads just these two.
        layoutParams.setMargins(0, topMargin, rightMargin, 0)
        layoutParams.anchorId = anchorId
        imageView.layoutParams = layoutParams
        // addView with no params uses the RedDotLayoutParams set above, which onLayout later casts
        // back.
        addView(imageView)
        return imageView
    }

    /**
     * Builds a plain text button with no background and no minimum size, so its size follows the
     * text and buttonPadding.
     */
    fun addTextButton(@IdRes textViewId: Int?, text: String?): Button {
        val textColor = buttonTextColor
        val textSize = buttonTextSize
        val textView = Button(context)
        textView.setBackgroundResource(0)
        textView.minWidth = 0
        textView.minHeight = 0
        textView.setMinimumWidth(0)
        textView.setMinimumHeight(0)
        textView.setPadding(buttonPadding, 0, buttonPadding, 0)
        textView.setTextColor(
            textColor ?: ContextCompat.getColorStateList(textView.context, R.color.basecommon_text_black_33)
        )
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        textView.gravity = Gravity.CENTER
        textView.text = text
        textView.isAllCaps = false

        // Width always wraps the text; only the height follows the styled button height.
        val customButtonHeight = buttonHeight
        addRightView(
            textView,
            MarginLayoutParams(WRAP_CONTENT, customButtonHeight),
            textViewId
        )
        return textView
    }

    /**
     * Reuses the view's MarginLayoutParams as they are, wraps on both axes when there are none,
     * and otherwise copies only width and height into new margin params.
     */
    fun addRightText(view: AppCompatTextView, @IdRes viewId: Int?) {
        val layoutParams = view.layoutParams
        addRightView(
            view, when (layoutParams) {
                is MarginLayoutParams -> layoutParams
                null -> MarginLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                else -> MarginLayoutParams(layoutParams.width, layoutParams.height)
            },
            viewId
        )
    }

    /**
     * The first right item gets firstRightMargin as its end margin and later ones get
     * nextRightMargin; the tag set below makes the view a right item.
     */
    fun addRightView(view: View, layoutParams: MarginLayoutParams, @IdRes viewId: Int?) {
        //判断右侧是否已有按钮,设置合适的右边距
        if (findViewWithTag<View>(2) != null) {
            layoutParams.marginEnd = nextRightMargin
        } else {
            layoutParams.marginEnd = firstRightMargin
        }
        if (viewId != null) {
            view.id = viewId
        }
        view.tag = 2
        addView(view, layoutParams)
    }

    /**
     * Returns null for plain LayoutParams, so callers treat those children as having zero margins.
     */
    @JvmName("-wrapMarginLayoutParams")
    private fun View.wrapMarginLayoutParams(): MarginLayoutParams? {
        val layoutParams = layoutParams
        return if (layoutParams is MarginLayoutParams) layoutParams else null
    }

    /**
     * Child order decides placement: left items go left to right in add order, while right items
     * are collected and placed afterwards from the right edge inward, so the first added right
     * item ends up rightmost.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val paddingRight = paddingRight
        val paddingLeft = paddingLeft
        val paddingBottom = paddingBottom
        val paddingTop = paddingTop

        val width = right - left
        val height = bottom - top

        var childLeft = paddingLeft
        var childRight = width - paddingRight
        val childBottom = height - paddingBottom
        // Height between the top and bottom padding, used to center every child vertically.
        val layoutHeight = childBottom - paddingTop
        val rightViews = rightViews
        // 布局中复用这个变量, 提前清空
        rightViews.clear()
        // 红点 view 提前清空
        val redDotViews: MutableList<View> = redDotViews
        redDotViews.clear()

        // Records whether any left item was placed, which decides the center view's start when
        // centerViewGravity is not 2.
        var hasLeft = false

        var centerView: View? = null
        for (view in children) {
            if (view.visibility == View.GONE) {
                continue
            }

            val tag = view.tag
            if (tag == 1) {
                val width = view.measuredWidth
                val height = view.measuredHeight

                // Example: layoutHeight 144 and a child 96 high gives a top of paddingTop + 24
                // before the top margin is added.
                var topMargin = paddingTop + (layoutHeight - height) / 2
                view.wrapMarginLayoutParams()?.let {
                    childLeft += it.leftMargin
                    topMargin += it.topMargin
                }
                view.layout(childLeft, topMargin, childLeft + width, topMargin + height)
                // Advancing past the child means the next left item and a non-centered center view
                // start after it.
                childLeft += width
                hasLeft = true
            } else if (tag == 2) {
                // 右侧元素，不布局, 加入rightViews缓存
                rightViews.add(view)
            } else if (tag == 3) {
                centerView = view
            } else if (tag == 4) {
                // 红点元素，不布局, 加入redDotViews缓存
                redDotViews.add(view)
            }
            // The divider has no tag and is placed against the bottom across the full width,
            // ignoring padding.
            if (view.id == R.id.line) {
                // 底部线
                view.layout(0, height - view.measuredHeight, width, height)
            }
        }

        // 右侧元素特殊处理，需要倒着布局
        for (rightView in rightViews) {
            if (rightView.visibility == View.GONE) {
                continue
            }
            val width = rightView.measuredWidth
            val height = rightView.measuredHeight
            var topMargin = paddingTop + (layoutHeight - height) / 2
            rightView.wrapMarginLayoutParams()?.let {
                childRight -= it.rightMargin
                topMargin += it.topMargin
            }
            rightView.layout(childRight - width, topMargin, childRight, topMargin + height)

            // 处理存在的红点
            if (redDotViews.isNotEmpty()) {
                // Only the first badge anchored to this view's id is placed; further badges with
                // the same anchor are not laid out.
                val redDotView = redDotViews.firstOrNull {
                    (it.layoutParams as RedDotLayoutParams).anchorId == rightView.id
                }
                if (redDotView != null) {
                    (redDotView.layoutParams as RedDotLayoutParams).let {
                        // Aligns the badge's right edge with the anchor's right edge minus
                        // rightMargin: anchor ending at 1050 with a 20px badge and margin 6 gives
                        // 1024 to 1044.
                        redDotView.layout(
                            childRight - redDotView.measuredWidth - it.rightMargin,
                            topMargin + it.topMargin,
                            childRight - it.rightMargin,
                            topMargin + redDotView.measuredHeight + it.topMargin
                        )
                    }
                }
            }
            childRight -= width
        }

        // 竖直居中的布局
        if (centerView != null) {
            val centerViewHeight = centerView.measuredHeight
            // Centred within the padded height, like the side views.
            val topCenter = paddingTop + (layoutHeight - centerViewHeight) / 2

            // 水平方向的布局
            val horizontalGravity = centerViewGravity

            val gravityStart: Int
            when (horizontalGravity) {
                2 -> {
                    val centerWidth = centerView.measuredWidth
                    // Centers on the bar's full width, ignoring padding and side items; onMeasure
                    // has already narrowed the view so it clears the wider side.
                    gravityStart = (width - centerWidth) / 2
                }

                else -> {
                    // Without any left items the titleSideSpacing gap is added so the view does
                    // not touch the start edge.
                    if (hasLeft) {
                        gravityStart = childLeft
                    } else {
                        gravityStart = childLeft + titleSideSpacing
                    }
                }
            }
            centerView.layout(
                gravityStart,
                topCenter,
                gravityStart + centerView.measuredWidth,
                topCenter + centerView.measuredHeight
            )
        }
    }

    /**
     * The measured height is always titleBarHeight; the width resolves the padding sum against the
     * spec, so it only reaches the full width when the parent passes an exact or large enough
     * size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val barHeightSpec = MeasureSpec.makeMeasureSpec(titleBarHeight, MeasureSpec.EXACTLY)

        val paddingRight = paddingRight
        val paddingLeft = paddingLeft

        setMeasuredDimension(
            resolveSizeAndState(
                max(
                    paddingRight + paddingLeft,
                    suggestedMinimumWidth
                ), widthMeasureSpec, 0
            ),
            titleBarHeight
        )

        val childHeightMeasureSpec = barHeightSpec

        // 先测量非居中的元素
        var leftWidth = 0
        var rightWidth = 0
        var centerView: View? = null
        for (view in children) {
            if (view.visibility == View.GONE) {
                continue
            }
            when (view.tag) {
                1 -> {
                    val layoutParams = view.wrapMarginLayoutParams()
                    // Side items asking for MATCH_PARENT height get exactly titleBarHeight, while
                    // other items are measured against the parent's own height spec.
                    if (layoutParams?.height == MATCH_PARENT) {
                        // 占满高度的特殊处理
                        measureChild(view, widthMeasureSpec, childHeightMeasureSpec)
                    } else {
                        measureChild(view, widthMeasureSpec, heightMeasureSpec)
                    }
                    leftWidth += view.measuredWidth + (layoutParams?.leftMargin ?: 0) + (layoutParams?.rightMargin
                        ?: 0)
                }
                2 -> {
                    val layoutParams = view.wrapMarginLayoutParams()
                    if (layoutParams?.height == MATCH_PARENT) {
                        // 占满高度的特殊处理
                        measureChild(view, widthMeasureSpec, childHeightMeasureSpec)
                    } else {
                        measureChild(view, widthMeasureSpec, heightMeasureSpec)
                    }
                    rightWidth += view.measuredWidth + (layoutParams?.leftMargin ?: 0) + (layoutParams?.rightMargin
                        ?: 0)
                }
                3 -> {
                    centerView = view
                }
                4 -> {
                    // Badges are measured against the exact bar height, so wrap-content badges can
                    // be at most that tall.
                    measureChild(view, widthMeasureSpec, childHeightMeasureSpec)
                }
            }
            if (view.id == R.id.line) {
                measureChild(view, widthMeasureSpec, childHeightMeasureSpec)
            }
        }
        if (centerView != null) {
            val centerLayoutParams = centerView.wrapMarginLayoutParams()
            val measureSize: Int
            when (centerViewGravity) {
                2 -> {
                    // 两侧都没有元素时, 两侧各留出titleSideSpacing的空间
                    if (leftWidth == 0 && rightWidth == 0) {
                        leftWidth += titleSideSpacing
                        rightWidth += titleSideSpacing
                    }
                    // Reserving twice the wider side keeps the centered view symmetric: width 1080
                    // with sides 120 and 240 and no padding gives 1080 - 480 = 600, later placed
                    // at 240.
                    val realWidth = MeasureSpec.getSize(widthMeasureSpec) - max(leftWidth, rightWidth) * 2 - paddingLeft - paddingRight
                    measureSize = realWidth - (centerLayoutParams?.leftMargin
                        ?: 0) - (centerLayoutParams?.rightMargin ?: 0)
                }

                else -> {
                    // 确保两侧至少会有titleSideSpacing的空间
                    if (leftWidth == 0) {
                        leftWidth += titleSideSpacing
                    }
                    if (rightWidth == 0) {
                        rightWidth += titleSideSpacing
                    }
                    // Example: width 1080 with sides 120 and 240 and no padding leaves 720 for the
                    // center view, which onLayout starts at 120.
                    val realWidth = MeasureSpec.getSize(widthMeasureSpec) - leftWidth - rightWidth - paddingLeft - paddingRight
                    measureSize = realWidth - (centerLayoutParams?.leftMargin
                        ?: 0) - (centerLayoutParams?.rightMargin ?: 0)
                }
            }
            // Both dimensions are forced EXACTLY, so the center view fills the computed width and
            // the padded bar height whatever its own layout params say.
            centerView.measure(
                MeasureSpec.makeMeasureSpec(measureSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(max(0, titleBarHeight - paddingTop - paddingBottom), MeasureSpec.EXACTLY)
            )
        }
    }

    /**
     * Has no backing field and delegates to the title view, which the lazy property creates on
     * first access.
     */
    var titleLetterSpacing: Float
        get() = titleView.letterSpacing
        set(value) {
            titleView.letterSpacing = value
        }

    /**
     * Replaces the title's typeface with the default family in bold or normal style.
     */
    fun setTitleBold(boolean: Boolean) {
        if (boolean) {
            titleView.typeface = (Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            titleView.typeface = (Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    var titleRes: Int = 0
        get() = field
        set(@StringRes value) {
            // Resolves the string first, so an unknown resource id throws before the field is
            // updated.
            title = context.getString(value)
            field = value
        }

    var title: CharSequence?
        get() = titleView.text
        set(value) {
            // The default title is attached only when it is not a child yet, the text is non-null
            // and no tag-3 center view is present; otherwise only the text is changed.
            if (titleView.parent != this && value != null && findViewWithTag<View>(3) == null) {
                // 如果TitleView还没有被添加
                (titleView.parent as? ViewGroup)?.removeView(titleView)
                addView(
                    titleView,
                    MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)
                )
                titleView.gravity = titleGravity
            }
            titleView.text = value
        }

    var backgroundAlpha: Int
        get() = background?.mutate()?.alpha ?: 255
        set(@IntRange value) {
            background?.mutate()?.alpha = value
        }

    /**
     * Creates the divider once and afterwards only toggles it between VISIBLE and GONE; GONE
     * removes it from both measure and layout.
     */
    fun setShowBottomLine(isShow: Boolean) {
        if (isShow) {
            var lineView = bottomLineView
            if (lineView == null) {
                // 初始化
                lineView = View(context)
                bottomLineView = lineView
                // onMeasure and onLayout recognize the divider only by this id, since it has no
                // tag.
                lineView.id = R.id.line
                lineView.setBackgroundColor(titleBarDividerColor)
                addView(
                    lineView,
                    LayoutParams(
                        MATCH_PARENT,
                        titleBarDividerHeight
                    )
                )
            }
            // show
            lineView.visibility = View.VISIBLE
        } else {
            // hide
            bottomLineView?.visibility = View.GONE
        }
    }
}
