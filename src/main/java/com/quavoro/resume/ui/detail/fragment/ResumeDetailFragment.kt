/*
 * Shows one resume's detail screen, reloading it on every resume and wiring each section to edit
 * and add actions. The fragment reads a uuid and language from its arguments, shows a loading
 * state, and each onResume asks ResumeDetailFragmentVM to fetch the detail. The view model's
 * resumeDetail and error LiveData lead to onResumeDetail or to the state layout's error page. When
 * a detail arrives, the fragment publishes score and tip visibility to the activity-scoped
 * ResumeDetailTransmitViewModel. It then builds edit and add handlers from that same response,
 * attaches them to every ResumeDetailScrollView section and hands the response to the scroll view,
 * so the handlers are rebuilt on each fetch.
 */
package com.quavoro.resume.ui.detail.fragment

import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.baselibrary.widget.AppPrimaryButton
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick
import com.quavoro.baselibrary.view.activity.BaseActivity
import com.quavoro.resume.databinding.ResumeFragmentDetailBinding
import com.quavoro.resume.model.ResumeDetailResponse2
import com.quavoro.resume.ui.detail.ResumeDetailTransmitViewModel
import com.quavoro.resume.ui.detail.widget.ResumeDetailScrollView
import com.quavoro.resume.ui.dialog.MainExperienceFacadeDialog
import com.quavoro.resume.ui.editPersonalInfo.EditPersonalInfoActivity
import com.quavoro.resume.ui.educationexperience.EducationExperienceActivity
import com.quavoro.resume.utils.OneTextEditorActivityResult

class ResumeDetailFragment : BaseViewBindingFragment<ResumeFragmentDetailBinding>() {

    private val viewModel by viewModels<ResumeDetailFragmentVM>()

    /**
     * Shared with the host activity. This fragment reads tipsShown from it and writes completeness
     * and tipsVisible to it.
     */
    val transmitViewModel by activityViewModels<ResumeDetailTransmitViewModel>()

    /**
     * Read lazily from the arguments that newInstance sets, and a missing value becomes an empty
     * string. NONE mode skips locking, so this relies on access from one thread only, as in the
     * lifecycle callbacks here.
     */
    val uuid by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString(KEY_UUID).orEmpty() }
    /**
     * Only the exact value "chinese" selects the Chinese labels in initView. Any other value,
     * including an empty or null argument, falls through to English.
     */
    val language by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString(KEY_LANGUAGE).orEmpty() }
    val editLauncher = registerForActivityResult(OneTextEditorActivityResult()
    ) {
    }

    override fun initListener() {
        (requireActivity() as BaseActivity).run { viewModel.initUIStateObserver() }
        // Both observers are bound to viewLifecycleOwner, so they detach when the view is
        // destroyed and do not pile up when the view is recreated.
        viewModel.resumeDetail.observe(viewLifecycleOwner,::onResumeDetail)
        viewModel.error.observe(viewLifecycleOwner){
            binding.stateLayout.showErrorState(it.message)
        }
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // The loader is shown only on a first creation. After a restore, the screen waits for the
        // onResume fetch without it.
        if(savedInstanceState == null){
            binding.stateLayout.showLoadingState()
        }
        val isChinese = language == "chinese"
        val tipView: View = binding.bottomBar
        val tip: TextView = binding.deliveryButton
        binding.scrollView.also {
            if (isChinese)
            {
                it.setLanguage("chinese")
                // In both languages, the whole bottom bar is hidden when tipsShown is false, so
                // the delivery button can be reached only after tips were shown.
                if(transmitViewModel.tipsShown){
                    tip.text = "前往投递"
                }else{
                    tipView.visibility = View.GONE
                }
            }else{
                it.setLanguage("english")
                if(transmitViewModel.tipsShown){
                    tip.text = "Go to delivery"
                }else{
                    tipView.visibility = View.GONE
                }
            }
            // Also casts the host to BaseActivity to hand its window type class to the scroll
            // view.
            it.setWindowTypeClass((requireActivity() as BaseActivity).windowTypeClass)
            it.setUserInfoClick {
                EditPersonalInfoActivity.start(requireContext(), uuid, language)
            }

            it.setResumeDiagnoseClick(object : ResumeDetailScrollView.ResumeDiagnoseClick {
                override fun onDiagnoseClick() {
                    EditPersonalInfoActivity.start(requireContext(), uuid, language)
                }

                // Measures the bottom navigation bar so the dialog can be given its height.
                override fun onDiagnoseResponse(response: ResumeDetailResponse2) {
                    val context = requireContext()
                    var navigationBarHeight = 0
                    activity?.let { activity ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            navigationBarHeight = activity.windowManager.currentWindowMetrics.windowInsets
                                .getInsets(WindowInsets.Type.navigationBars()).bottom
                        } else {
                            val resources: Resources = activity.resources
                            val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                            if (identifier != 0) {
                                navigationBarHeight = resources.getDimensionPixelSize(identifier)
                            }
                        }
                    }
                    MainExperienceFacadeDialog(context, language, response, navigationBarHeight).show()
                }

                @Suppress("UNCHECKED_CAST")
                override fun onDiagnoseSubmit(jd: String, tips: List<*>, score: Int) {
                    EducationExperienceActivity.start(requireContext(), jd, tips as List<ResumeDetailResponse2.Info.Education>, score, language)
                }
            })
        }
    }

    /**
     * Inflates the layout and looks up the four child views in a fixed order, stopping at the
     * first that is null. The root view is cast to LinearLayout.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ResumeFragmentDetailBinding {
        val view = inflater.inflate(2131559270, container, false)
        var id = 2131362275
        val bottomBar = ViewBindings.findChildViewById<FrameLayout>(view, id)
        if (bottomBar != null) {
            id = 2131362353
            val deliveryButton = ViewBindings.findChildViewById<AppPrimaryButton>(view, id)
            if (deliveryButton != null) {
                id = 2131362642
                val scrollView = ViewBindings.findChildViewById<ResumeDetailScrollView>(view, id)
                if (scrollView != null) {
                    id = 2131364208
                    val stateLayout = ViewBindings.findChildViewById<StateFrameLayout>(view, id)
                    if (stateLayout != null) {
                        return ResumeFragmentDetailBinding(view as LinearLayout, bottomBar, deliveryButton, scrollView, stateLayout)
                    }
                }
            }
        }
        // Reached only when a lookup failed. Because id was updated before each lookup, it still
        // holds the id of the view that was missing, so the exception names that view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun onResume() {
        super.onResume()
        // Fetching here reloads the detail whenever the screen returns to the foreground, for
        // example after an edit activity started from this screen finishes.
        viewModel.getResumeDetail(uuid, language)
    }

    /**
     * Runs addItem only when capacity is strictly below limit, and otherwise shows a toast with
     * the limit and msg. For example, capacity 2 with limit 3 adds, while capacity 3 with limit 3
     * shows the toast.
     */
    fun addItemIfUnderLimit(
        capacity: Int, limit: Int, msg: String, addItem: () -> Unit
    ) {
        if (capacity < limit) {
            addItem()
        } else {
            context?.showToast("最多只能添加${limit}条$msg")
        }
    }

    /**
     * A null detail shows the error page and leaves the handlers and data as they were.
     */
    private fun onResumeDetail(it:ResumeDetailResponse2?) {
        if(it==null){
            binding.stateLayout.showErrorState()
        }else {
            binding.stateLayout.showContent()
            // postValue delivers on the main thread after this method returns, so observers of the
            // shared view model see the new values slightly later.
            transmitViewModel.completeness.postValue(it.score)
            // Tips are visible only when there are no parse tips and the global tip has non-empty
            // text. For example, empty parseTips with tipText "x" gives true, any parse tip gives
            // false, and a null globalTipsV3 gives false.
            transmitViewModel.tipsVisible.postValue(
                if (it.infoTips.parseTips.isNullOrEmpty()) {
                    !it.infoTips.globalTipsV3?.tipText.isNullOrEmpty()
                } else {
                    false
                }
            )
            // The integer passed to ResumeDetailSectionClickListener or ExperienceEditHandler
            // selects the section that handler serves. Within each class, every number is used
            // only once in this method.
            binding.deliveryButton.onClick(
                ResumeDetailSectionClickListener(it, this@ResumeDetailFragment, 2)
            )

            binding.scrollView.binding.detailItemTwo.apply {
                val clickHandler =
                    ExperienceEditHandler(6, this@ResumeDetailFragment, it)
                val addHandler = ResumeDetailSectionClickListener(it, this@ResumeDetailFragment, 7)
                // The adapter's position argument is dropped, and each click passes the section's
                // itemView along with the clicked item.
                binding.scrollView.educationAdapter.itemClickHandler = { _, item -> clickHandler.onItemClick(itemView, item) }
                this.setOnAddClickListener(addHandler)
            }
            binding.scrollView.setMajorClicks(
                projectClick = ExperienceEditHandler(0, this@ResumeDetailFragment, it),
                experienceClick = ExperienceEditHandler(1, this@ResumeDetailFragment, it),
                academicClick = ExperienceEditHandler(2, this@ResumeDetailFragment, it),
                addClick = ResumeDetailSectionClickListener(it, this@ResumeDetailFragment, 0)
            )

            binding.scrollView.binding.detailItemOne.apply {
                val clickHandler =
                    ExperienceEditHandler(3, this@ResumeDetailFragment, it)
                val addHandler = ResumeDetailSectionClickListener(it,this@ResumeDetailFragment, 1)
                binding.scrollView.awardsAdapter.itemClickHandler = { _, item -> clickHandler.onItemClick(itemView, item) }
                this.setOnAddClickListener(addHandler)
            }

            binding.scrollView.setSkillsClicks(
                click = ExperienceEditHandler(4, this@ResumeDetailFragment, it),
                addClick = ResumeDetailSectionClickListener(it,this@ResumeDetailFragment, 3)
            )

            binding.scrollView.binding.detailItemThree.apply {
                val clickHandler =
                    ExperienceEditHandler(5, this@ResumeDetailFragment, it)
                val addHandler = ResumeDetailSectionClickListener(it, this@ResumeDetailFragment, 4)
                // Unlike the other adapters, the gallery adapter takes the handler object itself
                // as its listener rather than a lambda.
                binding.scrollView.galleryAdapter.listener = clickHandler
                this.setOnAddClickListener(addHandler)
            }

            binding.scrollView.setHobbyClick(
                add = ResumeDetailSectionClickListener(it,this@ResumeDetailFragment, 5)
            )

            binding.scrollView.setPersonalSummaryClick(
                add = ResumeDetailSectionClickListener(
                    it,this@ResumeDetailFragment, 6
                )
            )

            // Hands the whole response to the scroll view, which renders the sections. The
            // handlers above are attached before this call.
            binding.scrollView.setData(it)



            // A non-blank dateComplete is shown as a toast on every successful load. Because loads
            // run in each onResume, the toast repeats whenever the screen returns.
            if (!it.dateComplete.isBlank()) {
                context?.showToast(it.dateComplete)
            }
        }

    }

    companion object{
        private const val KEY_UUID = "key_uuid"
        private const val KEY_LANGUAGE = "key_language"

        /**
         * language may be null. It then reads back as an empty string through the lazy property,
         * which selects English.
         */
        fun newInstance(mode: Int, uuid: String, language: String?) =
            ResumeDetailFragment()
                .apply {
                    arguments = Bundle().apply {
                        putString(KEY_UUID, uuid)
                        putString(KEY_LANGUAGE, language)
                        putInt("key_mode", mode)
                    }
                }

    }
}
