/*
 * Runs the first onboarding step, where the user sets a graduation year-month and a degree on a
 * shared guide data object before moving on to step two. initView fixes the bottom padding to the
 * system bars and swallows the back key. It then fills in defaults, shows an embedded year-month
 * wheel that writes to guideData on every change, and sets up the degree selector. initListener
 * wires the Next button, which hands guideData to StudentFun and then to the view model's
 * saveStep. A true saveStepResult is the only path that opens step two.
 */
package com.quavoro.activity.guide.step1

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.viewbinding.ViewBinding
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.contrarywind.view.WheelView
import com.quavoro.activity.R
import com.quavoro.activity.databinding.ActivityGuideStep1Binding
import com.quavoro.activity.databinding.ViewHrEntranceBinding
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.SystemBarStyle
import com.quavoro.ktutils.core.enableEdgeToEdge
import com.quavoro.ktutils.core.formatTime
import com.quavoro.ktutils.core.toDate
import com.quavoro.ktutils.view.addClickEvent
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.quavoro.student.user.model.GuideDataResponse
import java.util.Calendar
import kotlin.LazyThreadSafetyMode

class GuideStep1Activity: StudentBindingActivity<ActivityGuideStep1Binding>(0) {
    companion object {
        /**
         * Index 1 of this list is the fallback degree used in initView.
         */
        val degreeOptions = listOf("大专", "本科", "硕士", "博士", "其他")
        fun start(activity: StudentBindingActivity<*>) {
            activity.startActivity(Intent(activity, GuideStep1Activity::class.java))
        }
    }
    private val viewModel: Step1ViewModel by viewModels()
    /**
     * Obtained on first access in initView; the picker listener and the degree popup both change
     * this same instance in place.
     */
    val guideData: GuideDataResponse by lazy { StudentFun.obtainGuideData() }
    private val daPage = DAHelper.DAPage().apply { this.page = "reg1" }
    /**
     * Inflated once and reused, so the view placed in the title bar and the view that gets the
     * click listener are the same view.
     */
    private val hrEntranceLazy = lazy(LazyThreadSafetyMode.NONE) { ViewHrEntranceBinding.inflate(layoutInflater) }

    override fun inflateBinding(): ViewBinding {
        return ActivityGuideStep1Binding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        window?.setBackgroundDrawableResource(R.drawable.bg_home)
        enableEdgeToEdge(SystemBarStyle.transparent())

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Taking the max instead of adding the inset keeps repeated inset passes from stacking
            // padding.
            view.updatePadding(
                bottom = maxOf(view.paddingBottom, systemBarsInsets.bottom)
            )
            insets
        }
        binding.titleBar.companyRightText(hrEntranceLazy.value.root, null)

        //此页屏蔽返回键
        onBackPressedDispatcher.addCallback(this) {
        }

        //设置毕业年月默认值
        val selectedDate = Calendar.getInstance()
        // With no saved value, a current month of 1 to 6 gives June of this year; for example
        // month 8 moves the year forward, giving June of next year.
        if (guideData.graduateTime.isNullOrEmpty()) {
            //未设置则根据当前时间获取默认值：1到6月默认给当年6月，否则给次年6月
            val mouth = selectedDate[Calendar.MONTH] + 1
            // Sets the day to 1 before the month changes, so a day such as 31 can't roll the date
            // past June.
            selectedDate.set(Calendar.DAY_OF_MONTH, 1)
            if (mouth in 1..6) {
                // Calendar months are zero-based, so 5 is June.
                selectedDate.set(Calendar.MONTH, 5)
            } else {
                selectedDate.add(Calendar.YEAR, 1)
                selectedDate.set(Calendar.MONTH, 5)
            }
            guideData.graduateTime = selectedDate.timeInMillis.formatTime("yyyy-MM")
        } else {
            guideData.graduateTime?.let {
                // Parses the saved value so the wheel opens on the stored year-month.
                selectedDate.timeInMillis = it.toDate("yyyy-MM").time
            }
        }
        val startDate: Calendar = Calendar.getInstance()
        // The wheel range runs from January of the start year to December of the end year.
        startDate[Calendar.YEAR] = 2015
        startDate[Calendar.MONTH] = 0
        val endDate: Calendar = Calendar.getInstance()
        endDate[Calendar.YEAR] = 2030
        endDate[Calendar.MONTH] = 11
        val pickerView = TimePickerBuilder(this)
            .setLayoutRes(R.layout.pick_year_month){
                it.findViewById<TextView>(R.id.tvTitle).text = "选择毕业日期"
                it.findViewById<TextView>(R.id.tvSubmit).setTextSize(TypedValue.COMPLEX_UNIT_SP,18f)
                // Blanking the cancel text leaves submit as the only action.
                it.findViewById<TextView>(R.id.tvCancel).text = ""
                it.findViewById<View>(R.id.rv_topbar).setLayoutParams(
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 150)
                )
            }
            .setType(booleanArrayOf(true, true, false, false, false, false))// 只显示年月
            .setLabel("","", "", "", "", "")
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setLineSpacingMultiplier(2.6f)
            .setTextColorCenter(Color.parseColor("#1F1F1F")) //设置选中项的颜色
            .setTextColorOut(Color.parseColor("#999999"))
            .setDividerColor(-1)
            .setTitleSize(18)
            .setContentTextSize(18)
            .setTimeSelectChangeListener { date ->
                date?.let { guideData.graduateTime = it.time.formatTime("yyyy-MM") }
            }
            .setOutSideCancelable(false)
            .setDecorView(binding.frameLayout)
            .setBackgroundId(0)
            .isDialog(false)
            .setDividerType(WheelView.DividerType.RANGE)
            .setItemVisibleCount(5)
            .setLabel("年", "月", "日", "时", "分", "秒")
            .isAlphaGradient(true)
            .build()

        // Back and outside touches can't dismiss the picker, so it stays embedded in frameLayout
        // for the whole step.
        pickerView.setKeyBackCancelable(false)
        pickerView.cancelableOnTouchOutside = false
        pickerView.show()

        //初始化学历默认值
        val currentDegreeIndex = degreeOptions.indexOf(guideData.degree).takeIf { it != -1 } ?: 1
        // An unknown or null degree falls back to index 1 and is written back, so guideData.degree
        // always holds one of the options from here on.
        guideData.degree = degreeOptions.getOrNull(currentDegreeIndex)
        binding.chooseTypeView.initData(currentDegreeIndex, degreeOptions)

        //学历
        binding.chooseTypeView.setOnTitleClick {
            BottomListPopup.Builder(this)
                .setTitle("学历")
                .setDataList(degreeOptions)
                .setCurrentIndex(degreeOptions.indexOf(guideData.degree))
                .setListener(object : BottomListListener{
                    // Updates both the data and the displayed choice, keeping the two in step.
                    override fun onSelected(data: String, index: Int) {
                        guideData.degree = data
                        binding.chooseTypeView.initData(index, degreeOptions)
                    }
                })
                .show()
        }

        // Sends the page-view event once per initView.
        daPage.upload("reg_guide", "sxs_1000475")
    }

    override fun initListener() {
        bindViewModel(viewModel)
        // A false result does nothing, so the user stays on this step.
        viewModel.saveStepResult.observe(this) {
            if (it) GuideStep2Activity.start(this@GuideStep1Activity)
        }
        binding.btNext.addClickEvent {
            // guideData goes to StudentFun first and then to saveStep, whose result drives the
            // navigation above.
            StudentFun.addGuideData(guideData)
            viewModel.saveStep(guideData)
        }

        // This is the same instance placed in the title bar in initView.
        hrEntranceLazy.value.root.addClickEvent {
            daPage.upload("reg_hr_home_click", "sxs_4000142")
            CompanyList.start(this)
        }
    }

}
