/*
 * One click listener whose fixed position code picks one of eleven behaviours. Each branch casts
 * t1 and t2 to the types it expects, so passing the wrong pair for a code fails with
 * ClassCastException on click. Branches read and change the given adapter's state, such as
 * selection sets, enabled and expanded flags and its differ, and then call that adapter's
 * callbacks. Several branches force-unwrap the view, so those codes need a non-null view.
 */
package message.action

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.alumni.ui.positions.adapter.CityAdapter
import com.quavoro.alumni.ui.positions.adapter.InternCompanyFilterAdapter
import com.quavoro.alumni.ui.positions.adapter.vh.ContentViewHolder
import com.quavoro.dalibrary.DAHelper
import com.quavoro.message.ui.invite.fragment.adapter.InviteAnswerAdapter
import com.quavoro.question.databinding.QaItemMessageReplyBinding
import com.quavoro.question.databinding.QaItemMsgEndorseBinding
import com.quavoro.question.model.MessageModel
import com.quavoro.question.ui.center.UserCenterActivity
import com.quavoro.resume.ui.detail.widget.adapter.ResumeDetailTitleRvAdapter
import com.quavoro.resume.ui.detail.widget.adapter.TextViewHolder
import com.quavoro.tv.ui.live.adapter.answer.MultipleChoiceAdapter
import com.quavoro.tv.ui.live.adapter.answer.SingleChoiceAdapter
import com.quavoro.tv.ui.playback.adapter.HotPositionsAdapter
import com.quavoro.tv.ui.playback.adapter.RecruitingSessionsAdapter
import com.quavoro.tv.ui.playback.vh.PackUpVH

class ItemClickListener(
    private val position:Int,
    private val t1:Any,
    private val t2:Any
): View.OnClickListener {
    override fun onClick(view: View?) {
        when (position) {
            0 -> {
                // Codes 0 and 1 differ only in which binding type supplies the context. Nothing
                // happens when headInfo is null.
                val info = (t1 as MessageModel).headInfo
                if (info != null) {
                    UserCenterActivity.start(0, info.userUuid,(t2 as QaItemMsgEndorseBinding).rootLayout.context)
                }

            }
            1 -> {
                val info = (t1 as MessageModel).headInfo
                if (info != null) {
                    UserCenterActivity.start(0, info.userUuid,(t2 as QaItemMessageReplyBinding).rootLayout.context)
                }
            }
            2 -> {
                val topicAdapter = (t2 as InviteAnswerAdapter)
                val topicVH = (t1 as InviteAnswerAdapter.VH)
                // The NO_POSITION check skips clicks on a holder with no current binding position.
                // getItem can still return null, and then tagClickListener is not called.
                val pos = topicVH.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    topicAdapter.getItem(pos)?.run {
                        topicAdapter.tagClickListener?.invoke(this)
                    }
                }
            }
            3-> {
                val adapter = t1 as MultipleChoiceAdapter
                // Clicks are ignored unless the adapter is enabled. The option id is toggled in
                // selectedIds, and the view and holder are set to match, so a second click on the
                // same option undoes the first.
                if (adapter.enabled) {
                    val viewHolder = t2 as MultipleChoiceAdapter.VH
                    val position = viewHolder.bindingAdapterPosition
                    // getOrNull turns NO_POSITION (-1) or an out-of-range index into null, so
                    // nothing changes.
                    val option = adapter.options.getOrNull(position)
                    if (option != null) {
                        if (adapter.selectedIds.contains(option.id)) {
                            view!!.isSelected = false
                            adapter.selectedIds.remove(option.id)
                            viewHolder.setUnselected()
                        } else {
                            view!!.isSelected = true
                            adapter.selectedIds.add(option.id)
                            viewHolder.setSelected()
                        }
                        // The listener is called after the toggle, so it sees the updated
                        // selection.
                        adapter.listener?.invoke(option, position)
                    }
                }
            }
            4 -> {
                val adapter = t1 as SingleChoiceAdapter
                // Only a click made while enabled is false is handled. It sets enabled to true, so
                // later clicks on any row of this adapter are ignored.
                if (!adapter.enabled) {
                    adapter.enabled = true

                    val viewHolder = t2 as SingleChoiceAdapter.VH
                    val pos = viewHolder.bindingAdapterPosition
                    val topic = adapter.options.getOrNull(pos)
                    if (topic != null) {
                        // selectedPosition is recorded before the listener runs. The listener also
                        // receives whether isCorrect equals 1.
                        adapter.selectedPosition = pos
                        val correct = topic.isCorrect == 1
                        if (correct) {
                            viewHolder.showUnchecked()
                        } else {
                            viewHolder.showChecked()
                        }
                        adapter.listener?.invoke(topic, pos, correct)
                    }
                }
            }

            // Vote variant of multiple choice. It toggles like code 3, but it has no enabled
            // check, does not update the holder, and calls selectionListener with no arguments.
            5-> {
                val viewHolder =
                    t1 as com.quavoro.tv.ui.live.adapter.vote.MultipleChoiceAdapter.VH
                val position = viewHolder.bindingAdapterPosition
                val adapter =
                    t2 as com.quavoro.tv.ui.live.adapter.vote.MultipleChoiceAdapter
                val option = adapter.options.getOrNull(position)
                val selectedIds = adapter.selectedIds
                if (option != null) {
                    if (selectedIds.contains(option.id)) {
                        view!!.isSelected = false
                        selectedIds.remove(option.id)
                    } else {
                        view!!.isSelected = true
                        selectedIds.add(option.id)
                    }
                    adapter.selectionListener?.invoke()
                }
            }
            6 -> {
                val adapter =
                    t1 as com.quavoro.tv.ui.live.adapter.vote.SingleChoiceAdapter
                // Like code 4, this acts only while enabled is false and sets it to true first.
                // The view's selected state is inverted rather than set to a fixed value.
                if (!adapter.enabled) {
                    adapter.enabled = true
                    val viewHolder =
                        t2 as com.quavoro.tv.ui.live.adapter.vote.SingleChoiceAdapter.VH
                    val position = viewHolder.bindingAdapterPosition
                    val option =
                        adapter.options.getOrNull(position)
                    if (option != null) {
                        view!!.isSelected = !view.isSelected
                        adapter.selectionListener?.invoke(option, position)
                    }
                }
            }
            7 -> {
                val holder = t1 as TextViewHolder
                val position = holder.bindingAdapterPosition
                // itemClickHandler receives the clicked view, the adapter's whole items list and
                // the position, not just the clicked item.
                if (position != RecyclerView.NO_POSITION) {
                    val adapter = t2 as ResumeDetailTitleRvAdapter
                    adapter.itemClickHandler?.invoke(
                        view!!,
                        adapter.items,
                        position
                    )
                }
            }
            8 -> {
                val adapter = t1 as HotPositionsAdapter
                val isExpanded        = adapter.expanded
                val originalList      = adapter.items     // full list kept in adapter
                val toggleViewHolder  = t2 as PackUpVH
                val positionDiffer    = adapter.differ

                // Collapses when expanded and expands otherwise. The expanded flag is updated
                // before the new list is submitted, and the toggle holder is always told it sits
                // at the bottom.
                if (isExpanded) {
                    // 折叠：只显示前3条
                    val shortList = originalList.take(3)
                    adapter.expanded = false
                    positionDiffer.submitList(shortList)
                    toggleViewHolder.updateExpandState(mExpanded = false, isBottom = true)
                    // This event is recorded only when collapsing; expanding logs nothing.
                    DAHelper.addEvent("kxhky", "tv_event", "tv_1000074", adapter.tvId)
                } else {
                    // 展开：显示全部
                    adapter.expanded = true
                    // A new ArrayList is submitted, so the differ gets a different list object
                    // from the adapter's items. The full list itself is left unchanged.
                    positionDiffer.submitList(ArrayList(originalList))
                    toggleViewHolder.updateExpandState(mExpanded = true, isBottom = true)
                }
            }
            9 -> {
                val adapter = t1 as RecruitingSessionsAdapter
                val isExpanded       = adapter.expanded
                val fullList         = adapter.sessions
                val foldHolder       = t2 as PackUpVH
                val differ           = adapter.differ

                // Same toggle as code 8, but collapsing keeps the first 2 sessions instead of 3.
                if (isExpanded) {
                    // 折叠到前2条
                    adapter.expanded = false
                    val shortList = fullList.take(2)
                    differ.submitList(shortList)
                    foldHolder.updateExpandState(mExpanded = false, isBottom = true)
                } else {
                    // 展开显示全部
                    adapter.expanded = true
                    differ.submitList(ArrayList(fullList))
                    foldHolder.updateExpandState(mExpanded = true, isBottom = true)
                }
                // Unlike code 8, this event is logged on both collapse and expand.
                DAHelper.addEvent("kxhky", "tv_event", "tv_1000071", adapter.tvId)
            }
            10->{
                // The minus one skips the adapter's first row, so holder position 3 maps to detail
                // index 2. NO_POSITION gives -2, which getOrNull turns into null.
                val pos = (t1 as ContentViewHolder).bindingAdapterPosition-1
                val adapter = t2 as CityAdapter
                val firstLevel = adapter.cityModel
                val child = firstLevel.detail.getOrNull(pos)
                if (child != null) {
                    // onItemSelected is asked with the state the view would take, which is the
                    // opposite of its current selection. If it returns false nothing changes; if
                    // it is unset, the click goes ahead.
                    val flag = adapter.onItemSelected?.invoke(!view!!.isSelected,firstLevel.category,child)?:true;
                    if(flag){
                        if(!adapter.selectedNames.contains(child)){
                            adapter.selectedNames.add(child);
                            view!!.isSelected = true;
                        }else{
                            // The default city cannot be deselected while it is the only
                            // selection, so at least that one stays selected.
                            if(child == adapter.defSelectCityName && adapter.selectedNames.size == 1){
                                return
                            }
                            adapter.selectedNames.remove(child);
                            view!!.isSelected = false;

                        }
                        // listener receives the new selected state, the category, the city name
                        // and the detail index.
                        adapter.listener?.invoke(view.isSelected,firstLevel.category,child,pos);
                    }
                }
            }
            else -> {
                // Same one-row offset as code 10. The item at index 0 excludes all others:
                // choosing it clears the selection, and choosing any other item first removes
                // data[0].
                val pos = (t1 as ContentViewHolder).bindingAdapterPosition-1
                val adapter = t2 as InternCompanyFilterAdapter
                val data = adapter.items
                val info = data.getOrNull(pos)
                if (info != null) {
                    if(view!!.isSelected){
                        // Deselecting is refused when only one item is selected, so a click never
                        // empties the selection.
                        if(adapter.selectedItems.size == 1){
                            return
                        }
                        adapter.selectedItems.remove(info)
                        view.isSelected = false
                    }else{
                        if(pos == 0){
                            adapter.selectedItems.clear()
                            adapter.selectedItems.add(info)
                        }else{
                            adapter.selectedItems.remove(data[0])
                            adapter.selectedItems.add(info)
                        }
                        view.isSelected = true
                    }
                    // Rows from adapter position 1 onward are refreshed with payload 10. With
                    // itemCount 6 that is positions 1 to 5, so every item shows the changed set.
                    adapter.notifyItemRangeChanged(1,adapter.itemCount-1,10)
                    // onItemSelected receives the adapter's own selectedItems collection, not a
                    // copy made here.
                    adapter.onItemSelected?.invoke(adapter.selectedItems)
                }
            }
        }

    }
}
