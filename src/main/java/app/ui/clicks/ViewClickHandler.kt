/*
 * Dispatches click and text-entry callbacks for many list rows, headers, popups and dialogs
 * through one function object whose fixed `kind` picks the branch to run. Each branch casts
 * `target` and `data` to the exact types it expects, so a mismatched pair throws
 * ClassCastException at click time rather than at construction. Most branches resolve the clicked
 * row from its adapter position, open a screen through Router or an activity starter, and record
 * analytics with DAHelper. Instances keep no state beyond their three constructor values. The
 * caller's argument supplies the clicked View or the entered text where a branch needs it.
 */
package app.ui.clicks

import android.app.DatePickerDialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.baselibrary.model.AdBean
import com.quavoro.baselibrary.router.navigateTo
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.model.CampusCompanyListResponse
import com.quavoro.job.model.CampusHeaderModel
import com.quavoro.job.model.FilterModel
import com.quavoro.job.model.JobArticleResponse
import com.quavoro.job.ui.company.v2.CompanyDetailV2Activity
import com.quavoro.job.ui.home.campus.adapter.CampusHeaderManager
import com.quavoro.job.ui.home.campus.morecompany.adapter.CompanyVH
import com.quavoro.job.ui.home.campus.morecompany.adapter.MoreCompanyAdapter
import com.quavoro.job.ui.home.campus.popup.CallbackDispatcher
import com.quavoro.job.ui.home.oversea.adapter.ArticleAdapter
import com.quavoro.job.ui.home.oversea.adapter.OverseaHeaderManager
import com.quavoro.job.ui.home.recommend.adapter.RecommendHeaderManager
import com.quavoro.job.ui.home.recommend.popup.adapter.PrimaryClassificationAdapter
import com.quavoro.job.ui.home.recommend.popup.adapter.SecondaryClassificationAdapter
import com.quavoro.job.ui.position.adapter.SimilarInternVH
import com.quavoro.job.ui.position.adapter.SimilarPositionAdapter
import com.quavoro.job.ui.recommend.AdClickAction
import com.quavoro.job.ui.recommend.DeliverLeadsDialog
import com.quavoro.job.ui.recommend.adapter.AdVH
import com.quavoro.job.ui.recommend.adapter.RecommendAdapter
import com.quavoro.job_export.InternResponse
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.message.databinding.MsgDialogDelayInterviewBinding
import com.quavoro.message.model.HotCompany
import com.quavoro.message.model.InviteMsg
import com.quavoro.message.openJobPage
import com.quavoro.message.ui.assistant.AssistantsClickHandler
import com.quavoro.message.ui.assistant.rv.AssistantsAdapter
import com.quavoro.message.ui.chat.adapter.listener.InviteMsgListener
import com.quavoro.message.ui.dialog.AppScoreDialog
import com.quavoro.message.ui.dialog.InterviewOperationDialog
import com.quavoro.message.ui.dialog.OptionMenuAttachPopup
import com.quavoro.message.ui.home.MsgHomeRateAction
import com.quavoro.message.ui.home.adapter.EnterpriseSetDataCallback
import com.quavoro.message.ui.home.adapter.HotEnterpriseListAdapter
import com.quavoro.message.ui.todayopportunity.rv.PositionsInTOAdapter
import com.quavoro.question.databinding.QaItemMsgEndorseBinding
import com.quavoro.question.model.AnswerModel
import com.quavoro.question.model.FocusTopic
import com.quavoro.question.model.MessageModel
import com.quavoro.question.model.QaItem
import com.quavoro.question.model.SimilarQuestion
import com.quavoro.question.ui.answerdetail.AnswerContainerActivity
import com.quavoro.question.ui.home.adapter.FocusListAdapter
import com.quavoro.question.ui.home.adapter.QuestionListAdapter
import com.quavoro.question.ui.home.adapter.TopicListAdapter
import com.quavoro.question.ui.message.adapter.EndorseVH
import com.quavoro.question.ui.message.adapter.MessageListAdapter
import com.quavoro.question.ui.message.adapter.SystemMessage2VH
import com.quavoro.question.ui.questiondetail.QuestionDetailActionHandler
import com.quavoro.question.ui.questiondetail.QuestionDetailActivity
import com.quavoro.question.ui.questiondetail.dialog.AnswerInputDialog
import com.quavoro.question.ui.questiondetail.fragment.adapter.AnswerAdapter
import com.quavoro.question_export.QuestionModel
import com.quavoro.student.baselibrary.service.AppService
import com.quavoro.tv.ui.home.tv.TvHomeSwitchCallback
import com.dramevan.im.DispatchCallback
import app.interview.picker.InterviewDateListener
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import java.util.Calendar

/**
 * Click and text callbacks of several screens, selected by [kind]; [target] and [data]
 * are the values the chosen callback works on.
 */
class ViewClickHandler(
    val kind: Int,
    val target: Any?,
    val data: Any?,
) : (Any?) -> Unit {
    /**
     * `p1` is cast to View in kinds 6, 11 and 14 and in the fallback branch, and to String in kind
     * 28; the other kinds ignore it. Any kind outside 0–28 runs the invite-message branch, so an
     * unexpected value still casts `target` to InviteMsgListener.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Navigation runs before tracking, so the event is recorded after the route has
                // been started, whatever the route's outcome.
                Router.with((target as CampusHeaderManager).context)
                    .navigateTo((data as CampusHeaderModel).applyConf.url)
                    .forward()

                DAHelper.addTrackEvent(
                    n = """sxssy_xz""",
                    m = """Homepage""",
                    type = """sy_1000008""",
                )
            }

            1 -> {
                // A holder that is being removed or is not yet bound reports NO_POSITION, which is
                // -1, so the click is dropped instead of reading a wrong row.
                val clickPosition = (target as CompanyVH).bindingAdapterPosition
                if (clickPosition == RecyclerView.NO_POSITION) return
                // The safe cast yields null when the row at this position is not a company entry,
                // and the click is then ignored.
                val item =
                    (data as MoreCompanyAdapter).getItem(clickPosition) as CampusCompanyListResponse.Data?
                        ?: return
                // Navigation and both events depend on the adapter having a click listener;
                // without one the click does nothing.
                data.clickListener?.let { clickListener ->
                    CompanyDetailV2Activity.start(
                        clickListener.activity,
                        item.companyUuid,
                        "xz",
                        "xzgsy",
                        item.eventData
                    )
                    DAHelper.addTrackEvent(
                        n = """xzgsy""",
                        m = """Homepage""",
                        type = """sy_1000039""",
                        uuid = item.companyUuid,
                        data = item.companyType
                    )
                    // `eventData` may be null, so it is passed as an empty string here, while the
                    // detail screen above receives it unchanged.
                    DAHelper.addRecommendEvent(
                        """xzgsy""",
                        "",
                        """click""",
                        """list_1000002""",
                        item.companyUuid,
                        item.eventData.orEmpty()
                    )
                }
            }

            2 -> {
                (target as RecommendHeaderManager).bannerListener?.let { listener ->
                    val bannerInfo = data as AdBean
                    // This event is logged whenever a banner listener exists, even if AppService
                    // is not registered and no ad jump happens.
                    AppConfig.logEvent("""app_ads_syzb""")
                    // ServiceManager can return null when no AppService implementation is
                    // registered, in which case the jump is skipped but the DAHelper event below
                    // is still recorded.
                    ServiceManager.get(AppService::class)?.apply {
                        adJumpWithDefaults(
                            listener.fragment.requireContext(),
                            bannerInfo,
                            "sxssy",
                            null,
                        )
                    }
                    DAHelper.addTrackEvent(
                        n = """sxssy""",
                        m = """ads""",
                        type = """ads_1000011""",
                        uuid = bannerInfo.campaignUuid,
                    )
                }
            }

            3 -> {
                // The article id is tracked before navigating, and `target` is smart-cast to the
                // article for the URL used below.
                DAHelper.addTrackEvent(
                    n = """sxssy_lxs""",
                    m = """Homepage""",
                    type = """sy_1000017""",
                    uuid = (target as JobArticleResponse.Article).id.toString(),
                )
                Router.with((data as ArticleAdapter.ArticleHolder).binding.root.context)
                    .navigateTo(target.articleUrl)
                    .forward()
            }

            4 -> {
                // This branch builds the route with `url` on the module link and reuses that same
                // link as the tracked uuid.
                Router.with((target as OverseaHeaderManager).context)
                    .url((data as JobArticleResponse.NewUserModule).link)
                    .forward()
                DAHelper.addTrackEvent(
                    n = """sxssy_lxs""",
                    m = """Homepage""",
                    type = """sy_1000020""",
                    uuid = data.link,
                )

            }

            5 -> {
                // The clicked primary row becomes the selected row, and the adapter is fully
                // redrawn so the old selection loses its highlight.
                val clickPosition = (target as PrimaryClassificationAdapter.VH).bindingAdapterPosition
                if (clickPosition == RecyclerView.NO_POSITION) return
                (data as PrimaryClassificationAdapter).selectedPosition = clickPosition
                data.notifyDataSetChanged()
                // Sums the rows that come before the clicked group in the flattened secondary
                // list: each class contributes its options plus one header row, and each primary
                // group adds one more row. For example, clicking position 2 where group 0 has
                // classes of sizes 3 and 1 and group 1 has one class of size 2 gives (4 + 2 + 1) +
                // (3 + 1) = 11.
                var totalPosition = 0
                for (i in 0 until clickPosition) {
                    // A missing or null earlier group aborts before the callback, even though the
                    // selection above has already been changed and redrawn.
                    val item = (data.items.getOrNull(i) as FilterModel?)
                        ?: return
                    item.listClass.forEach { clas ->
                        totalPosition += clas.dataList.size + 1
                    }
                    totalPosition++
                }
                data.callback.invoke(totalPosition)
            }

            6 -> {
                // The items list is offset from adapter positions by leading rows: two rows when
                // the dotted line is shown, one otherwise. For example, adapter position 3 maps to
                // item 1 with the dotted line and to item 2 without it.
                val text = (target as SecondaryClassificationAdapter).items.getOrNull(
                    if (target.showDottedLine) (data as SecondaryClassificationAdapter.OptionVH).bindingAdapterPosition - 2
                    else (data as SecondaryClassificationAdapter.OptionVH).bindingAdapterPosition - 1
                ) as String?
                    ?: return
                val selectedOptions = target.selectedOptions
                if ((p1 as View).isSelected) {
                    // Deselecting is refused while only one option is selected, so the selection
                    // is never left empty. This path updates only the clicked view and does not
                    // redraw the adapter.
                    if (selectedOptions.size != 1) {
                        selectedOptions.remove(text)
                        p1.isSelected = false
                    }
                } else {
                    // Picking any ordinary option removes the 不限 entry from the selection, while
                    // picking 不限 clears every other choice, so the two kinds are never selected
                    // together.
                    if (text != """不限""") {
                        target.items.find { it as String == """不限""" }?.let { unlimitedText ->
                            selectedOptions.remove(unlimitedText)
                        }
                        selectedOptions.add(text)
                    } else {
                        selectedOptions.clear()
                        selectedOptions.add(text)
                    }
                    p1.isSelected = true
                    // A full redraw is needed here because other rows, such as a previously
                    // selected 不限 entry, may have changed state.
                    target.notifyDataSetChanged()
                }
            }

            7 -> {
                val clickPosition = (target as AdVH).bindingAdapterPosition
                if (clickPosition == RecyclerView.NO_POSITION) return
                // Resolves the ad by adapter position; a null item ends the click before any
                // tracking.
                val adBean =
                    (data as RecommendAdapter).getItem(clickPosition)
                        ?: return
                data.internItemListener?.let { callback ->
                    DAHelper.addTrackEvent(
                        n = """yjtd""",
                        m = "",
                        type = """sxs_1000627""",
                        data = adBean.extra
                    )
                    // A null or empty URL means the ad is shown as a leads dialog; any other URL
                    // is opened directly through Router.
                    val url = adBean.url
                    if (url.isNullOrEmpty()) {
                        val leadsDialog = DeliverLeadsDialog(
                            callback.activity,
                            AdClickAction(
                                adBean,
                                callback.activity
                            )
                        )
                        val binding = leadsDialog.binding
                        binding.tvTitle.text = adBean.title
                        binding.tvContent.text = adBean.description
                        binding.tvConfirm.text = adBean.secondText
                        binding.tvCancel.text = adBean.firstText
                        val dialog = leadsDialog.dialog
                        dialog.show()
                        // Layout and gravity are set once the dialog is shown, giving a
                        // 280dp-wide, centred window whose height follows its content.
                        dialog.window?.let { window ->
                            window.setLayout(280.dpToPx(dialog.context), ViewGroup.LayoutParams.WRAP_CONTENT)
                            window.setGravity(Gravity.CENTER)
                        }
                    } else {
                        Router.with(callback.activity).url(url).forward()
                    }

                }
            }

            // Kinds 8 and 9 run the same steps: the score dialog is closed before the rate action
            // runs.
            8 -> {
                (target as AppScoreDialog).dismiss()
                (data as MsgHomeRateAction).invoke()
            }

            9 -> {
                (target as AppScoreDialog).dismiss()
                (data as MsgHomeRateAction).invoke()
            }

            10 -> {
                // A single Calendar instance seeds the picker with today's date and is also handed
                // to the listener, so both work from the same moment.
                val now = Calendar.getInstance()
                // The listener gets the operation dialog, the same `now`, and a DispatchCallback
                // built on the delay-interview binding with kind 13, which it can use to push the
                // chosen time back into the dialog.
                val dateListener = InterviewDateListener(
                    target as InterviewOperationDialog,
                    now = now,
                    updateTime = DispatchCallback(data as MsgDialogDelayInterviewBinding, 13)
                )
                val datePicker = DatePickerDialog(
                    target.context,
                    dateListener,
                    now.get(Calendar.YEAR),
                    now.get(Calendar.MONTH),
                    now.get(Calendar.DAY_OF_MONTH)
                )
                datePicker.show()
            }

            // The popup is closed before the menu action runs, and the action receives the clicked
            // view.
            11 -> {
                (target as OptionMenuAttachPopup).dismissPopup()
                (data as (View) -> Unit).invoke(p1 as View)
            }

            12 -> {
                (target as OptionMenuAttachPopup).dismissPopup()
                (data as TvHomeSwitchCallback).invoke()
            }

            // Holders without a bound item ignore the click; otherwise the item goes to the
            // assistants handler.
            13 -> {
                (target as AssistantsAdapter.ViewHolder).item?.let { (data as AssistantsClickHandler).invoke(it) }
            }

            14 -> {
                // The tracked position is 1-based: `absoluteAdapterPosition` 0 is sent as "1". The
                // company, and so the ad uuid, may be null.
                DAHelper.addTrackEvent(
                    n = """sxsxx""",
                    m = """ads""",
                    type = """ads_1000042""",
                    uuid = (target as HotEnterpriseListAdapter.EnterpriseVH).company?.adUuid,
                    data = target.absoluteAdapterPosition.inc().toString(),
                )
                // The enterprise page is opened from the clicked view's context with an
                // EnterpriseSetDataCallback attached to the route.
                Router.with((p1 as View).context)
                    .url((data as HotCompany).link)
                    .forward(EnterpriseSetDataCallback())
            }

            // As with kind 13, a holder with no bound item ignores the click.
            15 -> {
                (target as PositionsInTOAdapter.ViewHolder).item?.let { (data as CallbackDispatcher).invoke(it) }
            }

            // Kinds 16, 17 and 18 share the focus list's click listener and tell rows apart by the
            // first argument: 1 for a question id, 2 for an answer id, 3 for a topic id.
            16 -> {
                val answerPosition = (target as FocusListAdapter.QuestionVH).bindingAdapterPosition
                if (answerPosition == RecyclerView.NO_POSITION) return
                val questionItem =
                    (data as FocusListAdapter).getItem(answerPosition) as QaItem? ?: return
                data.clickListener.invoke(1, questionItem.questionId)
            }

            17 -> {
                val answerPosition =
                    (target as FocusListAdapter.QuestionAnswerVH).bindingAdapterPosition
                if (answerPosition == RecyclerView.NO_POSITION) return
                // The row must be an AnswerItem; a row of any other QaItem type is ignored.
                val answerItem = (data as FocusListAdapter).getItem(answerPosition) as QaItem.AnswerItem?
                    ?: return
                data.clickListener.invoke(2, answerItem.answerId)
            }

            18 -> {
                val answerPosition = (target as FocusListAdapter.TopicVH).bindingAdapterPosition
                if (answerPosition == RecyclerView.NO_POSITION) return
                val topicItem =
                    (data as FocusListAdapter).getItem(answerPosition) as FocusTopic? ?: return
                data.clickListener.invoke(3, topicItem.topicId)
            }

            19 -> {
                val answerPosition = (target as QuestionListAdapter.QuestionVH).bindingAdapterPosition
                if (answerPosition == RecyclerView.NO_POSITION) return
                val item =
                    (data as QuestionListAdapter).getItem(answerPosition) as QuestionModel? ?: return
                // The item listener is optional, so the click does nothing when it is unset.
                data.onItemClickListener?.invoke(item)
            }

            // Rows shown by ExceptionVH send the question model's answer id to the optional `host`
            // callback, not to the item click listener.
            20 -> {
                val answerPosition = (target as QuestionListAdapter.ExceptionVH).bindingAdapterPosition
                if (answerPosition == RecyclerView.NO_POSITION) return
                ((data as QuestionListAdapter).getItem(answerPosition) as QuestionModel?)?.let {
                    data.host?.invoke(it.answerId)
                }
            }

            21 -> {
                (target as TopicListAdapter).dialog?.invoke(data as Pair<*, *>)
            }

            22 -> {
                // NO_POSITION is -1, so `getOrNull` returns null for an unbound holder and the
                // elvis `return` skips the listener call. If `itemClickListener` is itself null,
                // the safe call ends before the argument is evaluated.
                val bean = (target as SimilarPositionAdapter).items?.getOrNull(
                    (data as SimilarInternVH).bindingAdapterPosition
                ) as InternResponse?

                target.itemClickListener?.invoke(bean
                    ?: return)
            }

            23 -> {
                val position = (target as AnswerAdapter.ContentHolder).bindingAdapterPosition
                val item = (data as AnswerAdapter).getItem(position)
                // The type check filters out rows that are not answers; answer clicks reach the
                // listener with code 1.
                if (item == null || item !is AnswerModel) return
                data.listener.invoke(item.answerId, 1)
            }

            24 -> {
                val position = (target as AnswerAdapter.QuestionVH).bindingAdapterPosition
                val item = (data as AnswerAdapter).getItem(position)
                // Only SimilarQuestion rows pass; their question id reaches the same listener as
                // kind 23, with code 4.
                if (item == null || item !is SimilarQuestion) return
                data.listener.invoke(item.questionId, 4)
            }

            25 -> {
                // The answer screen opens from the binding root's context using the message's
                // answer id.
                AnswerContainerActivity.startWithSource(
                    (target as QaItemMsgEndorseBinding).rootLayout.context,
                    (data as MessageModel).answerId,
                )

            }

            26 -> {
                val clickPosition = (target as EndorseVH).bindingAdapterPosition
                // The row is read back from the adapter at click time, not captured at bind time,
                // so the item sent to the system listener matches the current list.
                if (clickPosition == RecyclerView.NO_POSITION) return
                val item = (data as MessageListAdapter).getItem(clickPosition) as MessageModel?
                    ?: return
                data.systemListener?.invoke(item)
            }

            27 -> {
                // The question detail screen opens from the holder's root context with the
                // message's question id.
                QuestionDetailActivity.start(
                    (target as SystemMessage2VH).binding.rootLayout.context,
                    (data as MessageModel).questionId,
                )
            }

            // The input dialog is made non-cancellable, by outside touch and by the back key,
            // before the entered text is handed to the action handler.
            28 -> {
                (target as AnswerInputDialog).setCanceledOnTouchOutside(false)
                target.setCancelable(false)
                (data as QuestionDetailActionHandler).invoke(p1 as String)
            }

            else -> {
                // With no chat data loaded the click ends here, before the chat callback runs or
                // anything is tracked.
                val inviteMsgModel =
                    (target as InviteMsgListener).viewModel.chatLiveData.value
                        ?: return
                // The chat callback runs before tracking and navigation.
                target.chatCallback.invoke()

                // 添加埋点
                val custRemarks =
                    target.viewModel.chatLiveData.value?.duuid ?: ""
                // The event is recorded only when the chat's `duuid` is null or empty. The remark
                // comes from the invite type, and any other type sends an empty string.
                if (custRemarks.isEmpty()) {
                    val remark = when ((data as InviteMsg).type) {
                        "invite" -> "xx_hryy"
                        "sys_invite" -> "xx_xtyy"
                        else -> ""
                    }
                    DAHelper.addTrackEvent(
                        n = """hrlt""",
                        m = """click""",
                        type = """sxs_1000075""",
                        uuid = inviteMsgModel.internUuid,
                        data = remark
                    )
                }

                (p1 as View).context.openJobPage(
                    28,
                    inviteMsgModel.internUuid,
                    null,
                )
            }

        }
    }
}
