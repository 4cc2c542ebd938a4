/*
 * Shows a grouped grid of cities and returns the chosen names to the caller through an activity
 * result. The starting selection comes from the "intent_default" list or, if that list is missing
 * or empty, from the comma-separated "default" string. Each view-model LiveData forwards to
 * ChooseCityActionHandler with its own code. SelectedAdapter holds the chosen names in order and
 * CityListAdapter marks the chosen cells. onCityClick keeps the two in step, and
 * updateSelectedStatus redraws the summary after every change. The two listener classes at the end
 * link the side-bar letter index and the grid's scroll position in both directions.
 */
package com.quavoro.resume.ui.choosecity

import com.quavoro.ktutils.view.onClick
import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.baselibrary.utils.WindowTypeClass
import androidx.activity.enableEdgeToEdge
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.PermissionUtils
import com.quavoro.ktutils.core.showToast
import com.quavoro.resume.databinding.ResumeActivityChooseCityBinding
import com.quavoro.resume.databinding.ResumeViewTitleBarRightBtnBinding
import com.quavoro.resume.ui.choosecity.adapter.CityListAdapter
import com.quavoro.resume.ui.choosecity.adapter.SelectedAdapter
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.support.ParameterSupport
import kotlin.LazyThreadSafetyMode

@RouterAnno(
    host = "unit",
    path= "city",
    scheme = "shixisengunit",
    desc ="选择城市")
class ChooseCityActivity: StudentBindingActivity<ResumeActivityChooseCityBinding>(true){
    companion object{
        /**
         * Puts the list under the same "intent_default" key that initView reads first, so a
         * non-empty list wins over any "default" string.
         */
        fun createIntent(context: Context, list: ArrayList<String>): Intent {
            val intent = Intent(context, ChooseCityActivity::class.java).apply {
                putStringArrayListExtra("intent_default", list)
                putExtra("key_mode", 0)
            }
            return intent
        }
    }

    /**
     * Scoped to this activity through viewModels(), so the loaded city data outlives configuration
     * changes.
     */
    val viewModel: ChooseCityVM by viewModels()
    @Suppress("UNCHECKED_CAST")
    private val maxSelectCount: Int by lazy(LazyThreadSafetyMode.NONE, ChooseCityValueProvider(this, 0) as () -> Int)     // 最大选中数量
    @Suppress("UNCHECKED_CAST")
    val countLazy: Lazy<Int> = lazy(LazyThreadSafetyMode.NONE, ChooseCityValueProvider(this, 1) as () -> Int)
    // 0 为多选，1 为单选
    @Suppress("UNCHECKED_CAST")
    val chooseType: Int by lazy(LazyThreadSafetyMode.NONE, ChooseCityValueProvider(this, 2) as () -> Int)
    /** Cities the caller excludes ("excludes" extra); they are left out of the list. */
    @Suppress("UNCHECKED_CAST")
    val pageLazy: Lazy<List<String>?> = lazy(LazyThreadSafetyMode.NONE, ChooseCityValueProvider(this, 3) as () -> List<String>?)
    val selectedAdapter: SelectedAdapter by lazy(LazyThreadSafetyMode.NONE) { SelectedAdapter() }
    val cityListAdapter: CityListAdapter by lazy(LazyThreadSafetyMode.NONE) { CityListAdapter() }
    /**
     * Location starts only after permission is granted; a denial marks the location row failed.
     */
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ChooseCityListener(this))

    /**
     * Built on first use. In single mode neither initView nor updateSelectedStatus reads it, so it
     * is never created.
     */
    @Suppress("UNCHECKED_CAST")
    private val titleBarRightBindingLazy: ResumeViewTitleBarRightBtnBinding by lazy(LazyThreadSafetyMode.NONE, ChooseCityValueProvider(this, 4) as () -> ResumeViewTitleBarRightBtnBinding)

    override fun initListener() {
        viewModel.loading.observe(this) { ChooseCityActionHandler(this, 5)(it) }
        viewModel.cityGroups.observe(this) { ChooseCityActionHandler(this, 7)(it) }
        viewModel.indexLetters.observe(this) { ChooseCityActionHandler(this, 8)(it) }
        // History names are wrapped as City entries tagged "最近访问", so they render and click like
        // ordinary cities; a null history passes null on.
        viewModel.visitedHistory.observe(this) { history ->
            ChooseCityActionHandler(this, 9)(history?.map { ChooseCityVM.LocationType.City(it, "最近访问") })
        }
        viewModel.locationResult.observe(this) { ChooseCityActionHandler(this, 10)(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        // Drawing edge-to-edge leaves system-bar insets to the app, so the root view gets its own
        // insets listener.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root, ChooseCityListener(this))

        DAHelper.addEvent("csxzy", "Cityselection", "sxs_1000115")

        //待选择的城市列表
        val default = ParameterSupport.getStringArrayList(intent, "intent_default")
            ?.takeIf { it.isNotEmpty() }
            ?: ParameterSupport.getString(intent, "default")?.split(",") ?: emptyList()
        // Empty entries are dropped before the limit is applied, so blanks use up no slots.
        selectedAdapter.setItems(default.filter { it.isNotEmpty() }.take(maxSelectCount))
        viewBinding.apply {
            titleBar.addBackButton().onClick(ChooseCityActionHandler(this@ChooseCityActivity, 2))
            titleBar.title = "选择城市"
            // Only multi-select (0) shows the cap, for example "最多选择3个城市" when maxSelectCount is
            // 3.
            hintText.text = if (chooseType == 0) "最多选择${maxSelectCount}个城市" else "请选择城市"

            // The when is exhaustive over the three window classes: 3 columns when compact, 6 when
            // medium, 5 when expanded.
            val spanCount = when (windowTypeClass) {
                is WindowTypeClass.Compact -> 3
                is WindowTypeClass.Medium -> 6
                is WindowTypeClass.Expanded -> 5
            }
            cityList.layoutManager = GridLayoutManager(this@ChooseCityActivity, spanCount).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Group rows (view type 0) fill a whole row; every other item takes one cell.
                    override fun getSpanSize(position: Int): Int =
                        if (cityListAdapter.getItemViewType(position) == 0) spanCount else 1
                }
            }
            cityList.adapter = cityListAdapter
            cityListAdapter.setClickListener { _, item -> onCityClick(item) }

            // Removing a chip drops the city from both lists and refreshes the summary.
            selectedAdapter.setListener { _, name -> ChooseCityActionHandler(this@ChooseCityActivity, 4)(name) }
            searchResultList.adapter = selectedAdapter
            searchResultList.layoutManager = FlexboxLayoutManager(this@ChooseCityActivity)
            // The list starts in its loading state, before any data arrives.
            stateLayout.showLoadingState()
        }
        // Runs once after the starting selection is set, so the summary and the right-side button
        // match it before the first tap.
        updateSelectedStatus()

        // The right-side title button only appears when not in single mode.
        if (chooseType != 1) {
            viewBinding.titleBar.addRightText(titleBarRightBindingLazy.rootLayout, null)
        }
        // From Android 12 the coarse permission is requested, and before that the fine one.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Manifest.permission.ACCESS_COARSE_LOCATION
        } else {
            Manifest.permission.ACCESS_FINE_LOCATION
        }
        // If the permission is already held, the request goes straight to the launcher callback
        // without any system prompt, so location starts at once.
        if (PermissionUtils.hasPermissions(this, permission)) {
            permissionLauncher.launch(permission)
        } else {
            // Cancel marks the location row failed; confirm asks for the permission.
            val tipsCommonDialog = TipsCommonDialog(this)
            tipsCommonDialog.setTitleText("提示")
            tipsCommonDialog.setMessage("允许使用你的【位置信息】权限，以便提供所在城市的工作机会")
            tipsCommonDialog.setCancelButton("取消") { dialog ->
                ChooseCityActionHandler(this, 0)(viewBinding.root)
                dialog.dismiss()
            }
            tipsCommonDialog.setPrimaryButton("确定") { dialog ->
                ChooseCityActionHandler(this, 1)(viewBinding.root)
                dialog.dismiss()
            }
            tipsCommonDialog.show()
        }
    }

    /**
     * A city row (or the located city) was tapped. Single-select returns it at once; multi-select
     * toggles it, up to maxSelectCount.
     */
    private fun onCityClick(item: Any) {
        // Group headers and other non-City items are ignored.
        val city = item as? ChooseCityVM.LocationType.City ?: return
        // Positioning is a kind of City; its row cannot be picked until a fix has succeeded.
        if (city is ChooseCityVM.LocationType.Positioning && !city.positioned) return
        val name = city.name
        // Single mode replaces the selection with this one name, records it in history, and
        // finishes at once.
        if (chooseType == 1) {
            selectedAdapter.setItems(listOf(name))
            viewModel.saveHistory(name)
            returnResult()
            return
        }
        // Tapping a city that is already selected unselects it, and no limit check applies.
        if (selectedAdapter.containsCity(name)) {
            selectedAdapter.removeCity(name)
            cityListAdapter.deselectCity(name)
        } else {
            // "全国" and "海外" cannot be combined with other cities. Tapping either one, or tapping
            // any city while one of them is held, clears the current picks first. Example: [北京,
            // 上海] plus 全国 gives [全国], and then 北京 gives [北京].
            val exclusive = name == "全国" || name == "海外" ||
                    selectedAdapter.containsCity("全国") || selectedAdapter.containsCity("海外")
            // The cap applies only to non-exclusive adds. With maxSelectCount 3 and three cities
            // chosen, a fourth tap shows "最多添加3个城市" and changes nothing.
            if (!exclusive && selectedAdapter.itemCount >= maxSelectCount) {
                showToast(if (maxSelectCount == 1) "只能添加1个城市" else "最多添加${maxSelectCount}个城市")
                return
            }
            if (exclusive) {
                // The names are copied into a new list first, so deselectCity can change
                // selectedCities while this loop runs.
                cityListAdapter.selectedCities.map { it.name }.forEach { cityListAdapter.deselectCity(it) }
                selectedAdapter.setItems(emptyList())
            }
            selectedAdapter.addCity(name)
            // Every row with this name is marked, so a city listed under both "最近访问" and its
            // letter group is highlighted in both places. The payload asks for a partial rebind.
            cityListAdapter.items.forEachIndexed { index, any ->
                if (any is ChooseCityVM.LocationType.City && any.name == name) {
                    cityListAdapter.selectedCities.add(any)
                    cityListAdapter.notifyItemChanged(index, true)
                }
            }
        }
        updateSelectedStatus()
    }

    /** Location failed for lack of permission: the event the handler also logs on a failed fix. */
    fun addLocationFailedEvent() {
        DAHelper.addEvent("csxzy", "Cityselection", "sxs_1000110")
    }

    override fun inflateBinding() = ResumeActivityChooseCityBinding.inflate(layoutInflater)

    /**
     * Called after each change to the selection. It shows or hides the summary views and rebuilds
     * the "已选（n/max）" text.
     */
    fun updateSelectedStatus() {
        viewBinding.apply {
            if (chooseType == 1) {
                // Single mode never shows the filter strip or the count line.
                cityFilterLayout.isVisible = false
                letterText.isVisible = false
            }else{
                cityFilterLayout.isVisible = selectedAdapter.hasItems()
                // The right-side title button is enabled only while at least one city is chosen.
                titleBarRightBindingLazy.root.isEnabled = selectedAdapter.hasItems()
                // isInvisible keeps the hint's space, so the layout does not jump when the first
                // city is picked.
                hintText.isInvisible = selectedAdapter.itemCount>0
                letterText.isVisible = selectedAdapter.hasItems()

                cityFilterLayout.isVisible = letterText.isVisible
                // Each part gets its own colour span over the range just appended. With two cities
                // and a cap of 5, the text reads "已选（2/5）".
                letterText.text = SpannableStringBuilder().run {
                    val fontWeightSpan = StyleSpan(Typeface.BOLD)
                    val start = length
                    append("已选")
                    ForegroundColorSpan(Color.parseColor("#FF1F1F1F")).apply {
                        setSpan(this, start,length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    setSpan(fontWeightSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                    val start1 = length
                    ForegroundColorSpan(Color.parseColor("#FF999999")).apply {
                        append("（")
                        setSpan(this, start1,length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    val start2 = length
                    ForegroundColorSpan(Color.parseColor("#FF2684FF")).apply {
                        append(selectedAdapter.itemCount.toString())
                        setSpan(this, start2,length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    val start3 = length
                    ForegroundColorSpan(Color.parseColor("#FF999999")).apply {
                        // Shows a cap of 1 while 全国 or 海外 is held, which matches the exclusive
                        // rule in onCityClick.
                        val max = if (selectedAdapter.containsCity("全国")
                            || selectedAdapter.containsCity("海外")) 1 else maxSelectCount
                        append("/${max}）")
                        setSpan(this, start3,length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    // Returns an immutable copy of the built text for the TextView.
                    SpannedString(this)
                }
            }
        }
    }

    /**
     * Sends the selection in two forms plus a type tag. For [北京, 上海], "key_result_array" holds
     * both names and "key_result_str" holds "北京,上海".
     */
    fun returnResult() {
        Intent().apply {
            putStringArrayListExtra("key_result_array", ArrayList(selectedAdapter.items))
            putExtra("key_result_str", selectedAdapter.items.joinToString(","))
            putExtra("key_result_type", "city")
        }.also {
            // The result must be set before finish(), or the caller would not receive it.
            setResult(RESULT_OK,it)
            finish()
        }
    }
}

/**
 * Jumps the grid to the first group header whose name contains the tapped letter and puts it at
 * the top. If no header matches, the grid stays where it is.
 */
class ChooseCityIndexChangedListener(private val activity: ChooseCityActivity) : SideBar.OnIndexChangedListener {
    override fun onIndexChanged(string: String) {
        val position:Int = activity.cityListAdapter.items.indexOfFirst { it is ChooseCityVM.LocationType.Group && it.name.contains(string) }

        if (position > -1) {
            val layoutManager = activity.viewBinding.cityList.layoutManager as GridLayoutManager
            layoutManager.scrollToPositionWithOffset(position,0)
        }
    }
}

/**
 * Moves the side-bar highlight to match whatever row is at the top of the grid while it scrolls.
 */
class ChooseCityScrollListener(private val activity: ChooseCityActivity) :
RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = activity.viewBinding.cityList.layoutManager  as GridLayoutManager
        val firstItem = manager.findFirstVisibleItemPosition()
        val locationDataBean = activity.cityListAdapter.items[firstItem]
        if (locationDataBean is ChooseCityVM.LocationType.Group) {
            // A group header in the first position selects index 0 rather than a letter; other
            // headers select their first character.
            if (firstItem != 0) {
                activity.viewBinding.sideBar
                    .setChoose(locationDataBean.name.substring(0, 1))
            } else {
                activity.viewBinding.sideBar.setChoose(0)
            }
        } else if (locationDataBean is ChooseCityVM.LocationType.City) {
            activity.viewBinding.sideBar
                .setChoose(locationDataBean.groupName.substring(0, 1))
        }
    }
}
