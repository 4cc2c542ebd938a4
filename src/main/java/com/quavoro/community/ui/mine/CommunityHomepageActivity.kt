/*
 * Shows a user's homepage for the uuid passed in the "key_user_uuid" extra, which start() puts on
 * the launching intent. Each onResume shows the loading state and asks the view model for that
 * user's info. Every value the view model emits goes to CommunityHomepageHandler, and the name in
 * its first component becomes the title. Swiping contentPager, which is backed by bannerAdapter,
 * moves the indicator and the second pager along with it.
 */
package com.quavoro.community.ui.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import androidx.activity.enableEdgeToEdge
import com.quavoro.community.databinding.CommunityActivityHomepageBinding
import com.quavoro.community.model.response.CommunityUserInfoResponse
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.core.setBackgroundColor
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity

class CommunityHomepageActivity : StudentBindingActivity<CommunityActivityHomepageBinding>(){

    private val viewModel: CommunityHomepageVM by viewModels()

    internal val bannerAdapter = UserInfoBannerAdapter().apply { items = emptyList<Any>() }

    internal var userInfo : CommunityUserInfoResponse? = null

    /**
     * Read lazily from the launching intent; it is null when the activity was started without the
     * extra, and that null is still passed to getUserInfo.
     */
    val userUuid by lazy { intent.getStringExtra("key_user_uuid") }

    override fun initData() {
        // The observer is bound to this activity's lifecycle, so it only runs while the activity
        // is started.
        viewModel.userInfoLiveData.observe(this) { data ->
            CommunityHomepageHandler(this, 0).invoke(data)
            binding.titleBar.title = data.first.name
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setBackgroundColor(Color.WHITE)
        enableEdgeToEdge()
        // The insets are returned unchanged, so the root adds no padding of its own while drawing
        // edge to edge.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout) { _, insets ->
            insets
        }
        binding.titleBar.addBackButton().onClick {
            finish()
        }

        binding.contentPager.apply {
            offscreenPageLimit = 1
            setPageTransformer(UserInfoPageTransformer(binding))
            adapter = bannerAdapter
            this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // The same position is given to the indicator and to the second pager, so both
                // follow this pager.
                override fun onPageSelected(position: Int) {
                    binding.indicator.onPageSelected(position)
                    binding.pager.setCurrentItem(position)
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // The indicator takes the offset before the position, the reverse of this
                    // callback's order.
                    binding.indicator.onPageScrolled(positionOffset, position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }

        binding.indicator.apply {
            setSliderGap(12F)
            setIndicatorStyle(4)
            setSlideMode(3)
            setSliderHeight(5.dpToPxFloat(this))
            setNormalSliderWidth(5.dpToPxFloat(this))
            setCheckedSliderWidth(20.dpToPxFloat(this))
            // The ARGB literals are above Int.MAX_VALUE, so they are Long and need toInt().
            setNormalSliderColor(0xFFE7E8EF.toInt())
            setCheckedSliderColor(0xFF2684FF.toInt())
        }

        // Follows the banner pager's selection; it cannot be swiped by itself
        binding.pager.apply {
            offscreenPageLimit = 1
            isUserInputEnabled = false
        }
    }

    override fun inflateBinding(): CommunityActivityHomepageBinding {
        return CommunityActivityHomepageBinding.inflate(layoutInflater)
    }

    /**
     * The data is reloaded every time the activity comes back to the foreground, not only on first
     * launch.
     */
    override fun onResume() {
        super.onResume()
        binding.stateFrame.showLoadingState()
        viewModel.getUserInfo(userUuid)
    }

    companion object {
        fun start(context: Context, userUuid: String) {
            val intent = Intent(context, CommunityHomepageActivity::class.java)
            intent.putExtra("key_user_uuid", userUuid)
            context.startActivity(intent)
        }
    }
}
