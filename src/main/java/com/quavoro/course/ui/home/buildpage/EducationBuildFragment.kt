/*
 * Shows one page of the course home screen. It reads the page id from the fragment arguments, asks
 * EduBuildViewModel to load that page, and renders it through EducationBuildCallback. The same
 * callback type also handles the parent fragment's EduViewModel.extraData, so this fragment must
 * be hosted inside a parent fragment. Besides rendering, it records page in/out and exposure
 * analytics on each resume, and it opens an image atom's appUrl through the router when the atom
 * is tapped.
 */
package com.quavoro.course.ui.home.buildpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.quavoro.baselibrary.extension.registerPageInOutDa
import com.quavoro.baselibrary.status.RequestState
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout
import com.quavoro.course.R
import com.quavoro.course.databinding.CourseFragmentEducationBuildBinding
import com.quavoro.course.model.HomeResponse
import com.quavoro.course.ui.home.EduViewModel
import com.quavoro.course.ui.home.adapter.ImageModuleVH
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.toJson
import com.xiaojinzi.component.impl.Router

class EducationBuildFragment : BaseViewBindingFragment<CourseFragmentEducationBuildBinding>() {
    /**
     * Scoped to this fragment, so each page instance loads its own data.
     */
    internal val buildViewModel by viewModels<EduBuildViewModel>()
    /**
     * Resolved from the parent fragment's store, so every child page shares one instance.
     * requireParentFragment throws if the fragment has no parent.
     */
    private val parentViewModel by ViewModelLazy(
        EduViewModel::class,
        { requireParentFragment().viewModelStore },
        { requireParentFragment().defaultViewModelProviderFactory }
    )

    companion object {
        const val defaultValue = 0
    }

    override fun initListener() {
        // Success builds the page's sections; the parent's extra height becomes the list's bottom padding.
        buildViewModel.buildLiveData.observe(viewLifecycleOwner, EducationBuildCallback(this, 0)::invoke)
        parentViewModel.extraData.observe(viewLifecycleOwner, EducationBuildCallback(this, 1)::invoke)
    }

    override fun initData(savedInstanceState: Bundle?) {
        buildViewModel.run {
            // Bundle.getInt returns 0 for a missing key, so -1 results only when there are no
            // arguments at all.
            pageId = arguments?.getInt("pageId") ?: -1
            // pageId is assigned first because getBuildData reads it when it launches.
            getBuildData()
        }
        registerPageInOutDa("course/main", buildViewModel.pageId.toString())
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CourseFragmentEducationBuildBinding {
        val rootView = inflater.inflate(R.layout.course_fragment_education_build, container, false)
        // The binding is built by hand, and the layout must contain a RecyclerView with this id,
        // otherwise the NullPointerException below is thrown.
        val rvBuild = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recycler_view)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.recycler_view))
            )
        // The root is cast to StateFrameLayout, which throws if the layout root has another type.
        // rootView is passed twice, once as the binding root and once as the state layout.
        return CourseFragmentEducationBuildBinding(rootView as StateFrameLayout, rvBuild, rootView)
    }

    /**
     * 页面曝光埋点，使用 newkcpd 事件
     */
    override fun onResume() {
        super.onResume()
        // If the arguments are missing, index and title are null, and toString below turns them
        // into the string "null".
        val index = arguments?.getInt("pageIndex")
        val title = arguments?.getString("pageName")
        // This runs on every resume, so each return to the page logs another exposure event.
        DAHelper.addEvent(
            "newkcpd",
            "Edu",
            "edu_0000001",
            buildViewModel.pageId.toString(),
            extValue = mapOf("index" to index.toString(), "title" to title.toString()).toJson() ?: ""
        )
    }

    internal val onImageModuleClickListener = object : ImageModuleVH.OnImageModuleClickListener {
        override fun onItemClick(atom: HomeResponse.ImageAtom) {
            // A null or blank appUrl is ignored, so no navigation happens.
            atom.appUrl?.let {
                if (it.isNotBlank()) {
                    Router.with(requireContext()).url(it).forward()
                }
            }
        }

        override fun onAtomClick(image: HomeResponse.ImageAtom?) {
        }
    }
}
