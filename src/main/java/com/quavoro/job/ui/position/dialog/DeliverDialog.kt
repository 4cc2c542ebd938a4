/*
 * Shows a bottom sheet for sending a resume to a position. Construction fills in the career fields
 * and the resume list, onCreate wires the buttons, and every choice is handed to a
 * DialogInteraction set by the caller. The Resume objects from the option response are renamed in
 * setDeliverOption and then drawn by ResumeAdapter, which keeps the selected resume that the
 * submit button reads. When no career status is given, a default CareerStatusResponse is used, so
 * submit always reads its day count from a non-null object.
 */
package com.quavoro.job.ui.position.dialog

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.job.databinding.JobDialogResumeDeliverBinding
import com.quavoro.job.databinding.JobItemDeliverDialogResumeBinding
import com.quavoro.job.model.CareerStatusResponse
import com.quavoro.job.model.DeliverOptionResponse
import com.quavoro.job.model.PositionResponse
import com.quavoro.job.ui.position.PositionInfoActivity
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick
import com.quavoro.viewdialog.BottomSheetViewDialog

@SuppressLint("ViewConstructor")
class DeliverDialog(
    activity: PositionInfoActivity,
    optionResponse: DeliverOptionResponse,
    careerStatusResponse: CareerStatusResponse?,
    private val position: PositionResponse,
    private val internId: String,
    private val sourceTag: String?,
) : BottomSheetViewDialog(activity, 2132017448) {

    /**
     * Receives submit and edit events. Every call site uses a safe call, so while this is null
     * those taps do nothing.
     */
    var dialogInteraction: DialogInteraction? = null

    /**
     * These properties are declared before the init block, so the binding, the fallback career
     * status and the adapter all exist when init runs.
     */
    private val binding = JobDialogResumeDeliverBinding.inflate(LayoutInflater.from(activity), null, false)
    private val careerStatus = careerStatusResponse ?: CareerStatusResponse()
    /**
     * Shares the option response's Resume list, so the renaming done in setDeliverOption shows up
     * in the rows this adapter binds.
     */
    private val resumeAdapter = ResumeAdapter(optionResponse.resume)

    init {
        val deliverLayout = binding.root
        setContentView(deliverLayout)
        // Captured once so that each inset update pads from the same base, instead of adding onto
        // padding set earlier.
        val margin = deliverLayout.bottom
        // Keep the content clear of the system bars, both now and whenever the insets change.
        if (deliverLayout.rootWindowInsets == null) {
            // If there are no insets yet, this retries once on a later main-thread message; if
            // there are still none, the listener below covers it.
            deliverLayout.post {
                if (deliverLayout.rootWindowInsets == null) return@post
                val insets = WindowInsetsCompat.toWindowInsetsCompat(deliverLayout.rootWindowInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                binding.root.setPadding(
                    binding.root.paddingLeft,
                    binding.root.paddingTop,
                    binding.root.paddingRight,
                    insets.bottom + margin
                )
            }
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(deliverLayout.rootWindowInsets)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            deliverLayout.setPadding(
                deliverLayout.paddingLeft,
                deliverLayout.paddingTop,
                deliverLayout.paddingRight,
                insets.bottom + margin
            )
        }
        // Reapplies the bottom padding on every inset change: a 48px bar with a margin of 0 gives
        // 48px of padding. The insets are returned unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(deliverLayout) { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.root.setPadding(
                binding.root.paddingLeft,
                binding.root.paddingTop,
                binding.root.paddingRight,
                insets.bottom + margin
            )
            windowInsets
        }
        if (careerStatusResponse != null) {
            // A day count of 0 or less leaves the field empty; 3 shows "3天/周".
            binding.thirdCountText.text = if (careerStatusResponse.day > 0)
                (careerStatusResponse.day.toString() + "天/周") else null
            binding.fourthCountText.text = careerStatusResponse.reportDate
            binding.secondUrgeText.text = careerStatusResponse.date
        }
        setDeliverOption(optionResponse)
    }

    /**
     * With two online resumes the names become 在线简历1 and 在线简历2, and a single one gets 在线简历 with no
     * number. With none, getOrNull returns null and nothing is renamed. Only the first attach
     * resume is named 附件简历.
     */
    private fun setDeliverOption(deliverOptionResponse: DeliverOptionResponse) {
        val deliverOnlineResumes = arrayListOf<DeliverOptionResponse.Resume>()
        for (resume in deliverOptionResponse.resume) {
            if (resume.stype == "online") {
                deliverOnlineResumes.add(resume)
            }
        }
        when {
            deliverOnlineResumes.size > 1 -> {
                for ((index, resume) in deliverOnlineResumes.withIndex()) {
                    resume.resumeName = "在线简历" + (index + 1)
                }
            }

            else -> {
                deliverOnlineResumes.getOrNull(0)?.resumeName = "在线简历"
            }
        }
        val deliverAttachmentResume =
            deliverOptionResponse.resume.find { it.stype == "attach" }
        deliverAttachmentResume?.resumeName = "附件简历"
        // The submit button's enabled state follows whether the tapped resume can be delivered.
        resumeAdapter.selectListener = { resume ->
            binding.submitButton.isEnabled = resume.isDeliverable
        }
        resumeAdapter.editListener = { resume ->
            dialogInteraction?.onEditOption(this, internId, resume.zhUuid)
        }
        binding.listView.adapter = resumeAdapter
        binding.listView.apply {
            layoutManager = LinearLayoutManager(this@DeliverDialog.context)
            isNestedScrollingEnabled = false
        }
    }

    override fun onCreate() {
        super.onCreate()
        skipCollapsed = true
        // Types 0 and 3 show the first layout and, below, make the three option rows tappable;
        // other types leave those rows without click handlers.
        binding.firstLayout.isVisible =
            position.xiaozhaoType == 0 || position.xiaozhaoType == 3
        binding.firstButton.onClick {
            dismiss()
        }
        binding.submitButton.onClick {
            // This is null when no resume is deliverable, in which case the type and uuid are
            // passed as null.
            val resume = resumeAdapter.selectedResume
            dialogInteraction?.onDeliver(
                this,
                internId,
                sourceTag,
                resume?.stype,
                resume?.zhUuid,
                careerStatus.day,
            )
        }
        if (position.xiaozhaoType == 0 || position.xiaozhaoType == 3) {
            binding.thirdLayout.onClick {
                // Each row passes the text it currently shows as the value to edit.
                dialogInteraction?.onEditOption(this, internId, binding.thirdCountText.text.toString())
            }
            binding.fourthLayout.onClick {
                dialogInteraction?.onEditOption(this, internId, binding.fourthCountText.text.toString())
            }
            binding.secondLayout.onClick {
                dialogInteraction?.onEditOption(this, internId, binding.secondUrgeText.text.toString())
            }
        }
    }

    /**
     * Picks a hint by bucket (0, 1–10, 11–20, above 20), so 15 falls in 11..20. Only a negative
     * count reaches the else text with the number in it. The text is updated even when
     * hideResumeVerifyDetail hides it.
     */
    fun updateCompetitionHint(competitor: Int, hideResumeVerifyDetail: Boolean) {
        binding.firstText.text = when {
            competitor == 0 -> "· 这个职位还没人跟你竞争，快投递吧 ·"
            competitor in 1..10 -> "· 这个职位投递人数很少，抢先投递吧 ·"
            competitor in 11..20 -> "· 这个职位还有机会，赶紧投递吧 ·"
            competitor > 20 -> "· 这个职位很受欢迎，眼光不错 ·"
            else -> "· 已有 $competitor 位竞争者投递该岗位 ·"
        }
        binding.firstText.isVisible = !hideResumeVerifyDetail
    }

    /**
     * Each callback receives the dialog itself as its first argument.
     */
    interface DialogInteraction {
        fun onDeliver(
            dialog: DeliverDialog,
            internId: String,
            sourceTag: String?,
            resumeType: String?,
            resumeUuid: String?,
            daysPerWeek: Int?,
        )

        fun onEditOption(
            dialog: DeliverDialog,
            internId: String,
            value: String?,
        )
    }

    /**
     * A single-choice list over a fixed list of resumes. The selection starts at the first
     * deliverable resume, or null if there is none.
     */
    class ResumeAdapter(
        private val resumes: List<DeliverOptionResponse.Resume>,
    ) : RecyclerView.Adapter<ResumeAdapter.ItemVH>() {
        var selectListener: ((DeliverOptionResponse.Resume) -> Unit)? = null
        var editListener: ((DeliverOptionResponse.Resume) -> Unit)? = null
        var selectedResume: DeliverOptionResponse.Resume? = resumes.find {
            it.isDeliverable
        }

        /**
         * Listeners are attached once per holder and look up the row at click time, because a
         * holder is rebound to other positions. When bindingAdapterPosition is NO_POSITION (-1),
         * getOrNull yields null and the click is ignored.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH {
            val holder = ItemVH(parent)
            holder.itemView.onClick {
                val resume = resumes.getOrNull(holder.bindingAdapterPosition)
                    ?: return@onClick
                selectedResume = resume
                // Redraws every row so that the icon of the previous selection clears.
                notifyDataSetChanged()
                selectListener?.invoke(resume)
            }
            holder.binding.icon.onClick {
                val resume = resumes.getOrNull(holder.bindingAdapterPosition)
                    ?: return@onClick
                editListener?.invoke(resume)
            }
            return holder
        }

        /**
         * Attach rows show the language labels when the score is above 0, and hide the percentages
         * with INVISIBLE so they keep their space. Online rows show the labels when a uuid is set,
         * and show the percentages, so a zhScore of 85 reads "85%".
         */
        override fun onBindViewHolder(holder: ItemVH, position: Int) {
            resumes.getOrNull(position)?.let { resume ->
                holder.binding.apply {
                    status.text = resume.resumeName
                    val attach = resume.stype == "attach"
                    status.setCompoundDrawablesWithIntrinsicBounds(
                        if (attach) 2131231465
                        else 2131231466, 0, 0, 0
                    )
                    actvResumeHint.isVisible = attach
                    val highestZhScore = resume.zhScore
                    val highestEnScore = resume.enScore
                    when {
                        attach -> {
                            tvLabelCn.isVisible = highestZhScore > 0
                            tvLabelEn.isVisible = highestEnScore > 0
                        }

                        else -> {
                            tvLabelCn.isVisible = !TextUtils.isEmpty(resume.zhUuid)
                            tvLabelEn.isVisible = !TextUtils.isEmpty(resume.enUuid)
                        }
                    }
                    name.text = "$highestZhScore%"
                    phone.text = "$highestEnScore%"
                    if (attach) {
                        name.visibility = View.INVISIBLE
                        phone.visibility = View.INVISIBLE
                    } else {
                        name.visibility = View.VISIBLE
                        phone.visibility = View.VISIBLE
                    }
                    // The selection is checked with ==, so Resume's equals decides which row is
                    // marked.
                    icon.isSelected = resume == selectedResume
                }
            }
        }

        override fun getItemCount() = resumes.size

        class ItemVH(parent: ViewGroup) : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(2131558798, parent, false)
        ) {
            val binding = JobItemDeliverDialogResumeBinding.bind(itemView)
        }
    }

    companion object {
        /** Returns the text of [view], or shows [message] and returns null when the text is blank. */
        @JvmStatic
        fun getTextOrToast(view: TextView, message: String): String? {
            val text = view.text.toString()
            // Text made only of whitespace counts as blank and triggers the toast.
            if (text.isBlank()) {
                view.context.showToast(message)
                return null
            }
            return text
        }
    }

}
