/*
 * An editing screen for one block of course text that hands the trimmed text back to the calling
 * activity and offers tappable word suggestions that a presenter fetches for the major passed in.
 * launch packs the content, major and language into an Intent and starts the screen for a result.
 * initViews then sets the labels, requests suggestions, wires the buttons, loads the starting text
 * and sets up the wrapping list. The language extra sets both the label text and the length cap:
 * 500 for "chinese" and 1000 otherwise.
 */
package com.quavoro.activity.resume.educationexperience.editorwithrecommend

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.InputFilter
import android.view.View
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.quavoro.activity.R
import com.quavoro.activity.databinding.ActivityOneTextEidtorWithRecommendBinding
import com.quavoro.base.MvpActivity
import com.quavoro.base.extension.setupEdgeToEdge
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TextEditorWithRecommendActivity : MvpActivity<RecommendPresenter>(), RecommendContract.RecommendView {
    companion object {
        const val KEY_RESULT =
            "com.quavoro.activity.resume.educationexperience.editorwithrecommend.KEY_RESULT"
        const val KEY_MAJOR =
            "com.quavoro.activity.resume.educationexperience.editorwithrecommend.KEY_MAJOR"

        /**
         * The caller receives the edited text in onActivityResult under requestCode, and must read
         * it with the key string used in setupConfirmButton.
         */
        @JvmStatic
        fun launch(
            requester: Activity,
            content: String,
            requestCode: Int,
            major: String,
            language: String
        ) {
            val intent = Intent(
                requester,
                TextEditorWithRecommendActivity::class.java
            )
            intent.putExtra(
                KEY_MAJOR,
                major
            )
            intent.putExtra(
                KEY_RESULT,
                content
            )
            intent.putExtra(
                "key_language",
                language
            )
            requester.startActivityForResult(
                intent,
                requestCode
            )
        }
    }

    /**
     * When the extra is missing this is null, so isChinese is false and the screen uses English
     * labels and the 1000 cap.
     */
    private val language by lazy { intent.getStringExtra("key_language") }

    /**
     * A missing extra becomes an empty string, which makes initContent leave the field blank.
     */
    private val content by lazy {
        intent.getStringExtra(
            KEY_RESULT
        ) ?: ""
    }

    private val isChinese: Boolean
        get() = language == "chinese"

    /**
     * This is recomputed on each access, so the input filter, the truncation and the counter all
     * follow the current language.
     */
    private val maxContentLength: Int
        get() = if (isChinese) 500 else 1000

    /**
     * The adapter is built with an empty list, and its listener reaches viewBinding only on a tap,
     * after initContentView has assigned it.
     */
    private val recommendAdapter = RecommendWordsAdapter(mutableListOf(), object : RecommendWordsAdapter.OnWordSelectedListener {
        override fun onWordSelected(course: String) {
            // Each picked word is followed by a full-width comma, and the length filter can cut
            // the append short when the text is near the cap.
            viewBinding.activityOneTxtEditorWithRecommendContent.append("$course，")
        }
    })

    private lateinit var viewBinding: ActivityOneTextEidtorWithRecommendBinding

    override fun getLayoutId(): Int {
        return R.layout.activity_one_text_eidtor_with_recommend
    }

    /**
     * This must run before initViews, because every step there goes through viewBinding.
     */
    override fun initContentView() {
        viewBinding = ActivityOneTextEidtorWithRecommendBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
    }

    override fun initViews() {
        setupEdgeToEdge(this)
        updateLabels()
        // An empty major skips the presenter and hides the tips row.
        requestRecommendations(intent.getStringExtra(KEY_MAJOR) ?: "")
        setupCloseButton()
        setupConfirmButton()
        initContent(content)
        // Read back from the field after truncation: 600 starting characters in Chinese mode are
        // cut to 500 and show "500/500".
        updateRemainCount(viewBinding.activityOneTxtEditorWithRecommendContent.text.length)
        setupRecyclerView()
        setupRefreshButton()
    }

    /**
     * An empty result hides the tips and the refresh button but leaves the adapter's previous
     * words in place.
     */
    override fun onRecommendsLoaded(recommends: List<String>) {
        if (recommends.isEmpty()) {
            setTipsVisible(false)
        } else {
            setTipsVisible(true)
            recommendAdapter.setData(recommends as MutableList<String>)
            recommendAdapter.notifyDataSetChanged()
        }
    }

    private fun updateLabels() {
        if (isChinese) {
            viewBinding.activityOneTxtEditorWithRecommendConfirm.text = "确定"
            viewBinding.activityOneTxtEditorWithRecommendTitle.text = "主修课程"
            viewBinding.activityOneTxtEditorWithRecommendContent.hint = "请输入你的主修课程"
            viewBinding.activityOneTxtEditorWithRecommendTips.text = "猜你想选："
            viewBinding.activityOneTxtEditorWithRecommendRefreshList.text = "换一换"
        } else {
            viewBinding.activityOneTxtEditorWithRecommendConfirm.text = "confirm"
            viewBinding.activityOneTxtEditorWithRecommendTitle.text = "Major Courses"
            viewBinding.activityOneTxtEditorWithRecommendContent.hint = "Please Enter"
            viewBinding.activityOneTxtEditorWithRecommendTips.text = "Recommend:"
            viewBinding.activityOneTxtEditorWithRecommendRefreshList.text = "Another Group"
        }
    }

    private fun requestRecommendations(major: String) {
        if (major.isNotEmpty()) {
            presenter.requestRecommends(major)
        } else {
            setTipsVisible(false)
        }
    }

    private fun setupCloseButton() {
        viewBinding.activityOneTxtEditorWithRecommendClose.setOnClickListener {
            // No result is set here, so the caller gets RESULT_CANCELED.
            hideKeyboard()
            finish()
        }
    }

    private fun setupConfirmButton() {
        viewBinding.activityOneTxtEditorWithRecommendConfirm.setOnClickListener {
            val intent = android.content.Intent()
            // The text is trimmed, so input made only of spaces comes back as an empty string even
            // though confirm was enabled.
            val result =
                viewBinding.activityOneTxtEditorWithRecommendContent.text.toString().trim()
            intent.putExtra("com.quavoro.activity.resume.educationexperience.editor.KEY_RESULT", result)
            setResult(RESULT_OK, intent)
            hideKeyboard()
            finish()
        }
    }

    private fun initContent(text: String) {
        // The cap is installed before the text is set, so later typing and appended suggestions
        // cannot pass maxContentLength.
        viewBinding.activityOneTxtEditorWithRecommendContent.filters =
            arrayOf(InputFilter.LengthFilter(maxContentLength))
        if (text.isNotEmpty()) {
            val safeText = if (text.length > maxContentLength) text.substring(0, maxContentLength) else text
            viewBinding.activityOneTxtEditorWithRecommendContent.setText(safeText)
            // Confirm is switched on here only for non-empty starting text; otherwise it keeps its
            // layout state until the first edit.
            onConfirmEnabledChanged(true)
            viewBinding.activityOneTxtEditorWithRecommendContent.setSelection(safeText.length)
        }
        // Keeps the confirm button state and the character counter in sync with the input
        viewBinding.activityOneTxtEditorWithRecommendContent.addTextChangedListener(object :
            android.text.TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Runs after every edit: clearing the field disables confirm, greys it out and shows
            // "0/1000" in English mode.
            override fun afterTextChanged(s: android.text.Editable?) {
                onConfirmEnabledChanged(!s.isNullOrEmpty())
                updateRemainCount(s?.length ?: 0)
            }
        })
    }

    /**
     * The text color and the enabled flag change together, blue when enabled and grey when not.
     */
    private fun onConfirmEnabledChanged(enabled: Boolean) {
        val color =
            if (enabled) Color.parseColor("#5D6AFF") else Color.parseColor("#9EA2AE")
        viewBinding.activityOneTxtEditorWithRecommendConfirm.setTextColor(color)
        viewBinding.activityOneTxtEditorWithRecommendConfirm.isEnabled = enabled
    }

    private fun updateRemainCount(length: Int?) {
        viewBinding.activityOneTxtEditorWithRecommendRemainNum.text =
            "$length/${maxContentLength}"
    }

    /**
     * Row direction with wrapping lets suggestion chips flow left to right onto as many lines as
     * they need.
     */
    private fun setupRecyclerView() {
        val layoutManager = FlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
        }

        viewBinding.activityOneTxtEditorWithRecommendList.apply {
            setHasFixedSize(true)
            this.layoutManager = layoutManager
            adapter = recommendAdapter
        }
    }

    /**
     * Each tap asks again for the same major, and a missing major is sent as an empty string,
     * unlike the check in requestRecommendations.
     */
    private fun setupRefreshButton() {
        viewBinding.activityOneTxtEditorWithRecommendRefreshList.setOnClickListener {
            val major = intent.getStringExtra(KEY_MAJOR)
            presenter.requestRecommends(major.orEmpty())
        }
    }

    /**
     * The tips label and the refresh button always share one visibility.
     */
    private fun setTipsVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        viewBinding.activityOneTxtEditorWithRecommendTips.visibility = visibility
        viewBinding.activityOneTxtEditorWithRecommendRefreshList.visibility = visibility
    }
}
