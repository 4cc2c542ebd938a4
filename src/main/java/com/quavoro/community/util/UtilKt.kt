/*
 * Helpers for the community screens that turn post data into things the user sees or shares. The
 * two share-card functions fill an off-screen layout from a post, measure and lay it out at a
 * fixed width, and pass the drawn bitmap to a handler. The share sheet builds one link from the
 * post id and hands it to a listener behind each option. Results leave these helpers only through
 * the lambdas or handlers the caller passes in; none of them returns UI state except linkify,
 * which returns a new spannable.
 */
package com.quavoro.community.util

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings

import coil3.SingletonImageLoader
import coil3.asDrawable
import coil3.request.ImageRequest
import coil3.request.transformations
import coil3.transform.CircleCropTransformation

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.extension.loadImg
import com.quavoro.community.R
import com.quavoro.community.databinding.CommunityLayoutImageBinding
import com.quavoro.community.model.response.PostDetailModel
import com.quavoro.community.model.response.PostModel
import com.quavoro.community.ui.category.PostFragmentActionHandler
import com.quavoro.community.ui.post.PostActionHandler
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick
import com.quavoro.ktutils.view.toBitmap
import com.quavoro.shape.helper.ShapeTextViewHelper
import com.quavoro.shape.widget.ShapeTextView
import com.quavoro.sharelibrary.PlatformType
import com.quavoro.sharelibrary.protocol.OnShareListener

import java.text.DecimalFormat
import java.util.regex.Pattern

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Matches an http or https scheme in any letter case, then one of two host alternatives, then a
 * run of URL characters; group 0 is the whole link that linkify makes clickable.
 */
val URL_PATTERN: Pattern = Pattern.compile(
    "([hH][tT]{2}[pP]://|[hH][tT]{2}[pP][sS]://)(mp.weixin.qq.com|(.*?)internhub.example)[-A-Za-z0-9+&@#/%?=~_|!:,.;]*"
)

/**
 * Renders a post detail into the share-card layout without attaching it to any window, then passes
 * the drawn bitmap to the handler. Everything runs in a coroutine on the main thread because
 * Android views may only be inflated, measured and drawn there.
 */
fun shareDetailAsImage(
    activity: AppCompatActivity,
    model: PostDetailModel,
    callback: PostActionHandler
) {
    try {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            val binding = CommunityLayoutImageBinding.inflate(LayoutInflater.from(activity))
            binding.run {
                timeText.text = model.name
                // With at least one tag, only the first tag is shown; further tags are ignored.
                description.isVisible = model.tag.isNotEmpty().also {
                    if (it) description.text = model.tag.first()
                }
                // The school line is shown only when there are no tags, so the tag and the school
                // never appear together.
                countText.run {
                    text = model.school
                    isVisible = model.tag.isEmpty()
                }
                // The row is hidden only when both are absent, for example tag empty and school
                // blank.
                container.isVisible = model.tag.isNotEmpty() || model.school.isNotBlank()
                title.text = model.cont
            }
            // The width is fixed at 375 dp, while an unspecified height lets the card grow to fit
            // however long the post text is.
            val widthSpec = View.MeasureSpec.makeMeasureSpec(dpToPx(375, activity), View.MeasureSpec.EXACTLY)
            binding.root.apply {
                measure(
                    widthSpec,
                    View.MeasureSpec.UNSPECIFIED
                )
                // A detached view has no size until it is laid out, so this step must come before
                // the bitmap is drawn.
                layout(0, 0, measuredWidth, measuredHeight)
                loadImg(binding.image, model.head, 4)
                // The handler is called as a function with the rendered bitmap.
                callback(toBitmap())
            }
        }
    } catch (e: Exception) {
        activity.showToast(e.message)
    }
}

/**
 * Same card rendering as shareDetailAsImage, filled from a list post model and reported to the
 * fragment-side handler.
 */
fun sharePostAsImage(
    activity: AppCompatActivity,
    response: PostModel,
    callback: PostFragmentActionHandler
) {
    try {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            val binding =
                CommunityLayoutImageBinding.inflate(LayoutInflater.from(activity))
            binding.run {
                timeText.text = response.name
                description.isVisible = response.tag.isNotEmpty().also {
                    if (it) description.text = response.tag.first()
                }
                countText.run {
                    text = response.school
                    isVisible = response.tag.isEmpty()
                }
                container.isVisible = response.tag.isNotEmpty() || response.school.isNotBlank()
                title.text = response.cont
            }
            val widthSpec = View.MeasureSpec.makeMeasureSpec(dpToPx(375, activity), View.MeasureSpec.EXACTLY)
            binding.root.apply {
                measure(
                    widthSpec,
                    View.MeasureSpec.UNSPECIFIED
                )
                layout(0, 0, measuredWidth, measuredHeight)
                loadImg(binding.image, response.head, 4)
                callback(toBitmap())
            }
        }
    } catch (e: Exception) {
        activity.showToast(e.message)
    }
}

/**
 * Shortens counts for display: 1500 becomes 1.5 and formats as "1.5k", 12345 becomes 1.2345 and
 * formats as "1.2w", and 999 or less, including negatives, is printed as is.
 */
fun Int.formatCount(): String =
    when {
        this > 9999 -> DecimalFormat("#.0w").format(this / 10000.0)
        this > 999 -> DecimalFormat("#.0k").format(this / 1000.0)
        else -> "${this}"
    }

/**
 * Loads an image through Coil's shared loader, crops it to a circle and sets it as a compound
 * drawable of this view through its shape helper. The call returns at once, and the view changes
 * only when the load succeeds.
 */
fun ShapeTextView.loadCircleCrop(imageUrl: String) {
    val loader = SingletonImageLoader.get(context)
    // Side of the text on which the loaded image is placed
    val direction = "left"
    // The address passed to Coil is built by buildOssUrl from the raw image URL before the request
    // is made.
    val request = ImageRequest.Builder(context)
        .data(buildOssUrl(0, 0, imageUrl))
        .transformations(CircleCropTransformation())
        .target(
            onSuccess = {
                var drawable: Drawable? = it.asDrawable(resources)
                when (direction) {
                    "bottom" -> {
                        val shapeHelper = helper
                        val tint = shapeHelper.normalBottomTint
                        // A tint of zero means no tint is configured, so the drawable is used
                        // unchanged.
                        if (tint != 0 && drawable != null) {
                            drawable = ShapeTextViewHelper.tintDrawable(drawable, tint)
                        }
                        shapeHelper.currentBottomDrawable = drawable
                        shapeHelper.normalBottomDrawable = drawable
                        shapeHelper.applyCompoundDrawables()
                    }
                    "top" -> {
                        val shapeHelper = helper
                        val tint = shapeHelper.normalTopTint
                        if (tint != 0 && drawable != null) {
                            drawable = ShapeTextViewHelper.tintDrawable(drawable, tint)
                        }
                        shapeHelper.currentTopDrawable = drawable
                        shapeHelper.normalTopDrawable = drawable
                        shapeHelper.applyCompoundDrawables()
                    }
                    "left" -> helper.setNormalLeftDrawable(drawable)
                    "right" -> helper.setNormalRightDrawable(drawable)
                    else -> helper.setNormalLeftDrawable(drawable)
                }
            }
        )
        .build()
    loader.enqueue(request)
}

/**
 * Shows a bottom sheet of share options for one post. Share results are reported as messages
 * through onShareResult, and the image option hands its clicked view to onActionResult.
 */
fun Activity.showCommunityShareDialog(
    uuid: String,
    content: String,
    title: String,
    imageUrl: String,
    onShareResult: (String) -> Unit,
    onActionResult: (View) -> Unit
) {
    val root = layoutInflater.inflate(R.layout.com_layout_share, null, false)

    // Looks up a required child of the share layout, failing the way generated view bindings do
    fun <T : View> requireChild(id: Int): T =
        ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    // Lookups whose result is not kept still make the function fail at once if the layout lacks
    // that view.
    requireChild<LinearLayout>(R.id.ll_share_panel)
    val tvCopyLink = requireChild<TextView>(R.id.tv_copy_link)
    val tvDislike = requireChild<TextView>(R.id.tv_dislike)
    requireChild<TextView>(R.id.tv_share_hint)
    val tvReport = requireChild<TextView>(R.id.tv_report)
    val tvShareQq = requireChild<TextView>(R.id.tv_share_qq)
    val tvShareMoments = requireChild<TextView>(R.id.tv_share_moments)
    val tvShareWeibo = requireChild<TextView>(R.id.tv_share_weibo)
    val tvShareFriends = requireChild<TextView>(R.id.tv_share_friends)
    requireChild<TextView>(R.id.tv_title)

    BottomSheetDialog(this).run {
        // The cast requires the root of the share layout to be a LinearLayout.
        setContentView(root as LinearLayout)
        // Clearing the sheet container's background lets the layout's own background show through.
        window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.run {
                setBackgroundResource(android.R.color.transparent)
            }
        window?.run {
            // The activity behind the sheet is darkened only lightly.
            setDimAmount(0.3f)
        }
        // Maps each of the three share outcomes to a fixed message for the caller; the platform
        // that reported the outcome is not passed on.
        val onShareListener = object : OnShareListener {
            override fun onSuccess(platformType: PlatformType) {
                onShareResult("分享成功啦")
            }

            override fun onCancel(platformType: PlatformType) {
                onShareResult("分享取消")
            }

            override fun onError(platformType: PlatformType, error: Throwable) {
                onShareResult("分享失败")
            }
        }
        // Every option shares this same link, built from the post id.
        val shareUrl = "https://resume.internhub.example/forum/$uuid"
        // Each share option gets its own listener that is handed the sheet; two of them also
        // receive a trailing number.
        tvShareMoments.onClick(
            ShareOptionListener(
                title,
                imageUrl,
                this@showCommunityShareDialog,
                content,
                shareUrl,
                onShareListener,
                this@run
            )
        )
        tvShareFriends.onClick(
            ShareOptionListener(
                title,
                imageUrl,
                content,
                this@showCommunityShareDialog,
                shareUrl,
                onShareListener,
                this@run,
                1
            )
        )
        tvShareQq.onClick(
            ShareOptionListener(
                title,
                imageUrl,
                content,
                this@showCommunityShareDialog,
                shareUrl,
                onShareListener,
                this@run,
                2
            )
        )
        tvShareWeibo.onClick(
            ShareOptionListener(
                title,
                imageUrl,
                content,
                shareUrl,
                this@showCommunityShareDialog,
                onShareListener,
                this@run
            )
        )
        // Copy link reports through onShareResult, while report is given the sheet instead.
        tvCopyLink.onClick(
            LinkActionListener(
                title,
                imageUrl,
                this@showCommunityShareDialog,
                shareUrl,
                onShareResult
            )
        )
        tvReport.onClick(
            LinkActionListener(
                title,
                imageUrl,
                shareUrl,
                this@showCommunityShareDialog,
                this@run
            )
        )
        tvDislike.onClick { view ->
            // 生成图片: the sheet hands the click to the caller, which draws the post as an image
            DAHelper.addEvent(title, "share", "sxs_1000565", imageUrl, null, "生成图片")
            onActionResult(view)
            dismiss()
        }
        // Returns the dialog from run so that show is called on it.
        this@run
    }.show()
}

/**
 * Returns a copy of the text with a clickable span over each match of URL_PATTERN.
 * Exclusive-exclusive spans do not grow when text is typed at either end of a link.
 */
fun CharSequence.linkify(): SpannableString {
    val span = SpannableString(this)
    try {
        val m = URL_PATTERN.matcher(span)
        while (m.find()) {
            val url = m.group(0) ?: continue
            span.setSpan(
                UrlClickableSpan(url),
                m.start(),
                m.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    } catch (e: Exception) {
        // Spans set before the failure are kept
    }
    return span
}

/**
 * Shows a full-screen popup with a text field and passes non-blank input to onCallback.
 */
fun Activity.showInputPopup(
    onCallback: (String) -> Unit
) {
    val view = LayoutInflater.from(this).inflate(R.layout.community_layout_popup, null, false)
    val editText: EditText = view.findViewById(R.id.et_content)
    val cancelButton: Button = view.findViewById(R.id.bt_cancel)
    val sureButton: Button = view.findViewById(R.id.bt_sure)
    val close: ImageView = view.findViewById(R.id.iv_close)
    // The popup covers the whole screen and takes focus, so the field can receive keyboard input.
    val popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT, true)
    popupWindow.run {
        setBackgroundDrawable(ColorDrawable(-0x6a000000))
        // Set a background drawable for the popup window
        isFocusable = true
        // Resizing the popup when the keyboard opens keeps the field and buttons above the
        // keyboard.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        contentView = view
        // Set the content view for the popup window [layout]
        animationStyle = R.style.Custom_Animation_Popupwindow
        // Apply animation to the popup window [anim]
    }
    sureButton.setOnClickListener {
        // Blank input shows a toast and keeps the popup open; otherwise the text goes to the
        // callback before the popup closes.
        val text = editText.text.toString()
        if (text.isBlank()) {
            showToast("请填写内容")
        } else {
            onCallback(text)
            popupWindow.dismiss()
        }
    }
    // The close icon and the cancel button each dismiss the popup through a listener, each with
    // its own number.
    close.setOnClickListener(PopupDismissListener(popupWindow, 0))
    cancelButton.setOnClickListener(PopupDismissListener(popupWindow, 1))
    popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0)
    // Show the popup window at the center of the screen [view]
}
