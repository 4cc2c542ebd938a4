/*
 * Runs a GiftActivity callback chosen by an action code fixed at construction, inside the
 * activity's scope so each branch can use its viewModel, binding, adapter and intent. Code 1 fills
 * the list and button from a loaded Intention, 2 refreshes the selection count, 0 saves the tags,
 * 3 handles the save result, and any other code goes back.
 */
package com.quavoro.course.ui.gift

import com.quavoro.course.model.Intention
import com.quavoro.dalibrary.DAHelper
import com.xiaojinzi.component.impl.Router

class GiftActionHandler(
    private val activity: GiftActivity,
    private val action: Int
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        activity.run {
            when (action) {
                0 -> {
                    viewModel.saveTag()
                }

                3 -> {
                    // Only an exact Boolean true goes on; null or false does nothing.
                    if (data == true) {
                        DAHelper.addEvent("newkctag", "Edu", "edu_0000004",
                            viewModel.getTagList().joinToString(","))
                        // A re-guess launch just closes the screen; otherwise it routes to the
                        // intention's link URL, which is empty when no intention has loaded.
                        intent.getBooleanExtra("isReGuess", false).let {
                            if (it) {
                                finish()
                            } else {
                                Router.with(activity)
                                    .url(viewModel.intention?.linkUrl.orEmpty())
                                    .forward(GiftFinishCallback(activity))
                            }
                        }
                    }
                }

                1 -> {
                    // A null data value leaves the button and list unchanged.
                    val model =  (data as Intention?)
                    model?.run {
                        if (this.buttonText.isNotEmpty()) {
                            binding.button.text = this.buttonText
                        }
                        adapter.apply {
                            this.items = this@run.tag
                            notifyDataSetChanged()
                        }
                    }
                }

                2 -> {
                    val size = viewModel.getTagList().size
                    updateSelectedCount(size)
                    // Example: two selected tags show a count of 2 and enable the button, while
                    // zero disables it.
                    binding.button.isEnabled = size > 0
                }

                else -> {
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }
}
