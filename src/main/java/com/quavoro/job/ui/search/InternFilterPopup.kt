/*
 * Shows a drop-down filter panel whose rows come from a list of SearchFilterResponse entries, and
 * records the chosen values for each filter key in paramMap. setData builds one FilterView per
 * entry the first time it gets a non-empty list, and gives each row its own SearchActionHandler.
 * toggleSelection adds or removes one value in the set for a key, then reports the total count of
 * chosen values through selectedChangeCallback. The apply, reset and root views each get a
 * FilterPopupClickListener, told apart by the codes 0, 1 and 2.
 */
package com.quavoro.job.ui.search

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.impl.PartShadowPopupView
import com.quavoro.baselibrary.utils.getPreferences
import com.quavoro.job.databinding.JobWindowJobFilterBinding
import com.quavoro.job.ui.search.widget.FilterView
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.dpToPx

/**
 * columns goes to each row's setColumns, intentionEnabled decides whether setData preselects
 * items, and from picks where the preset value of the "intention" row comes from.
 */
class InternFilterPopup(
    activity: FragmentActivity,
    var columns: Int,
    paramMap: HashMap<String, MutableSet<String>>,
    var selectedChangeCallback: (Int) -> Unit,
    private val intentionEnabled: Boolean,
    val from: Int
) : PartShadowPopupView(activity) {

    /**
     * Uses two columns, no preselection and from = 1.
     */
    constructor(
        activity: FragmentActivity,
        paramMap: HashMap<String, MutableSet<String>>,
        selectedChangeCallback: (Int) -> Unit
    ) : this(activity, 2, paramMap, selectedChangeCallback, false, 1)

    /**
     * Holds the map object passed in; toggleSelection may add new keys to it, and resetTitle
     * counts the values in every set.
     */
    var paramMap: MutableMap<String, MutableSet<String>> = paramMap

    companion object {

        /**
         * Adds up the sizes of all value sets and passes the sum to selectedChangeCallback; e.g.
         * {a=[x, y], b=[z]} gives 3, and an empty map gives 0.
         */
        private fun resetTitle(interFilterPopup: InternFilterPopup) {
            interFilterPopup.selectedChangeCallback(
                interFilterPopup.paramMap.values.fold(0) { x, y ->
                    x + y.size
                }
            )
        }

        @JvmStatic
        fun toggleSelection(
            interFilterPopup: InternFilterPopup,
            filterData: SearchFilterResponse,
            id: Int,
            isSelected: Boolean
        ) {
            // A key seen for the first time gets a fresh set, which is stored back below so that
            // later toggles reuse it.
            val set = interFilterPopup.paramMap[filterData.key] ?: hashSetOf()
            if (isSelected) {
                // data[id] throws if id is outside data; because the values sit in a set,
                // selecting a value twice keeps one copy, and removing an absent value changes
                // nothing.
                set.add(filterData.data[id])
            } else {
                set.remove(filterData.data[id])
            }
            interFilterPopup.paramMap[filterData.key] = set
            // The count is recomputed after every toggle, including toggles that changed nothing.
            resetTitle(interFilterPopup)
        }
    }

    val binding = JobWindowJobFilterBinding.inflate(LayoutInflater.from(activity))
    val filterViews = ArrayList<FilterView>()

    /**
     * The value is in dp; the setter converts it to px and replaces only rootLayout's bottom
     * padding. The initializer does not run the setter, so setData applies this value itself.
     */
    var paddingBottom: Float = 55f
        set(value) {
            field = value
            with(binding.rootLayout) {
                setPadding(paddingLeft, paddingTop, paddingRight, dpToPx(value))
            }
        }

    /**
     * All three listeners get this popup; only the code differs: 0 for apply, 1 for reset and 2
     * for the root layout.
     */
    override fun onCreate() {
        binding.applyText.setOnClickListener(
            FilterPopupClickListener(
                this,
                0
            )
        )
        binding.resetButton.setOnClickListener(
            FilterPopupClickListener(
                this,
                1
            )
        )
        binding.rootLayout.setOnClickListener(
            FilterPopupClickListener(
                this,
                2
            )
        )
    }

    override fun addInnerContent() {
        // The inflated layout becomes the popup's content, inside the container given by the base
        // popup view.
        attachPopupContainer.addView(binding.rootLayout)
    }

    fun showContent() {
        binding.divider.visibility = View.VISIBLE
    }

    /**
     * Rows are built only once: a null or empty list is ignored, and once filterViews has entries,
     * every later list is ignored too.
     */
    fun setData(filterList: List<SearchFilterResponse>?) {
        if (filterList.isNullOrEmpty()) return

        if (filterViews.isNullOrEmpty()) {
            filterList.forEach { item ->
                val filterView = FilterView(context).apply {
                    setFilterTitle(item.desc)
                    if (intentionEnabled) {
                        // The values become an array so that each one can be wrapped together with
                        // its index as a FilterItem.
                        val filterItems = item.data.toTypedArray()
                        when {
                            item.key.equals("intention") -> {
                                // For from = 1 the preset is fixed; otherwise it comes from
                                // KEY_NATURE in the "user_config" preferences, default "sx": "sx"
                                // maps to "实习", "xz" to "校招", and any other value to "不限".
                                val currentState =
                                    when (from) {
                                        1 -> "校招"
                                        else -> {
                                            val nature = KtUtilCode.getApplication().getPreferences(
                                                "user_config"
                                            ).getString(
                                                "KEY_NATURE",
                                                "sx"
                                            ) ?: "sx"

                                            when {
                                                nature.equals("sx") -> {
                                                    "实习"
                                                }

                                                nature.equals("xz") -> {
                                                    "校招"
                                                }

                                                else -> {
                                                    "不限"
                                                }
                                            }
                                        }
                                    }
                                // Both branches preselect each value equal to currentState.
                                // setFilterList and defaultItems get separate FilterItem objects,
                                // so a change to one list's selection leaves the other as it was.
                                if (from == 1) {
                                    filterItems?.also { array ->
                                        setFilterList(array.mapIndexed { index, any ->
                                            FilterView.FilterItem(index, any).apply {
                                                selected = any.equals(currentState)
                                            }
                                        }.toList())
                                        defaultItems = array.mapIndexed { index, any ->
                                            FilterView.FilterItem(index, any).apply {
                                                selected = any.equals(currentState)
                                            }
                                        }.toList()
                                    }
                                } else {
                                    filterItems?.also { array ->
                                        setFilterList(array.mapIndexed { index, obj ->
                                            FilterView.FilterItem(index, obj).apply {
                                                selected =
                                                    obj.equals(
                                                        currentState
                                                    )
                                            }
                                        }.toList())
                                        defaultItems = array.mapIndexed { index, obj ->
                                            FilterView.FilterItem(index, obj).apply {
                                                selected =
                                                    obj.equals(
                                                        currentState
                                                    )
                                            }
                                        }.toList()
                                    }
                                }
                            }

                            else -> {
                                // Rows other than "intention" preselect only the value "不限"; e.g.
                                // [不限, A, B] starts with index 0 selected.
                                filterItems?.also { array ->
                                    setFilterList(array.mapIndexed { index, any ->
                                        FilterView.FilterItem(index, any).apply {
                                            selected =
                                                any.equals("不限")
                                        }
                                    }.toList())
                                    defaultItems = array.mapIndexed { index, any ->
                                        FilterView.FilterItem(index, any).apply {
                                            selected =
                                                any.equals("不限")
                                        }
                                    }.toList()
                                }
                            }
                        }
                    } else {
                        // Without intentionEnabled, the values are passed as a plain array, and no
                        // preselection is made here.
                        setFilterList(item.data.toTypedArray())
                    }
                    // Each row's handler gets code 0, this popup and that row's own response
                    // entry.
                    setOnItemSelectedListener(SearchActionHandler(0, this@InternFilterPopup, item))
                    setColumns(this@InternFilterPopup.columns)
                    // filterListener gets this popup with code 4.
                    filterListener = SearchAlumniCallback(this@InternFilterPopup, 4)
                }
                binding.filterList.addView(filterView)
                // Adding the row here is what makes later setData calls skip building.
                filterViews.add(filterView)
            }
            // Applies the current paddingBottom, converted from dp, because the initial value
            // never went through the setter.
            with(binding.rootLayout) {
                setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    this@InternFilterPopup.dpToPx(this@InternFilterPopup.paddingBottom)
                )
            }
        }
    }

    var onConfirmClickListener: View.OnClickListener? = null

    var onResetClickListener: View.OnClickListener? = null
}
