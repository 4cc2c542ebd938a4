package com.quavoro.student.user.ui.aiphoto.template

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import androidx.activity.viewModels
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.quavoro.student.user.R
import com.quavoro.student.user.databinding.StuUserActivitySelectPhotoTemplateBinding
import com.quavoro.student.user.ui.aiphoto.home.Gender
import com.quavoro.student.user.ui.aiphoto.home.SizeType
import net.lucode.hackware.magicindicator.ViewPagerHelperKt
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 选择证件照模板: the templates of the user's sex (from the server) as tabs over a pager, the background colour,
 * then the upload screen with the template, size, colour and the generations left. Opened by AiPhotoHomeActivity
 * with the extras "gender" and "size".
 */
class SelectPhotoTemplateActivity : StudentBindingActivity<StuUserActivitySelectPhotoTemplateBinding>() {
    companion object {
        const val DEFAULT_SOURCE_TYPE = 0
    }

    val viewModel by viewModels<SelectPhotoTemplateVM>()
    val gender by lazy(LazyThreadSafetyMode.NONE) { SelectPhotoTemplateInitializer(this, 0).invoke() as Gender }
    val sizeType by lazy(LazyThreadSafetyMode.NONE) { SelectPhotoTemplateInitializer(this, 3).invoke() as SizeType }
    val tabAdapter by lazy(LazyThreadSafetyMode.NONE) { SelectPhotoTemplateInitializer(this, 4).invoke() as ImageTitleTabAdapter }
    val photoTemplateAdapter = TemplateListAdapter()
    var selectedColor: BgColor = BgColor.White

    override fun inflateBinding(): StuUserActivitySelectPhotoTemplateBinding {
        return StuUserActivitySelectPhotoTemplateBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewBinding.titleBar.addBackButton().onClick { finish() }
        viewBinding.viewPager2.adapter = photoTemplateAdapter
        viewBinding.magicIndicator.navigator = CommonNavigator(this).apply { adapter = tabAdapter }
        ViewPagerHelperKt.bind(viewBinding.magicIndicator, viewBinding.viewPager2)
        viewBinding.radioGroup.setOnCheckedChangeListener { _, checkedId -> onBgColorChecked(checkedId) }
        viewBinding.shapeTextView.onClick(TemplateActionHandler(this, 2))
        viewModel.templateListData.observe(this, TemplateActionHandler(this, 0))
        viewModel.errorLiveData.observe(this, TemplateActionHandler(this, 1))
        loadTemplates()
    }

    fun loadTemplates() {
        viewBinding.stateFrameLayout.showLoadingState()
        viewModel.getTemplateList(gender)
    }

    /** The background colour radios: radioButton2 is white, the other blue; the pager and the tabs take it. */
    fun onBgColorChecked(checkedId: Int) {
        val current = viewBinding.viewPager2.currentItem
        val colors: BgColor = BgColor.White
        val next: BgColor = BgColor.Blue
        // With radioButton2 the background animates from Blue to White and White is selected. Any other id animates
        // from White to Blue and selects Blue.
        val (start, end) = if (checkedId == R.id.radioButton2) {
            colors to next
        } else {
            next to colors
        }
        selectedColor = start
        ObjectAnimator.ofInt(viewBinding.viewPager2, "backgroundColor", end.argb, start.argb).apply {
            duration = 200
            // ArgbEvaluator blends each colour channel separately. Plain int interpolation would pass through
            // unrelated colours.
            setEvaluator(ArgbEvaluator())
            addUpdateListener { animation ->
                window.statusBarColor = animation.animatedValue as Int
            }
            start()
        }
        // The tab adapter reads selectedColor, so it has to be assigned before the tabs are built again.
        tabAdapter.apply {
            bgColor = selectedColor
            notifyDataSetChanged()
        }
        // Re-selects the tab matching the pager item captured before the colour change.
        viewBinding.magicIndicator.onPageSelected(current)
    }
}
