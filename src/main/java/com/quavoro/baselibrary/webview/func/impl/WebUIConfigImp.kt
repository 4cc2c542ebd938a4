/*
 * Applies a page-supplied WebUIConfigModel to the activity window and a CustomTitleBar.
 * applyConfig sets status-bar lightness and then either hides the bar and status-bar view or shows
 * them. When shown, it colours the bar, the status view and the navigation bar, removes earlier
 * buttons, and rebuilds the left and right buttons from the model's icon lists. Missing lists fall
 * back to default back, close and more buttons. Buttons report clicks to WebUiActionClickListener
 * or WebIconClickListener, each given this object. setButtonIcon fills a button from a base64 data
 * URI or loads a remote image with Coil.
 */
package com.quavoro.baselibrary.webview.func.impl

import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.util.Base64
import android.view.View
import android.view.WindowInsets
import android.widget.ImageView
import androidx.core.view.iterator
import app.share.WebIconClickListener
import app.share.WebUiActionClickListener
import cn.jiguang.ah.OutlinedHelpers
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.R
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.webview.base.BaseConfigWebActivity
import com.quavoro.baselibrary.webview.model.WebUIConfigModel
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar
import com.quavoro.baselibrary.widget.titlebar.widget.UIAlphaImageButton
import com.quavoro.ktutils.view.onClick
import java.util.Locale

/**
 * The activity supplies the window, resources, colours and setBottomMargin used below, and the
 * listeners reach it through this object.
 */
class WebUIConfigImp(val activity: BaseConfigWebActivity) {


    /**
     * Null model flags count as true: only an explicit false hides the bar or turns the lightness
     * flag off. The bar and status view must belong to this activity's layout.
     */
    fun applyConfig(configModel: WebUIConfigModel, bar: CustomTitleBar, statusBarView: View) {
        // The third argument is true for both true and null, and false only when the model says
        // false.
        OutlinedHelpers.setLightStatusBars(
            activity.window,
            activity.window.decorView,
            configModel.statusBarLight != false
        )
        // With a null or true value, the bar is shown and decorated; with false, only the hide
        // branch at the end runs.
        if (configModel.topNavigationBarIsVisible != false) {
            bar.visibility = View.VISIBLE
            statusBarView.visibility = View.VISIBLE

            // On API 30 and above, the value passed to setBottomMargin is the bottom inset of the
            // navigation bars from the current window metrics.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val navigationBarHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    activity.windowManager.currentWindowMetrics.windowInsets.getInsets(
                        WindowInsets.Type.navigationBars()
                    ).bottom
                } else {
                    // Reads the system dimen navigation_bar_height and uses 0 when the resource id
                    // is 0.
                    val resourceId =
                        activity.getResources().getIdentifier(
                            "navigation_bar_height",
                            "dimen",
                            "android"
                        )
                    if (resourceId != 0) activity.getResources()
                        .getDimensionPixelSize(resourceId) else 0
                }
                activity.setBottomMargin(navigationBarHeight)
            }

            // Null, empty or unparseable colours fall back to white. For example, "#FF0000" gives
            // red, while "#12" makes Color.parseColor throw IllegalArgumentException and yields
            // white.
            val barColor = configModel.topNavigationBarBg?.takeIf { it.isNotEmpty() }?.let {
                try {
                    Color.parseColor(it)
                } catch (e: Exception) {
                    activity.getColor(R.color.white)
                }
            } ?: activity.getColor(R.color.white)
            bar.setBackgroundColor(barColor)
            statusBarView.setBackgroundColor(barColor)
            // The navigation bar takes the same colour as the title bar, so both edges match.
            activity.window.navigationBarColor = barColor
            // The same fallback rules apply, with R.color.b_n1 as the default title colour.
            val titleColor = configModel.topNavigationBarTitleColor?.takeIf { it.isNotEmpty() }?.let {
                try {
                    Color.parseColor(it)
                } catch (e: Exception) {
                    activity.getColor(R.color.b_n1)
                }
            } ?: activity.getColor(R.color.b_n1)
            bar.titleTextColor = titleColor
            // Two passes use the androidx ViewGroup iterator, whose remove detaches the child from
            // the bar. Children whose plain view tag is 1, then 2, are removed before new buttons
            // are added, so repeated calls do not stack those views.
            var iterator = bar.iterator()
            while (iterator.hasNext()) {
                val child = iterator.next()
                if (child.tag == 1) iterator.remove()
            }
            iterator = bar.iterator()
            while (iterator.hasNext()) {
                val child = iterator.next()
                if (child.tag == 2) iterator.remove()
            }
            // postInvalidate schedules a redraw and may be called off the main thread.
            bar.postInvalidate()
            // With no icon model at all, the final else branch adds the default back, close and
            // more buttons.
            if (configModel.topNavigationBarIcon != null) {
                val leftIcons = configModel.topNavigationBarIcon?.leftIcons
                // A null left list gives the default back and close buttons, while an empty list
                // adds no left buttons.
                if (leftIcons == null) {
                    val backButton = bar.addLeftImageButton(
                        R.drawable.icon_navigation_back_black,
                        ImageView.ScaleType.CENTER_INSIDE
                    )
                    // The keyed tag carries the page's action name, which is null for defaults.
                    // The listener's second argument is 1 for back buttons, 0 for close buttons
                    // and 2 for the right action button throughout this method.
                    backButton.setTag(R.id.tag_share_action_name, null)
                    backButton.onClick(WebUiActionClickListener(this, 1))
                    val closeButton = bar.addLeftImageButton(
                        R.drawable.icon_navigation_close,
                        ImageView.ScaleType.CENTER_INSIDE
                    )
                    closeButton.setTag(R.id.tag_close_action_name, null)
                    closeButton.onClick(WebUiActionClickListener(this, 0))
                } else {
                    if (leftIcons.isNotEmpty()) {
                        // Only the first three entries are used, in list order; for example, five
                        // left icons produce three buttons.
                        val visibleLeftIcons = leftIcons.take(3)
                        for (webIconModel in visibleLeftIcons) {
                            // The type selects the role. "go_back" and "close_page" keep their
                            // default drawable when the icon is null or empty, and any other type
                            // is added only when it has an icon.
                            val isGoBack = webIconModel.type == "go_back"
                            val actionName = webIconModel.actionName
                            val iconUrl = webIconModel.icon
                            if (isGoBack) {
                                if (iconUrl == null || iconUrl.length == 0) {
                                    val backButton = bar.addLeftImageButton(
                                        R.drawable.icon_navigation_back_black,
                                        ImageView.ScaleType.CENTER_INSIDE
                                    )
                                    backButton.setTag(R.id.tag_share_action_name, actionName)
                                    backButton.onClick(WebUiActionClickListener(this, 1))
                                } else {
                                    // Resource 0 adds a button without a drawable, and
                                    // setButtonIcon then fills it from the URL or data URI.
                                    val backButton =
                                        bar.addLeftImageButton(
                                            0,
                                            ImageView.ScaleType.CENTER_INSIDE
                                        )
                                    backButton.setTag(R.id.tag_share_action_name, actionName)
                                    backButton.onClick(WebUiActionClickListener(this, 1))
                                    setButtonIcon(backButton, iconUrl)
                                }
                            } else if (webIconModel.type == "close_page") {
                                if (iconUrl == null || iconUrl.length == 0) {
                                    val closeButton = bar.addLeftImageButton(
                                        R.drawable.icon_navigation_close,
                                        ImageView.ScaleType.CENTER_INSIDE
                                    )
                                    closeButton.setTag(R.id.tag_close_action_name, actionName)
                                    closeButton.onClick(WebUiActionClickListener(this, 0))
                                } else {
                                    val closeButton =
                                        bar.addLeftImageButton(
                                            0,
                                            ImageView.ScaleType.CENTER_INSIDE
                                        )
                                    closeButton.setTag(R.id.tag_close_action_name, actionName)
                                    closeButton.onClick(WebUiActionClickListener(this, 0))
                                    setButtonIcon(closeButton, iconUrl)
                                }
                            } else if (iconUrl != null && iconUrl.length != 0) {
                                // Custom left icons call WebIconClickListener with the whole model
                                // and side 0; the right side passes 1.
                                val iconButton = bar.addLeftImageButton(0)
                                setButtonIcon(iconButton, iconUrl)
                                iconButton.onClick(
                                    WebIconClickListener(
                                        this,
                                        webIconModel,
                                        0
                                    )
                                )
                            }
                        }
                    }

                }
                // A null right list gives the default more button, while an empty list adds no
                // right buttons.
                val rightIcons = configModel.topNavigationBarIcon?.rightIcons
                if (rightIcons == null) {
                    val moreButton = bar.addRightImageButton(
                        R.drawable.icon_navigation_more_black,
                        ImageView.ScaleType.CENTER_INSIDE
                    )
                    moreButton.setTag(R.id.tag_action_name, null)
                    moreButton.onClick(WebUiActionClickListener(this, 2))
                } else {
                    if (rightIcons.isNotEmpty()) {
                        val visibleRightIcons = rightIcons.take(3)
                        for (rightIconModel in visibleRightIcons) {
                            // A share entry keeps its action name in both cases. It uses its own
                            // icon when one is given, otherwise the more drawable, and both forms
                            // use listener kind 2.
                            val isShare = rightIconModel.type == "share"
                            val iconUrl = rightIconModel.icon
                            if (isShare) {
                                val actionName = rightIconModel.actionName
                                if (iconUrl != null && iconUrl.length != 0) {
                                    val shareButton = bar.addRightImageButton(
                                        0,
                                        ImageView.ScaleType.CENTER_INSIDE
                                    )

                                    shareButton.setTag(R.id.tag_action_name, actionName)
                                    shareButton.onClick(WebUiActionClickListener(this, 2))
                                    setButtonIcon(shareButton, iconUrl)
                                } else {
                                    val moreButton = bar.addRightImageButton(
                                        R.drawable.icon_navigation_more_black,
                                        ImageView.ScaleType.CENTER_INSIDE
                                    )
                                    moreButton.setTag(R.id.tag_action_name, actionName)
                                    moreButton.onClick(WebUiActionClickListener(this, 2))
                                }
                            } else {
                                // Other right entries are added even when the icon is null. In
                                // that case setButtonIcon returns at once and the button has no
                                // image.
                                val iconButton = bar.addRightImageButton(0)
                                setButtonIcon(iconButton, iconUrl)
                                iconButton.onClick(
                                    WebIconClickListener(
                                        this,
                                        rightIconModel,
                                        1
                                    )
                                )
                            }
                        }
                    }

                }
            } else {
                // When the model has no icon section, the bar gets the same defaults as a null
                // list on each side.
                val backButton = bar.addLeftImageButton(
                    R.drawable.icon_navigation_back_black,
                    ImageView.ScaleType.CENTER_INSIDE
                )
                backButton.setTag(R.id.tag_share_action_name, null)
                backButton.onClick(WebUiActionClickListener(this, 1))
                val closeButton = bar.addLeftImageButton(
                    R.drawable.icon_navigation_close,
                    ImageView.ScaleType.CENTER_INSIDE
                )
                closeButton.setTag(R.id.tag_close_action_name, null)
                closeButton.onClick(WebUiActionClickListener(this, 0))
                val moreButton = bar.addRightImageButton(
                    R.drawable.icon_navigation_more_black,
                    ImageView.ScaleType.CENTER_INSIDE
                )
                moreButton.setTag(R.id.tag_action_name, null)
                moreButton.onClick(WebUiActionClickListener(this, 2))
            }
        } else {
            // Hiding also resets, on API 30 and above, the bottom margin to 0 and the navigation
            // bar to transparent, which undoes the shown branch.
            bar.visibility = View.GONE
            statusBarView.visibility = View.GONE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity.setBottomMargin(0)
                activity.window.navigationBarColor = Color.TRANSPARENT
            }
        }
    }

    companion object {

        fun setButtonIcon(button: UIAlphaImageButton, icon: String?) {
            if (icon == null) return
            if (icon.take(30).lowercase(Locale.getDefault())
                    .startsWith("data", false) && icon.take(30)
                    .lowercase(Locale.getDefault()).contains("base64", false)) {
                // Flag 0 is Base64.DEFAULT. A malformed payload leaves the button without an icon,
                // and undecodable image bytes yield a null bitmap.
                val bytes = try {
                    // Only the png and jpeg headers are removed, ignoring case; any other header
                    // stays in the decoder input.
                    Base64.decode(
                        icon.replace("data:image/png;base64", "", true)
                            .replace("data:image/jpeg;base64,", "", true), 0
                    )
                } catch (e: IllegalArgumentException) {
                    return
                }
                button.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
            } else {
                // Width and height come from the layout params, or 0 when there are none. A
                // WRAP_CONTENT button passes -2 and a MATCH_PARENT one passes -1 to buildOssUrl.
                val width = button.layoutParams?.width ?: 0
                val height = button.layoutParams?.height ?: 0
                val context = button.context
                // enqueue loads asynchronously, so the button stays empty until Coil sets the
                // image on it as the target.
                SingletonImageLoader.get(context).enqueue(
                    ImageRequest.Builder(
                        button.context
                    ).apply {
                        data(buildOssUrl(width, height, icon))
                        target(button) }.build())
            }
        }
    }
}
