/*
 * Shows the screen before a stream starts. It inflates and binds its layout by hand, pads the root
 * for system bars and cutouts, and fills in the agreement and stream-quality texts. Taps on six
 * views go to PrepareActionHandler. initView and initListener both work through the binding that
 * inflateBinding builds, and the fragment's enter and exit transitions use a cube animation.
 */
package com.quavoro.hr_double_push.ui.fragment

import android.os.Bundle
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.helper.widget.Layer
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.quavoro.baselibrary.widget.AppPrimaryButton
import com.quavoro.hr_double_push.animation.CubeAnimation
import com.quavoro.hr_double_push.databinding.HrPushFragmentPrepareBinding
import com.quavoro.ktutils.view.onClick
import com.quavoro.roundview.RoundImageView
import kotlin.math.max

class PrepareFragment : BasePushStateFragment<HrPushFragmentPrepareBinding>() {

    companion object {
        const val DEFAULT_STATE2 = 0
    }

    /**
     * Ignores transit and nextAnim, so every enter or exit transition of this fragment gets the
     * cube animation for that direction.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return CubeAnimation.create(enter)
    }

    /**
     * Each view gets its own PrepareActionHandler bound to this fragment, told apart by the case
     * number 0 to 5, so one handler class serves every tap.
     */
    override fun initListener() {
        binding.avatarImage.onClick(PrepareActionHandler(this, 0))
        binding.nameText.onClick(PrepareActionHandler(this, 1))
        binding.subtitleText.onClick(PrepareActionHandler(this, 2))
        binding.titleText.onClick(PrepareActionHandler(this, 3))
        binding.startButton.onClick(PrepareActionHandler(this, 4))
        binding.timeText.onClick(PrepareActionHandler(this, 5))
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Pads the root on each edge by the larger of the system-bar and display-cutout insets, so
        // content clears both. For example, a 24 px status bar under an 80 px notch gives 80 px of
        // top padding.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, windowInsets ->
            val statusBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val cutoutInsets = windowInsets.getInsets(WindowInsetsCompat.Type.displayCutout())
            v.updatePadding(
                left = max(statusBarInsets.left, cutoutInsets.left),
                top = max(statusBarInsets.top, cutoutInsets.top),
                right = max(statusBarInsets.right, cutoutInsets.right),
                bottom = max(statusBarInsets.bottom, cutoutInsets.bottom)
            )
            // The insets are returned unconsumed, so child views can still apply them.
            windowInsets
        }

        // The notice is plain text followed by the agreement title, and only the title carries the
        // underline.
        binding.timeText.text = buildSpannedString {
            append("开播即代表同意")
            inSpans(UnderlineSpan()) {
                append("《示例直播协议》")
            }
        }
        // Shows the description of the current stream quality, read from the inherited video view.
        binding.subtitleText.text = videoView.videoQuality.description
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): HrPushFragmentPrepareBinding {
        // Inflates without attaching to the container, leaving the attach to the fragment
        // machinery.
        val view = inflater.inflate(2131558694, container, false)
        // Binds the inflated layout by hand; the first missing view is reported by its id
        var id = 2131362156
        val nameText = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
        if (nameText != null) {
            id = 2131362500
            val avatarImage = ViewBindings.findChildViewById<RoundImageView>(view, id)
            if (avatarImage != null) {
                id = 2131362843
                val titleText = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                if (titleText != null) {
                    id = 2131362902
                    // The two guidelines and the layer are only checked for presence, and the
                    // binding keeps no reference to them.
                    if (ViewBindings.findChildViewById<Guideline>(view, id) != null) {
                        id = 2131362903
                        if (ViewBindings.findChildViewById<Guideline>(view, id) != null) {
                            id = 2131363272
                            if (ViewBindings.findChildViewById<Layer>(view, id) != null) {
                                id = 2131363719
                                val subtitleText = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                if (subtitleText != null) {
                                    id = 2131363723
                                    val timeText = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (timeText != null) {
                                        id = 2131363754
                                        val startButton = ViewBindings.findChildViewById<AppPrimaryButton>(view, id)
                                        if (startButton != null) {
                                            // The root is cast to ConstraintLayout, so the
                                            // layout's root element must be one or the cast
                                            // throws.
                                            return HrPushFragmentPrepareBinding(
                                                view as ConstraintLayout,
                                                nameText,
                                                avatarImage,
                                                titleText,
                                                subtitleText,
                                                timeText,
                                                startButton
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. At that point id still holds that view's id,
        // and its resource name goes into the exception message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
