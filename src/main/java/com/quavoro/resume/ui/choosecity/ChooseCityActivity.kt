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
import com.quavoro.message.ui.chat.ChatLazyProvider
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
         * Callers pass the preselected cities under "intent_default" along with mode 0.
         */
        fun createIntent(context: Context, list: ArrayList<String>): Intent {
            val intent = Intent(context, ChooseCityActivity::class.java).apply {
                putStringArrayListExtra("intent_default", list)
                putExtra("key_mode", 0)
            }
            return intent
        }
    }

    val viewModel: ChooseCityVM by viewModels()
    private val maxSelectCount: Int by lazy(LazyThreadSafetyMode.NONE, ChooseCityValueProvider(this, 0))     // 最大选中数量
    val countLazy = lazy(LazyThreadSafetyMode.NONE, ChooseCityValueProvider(this, 1))
    // 0 为多选，1 为单选
    val chooseType: Int by lazy(LazyThreadSafetyMode.NONE, ChooseCityValueProvider(this, 2))
    private val selectTypeLazy = lazy(LazyThreadSafetyMode.NONE, ChooseCityValueProvider(this, 3))
    val selectedAdapter: SelectedAdapter by lazy(LazyThreadSafetyMode.NONE, ChatLazyProvider(16))
    val cityListAdapter: CityListAdapter by lazy(LazyThreadSafetyMode.NONE, ChatLazyProvider(17))
    /**
     * Location starts only after permission is granted; a denial leaves the location text
     * untouched.
     */
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                viewModel.startLocation()
            }
        }

    private val titleBarRightBindingLazy: ResumeViewTitleBarRightBtnBinding by lazy(LazyThreadSafetyMode.NONE, ChooseCityValueProvider(this, 4))

    override fun initListener() {
        viewModel.apply {
            loading.observe(this@ChooseCityActivity) {
                if (it) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }

            hotCities.observe(this@ChooseCityActivity) {
                cityListAdapter.updateHotCityList(it)
            }

            cityGroups.observe(this@ChooseCityActivity) {
                cityListAdapter.updateCityList(it)
            }

            indexLetters.observe(this@ChooseCityActivity) {
                viewBinding.sideBar.setIndexItems(ArrayList(it))
                //index选中事件
                viewBinding.sideBar.setOnIndexChangedListener(IndexChangedListener(this@ChooseCityActivity))
                viewBinding.cityList.addOnScrollListener(ScrollListener(this@ChooseCityActivity))
            }

            visitedHistory.observe(this@ChooseCityActivity) {
                cityListAdapter.updateVisitedHistory(it)
            }

            locationResult.observe(this@ChooseCityActivity) {
                when (it) {
                    is LocationResult.GpsStatus -> {
                        // With GPS on, location is requested again; with it off, the failure text
                        // is shown. Permission results produce no change here.
                        if (it.isGPSEnabled) {
                            viewModel.startLocation()
                        } else {
                            viewBinding.cityLocation.apply {
                                viewBinding.location.text = "定位失败"
                            }
                        }
                    }

                    is LocationResult.Failure -> {
                        viewBinding.cityLocation.apply {
                            viewBinding.location.text = "定位失败"
                        }
                    }

                    is LocationResult.Permissions -> {
                    }

                    is LocationResult.Success -> {
                        val city = it.city
                        cityListAdapter.updateLocationCity(city)
                        viewBinding.cityLocation.apply {
                            viewBinding.location.text = city.name
                            viewBinding.location.setOnClickListener {
                                // Scrolls only when the located city is present in the loaded
                                // list. The safe cast makes this a no-op for non-grid layout
                                // managers.
                                if (cityListAdapter.items.isNotEmpty()) {
                                    val index = cityListAdapter.items.indexOf(city)
                                    if (index>-1) {
                                        (viewBinding.cityList.layoutManager as? GridLayoutManager)
                                            ?.scrollToPositionWithOffset(index,0)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        // Only the top system-bar inset becomes padding, and the other sides keep their current
        // padding. The insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root){ v, insets ->
            val systemBars=insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, systemBars.top, v.paddingRight, v.paddingBottom)
            insets
        }

        DAHelper.addEvent("csxzy", "Cityselection","sxs_1000115")

        //待选择的城市列表
        val default = ParameterSupport.getStringArrayList(intent, "intent_default")
            ?.takeIf { it.isNotEmpty() }
            ?: ParameterSupport.getString(intent, "default")?.split(",") ?: emptyList()
        // The limit is applied before empty entries are dropped, so blanks still use up slots. For
        // example, "A,,B" with a limit of 2 takes ["A", ""] and keeps only ["A"]. The string-list
        // extra wins when it is non-empty; otherwise the comma string "default" is split, and if
        // neither exists the list is empty.
        selectedAdapter.setItems(default.take(maxSelectCount).filter { it.isNotEmpty() })
        viewBinding.apply {
            titleBar.apply {
                addBackButton().onClick {
                    onBackPressed()
                }
                setTitle("选择城市")
            }
            when (chooseType){
                0->{
                    hintText.text = "最多选择${maxSelectCount}个城市"
                }
                else -> {
                    hintText.text = "请选择城市"
                }
            }

            // Columns depend on the window class. Medium uses 6 and Expanded uses 5.
            val spanCount = when (windowTypeClass) {
                is WindowTypeClass.Compact -> {
                    3
                }

                is WindowTypeClass.Medium -> {
                    6
                }

                is WindowTypeClass.Expanded -> {
                    5
                }
            }
            cityList.apply {
                layoutManager = GridLayoutManager(context,spanCount).apply {
                    spanSizeLookup = object :GridLayoutManager.SpanSizeLookup(){
                        override fun getSpanSize(position: Int): Int {
                            // Items of view type 0 fill a whole row; every other item takes one
                            // cell. With the Compact width of 3, that gives three cities per row
                            // under each title.
                            return if (cityListAdapter.getItemViewType(position) == 0) {
                                spanCount // 标题占满一行
                            } else 1
                        }
                    }
                }

                adapter = cityListAdapter
            }
            cityListAdapter.apply {
                onClick {
                    title, name, id ->
                    if (chooseType == 1) {
                        selectedAdapter.setSingleItem(name)
                        returnResult()
                        return@setClickListener
                    }
                    if (selectedAdapter.containsCity(name)) {
                        selectedAdapter.removeItem(name)
                    } else {
                        // addItem returns false once maxSelectCount is reached. The toast uses the
                        // singular wording when the limit is 1.
                        if (!selectedAdapter.addItem(name,maxSelectCount)) {
                            if (maxSelectCount == 1) {
                                ToastUtils.showToast("只能添加1个城市")
                            } else {
                                ToastUtils.showToast("最多添加${maxSelectCount}个城市")
                            }

                        }
                    }
                }
            }

            selectedAdapter.apply {
                // Removing a chip must also push the new selection back into the city list and
                // refresh the summary, or the two lists drift apart.
                setListener {
                    title, name, position ->
                    selectedAdapter.removeAt(position)
                    cityListAdapter.updateSelectedCities(selectedAdapter.getItems())
                    updateSelectedStatus()
                }
            }

            searchResultList.apply {
                adapter=selectedAdapter
                layoutManager = FlexboxLayoutManager(context)
            }
        }
        updateSelectedStatus()

        // The confirm button exists only in multi-select mode. Single-select returns straight from
        // the click handler.
        if (chooseType != 1) {
            viewBinding.titleBar.addRightText(titleBarRightBindingLazy.root, null)
        }
        // On S and later the check uses coarse location; earlier versions use fine location.
        val isGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PermissionUtils.hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
        } else {
            PermissionUtils.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
        }
        if (isGranted) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                permissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
            } else {
                permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        } else {
            val tipsCommonDialog = TipsCommonDialog(this)
            tipsCommonDialog.setTitleText("提示")
            tipsCommonDialog.setMessage("允许‘星桥’使用你的【位置信息】权限，以便提供所在城市的工作机会")
            tipsCommonDialog.setCancelButton("取消"){
                dialog ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    permissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
                } else {
                    permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                }
                dialog.dismiss()
            }
            tipsCommonDialog.setPrimaryButton("确定"){

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    permissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
                } else {
                    permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                }
            }
            tipsCommonDialog.show()
        }


    }

    override fun inflateBinding() = ResumeActivityChooseCityBinding.inflate(layoutInflater)

    fun updateSelectedStatus() {
        viewBinding.apply {
            // Single-select mode never shows the selection summary.
            if (chooseType == 1) {
                cityFilterLayout.isVisible = false
                letterText.isVisible = false
            }else{
                cityFilterLayout.isVisible = selectedAdapter.hasItems()
                // Confirm is enabled only while at least one city is selected.
                titleBarRightBindingLazy.root.isEnabled = selectedAdapter.hasItems()
                hintText.isInvisible = selectedAdapter.itemCount>0
                letterText.isVisible = selectedAdapter.hasItems()

                // This ties the filter layout's visibility to the label's visibility and overrides
                // the assignment a few lines above.
                cityFilterLayout.isVisible = letterText.isVisible
                // Builds "已选（n/max）", for example "已选（2/5）". Each start offset is read before its
                // append, so every span covers exactly the text just added.
                letterText.text = SpannableStringBuilder().run {
                    val fontWeightSpan = StyleSpan(Typeface.BOLD)
                    val start = length
                    append("已选")
                    ForegroundColorSpan(Color.parseColor("#FF1F1F1F")).apply {
                        setSpan(this, start,length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    setSpan(fontWeightSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                    val start1 = length
                    // The span object is created before "（" is appended, but setSpan runs after
                    // the append, so the range still covers the bracket.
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
                        // The denominator drops to 1 while "全国" or "海外" is among the selections;
                        // otherwise it shows maxSelectCount.
                        val max = if (selectedAdapter.containsCity("全国")
                            || selectedAdapter.containsCity("海外")) 1 else maxSelectCount
                        append("/${max}）")
                        setSpan(this, start3,length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    SpannedString(this)
                }
            }
        }
    }




    private inner class IndexChangedListener(private val activity: ChooseCityActivity) : SideBar.OnIndexChangedListener {
        override fun onIndexChanged(string: String) {
            // Jumps to the first group whose name contains the tapped index string. If no group
            // matches, nothing scrolls.
            val position:Int = activity.cityListAdapter.items.indexOfFirst { it is ChooseCityVM.LocationType.Group && it.name.contains(string) }

            if (position > -1) {
                val layoutManager = activity.viewBinding.cityList.layoutManager as GridLayoutManager
                layoutManager.scrollToPositionWithOffset(position,0)
            }
        }
    }

    fun returnResult() {
        Intent().apply {
            // The result carries the selection twice, as a string array and as a comma-joined
            // string, tagged with type "city". It is set with RESULT_OK just before finishing.
            putStringArrayListExtra("key_result_array", ArrayList(selectedAdapter.getItems()))
            putExtra("key_result_str", selectedAdapter.getItems().joinToString(","))
            putExtra("key_result_type", "city")
        }.also {
            setResult(RESULT_OK,it)
            finish()
        }
    }


    private inner class ScrollListener(private val activity: ChooseCityActivity) :
        RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val manager = activity.viewBinding.cityList.layoutManager  as GridLayoutManager
            val firstItem = manager.findFirstVisibleItemPosition()
            // The side bar follows the first visible row. A title row uses the first character of
            // its own name, a city uses the first character of groupName, and position 0 selects
            // index 0. Both substring calls need names that are at least one character long.
            val locationDataBean = activity.cityListAdapter.items[firstItem]
            if (locationDataBean is ChooseCityVM.LocationType.Group) {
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
}
