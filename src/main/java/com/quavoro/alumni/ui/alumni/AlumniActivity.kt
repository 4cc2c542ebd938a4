/*
 * Shows a two-page alumni screen in one of two AlumniType styles, picked from the "type" intent
 * extra, while the "code" extra goes to the view model, the positions list and analytics events.
 * initData styles the header for the type and wires the tab bar and a non-swipeable ViewPager2, so
 * tab clicks and page selection follow one path. The view model's toggleState pair holds a flag
 * per page, and selecting a page hands that flag to setAppBarDraggable. The school card's margins
 * follow toggleState and, while the activity is resumed, the app bar's scroll offset.
 */
package com.quavoro.alumni.ui.alumni

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.quavoro.alumni.R
import com.quavoro.alumni.databinding.AlActivityAlumniBinding
import com.quavoro.alumni.ui.alumni.fragment.AlumniStatusFragment
import com.quavoro.alumni.ui.alumni.fragment.MajorDeliverFragment
import com.quavoro.alumni.ui.edit.EditInfoActivity
import com.quavoro.alumni.ui.positions.PositionsListActivity
import com.quavoro.baselibrary.extension.registerPageInOutDaWithSection
import androidx.activity.enableEdgeToEdge
import com.quavoro.baselibrary.widget.titlebar.widget.UIAlphaImageButton
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.xiaojinzi.component.anno.RouterAnno
import kotlin.LazyThreadSafetyMode
import kotlin.math.abs

@RouterAnno(
    host = "job",
    path = "alumni_pilotage"
)
class AlumniActivity : StudentBindingActivity<AlActivityAlumniBinding>() {

    /**
     * Analytics page; share and onResume log events through it with typeCode as the value.
     */
    private val daPage = DAHelper.DAPage().apply { pageName = "xylh" }
    val viewModel: AlumniDeliverViewModel by viewModels()
	
	/**
	 * Registered as a field because the Activity Result API requires registration before the
	 * activity is started.
	 */
	private val editLauncher = registerForActivityResult(
		EditInfoActivity.EditInfoContract(),
		AlumniInsetsListener(this)
	)

	/**
	 * A missing "code" extra becomes an empty string, which is still passed on to the view model,
	 * the positions list and events.
	 */
	private val typeCode by lazy(LazyThreadSafetyMode.NONE) {
		intent.getStringExtra("code") ?: ""
	}
	/**
	 * Only the exact value "kyzx" selects KYZX; any other value, including a missing extra, falls
	 * back to XYLH.
	 */
	private val alumniType by lazy(LazyThreadSafetyMode.NONE) {
		intent.getStringExtra("type").orEmpty().run {
			if (this == "kyzx") AlumniType.KYZX else AlumniType.XYLH
		}
	}

	// Rounds the school card into the collapsed toolbar once the app bar is fully scrolled up
	private val offsetListener by lazy(LazyThreadSafetyMode.NONE) {
		AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
			val borderLayout = binding.includeTop.borderLayout
			val density = resources.displayMetrics.density
			(borderLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
				val before = Triple(topMargin, leftMargin, rightMargin)
				// verticalOffset runs from 0 when expanded down to minus totalScrollRange; with a
				// range of 300 px, an offset of -300 counts as collapsed and -299 does not.
				if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
					topMargin = 0
					// toInt truncates, so at density 2.75 the margin is 24 px, not 24.75.
					leftMargin = (9 * density).toInt()
					rightMargin = (9 * density).toInt()
				} else {
					topMargin = (10 * density).toInt()
					leftMargin = 0
					rightMargin = 0
				}
				// Reassigning layoutParams requests a new layout; changing the fields alone would
				// not. The app bar reports its offset on every layout, so it is reassigned only
				// when a margin changed.
				if (before != Triple(topMargin, leftMargin, rightMargin)) borderLayout.layoutParams = this
			}
		}
	}

	/**
	 * Assigned in initData by the title bar setup; reading it before then throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var shareBtn: UIAlphaImageButton
	override fun inflateBinding() = AlActivityAlumniBinding.inflate(layoutInflater)

	override fun initView() {
		shareBtn.onClick {
			share()
		}

		// A new school is fetched whole by selectSchool, and nothing posts statLive: both
		// observers have nothing left to do here.
		viewModel.schoolInfo.observe(this) {
		}
		viewModel.statLive.observe(this) {
		}
		// Margins here follow only the pair's first value, and layoutParams is reassigned on every
		// emission so the change is laid out.
		viewModel.toggleState.observe(this) {
			val density = resources.displayMetrics.density
			(binding.includeTop.borderLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
				if (it.first) {
					topMargin = 0
					leftMargin = (9 * density).toInt()
					rightMargin = (9 * density).toInt()
				} else {
					topMargin = (10 * density).toInt()
					leftMargin = 0
					rightMargin = 0
				}
				binding.includeTop.borderLayout.layoutParams = this
			}
		}
	}

	override fun initData(savedInstanceState: Bundle?) {
		val topBind = binding.includeTop
		// Both values are set before the adapter is attached below, which is when the pager starts
		// creating fragments.
		viewModel.alumniType = alumniType
		viewModel.typeCode = typeCode
		binding.includeTop.weightBottom.applyAlumniType(alumniType)
		binding.includeTop.weightBottom.run {
			// 配置
			setOneTabClick {
				// Clicks only move the pager; the tab highlight is updated in onPageSelected, so
				// clicks and page changes share one path.
				this@AlumniActivity.binding.viewPager.setCurrentItem(0, true)
			}
			setTwoTabClick {
				this@AlumniActivity.binding.viewPager.setCurrentItem(1, true)
			}
		}

		// Each branch sets the header image, two left icons and the card's two colors for its
		// type.
		if (alumniType == AlumniType.KYZX) {
			topBind.ivHuizhang.setImageResource(R.drawable.al_bg_kyzx)
			topBind.tvInviteCount.helper.setNormalLeftDrawable(getDrawable(R.drawable.al_cxxz))
			topBind.tvAlumniStatid.helper.setNormalLeftDrawable(getDrawable(R.drawable.al_cxjt))
			topBind.borderLayout.setColors(0xffb689ff.toInt(), 0xff5e52f5.toInt())
		} else if (alumniType == AlumniType.XYLH) {
			topBind.ivHuizhang.setImageResource(R.drawable.al_bg_xylh_)
			topBind.tvInviteCount.helper.setNormalLeftDrawable(getDrawable(R.drawable.al_cxxz_1))
			topBind.tvAlumniStatid.helper.setNormalLeftDrawable(getDrawable(R.drawable.al_cxjt_1))
			topBind.borderLayout.setColors(0xff90e622.toInt(), 0xff23cc7c.toInt())
		}

		enableEdgeToEdge()
		// The root's window insets are handed to AlumniInsetsListener once drawing goes
		// edge-to-edge.
		ViewCompat.setOnApplyWindowInsetsListener(binding.root, AlumniInsetsListener(this))
		registerPageInOutDaWithSection("job", "alumni_pilotage", null)
		binding.titleBar.apply {        // 配置TitleBar
			addBackButton().onClick {
				finish()
			}
			// The click handler set on this button in initView calls share().
			shareBtn = addRightImageButton(R.drawable.al_icon_edit_v2)
		}
		
		topBind.borderLayout.onClick {
			PositionsListActivity.go(this, typeCode)
		}

		// 配置ViewPager
		binding.viewPager.apply {
			// Swiping is off, so the page changes only through the tab clicks above.
			isUserInputEnabled = false

			registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
				override fun onPageSelected(position: Int) {

					when (position) {
						0 -> {
							binding.includeTop.weightBottom.selectOneTab()
							// While toggleState has no value yet, the app bar is left as it is.
							viewModel.toggleState.value?.run {
								setAppBarDraggable(this.first)
							}
						}
						1 -> {
							binding.includeTop.weightBottom.selectTwoTab()
							viewModel.toggleState.value?.run {
								setAppBarDraggable(this.second)
							}
						}
					}
				}
			})

			adapter = object : FragmentStateAdapter(this@AlumniActivity) {
				override fun createFragment(position: Int): Fragment {
					return when (position) {
						0 -> AlumniStatusFragment()
						1 -> MajorDeliverFragment()
						else -> {
							throw IllegalStateException("position out of bounds")
						}
					}
				}

				override fun getItemCount(): Int {
					// With two items, positions are only 0 or 1, so the else branch above is not
					// reached through the pager.
					return 2
				}
			}
		}
	}

	/**
	 * true expands the app bar and sets dragEnabled to false; false only sets dragEnabled to true
	 * and leaves the bar where it is. If the behavior is some other type, the as? cast yields null
	 * and only the expand step takes effect.
	 */
	fun setAppBarDraggable(l: Boolean) {
		if (l) {
			binding.appBarLayout.setExpanded(true)
		}
		((binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior as? DisableAppBarLayoutBehavior)?.dragEnabled = (
			!l
		)
	}

	fun share() {
		daPage.addEvent("", "sxs_1000626", typeCode)
		editLauncher.launch(viewModel.schoolInfo.value)
		// Called right after launch so the transition applies to the activity just started.
		overridePendingTransition(R.anim.anim_activity_enter_from_bottom, R.anim.anim_no_out)
	}

	override fun onResume() {
		super.onResume()
		// Added here and removed in onPause, so it runs only while resumed; the lazy yields the
		// same instance to both calls, which removal needs.
		binding.appBarLayout.addOnOffsetChangedListener(offsetListener)
		daPage.addEvent("", "sxs_1000621", typeCode)
	}

	override fun onPause() {
		super.onPause()
		binding.appBarLayout.removeOnOffsetChangedListener(offsetListener)
	}

	companion object
}
