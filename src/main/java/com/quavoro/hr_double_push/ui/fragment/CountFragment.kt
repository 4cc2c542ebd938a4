/*
 * Shows a 3-2-1 countdown in a fragment that zooms and fades in and out, then asks the parent
 * fragment manager to switch to the pushing screen. The switch is a fragment result under
 * "switchFragment", with the target's simple class name in "fragmentName". A listener on the
 * parent manager must handle that result.
 */
package com.quavoro.hr_double_push.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import androidx.lifecycle.lifecycleScope
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.hr_double_push.databinding.HrPushFragmentCountdownBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CountFragment : BaseViewBindingFragment<HrPushFragmentCountdownBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): HrPushFragmentCountdownBinding {
        return HrPushFragmentCountdownBinding.inflate(inflater, container, false)
    }

    /**
     * On enter the view grows from 30% to full size around its centre while fading in; on exit it
     * mirrors this, shrinking to 30% and fading out.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return if (enter) {
            AnimationSet(false).apply {
                addAnimation(
                    ScaleAnimation(
                        0.3f,
                        1f,
                        0.3f,
                        1f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f
                    ).apply {
                        interpolator = DecelerateInterpolator(1.1f)
                    })
                addAnimation(AlphaAnimation(0f, 1f))
                // Set on the AnimationSet, this 300 ms duration applies to both child animations.
                duration = 300
            }
        } else {
            AnimationSet(false).apply {
                addAnimation(
                    ScaleAnimation(
                        1f,
                        0.3f,
                        1f,
                        0.3f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f
                    ).apply {
                        interpolator = DecelerateInterpolator(1.1f)
                    })
                addAnimation(AlphaAnimation(1f, 0f))
                duration = 300
            }
        }
    }

    override fun initListener() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // Tied to the view lifecycle, so if the view is destroyed mid-count the loop is cancelled
        // and no switch is sent.
        viewLifecycleOwner.lifecycleScope.launch {
            repeat(3) {
                // it runs 0, 1, 2, which gives 3, 2, 1, each shown for one second, so about three
                // seconds in all.
                val count = 3 - it
                binding.hintText.text = "$count"
                delay(1000)
            }
            // 倒计时结束后切换到推流页面
            val bundle = Bundle().apply { putString("fragmentName", PushingFragment::class.simpleName) }
            parentFragmentManager.setFragmentResult("switchFragment", bundle)
        }
    }
}
