/*
 * Edits the list of hobby tags for one resume, identified by the uuid passed through start.
 * initViews builds the toolbar and the selected-tags list, and for the Chinese UI it also builds
 * the recommendation list, which the presenter fills through showRecommendHobbies. Tags come from
 * a tapped recommendation (onHobbyAdded) or from the custom text editor result (onActivityResult).
 * Both paths append to selectedHobbyAdapter.hobbies, the list that is shown, edited and saved. The
 * enabled state of the save button marks pending edits and decides whether going back asks for
 * confirmation; after the presenter saves, onSaveSuccess closes the screen.
 */
package com.quavoro.activity.resume.hobbyeditor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.quavoro.activity.R
import com.quavoro.activity.databinding.ActivityHobbyEditorBinding
import com.quavoro.activity.resume.educationexperience.editor.OneTextEditorActivity
import com.quavoro.activity.resume.hobbyeditor.adapter.RecommendHobbyAdapter
import com.quavoro.activity.resume.hobbyeditor.adapter.SelectedHobbyAdapter
import com.quavoro.base.MvpActivity
import com.quavoro.dalibrary.TrackingSdk
import com.quavoro.ktutils.core.StatusBarHelper
import com.quavoro.ktutils.core.ToastUtils
import com.quavoro.ktutils.view.ClickHelper
import dagger.hilt.android.AndroidEntryPoint
import exitconfirm.ExitConfirm

@AndroidEntryPoint
class HobbyEditorActivity : MvpActivity<HobbyEditorPresenter>(), HobbyEditorContract.View,
    SelectedHobbyAdapter.OnHobbyDeleteListener,
    RecommendHobbyAdapter.OnHobbyAddListener {

    private lateinit var binding: ActivityHobbyEditorBinding

    /**
     * Cached on first access and empty when the extra is missing; updateSelectedHobbies assigns
     * this list to the selected-tags adapter.
     */
    private val initialHobbies by lazy {
        intent.getStringArrayListExtra("key_data") ?: arrayListOf<String>()
    }
    private val uuid by lazy {
        intent.getStringExtra("key_uuid") ?: ""
    }
    private val language by lazy {
        // Any value other than "chinese" switches the texts to English and skips recommendations
        // entirely.
        intent.getStringExtra("key_language") ?: "chinese"
    }
    private lateinit var product: String

    private var selectedHobbyAdapter: SelectedHobbyAdapter? = null
    private var recommendHobbyAdapter: RecommendHobbyAdapter? = null


    companion object {
        /**
         * Copies interest into an ArrayList because the intent extra needs one. A null language is
         * stored as null, so the lazy getter falls back to "chinese".
         */
        fun start(context: Context, uuid: String, interest: List<String>, language: String?) {
            val hobbyList = ArrayList<String>(interest.size)
            hobbyList.addAll(interest)
            Intent(context, HobbyEditorActivity::class.java).apply {
                putStringArrayListExtra("key_data", hobbyList)
                putExtra("key_uuid", uuid)
                putExtra("key_language", language)
            }.also { context.startActivity(it) }
        }

    }


    /**
     * The save button is enabled only after an edit, so its state decides whether ExitConfirm asks
     * before leaving.
     */
    override fun onBackPressedSupport() {
        if (binding.toolbarMore.isEnabled) {
            ExitConfirm.show(this, "xqtc") {
                super.onBackPressedSupport()
            }
        } else {
            super.onBackPressedSupport()
        }
    }


    //自定义兴趣标签
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 22 matches the custom-editor launch in initAddCustomHobbyButton. The
        // six-tag cap is checked before that launch, and no duplicate check is made here, unlike
        // onHobbyAdded.
        if (resultCode == Activity.RESULT_OK && requestCode == 22 && data != null && selectedHobbyAdapter != null) {
            val hobby = data.getStringExtra("com.quavoro.activity.resume.educationexperience.editor.KEY_RESULT") ?: ""
            selectedHobbyAdapter!!.hobbies.add(hobby)
            selectedHobbyAdapter!!.notifyDataSetChanged()
            binding.toolbarMore.isEnabled = true
        }
    }

    /**
     * Every other method reads binding, so it must be inflated before initViews runs.
     */
    override fun initContentView() {
        binding = ActivityHobbyEditorBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun getLayoutId(): Int = R.layout.activity_hobby_editor

    /**
     * The order matters: updateSelectedHobbies uses a safe call and would do nothing before
     * initSelectedList. The recommend adapter must exist before the refresh, or
     * showRecommendHobbies throws.
     */
    override fun initViews() {
        initToolbar()
        initSelectedList()
        updateTexts()
        updateSelectedHobbies()
        initAddCustomHobbyButton()
        if (isChinese()) {
            initRecommendList()
            bindRefreshClick()
            presenter.refreshRecommendHobbies()
        }
    }

    private fun initToolbar() {
        applyStatusBar()
        setupBackAction()
        setupSaveAction()
    }

    private fun applyStatusBar() {
        StatusBarHelper.setTransparentStatusBar(this)
        StatusBarHelper.setLightStatusBarIcons(this)
    }

    private fun setupBackAction() {
        val title = if (isChinese()) "兴趣/特长" else "Interest"
        setupToolbarWithListener(title) { _ ->
            onBackPressedSupport()
        }
    }

    private fun setupSaveAction() {
        binding.toolbarMore.text = if (isChinese()) "保存" else "Save"
        binding.toolbarMore.setTextColor(
            ContextCompat.getColorStateList(this, R.color.text_title_bar_more_enabled)
        )
        // The button starts disabled, so an untouched screen exits without confirmation.
        binding.toolbarMore.isEnabled = false
        with(ClickHelper) {
            binding.toolbarMore.setDebouncedClickListener { _ ->
                val adapter = selectedHobbyAdapter!!
                // An empty selection only shows a toast; otherwise the click is tracked and the
                // current list is handed to the presenter.
                if (adapter.hobbies.isNullOrEmpty()) {
                    ToastUtils.showToast(this@HobbyEditorActivity, "你还没有添加兴趣特长哦")
                    return@setDebouncedClickListener
                }
                if (selectedHobbyAdapter != null) {
                    TrackingSdk.trackEvent("xqtc",
                        "OL_Resume", "sxs_1000325")
                    presenter.saveHobbies(uuid, adapter.hobbies)
                }
            }
        }
    }

    private fun initSelectedList() {
        // Starts with an empty placeholder list that updateSelectedHobbies replaces with the
        // incoming tags.
        selectedHobbyAdapter = SelectedHobbyAdapter(ArrayList(), this)
        binding.activityHobbyEditorSelectedList.adapter = selectedHobbyAdapter
    }

    private fun updateTexts() {
        binding.activityHobbyEditorAddCustomHobby.text = if (isChinese()) "自定义兴趣特长" else "Custom"
        binding.activityHobbyEditorRecommendTitle.text = if (isChinese()) "猜你喜欢：" else "Recommend"
        binding.activityOneTxtEditorWithRecommendRefreshList.text = if (isChinese()) "换一换" else "Another Group"
        // The recommendation title and the refresh button appear only in the Chinese UI, matching
        // initViews, which builds the list only then.
        if (isChinese()) {
            //中文
            binding.activityHobbyEditorRecommendTitle.visibility = View.VISIBLE
            binding.activityOneTxtEditorWithRecommendRefreshList.visibility = View.VISIBLE
            binding.activityOneTxtEditorWithRecommendRefreshList.visibility = View.VISIBLE
        } else {
            //英文
            binding.activityHobbyEditorRecommendTitle.visibility = View.GONE
            binding.activityOneTxtEditorWithRecommendRefreshList.visibility = View.GONE
            binding.activityOneTxtEditorWithRecommendRefreshList.visibility = View.GONE
        }
    }

    private fun updateSelectedHobbies() {
        selectedHobbyAdapter?.hobbies = initialHobbies
    }

    private fun initAddCustomHobbyButton() {
        binding.activityHobbyEditorAddCustomHobby.setOnClickListener {
            val adapter = selectedHobbyAdapter
            // A size greater than 5 means six or more tags, so the cap is six. With 5 tags the
            // editor opens; with 6 a toast is shown.
            if (adapter != null && adapter.hobbies.size > 5) {
                ToastUtils.showToast(this@HobbyEditorActivity, "最多只能填写6个标签哦")
            } else {
                val editTitle = if (isChinese()) "兴趣特长" else "Interest/Speciality"
                val editHint = if (isChinese()) "请输入你的兴趣特长" else "Please enter"
                OneTextEditorActivity.launch(this@HobbyEditorActivity, editTitle, editHint, "", 22, language, 6, 12)
            }

        }
    }

    private fun initRecommendList() {
        recommendHobbyAdapter = RecommendHobbyAdapter(ArrayList(), this)
        binding.activityHobbyEditorReccomendList.adapter = recommendHobbyAdapter
    }

    private fun bindRefreshClick() {
        binding.activityOneTxtEditorWithRecommendRefreshList.setOnClickListener {
            presenter.refreshRecommendHobbies()
        }
    }

    /**
     * Passes the current selection along with the recommendations, so the adapter can tell which
     * items are already chosen. It throws if either adapter was never created.
     */
    override fun showRecommendHobbies(hobbyList: List<String>) {
        binding.activityHobbyEditorReccomendList.visibility = View.VISIBLE
        binding.activityOneTxtEditorWithRecommendRefreshList.visibility = View.VISIBLE
        recommendHobbyAdapter?.let { adapter ->
            adapter.setRecommendHobbies(hobbyList)
            adapter.setSelectedHobbies(selectedHobbyAdapter?.hobbies ?: throw Exception("HobbyWithDelListAdapter haven't been initial"))
            adapter.notifyDataSetChanged()
        } ?: throw Exception("HobbylListAdapter haven't been initial")

    }

    override fun hideRecommendHobbies() {
        binding.activityHobbyEditorReccomendList.visibility = View.GONE
        binding.activityOneTxtEditorWithRecommendRefreshList.visibility = View.GONE
    }

    /**
     * Save stays enabled only while at least one tag remains. For example, deleting the last tag
     * disables it, and back then exits without confirmation.
     */
    override fun onHobbyDeleted(item: String?) {
        selectedHobbyAdapter?.let { adapter ->
            adapter.hobbies.remove(item)
            adapter.notifyDataSetChanged()
            binding.toolbarMore.isEnabled = adapter.hobbies.size > 0
        }
        // 恢复为未选中状态的标签颜色
        updateRecommendItemColor(item, Color.parseColor("#FF3F424F"))
    }

    /**
     * A null item is ignored, and so is a tag already selected.
     */
    override fun onHobbyAdded(item: String?) {
        item?.let {
            selectedHobbyAdapter?.let { adapter ->
                if (adapter.hobbies.contains(it)) {
                    return
                }
                // Same six-tag cap as the custom button: the tag is added only while fewer than
                // six are selected.
                if (adapter.hobbies.size > 5) {
                    ToastUtils.showToast(this@HobbyEditorActivity, "最多只能填写6个标签哦")
                } else {
                    adapter.hobbies.add(it)
                    adapter.notifyDataSetChanged()
                    // 标记为已选中状态的标签颜色
                    updateRecommendItemColor(item, Color.parseColor("#C1C4D0"))
                    binding.toolbarMore.isEnabled = true
                }
            }
        }
    }

    private fun isChinese(): Boolean = language == "chinese"

    override fun onSaveSuccess() {
        ToastUtils.showToast(this@HobbyEditorActivity, "保存成功")
        finish()
    }

    private fun updateRecommendItemColor(hobby: String?, @androidx.annotation.ColorInt color: Int) {
        // indexOf gives -1 when the tag is not among the recommendations or when there is no
        // recommend adapter, as in the English UI. In that case no view is recolored.
        val position = recommendHobbyAdapter?.getRecommendHobbies()?.indexOf(hobby) ?: -1
        if (position > -1) {
            // 推荐列表中该标签对应的视图
            val itemView = binding.activityHobbyEditorReccomendList
                .layoutManager
                ?.findViewByPosition(position)
            (itemView as? TextView)?.apply {
                // findViewByPosition returns only items currently laid out, so recommendations
                // scrolled out of view are not recolored here.
                isEnabled = true
                setTextColor(color)
            }
        }
    }
}
