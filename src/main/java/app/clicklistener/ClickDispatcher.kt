/*
 * Routes one callback to one of many handlers picked by caseId, and each handler casts ownerRef
 * and viewRef to the adapter, view holder, binding, dialog or function that its case expects. Most
 * adapter cases read the holder's bindingAdapterPosition, look the item up with getOrNull or
 * getItem, and pass it to a nullable listener on the adapter. A missing item or an unset listener
 * therefore makes the click do nothing. Some cases also change adapter state by removing entries,
 * toggling expansion or editing a selection set before redrawing. value carries the clicked View,
 * or a Boolean in case 26, and invoke returns Unit whenever it completes.
 */
package app.clicklistener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.alumni.model.PositionsModel
import com.quavoro.alumni.ui.positions.adapter.PositionsListAdapter
import com.quavoro.calendar.ui.dialog.CalendarTypeDialog
import com.quavoro.calendar.ui.dialog.ScheduleTypeAdapter
import com.quavoro.community.databinding.CommunityItemCommetContentBinding
import com.quavoro.community.ui.letterdetail.fragment.adapter.CommentAdapter
import com.quavoro.dalibrary.DAHelper
import com.quavoro.export_tv.TvService
import com.quavoro.export_tv.model.CompanyTvModel
import com.quavoro.hr_double_push.adapter.LiveRoomAdapter
import com.quavoro.hr_double_push.model.LiveRoom
import com.quavoro.job.ui.company.video.adapter.LiveVH
import com.quavoro.job.ui.company.video.adapter.VideoAdapter
import com.quavoro.message.ui.invite.fragment.adapter.InviteAnswerAdapter
import com.quavoro.question.ui.topic.detail.adapter.SimilarAdapter
import com.quavoro.question_export.InviteAnswerModel
import com.quavoro.resume.model.ExperienceDateSort
import com.quavoro.resume.model.ResumeDetailResponse2
import com.quavoro.resume.model.ResumeExtraModel
import com.quavoro.resume.model.ResumeSkillListItemRespnse
import com.quavoro.resume.ui.choosecity.ChooseCityVM
import com.quavoro.resume.ui.choosecity.adapter.CityListAdapter
import com.quavoro.resume.ui.choosecity.adapter.SelectedAdapter
import com.quavoro.resume.ui.detail.widget.adapter.ExtraAdapter
import com.quavoro.resume.ui.detail.widget.adapter.GalleryAdapter
import com.quavoro.resume.ui.detail.widget.adapter.MajorAdapter
import com.quavoro.resume.ui.detail.widget.adapter.TextViewHolder
import com.quavoro.resume.ui.dialog.adapter.EmailAdapter
import com.quavoro.resume.ui.dialog.adapter.EmailViewHolder
import com.quavoro.resume.ui.hobbyeditor.adapter.HobbyListAdapter
import com.quavoro.resume.ui.hobbyeditor.adapter.HobbyWithDelListAdapter
import com.quavoro.resume.ui.showcase.adapter.PicRvAdapter
import com.quavoro.resume.ui.skillseditor.search.view.HostRvAdapter
import com.quavoro.tasksystem.ui.home.adapter.TaskAdapter
import com.quavoro.tasksystem.ui.home.adapter.vh.PackUpVH
import com.quavoro.tv.databinding.TvItemCompanyInfoBinding
import com.quavoro.tv.model.HotIntern
import com.quavoro.tv.model.LivePreviewInfo
import com.quavoro.tv.model.ShortcutWordModel
import com.quavoro.tv.model.SpecialIntern
import com.quavoro.tv.ui.home.tv.adapter.RecommendLiveVH
import com.quavoro.tv.ui.little.adapter.LittleListAdapter
import com.quavoro.tv.ui.little.adapter.LittleListVH
import com.quavoro.tv.ui.little.adapter.RecommendLiveAdapter
import com.quavoro.tv.ui.little.adapter.ShortcutWordAdapter
import com.quavoro.tv.ui.little.widget.CompanyInfoAdapter
import com.quavoro.tv.ui.playback.adapter.HotPositionsAdapter
import com.quavoro.tv.ui.playback.adapter.RecommendsAdapter
import com.quavoro.tv.ui.playback.adapter.RecruitingSessionsAdapter
import com.quavoro.tv.ui.sxhlive.adapter.MoreLiveAdapter
import com.xiaojinzi.component.impl.service.ServiceManager
import java.util.ArrayList

/**
 * Shared click and state callback for several adapters and dialogs; [caseId] selects the handler.
 */
class ClickDispatcher(
    val caseId: Int,
    val ownerRef: Any?,
    val viewRef: Any?
) : (Any?) -> Any? {

    /**
     * A wrong ownerRef or viewRef type for the chosen case throws ClassCastException from the
     * unchecked casts, and no case catches it.
     */
    override fun invoke(value: Any?): Any? {
        // caseId is fixed at construction, so a given instance runs the same branch on every call.
        when (caseId) {
            0 -> {
                val owner = ownerRef as SimilarAdapter
                // bindingAdapterPosition is NO_POSITION (-1) once the holder is unbound, so
                // getOrNull returns null and no callback fires.
                owner.items.getOrNull(
                    viewRef.let { it as SimilarAdapter.VH }.bindingAdapterPosition
                )?.let { model ->
                    owner.onItemClick?.invoke(model)
                }
            }
            1 -> {
                val pos = ownerRef.let { it as HostRvAdapter.MyViewHolder }.bindingAdapterPosition
                val owner = viewRef as HostRvAdapter
                val mdl = owner.items.getOrNull(pos) as? ResumeSkillListItemRespnse
                if (mdl != null) {
                    val list = mdl.children
                    // selectedPosition is stored before the full redraw, and notifyDataSetChanged
                    // rebinds every row so both the old and the new selected rows can redraw; the
                    // listener receives the children of the clicked entry, not the entry itself.
                    owner.selectedPosition = pos
                    owner.onItemClick?.invoke(list)
                    owner.notifyDataSetChanged()
                }
            }
            2 -> {
                val view = value as View
                val pos = ownerRef.let { it as CityListAdapter.PositioningItemVH }.bindingAdapterPosition
                val owner = viewRef as CityListAdapter
                val item = owner.items.getOrNull(pos) as? ChooseCityVM.LocationType.Positioning
                if (item != null) {
                    val cb = owner.clickListener
                    // The callback receives the inverse of the view's current selected state, so a
                    // selected row reports false; this code does not change isSelected itself.
                    val v = view.isSelected
                    cb?.invoke(item, !v)
                }
            }
            3 -> {
                val view = value as View
                val pos = ownerRef.let { it as CityListAdapter.ItemVH }.bindingAdapterPosition
                val owner = viewRef as CityListAdapter
                // Same as case 2 but matches only City entries; an entry of any other type at this
                // position makes the as? cast null and the click is ignored.
                val item = owner.items.getOrNull(pos) as? ChooseCityVM.LocationType.City
                if (item != null) {
                    val cb = owner.clickListener
                    val v = view.isSelected
                    cb?.invoke(item, !v)
                }
            }
            4 -> {
                val pos = ownerRef.let { it as SelectedAdapter.VH }.bindingAdapterPosition
                val owner = viewRef as SelectedAdapter
                val models = owner.items
                val item = models.getOrNull(pos) as? String
                if (item != null) {
                    val list = models
                    // The entry is removed from the adapter's own list before notifyItemRemoved,
                    // so the removal animation matches the data; the listener then gets the
                    // removed string.
                    list.removeAt(pos)
                    owner.notifyItemRemoved(pos)
                    owner.listener?.invoke(item)
                }
            }
            5 -> {
                val ownerAdp = ownerRef as HobbyListAdapter
                val pos = viewRef.let { it as HobbyListAdapter.ItemViewHolder }.bindingAdapterPosition
                val list = ownerAdp.items
                // Non-String entries and stale positions give null and are ignored.
                val item = list.getOrNull(pos) as? String
                if (item != null) {
                    ownerAdp.listener?.invoke(item)
                }
            }
            6 -> {
                val pos = ownerRef.let { it as HobbyWithDelListAdapter.ItemViewHolder }.bindingAdapterPosition
                val owner = viewRef as HobbyWithDelListAdapter
                val items = owner.items
                val item = items.getOrNull(pos) as? String
                if (item != null) {
                    // itemCallback is called without a null check, unlike the other listeners
                    // here.
                    owner.itemCallback.invoke(item)
                }
            }
            7 -> {
                val ownerAdp = ownerRef as EmailAdapter
                val pos = viewRef.let { it as EmailViewHolder }.bindingAdapterPosition
                // The position indexes filteredItems rather than the full list, and the
                // CharSequence is passed on as a String.
                val list = ownerAdp.filteredItems
                val item = list.getOrNull(pos) as? CharSequence
                if (item != null) {
                    val cb = ownerAdp.filterCallback
                    cb?.invoke(item.toString())
                }
            }
            8 -> {
                val adp = ownerRef as TaskAdapter
                val exp = adp.isExpanded
                val allItems = adp.items
                val packUpVH = viewRef as PackUpVH
                val differ = adp.differ
                // Toggles between a collapsed list of at most the first four items and the full
                // list. With 10 items, collapsing submits items 0..3, and expanding submits a
                // fresh ArrayList copy so the differ receives a new list instance. isExpanded is
                // updated before submitList, the pack-up row is redrawn with its second argument
                // true, and each direction logs its own analytics event.
                if (exp) {
                    val subList = allItems.take(4)
                    adp.isExpanded = false
                    differ.submitList(subList)
                    packUpVH.setExpanded(false, true)
                    DAHelper.addEvent("wdrw", "Task", "task_1000025")
                } else {
                    adp.isExpanded = true
                    differ.submitList(ArrayList(allItems))
                    packUpVH.setExpanded(true, true)
                    DAHelper.addEvent("wdrw", "Task", "task_1000024")
                }
            }
            9 -> {
                val ownerAdp = ownerRef as InviteAnswerAdapter
                // Here viewRef is the row's model itself, fixed when the dispatcher was created,
                // rather than a view holder.
                val item = viewRef as InviteAnswerModel
                val cb = ownerAdp.userClickListener
                cb?.invoke(item)
            }
            10 -> {
                val view = value as View
                // This uses the binding position, which stays relative to this adapter even inside a
                // concatenating adapter.
                val pos = viewRef.let { it as LittleListVH }.bindingAdapterPosition
                // NO_POSITION is checked before getItem so an unbound holder does not look up
                // index -1; the item id then opens the screen through the TvService from
                // ServiceManager, and nothing opens when that service is null.
                val item = if (pos != RecyclerView.NO_POSITION) (ownerRef as LittleListAdapter).getItem(pos) else null
                if (item != null) {
                    val service = ServiceManager.get(TvService::class)
                    service?.goLittleLive(view.context, item.id)
                }
            }
            11 -> {
                val pos = viewRef.let { it as RecommendLiveVH }.bindingAdapterPosition
                val adp = ownerRef as RecommendLiveAdapter
                // getItem runs without a NO_POSITION check here, and a null item sends nothing.
                val item = adp.getItem(pos)
                if (item != null) {
                    val nonNullItem = item
                    val cb = adp.callback
                    cb?.invoke(nonNullItem)
                }
            }
            12 -> {
                val adp = ownerRef as ShortcutWordAdapter
                val listener = adp.listener
                // Nothing happens without a listener. If cTags.showToast() is true, an input
                // dialog shows the fixed message instead of sending. Otherwise the shortcut word
                // is sent as chat text and an event is logged with the city text. Because the
                // result is compared to true, null counts as not blocked.
                if (listener != null) {
                    val model = viewRef as ShortcutWordModel
                    val text = model.word
                    val fragment = listener.fragment
                    val cTags = fragment.viewModel.cTags
                    if (cTags.showToast() == true) {
                        fragment.showInputDialog("你已被企业hr禁言，无法进行聊天互动")
                    } else {
                        fragment.viewModel.sendText(text)
                        val text2 = fragment.viewModel.city.toString()
                        fragment.daPage.sendEvent("ev_event", "tv_1000092", text2)
                    }
                }
            }
            13 -> {
                val view = value as View
                val pos = ownerRef.let { it as LiveVH }.bindingAdapterPosition
                val owner = viewRef as VideoAdapter
                val item = owner.getItem(pos)
                // Only CompanyTvModel items reach the listener, which also gets the clicked view
                // and the adapter position.
                if (item is CompanyTvModel) {
                    val nonNull = item
                    val listener = owner.itemClickListener
                    listener?.onItemClick(view, pos, nonNull)
                }
            }
            14 -> {
                val view = ownerRef as TvItemCompanyInfoBinding
                // The listener gets false first and the industry text's current selected state
                // second; no position or item is involved.
                val selected = view.industryText.isSelected
                val adp = viewRef as CompanyInfoAdapter
                val listener = adp.listener
                listener.invoke(false, selected)
            }
            15 -> {
                val pos = ownerRef.let { it as PicRvAdapter.ItemVH }.bindingAdapterPosition
                if (pos == -1) Unit
                else {
                    val adp = viewRef as PicRvAdapter
                    val all = adp.items
                    // Shift by one while the list is below its limit
                    val index = if (all.size < adp.maxCount) pos - 1 else pos
                    all.removeAt(index)
                    adp.notifyItemRemoved(pos)
                    // After one row is removed, every remaining row from 0 to itemCount is rebound
                    // with payload false, and removeCallback runs after both notifications.
                    adp.notifyItemRangeChanged(0, adp.itemCount, false)
                    adp.removeCallback?.invoke()
                }
            }
            16 -> {
                val view = value as View
                val owner = ownerRef as ExtraAdapter
                val pos = viewRef.let { it as ExtraAdapter.VH }.bindingAdapterPosition
                val subList = owner.items as List<*>
                val item = subList.getOrNull(pos) as? ResumeExtraModel
                if (item != null) {
                    val model = item
                    // The model carries its own click block, which gets the clicked view; no
                    // adapter listener is used.
                    val block = model.click
                    block?.invoke(view)
                }
            }
            17 -> {
                val view = value as View
                val pos = ownerRef.let { it as GalleryAdapter.VH }.bindingAdapterPosition
                if (pos != -1) {
                    val adp = viewRef as GalleryAdapter
                    val listener = adp.listener
                    // The listener gets the whole items list together with the position rather
                    // than a single item.
                    listener?.onClick(view, adp.items, pos)
                }
            }
            18 -> {
                val view = value as View
                val pos = ownerRef.let { it as TextViewHolder }.bindingAdapterPosition
                val adp = viewRef as MajorAdapter
                val items = adp.items
                val impl = items.getOrNull(pos) as? ExperienceDateSort
                if (impl != null) {
                    val item = impl
                    // The row position indexes the merged items list, but each listener takes an
                    // index into its own typed list, so the item is found again by indexOf in
                    // leadingItems, trailingItems or placeholderItems. For example, a Prac item
                    // that is leadingItems[1] reaches practiceListener with index 1 whatever its
                    // merged position. An item missing from its list, or of another
                    // ExperienceDateSort type, is ignored.
                    when (item) {
                        is ResumeDetailResponse2.Info.Prac -> {
                            val idx = adp.leadingItems.indexOf(item)
                            if (idx != -1) {
                                val idx2 = idx
                                val listener = adp.practiceListener
                                listener?.onClick(view, adp.leadingItems, idx2)
                            }
                        }
                        is ResumeDetailResponse2.Info.Experience -> {
                            val idx = adp.trailingItems.indexOf(item)
                            if (idx != -1) {
                                val idx2 = idx
                                val listener = adp.experienceListener
                                listener?.onClick(view, adp.trailingItems, idx2)
                            }
                        }
                        is ResumeDetailResponse2.Info.Academic -> {
                            val idx = adp.placeholderItems.indexOf(item)
                            if (idx != -1) {
                                val idx2 = idx
                                val listener = adp.academicListener
                                listener?.onClick(view, adp.placeholderItems, idx2)
                            }
                        }
                        else -> {}
                    }
                }
            }
            19 -> {
                val owner = ownerRef as HotPositionsAdapter
                val pos = viewRef.let { it as HotPositionsAdapter.RvExpandableViewHolder }.bindingAdapterPosition
                val items = owner.items
                // The list index is one less than the position, so position 3 reads items[2] and
                // position 0 gives index -1, which getOrNull turns into null; the item's link goes
                // to clickHandler.
                val item = items.getOrNull(pos - 1) as? HotIntern
                if (item != null) {
                    val nonNull = item
                    val link = nonNull.link
                    owner.clickHandler?.invoke(link)
                }
            }
            20 -> {
                val ownerAdp = ownerRef as RecommendsAdapter
                val list = ownerAdp.values
                // Unlike cases 19 and 21, the position is used here without an offset, and the
                // looked-up value is the item whose link is passed on.
                val index = list.getOrNull(viewRef.let { it as RecommendsAdapter.ViewHolder }.bindingAdapterPosition)
                if (index != null) {
                    val idx = index
                    val listener = ownerAdp.clickListener
                    listener?.invoke(idx.link)
                }
            }
            21 -> {
                val ownerAdp = ownerRef as RecruitingSessionsAdapter
                val pos = viewRef.let { it as RecruitingSessionsAdapter.RecruitingSessionsViewHolder }.bindingAdapterPosition
                val items = ownerAdp.sessions
                // Same one-row offset as case 19, so position 1 reads sessions[0].
                val item = items.getOrNull(pos - 1) as? SpecialIntern
                if (item != null) {
                    val nonNull = item
                    val listener = ownerAdp.clickListener
                    listener?.invoke(nonNull.link)
                }
            }
            22 -> {
                // ownerRef is the callback itself, and the model comes from the holder's
                // holderData at click time rather than from a position; at runtime the cast checks
                // only that it is a one-argument function.
                val ownerFn = ownerRef as (LivePreviewInfo) -> Unit
                val liveVH = viewRef as MoreLiveAdapter.LiveVH
                val model = liveVH.holderData
                ownerFn.invoke(model)
            }
            23 -> {
                val pos = ownerRef.let { it as PositionsListAdapter.VH }.bindingAdapterPosition
                if (pos == -1) Unit
                else {
                    val adp = viewRef as PositionsListAdapter
                    // -1 is RecyclerView.NO_POSITION; only PositionsModel items are passed to the
                    // listener.
                    val item = adp.getItem(pos)
                    if (item is PositionsModel) {
                        val nonNull = item
                        val listener = adp.listener
                        listener?.invoke(nonNull)
                    }
                }
            }
            24 -> {
                val dialog = ownerRef as CalendarTypeDialog
                val adp = viewRef as ScheduleTypeAdapter
                // The adapter's live selection set is handed to typeCallback before dismiss, so
                // the callback runs while the dialog is still shown.
                val types = adp.selectedTypes
                val cb = dialog.typeCallback
                cb.invoke(types)
                dialog.dismiss()
            }
            25 -> {
                val pos = ownerRef.let { it as ScheduleTypeAdapter.VH }.bindingAdapterPosition
                if (pos == -1) Unit
                else {
                    val adp = viewRef as ScheduleTypeAdapter
                    val types = adp.selectedTypes
                    // Position 0 is the "全部" entry; the other positions map to items shifted by one
                    if (pos == 0) {
                        types.clear()
                        types.add("全部")
                    } else {
                        val itemIndex = pos - 1
                        val source = adp.items
                        // A position past the end of items returns early, skipping the redraw.
                        val item = source.getOrNull(itemIndex) as? String ?: return Unit
                        val nonNull = item
                        // Picking a specific type first drops the all entry, so this branch never
                        // leaves it alongside a specific type.
                        types.remove("全部")
                        if (nonNull in types) {
                            // Deselecting the only selected type is refused, so this branch never
                            // empties the set: {A} stays {A}, while clicking A in {A, B} gives
                            // {B}.
                            if (types.size == 1) return Unit
                            types.remove(nonNull)
                        } else {
                            types.add(nonNull)
                        }
                    }
                    // Every accepted change redraws all rows because a single click can change
                    // both the all row and other rows.
                    adp.notifyDataSetChanged()
                }
            }
            26 -> {
                val enabled = value as Boolean
                val binding = ownerRef as CommunityItemCommetContentBinding
                // value is a Boolean here. The like icon is made clickable again in both branches,
                // and when value is false the like animation's progress is reset to 0.
                binding.likeIcon.isClickable = true
                if (!enabled) {
                    val animation = (viewRef as CommentAdapter.CommentContentVH).binding.likeAnimation
                    animation.progress = 0f
                }
            }
            27 -> {
                val content = ownerRef as CommentAdapter.InterContent
                // isNotLast is false only when index equals total - 1; for total 3 and index 2 it
                // is false, and the listener gets that flag with the reply count.
                val isNotLast = (content.total - 1) != content.index
                val holder = viewRef as CommentAdapter.ReplyVH
                val cb = holder.repliesToggleListener
                cb?.invoke(isNotLast, content.info.getReplyCount())
            }
            28 -> {
                val pos = viewRef.let { it as LiveRoomAdapter.LiveRoomSingleVh }.bindingAdapterPosition
                val adp = ownerRef as LiveRoomAdapter
                val item = adp.getItem(pos)
                if (item is LiveRoom) {
                    val clickListener = adp.clickListener
                    if (clickListener != null) {
                        val listener = clickListener
                        // Only LiveRoom items reach onRoomClick, and another item type or a null
                        // clickListener makes the click do nothing.
                        listener.onRoomClick(item)
                    }
                }
            }
            else -> {
                // Every caseId not matched above, including negative ones, ends here and expects
                // the multiple-room holder.
                val pos = viewRef.let { it as LiveRoomAdapter.LiveRoomMultipleVh }.bindingAdapterPosition
                val adp = ownerRef as LiveRoomAdapter
                val item = adp.getItem(pos)
                if (item is LiveRoom) {
                    val clickListener = adp.clickListener
                    if (clickListener != null) {
                        val listener = clickListener
                        listener.onRoomClick(item)
                    }
                    // After the click, row 0 is redrawn only when host holds exactly one entry.
                    if (adp.host.size == 1) {
                        adp.notifyItemChanged(0)
                    }
                }
            }
        }
        // Every completed branch returns Unit, and listener results are never passed back to the
        // caller.
        return Unit
    }
}
