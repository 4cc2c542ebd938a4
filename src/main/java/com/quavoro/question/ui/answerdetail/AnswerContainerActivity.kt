/*
 * Hosts a ViewPager2 of answer pages under a title bar whose custom center view fades with offsets
 * that arrive as fragment results. The launch extras give the answer id, source and topic id,
 * which feed both the pager adapter and the view-model factory. LiveData from AnswerContainerVM
 * for the answer, for deletion and for adjacent ids is each passed to an
 * AnswerContainerActionHandler. Title clicks read the current answer to open the user center, the
 * topic page, the more action or the pin dialog.
 */
package com.quavoro.question.ui.answerdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.baselibrary.extension.viewBinding
import androidx.activity.enableEdgeToEdge
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.R
import com.quavoro.question.databinding.QaActivityAnswerDetailBinding
import com.quavoro.question.databinding.QaViewAnswerDetailTitleBinding
import com.quavoro.question.model.AnswerDetailModel
import com.quavoro.question.ui.center.UserCenterActivity
import com.quavoro.question.ui.topic.TopicActivity
import com.quavoro.question.utils.Utils
import com.quavoro.student.baselibrary.view.activity.StudentActivity
import com.xiaojinzi.component.anno.RouterAnno

/**
 * 回答页面容器
 */
@RouterAnno(
    host = "qa",
    path = "answer",
    desc = "问答详情页"
)
class AnswerContainerActivity : StudentActivity() {

    companion object {
        /**
         * These extra keys must match the ones read by the lazy properties below, and a topicId of
         * 0 is the same as the default used when that extra is missing.
         */
        fun start(context: Context, id: Long, topicId: Long, from: String) {
            val intent = Intent(context, AnswerContainerActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("key_answer_from", from)
            intent.putExtra("key_answer_topic_id", topicId)
            context.startActivity(intent)
        }

        fun start(context: Context, id: Long, from: String = "") {
            start(context, id, 0, from)
        }
    }

    /**
     * Last title fade value; onAnswerInfo applies it again so a newly delivered answer gets the
     * visibility that matches the current fade.
     */
    var slideOffset = 0f

    /**
     * Falls back to -1 when the extra is absent; LazyThreadSafetyMode.NONE skips locking, so these
     * properties must first be read from a single thread.
     */
    val answerId by lazy(LazyThreadSafetyMode.NONE) {
        intent?.getLongExtra("id", -1L) ?: -1L
    }

    val from by lazy(LazyThreadSafetyMode.NONE) {
        intent?.getStringExtra("key_answer_from") ?: ""
    }

    val topicId by lazy(LazyThreadSafetyMode.NONE) {
        intent?.getLongExtra("key_answer_topic_id", 0L) ?: 0L
    }

    val pagerAdapter by lazy(LazyThreadSafetyMode.NONE) {
        AnswerDetailAdapter(this, from)
    }

    val binding by viewBinding(QaActivityAnswerDetailBinding::inflate)

    /**
     * The factory reads from, answerId and topicId out of the intent, which works because
     * viewModels creates the view model lazily on first access.
     */
    val viewModel by viewModels<AnswerContainerVM>(factoryProducer = { AnswerContainerVM.factory(from, answerId, topicId) })

    val titleBinding by lazy {
        QaViewAnswerDetailTitleBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewModel.answerData.observe(this, ::onAnswerInfo)
        viewModel.deleteSuccess.observe(this, ::onDeleteSuccess)
        viewModel.adjacentAnswer.observe(this, ::onAdjacentAnswer)
        // The page reports its title fade ("k_q_detail_first", offset) and its state ("key_error_state").
        supportFragmentManager.setFragmentResultListener("k_q_detail_first", this, AnswerContainerResultListener(this, 1))
        supportFragmentManager.setFragmentResultListener("key_error_state", this, AnswerContainerResultListener(this, 0))
        binding.rootLayout.setOnFlingLeftListener {
            // 上一页（回到首页）
            finish()
        }
    }

    private fun onAnswerInfo(answer: AnswerDetailModel?) {
        AnswerContainerActionHandler(this, 16).invoke(answer)
        // Visibility is worked out again after the handler runs, so the title views match
        // getCurrentAnswer() at the current slideOffset.
        updateTitleVisibility(slideOffset)
    }

    private fun onAdjacentAnswer(ids: Any?) {
        // 填充上下页的回答 id
        AnswerContainerActionHandler(this, 18).invoke(ids)
    }

    private fun onDeleteSuccess(aBoolean: Boolean?) {
        // 删除成功后关闭自己
        AnswerContainerActionHandler(this, 17).invoke(aBoolean)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // 开启全屏的 Edge-To-Edge 模式，并按系统栏高度设置顶部占位
        enableEdgeToEdge()
        val rootLayout = binding.root
        fun updateSpacerHeight(topInset: Int) {
            val statusBarHeight = topInset
            val lp = binding.spacer.layoutParams
            lp.height = statusBarHeight
            binding.spacer.layoutParams = lp
        }

        // rootWindowInsets is null before the view is attached; the posted retry runs after
        // attachment, and if it is still null the listener below sets the height once insets
        // arrive.
        if (rootLayout.rootWindowInsets == null) {
            rootLayout.post {
                if (rootLayout.rootWindowInsets == null) return@post  // 再次验证是否仍然为空
                val insets = WindowInsetsCompat.toWindowInsetsCompat(rootLayout.rootWindowInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                updateSpacerHeight(insets.top)
            }
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(rootLayout.rootWindowInsets)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            updateSpacerHeight(insets.top)
        }

        // Returning the insets unconsumed lets child views still receive them; for example, a 63
        // px top system-bar inset makes the spacer 63 px tall.
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout) { _, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            updateSpacerHeight(systemBarsInsets.top)
            insets
        }
        viewModel.initUIStateObserver()

        binding.titleBar.addBackButton() onClick {
            finish()
        }
        binding.titleBar.setCenterView(titleBinding.root)
        // Keeps one page on each side of the current one laid out, so neighbouring answers are
        // ready when swiped to.
        binding.pager.offscreenPageLimit = 1
        binding.pager.adapter = pagerAdapter
        titleBinding.statusView onClick { showTopDialog() }
        titleBinding.avatarImage onClick {
            val bean = viewModel.getCurrentAnswer() ?: return@onClick
            val from = "由标签：${from}，话题ID:${topicId}页面去"
            UserCenterActivity.start(0, bean.userUuid, this)
        }
        titleBinding.moreImage onClick {
            // 删除
            val bean = viewModel.getCurrentAnswer() ?: return@onClick
            AnswerContainerActionHandler(this, 13).invoke(bean)
        }
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            private var hasSelected = false

            override fun onPageScrollStateChanged(state: Int) {
                // Vibrates each time a released drag or fling lets the pager settle toward a page.
                if (state == ViewPager2.SCROLL_STATE_SETTLING) {
                    Utils.vibrate()
                }
            }

            override fun onPageSelected(position: Int) {
                // 选中 回到顶部
                viewModel.topEvent.value = Unit
                // hasSelected limits this vibration to the first selection, while topEvent is set
                // on every selection.
                if (!hasSelected) {
                    hasSelected = true
                    Utils.vibrate()
                }
            }
        })

        titleBinding.tagView onClick {
            // 标签页
            val bean = viewModel.getCurrentAnswer() ?: return@onClick
            // Only the first topicId entry is used and it must parse as a Long: ["12","7"] opens
            // topic 12, while an empty list or "abc" does nothing.
            val tagId = bean.topicId.firstOrNull()?.toLongOrNull() ?: return@onClick
            TopicActivity.start(this, tagId)
        }
    }

    fun showTopDialog() {
        // canTopToday receives true when this action would pin (the answer is not pinned yet) and
        // false when it would unpin; a false result drops the click silently.
        if (!viewModel.canTopToday(!viewModel.isTop())) {
            // 今日置顶已满
            return
        }
        val bean = viewModel.getCurrentAnswer()
        val topHint = "\n确认后原置顶回答将被取消置顶"
        var msg = if (bean != null && bean.questionHasTop) {
            "确认要置顶该条回答吗？$topHint"
        } else {
            "确认要置顶该条回答吗？"
        }
        // Unpinning replaces either pin message, because the confirm button calls viewModel.top()
        // in both cases.
        if (viewModel.isTop()) {
            msg = "确认要取消置顶该条回答吗？"
        }
        TipsCommonDialog(this).apply {
            setTitleText("提示")
            this.setMessage(msg)
            setCancelButton()
            setSecondaryButton("确认") {
                viewModel.top()
            }
            show()
        }
    }

    /**
     * 显示、隐藏 title
     */
    fun updateTitleVisibility(alpha: Float) {
        // alpha > 0.5 后显示各种信息
        val show = alpha > 0.5F
        // With no current answer all three flags are false, so above 0.5 the arrow shows instead
        // of the name, and below 0.5 moreImage stays hidden.
        val isCheck = viewModel.getCurrentAnswer()?.isQuestionChecked() == true
        val isAnswerCheck = viewModel.getCurrentAnswer()?.isAnswerChecked() == true
        val isNotActive = viewModel.getCurrentAnswer()?.isQuestionNotActive() == true
        // At alpha 0.7 with a checked, active question, the name, tag and status show and the
        // more, follow and avatar views hide; at 0.3 with question and answer checked, it is the
        // reverse. coverView always takes the raw alpha.
        titleBinding.nameText.isVisible = show && isCheck && !isNotActive
        titleBinding.arrowImage.isVisible = show && (!isCheck || isNotActive)
        titleBinding.tagView.isVisible = show
        titleBinding.statusView.isVisible = show
        titleBinding.moreImage.isVisible = !show && isAnswerCheck && isCheck
        titleBinding.followView.isVisible = !show
        titleBinding.avatarImage.isVisible = !show
        binding.coverView.alpha = alpha
    }
}
