/*
 * Reacts to a value pushed into it for an EducationBuildFragment, with action choosing how the
 * value is read. With action 0 the value is a request state for home data. A success rebuilds the
 * list as one ConcatAdapter with an adapter per module, then shows the content. An error shows the
 * error view with a retry that asks the view model for the data again. Any other action reads the
 * value as the list's bottom padding.
 */
package com.quavoro.course.ui.home.buildpage

import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import com.quavoro.baselibrary.status.RequestState
import com.quavoro.course.model.HomeResponse
import com.quavoro.course.ui.home.adapter.BannerAdapter
import com.quavoro.course.ui.home.adapter.CommunityAdapter
import com.quavoro.course.ui.home.adapter.ImageModuleAdapter

// action 为 0 时处理首页数据的请求状态，否则把传入的值设为列表的底部内边距
@Suppress("FunctionName", "UNCHECKED_CAST")
class EducationBuildCallback(
    val fragment: EducationBuildFragment,
    val action: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                // Only the generic argument is unchecked, so a value that is not a RequestState
                // throws here, and null matches neither branch below.
                val businessState = p1 as RequestState<HomeResponse>?
                with(fragment) {
                    if (businessState is RequestState.Success) {
                        // A success whose data is null leaves the state layout as it was.
                        businessState.data?.let {
                            val adapter = ConcatAdapter()
                            // Adapters are added in list order, so modules appear as ordered in
                            // the response; a module of none of the three kinds adds nothing.
                            for (module in it.moduleList as List<*>) {
                                when (module) {
                                    is HomeResponse.Module.Banner -> {
                                        adapter.addAdapter(BannerAdapter(viewLifecycleOwner.lifecycle, module))
                                    }

                                    is HomeResponse.Module.Image -> {
                                        adapter.addAdapter(ImageModuleAdapter(module, onImageModuleClickListener))
                                    }

                                    is HomeResponse.Module.Community -> {
                                        adapter.addAdapter(CommunityAdapter(module))
                                    }
                                }
                            }
                            // Each success replaces the whole adapter rather than merging into the
                            // previous list.
                            binding.recyclerView.adapter = adapter
                            binding.stateLayout.showContent()
                        }
                    }
                    if (businessState is RequestState.Error) {
                        binding.stateLayout.showErrorState {
                            buildViewModel.getBuildData()
                        }
                    }
                }
            }

            else -> {
                val bottomPadding = p1 as Int?
                with(fragment) {
                    val view: View = binding.recyclerView
                    // A null value throws here; the other three paddings are kept as they are.
                    view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottomPadding!!)
                }
            }
        }
        return
    }
}
