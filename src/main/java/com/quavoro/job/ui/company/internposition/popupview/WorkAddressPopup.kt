/*
 * Shows a city picker as a part-shadow popup: a flat list of header and city rows in a
 * RecyclerView, with a side index bar that jumps to headers. The row list is built once, lazily,
 * from a fixed "全国" row, a fixed hot-city group and then infoList, one header per group followed
 * by its cities. Callers register a click handler and a highlighted city through setOnItemClick
 * and setSelectedCity, and either call builds the adapter if onCreate has not yet done so.
 */
package com.quavoro.job.ui.company.internposition.popupview

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.impl.PartShadowPopupView
import com.quavoro.job.R
import com.quavoro.job.model.CompanyInfoResponse
import com.quavoro.job.ui.company.cityIndexlist.weiget.SlideBar
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick

@SuppressLint("NotifyDataSetChanged", "ViewConstructor")
class WorkAddressPopup(activity: FragmentActivity, private val infoList: List<CompanyInfoResponse.CityV2Item>) : PartShadowPopupView(activity) {
    private lateinit var slideBar: SlideBar
    private lateinit var recyclerView: RecyclerView
    /**
     * Example: infoList [A: 安庆; B: 包头, 保定] gives 全国 at 0, header 热门 at 1, five hot cities at 2 to
     * 6, header A at 7, 安庆 at 8, header B at 9, 包头 at 10 and 保定 at 11.
     */
    private val adapter: RvAdapter by lazy(LazyThreadSafetyMode.NONE) {
        RvAdapter().apply {
            items = ArrayList<Item>()

            //  全国选项
            items.add(Item.City("全国"))

            //  热门选项
            items.add(Item.Type("热门"))
            items.addAll(
                listOf(
                    Item.City("北京"),
                    Item.City("上海"),
                    Item.City("深圳"),
                    Item.City("广州"),
                    Item.City("杭州"),
                )
            )

            //  ABCDEFG....
            infoList.forEach {
                // Groups are added in infoList order and are not sorted or merged, so a letter
                // that repeats gets a second header.
                items.add(Item.Type(it.firstLeeter))
                it.cityList.forEach { city ->
                    items.add(Item.City(city))
                }
            }
        }
    }

    companion object {
        /**
         * Each subclass fixes its view type, which RvAdapter uses both for getItemViewType and to
         * choose the row layout.
         */
        sealed class Item(val viewType: Int) {
            companion object {
                const val DEFAULT_VIEW_TYPE: Int = 0
            }

            /**
             * Header rows get view type 0 and city rows get view type 1.
             */
            class Type(val text: String) : Item(DEFAULT_VIEW_TYPE + 0x00)
            class City(val name: String) : Item(DEFAULT_VIEW_TYPE + 0x01)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.job_partial_company_internposition_work_address
    }

    override fun onCreate() {
        recyclerView = findViewById(R.id.recycler_view)
        slideBar = findViewById(R.id.index_list_slide_bar)
        // The array holds 0, which is the view type of Item.Type headers.
        recyclerView.layoutManager = StickyLinearLayoutManager(context, arrayOf(0))
        recyclerView.adapter = adapter
        // The index bar shows "#" first and then each group's letter in infoList order; "#" stands
        // for the top of the list, not for a header.
        val indexArrayList = ArrayList<String>()
        indexArrayList.add("#")
        indexArrayList.addAll(infoList.map { it.firstLeeter })
        slideBar.setIndexArrayData(indexArrayList.toTypedArray())
        slideBar.setOnSideBarTouchListener(object : SlideBar.OnSideBarTouchListener {
            override fun onLetterSelected(letter: String) {
                // "#" scrolls to position 0, the "全国" row, because no header carries that text.
                if(letter == "#"){
                    (recyclerView.layoutManager as LinearLayoutManager)
                        .scrollToPositionWithOffset(0, 0)
                    return
                }
                // Letters with no matching header give -1 and leave the scroll where it is.
                findTypePosition(letter).let {
                    if(it != -1){
                        (recyclerView.layoutManager as LinearLayoutManager)
                            .scrollToPositionWithOffset(it, 0)
                    }
                }
            }
        })
        slideBar.visibility = View.VISIBLE
    }

    /**
     * Scans the list linearly and returns the first header whose text equals the letter, so with
     * the example list "B" gives 9.
     */
    private fun findTypePosition(text: String): Int {
        adapter.items.forEachIndexed { i, v ->
            if (v is Item.Type) {
                if (v.text == text) {
                    return i
                }
            }
        }
        return -1
    }

    /**
     * Replaces any earlier handler; the popup closes after every city click, even when the given
     * listener is null. The position passed on is the adapter position, which counts header rows.
     */
    fun setOnItemClick(onClickListener: ((Int, String) -> Unit)?) {
        adapter.onItemClickListener = { position, city ->
            onClickListener?.invoke(position, city)
            dismiss()
        }
    }

    /**
     * Rebinds every row so that the old highlight is cleared and every row whose name equals city
     * turns highlighted, which can be both the hot-city row and the row under its letter.
     */
    fun setSelectedCity(city: String) {
        adapter.selectedCity = city
        adapter.notifyDataSetChanged()
    }

    class RvAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Set only inside the popup's lazy initializer; using the adapter before that assignment
         * throws.
         */
        lateinit var items: ArrayList<Item>
        var selectedCity: String? = null

        var onItemClickListener: ((Int, String) -> Unit)? = null

        class TypeVH(val textView: TextView) : RecyclerView.ViewHolder(textView)

        class VH(val textView: TextView) : RecyclerView.ViewHolder(textView)

        override fun getItemCount(): Int = items.size

        override fun getItemViewType(position: Int): Int = items[position].viewType

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (val data = items[position]) {
                is Item.City -> {
                    // The type checks skip binding when a holder does not match its item's kind.
                    if (holder is VH) {
                        holder.textView.apply {
                            if (data.name == selectedCity){
                                setTextColor(context.getColor(R.color.job_color_ff4500))
                            }
                            else{
                                setTextColor(Color.parseColor("#3F424F"))
                            }
                            text = data.name
                        }
                    }
                }
                is Item.Type -> {
                    if (holder is TypeVH) {
                        holder.textView.text = data.text
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            when (viewType) {
                // City rows are clickable and get the selectable background; every other view type
                // falls through to the header layout.
                Item.DEFAULT_VIEW_TYPE + 0x01 -> {
                    val textView = TextView(parent.context).apply {
                        textSize = 15f
                        setTextColor(-0xc0bdb1)
                        setBackgroundResource(R.drawable.job_partial_company_internposition_work_address_title_item_selectable)
                        gravity = Gravity.CENTER_VERTICAL
                        setPadding(15.dpToPx(this), 12.dpToPx(this), 15.dpToPx(this), 12.dpToPx(this))
                        layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
                    return VH(textView).apply {
                        itemView.onClick {
                            // getOrNull ignores clicks while the holder has no valid position, for
                            // example during a layout change.
                            val item = items.getOrNull(bindingAdapterPosition)
                            if (item is Item.City) {
                                onItemClickListener?.invoke(bindingAdapterPosition, item.name)
                            }
                        }
                    }
                }
                else -> {
                    val textView = TextView(parent.context).apply {
                        textSize = 13f
                        setTextColor(-0xcccccd)
                        setBackgroundColor(-0xa0a0b)
                        gravity = Gravity.CENTER_VERTICAL
                        setPadding(15.dpToPx(this), 8.dpToPx(this), 15.dpToPx(this), 8.dpToPx(this))
                        layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
                    // Header rows get no click handler, so tapping a letter header does nothing.
                    return TypeVH(textView)
                }
            }
        }
    }
}
