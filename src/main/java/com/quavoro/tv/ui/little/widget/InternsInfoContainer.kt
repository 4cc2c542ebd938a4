/*
 * A panel that puts a row of company tabs above a ViewPager2 showing one CompanyInternsFragment
 * per company. It talks to those pages only through fragment results on the activity's
 * FragmentManager. Filter changes go out under a key built from the visible company's name. The
 * pages send back intern counts, filter options and requests to ask HR. bindCompanies first calls
 * setStateUI(false), so binding always returns to the normal layout, and both methods size their
 * children from containerHeight.
 */
package com.quavoro.tv.ui.little.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import appcontext.AppContextHolder
import com.quavoro.ktutils.view.onClick
import com.quavoro.tv.model.HallCompanyInfo
import com.quavoro.tv.ui.little.company.CompanyInternsFragment
import com.quavoro.tv.ui.little.company.CompanyTabTitleView
import com.quavoro.tv.ui.little.company.FilterTitleView
import databinding.InternsInfoContainerBinding
import navigator.TabNavigatorAdapter
import net.lucode.hackware.magicindicator.ViewPagerHelperKt
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * No constructor takes just (Context, AttributeSet), so this view is built in code rather than
 * inflated from layout XML.
 */
@SuppressLint("ViewConstructor")
class InternsInfoContainer @JvmOverloads constructor(
    val activity: FragmentActivity,
    attrs: AttributeSet? = null,
    private val containerHeight: Int,
    private val expandDialogListener: (() -> Unit) -> Unit,
    private val onAskHrListener: (String, String, String, String) -> Unit // companyUuid companyName internUuid internName
) : FrameLayout(activity, attrs) {

    private val viewBinding : InternsInfoContainerBinding
    class CompanyTabAdapter(
        private val tabNames: List<HallCompanyInfo>,
        val click: (Int) -> Unit
    ) : TabNavigatorAdapter() {
        /**
         * Draws nothing, so the tab row shows no underline under the selected tab.
         */
        private class TabIndicatorStub(context: Context):LinePagerIndicator(context){
            override fun onDraw(canvas: Canvas) {

            }
        }

        override fun getCount(): Int = tabNames.size

        override fun getIndicator(context: Context): LinePagerIndicator {
            return TabIndicatorStub(context)
        }

        /**
         * Each title gets its index and the tab count. Padding is 12dp horizontally and 3dp
         * vertically, rounded to pixels: at density 2.0, 12*2+0.5 = 24.5 gives 24px.
         */
        override fun getTitleView(context: Context, index: Int) = CompanyTabTitleView(context, index,tabNames.size).apply {
            // getOrNull makes an out-of-range index give empty text instead of throwing.
            text = tabNames.getOrNull(index)?.companyName
            val density = AppContextHolder.getContext().resources.displayMetrics.density
            setPadding((12*density+0.5f).toInt(), (3*density+0.5f).toInt(),(12*density+0.5f).toInt(),(3*density+0.5f).toInt())
            onClick {
                click(index)
            }
        }
    }
    /**
     * Pages map one-to-one onto companyList, so tab index, page position and list index all refer
     * to the same company.
     */
    class InternsPagerAdapter(
        fragmentActivity: FragmentActivity,
        private val squareId: String,
        private val companyList: List<HallCompanyInfo>
    ) : FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int = companyList.size
        override fun createFragment(position: Int) =
            CompanyInternsFragment.newInstance(
                squareId,
                companyList[position].companyUuid,
                companyList[position].companyName
            )
    }
    init {
        viewBinding = InternsInfoContainerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindCompanies(
        data: List<HallCompanyInfo>,
        squareId: String,
    ) {
        viewBinding.apply {
            setStateUI(exception = false)
            miIndicator.setNavigator(CommonNavigator(root.context).apply {
                adapter = CompanyTabAdapter(data){
                    vpContainer.setCurrentItem(it)
                }
                isReselectWhenLayout = false
            })
            // Posted so layout has run and vpContainer.top is known; the pager fills what is left,
            // e.g. containerHeight 1000 with top 180 gives 820.
            vpContainer.post {
                vpContainer.updateLayoutParams {
                    height = containerHeight - vpContainer.top
                }
            }
            //联动控件
            val titleFilter = FilterTitleView(filterContainer, expandDialogListener,activity)
            vpContainer.adapter = InternsPagerAdapter(activity, squareId, data)
            // Swiping is off, so pages change only through tab clicks.
            vpContainer.isUserInputEnabled = false
            ViewPagerHelperKt.bind(miIndicator, vpContainer)
            titleFilter.setOnFilterChangeListener{set,isArea ->
                val currentName =data[vpContainer.currentItem].companyName
                // The key carries the company name, so only listeners registered under that name's
                // key get the new filter.
                activity.supportFragmentManager.setFragmentResult("filter-str-$currentName", Bundle().apply {
                    putString("filter-set", set)
                    putBoolean("is_area", isArea)
                })
            }
            // Registering again under the same key replaces the old listener, so repeated
            // bindCompanies calls do not stack handlers.
            activity.supportFragmentManager.setFragmentResultListener("intern_hr_ask", activity) { _, bundle ->
                val internId = bundle.getString("intern_uuid","")
                val internName  = bundle.getString("intern_name","")
                val companyUuid = bundle.getString("company_uuid","")
                val companyName = bundle.getString("company_name","")
                onAskHrListener(companyUuid,companyName,internId,internName)
            }
            activity.supportFragmentManager.setFragmentResultListener("interns_info", activity) { _, bundle ->
                val companyName = bundle.getString("company_name")
                // The count shown comes only from the page named "全部", and it updates even when
                // that page is not visible.
                if(companyName == "全部"){setIntersNum(bundle.getInt("data-num"))}
                // Any other result is ignored unless it comes from the visible company's page.
                if(companyName != data[vpContainer.currentItem].companyName) return@setFragmentResultListener

                // Missing option lists become empty sets.
                titleFilter.setFilterOptions(
                    bundle.getStringArrayList("data-city")?.toSet() ?: setOf(),
                    bundle.getStringArrayList("data-job")?.toSet() ?: setOf()
                )
                titleFilter.setSelectedFilters(
                    bundle.getString("filter-city"),
                    bundle.getString("filter-job")
                )
            }
        }
    }

    /**
     * A count of zero or less hides both the number and the filter bar.
     */
    private fun setIntersNum(num:Int){
        viewBinding.apply {
            tvInternNum.visibility = if(num>0) View.VISIBLE else View.GONE
            tvInternNum.text = "$num"
            filterContainer.root.isVisible = num > 0
        }
    }
    /**
     * true 有空状态时 更新UI
     */
    fun setStateUI(exception: Boolean) {
        // Passing true swaps the tabs, divider and filter bar for the empty layout, while the
        // pager stays visible in both states.
        viewBinding.apply {
            miIndicator.isVisible = !exception
            tvShapeview2.isVisible =  !exception
            filterContainer.root.isVisible = !exception
            vpContainer.isVisible = true
            layoutEmpty.root.isVisible = exception
            layoutEmpty.root.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // The empty layout fills containerHeight minus 60dp; at density 3.0, 60*3+0.5 =
                // 180.5 gives 180px, so 1000 becomes 820.
                height = containerHeight - (60 * AppContextHolder.getContext().resources.displayMetrics.density + 0.5f).toInt()
            }
        }
    }
}
