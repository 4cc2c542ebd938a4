/*
 * Shows a bottom-anchored dialog with a three-column grid of string options, marks the option
 * equal to current as selected, and passes the chosen string to onConfirm. Selection is kept both
 * in each Item's flag and in selectedItem. Tapping an option clears the other flags, redraws the
 * old and new rows, and copies the name into thirdText. Confirming with nothing selected shows a
 * toast and leaves the dialog open.
 */
package com.quavoro.resume.ui.educationexperience.editor

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import androidx.recyclerview.widget.GridLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.quavoro.base.BaseBindingBinder
import com.quavoro.base.extension.setDialogDefaults
import com.quavoro.base.extension.setDialogWindowStyle
import com.quavoro.baselibrary.R
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick
import com.quavoro.resume.databinding.ResumeDialogChooseIndustryBinding
import com.quavoro.resume.databinding.ResumeItemChooseIndustryBinding

class ChooseIndustryJobDialog(
    context: Context,
    dialogTitle: String,
    currentTitle: String,
    current: String,
    list: List<String>,
    onConfirm: (String) -> Unit
) : Dialog(context, R.style.ChooseIndustryJobDialogTheme) {
    private val binding = ResumeDialogChooseIndustryBinding.inflate(layoutInflater)

    /**
     * Null when no option equals current. If several entries equal current, the last one wins,
     * because each matching Item assigns itself during the map.
     */
    private var selectedItem: Item? = null

    init {
        binding.fifthText.text = dialogTitle
        binding.fourthText.text = currentTitle
        binding.thirdText.text = current
        binding.tvCancle.onClick { dismiss() }
        binding.tvConfirm.onClick {
            if (selectedItem != null) {
                dismiss()
                onConfirm(selectedItem!!.name)
            } else showToast(context, "请${dialogTitle}")
        }
        val adapter = MultiTypeAdapter(list.map {
            Item(it, it == current).apply {
                if (selected) selectedItem = this
            }
        }).apply {
            register(BaseBindingBinder<Item, ResumeItemChooseIndustryBinding>(
                { inflater, parent ->
                    ResumeItemChooseIndustryBinding.inflate(inflater, parent, false)
                },
                { holder, bean ->
                    holder.binding.root.apply {
                        isSelected = bean.selected
                        text = bean.name
                        onClick {
                            // Tapping the option that is already selected does nothing, which
                            // avoids a needless redraw.
                            if (bean.selected) return@onClick
                            // Refresh only the previously selected item, then the clicked one
                            items.forEachIndexed { index, any ->
                                (any as Item).selected = any.name == bean.name
                                // selectedItem still holds the old choice here, because it is
                                // reassigned only after the loop. For example, with A, B, C and A
                                // selected, tapping C redraws only index 0.
                                if (any == selectedItem) {
                                    notifyItemChanged(index, false)
                                }
                            }
                            bean.selected = true
                            selectedItem = bean
                            binding.thirdText.text = selectedItem?.name
                            // indexOf finds this exact instance, since Item compares by reference.
                            notifyItemChanged(items.indexOf(bean), true)
                        }
                    }
                },
                { holder, item, _ ->
                    holder.binding.root.apply {
                        isSelected = item.selected
                    }
                }
            ))
        }
        binding.industryList.adapter = adapter
        binding.industryList.layoutManager = GridLayoutManager(context, 3)
        setContentView(binding.root)
        setDialogWindowStyle(true)
        setDialogDefaults()
        window?.setGravity(Gravity.BOTTOM)
    }

    /**
     * Item is a plain class, so equality is by reference, not by name.
     */
    internal class Item(val name: String, var selected: Boolean)
}
