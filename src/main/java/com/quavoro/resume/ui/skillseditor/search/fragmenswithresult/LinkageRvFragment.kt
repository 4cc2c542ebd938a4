/*
 * Shows the activity's skills list in a linkage view and wires its taps, using the
 * SkillSearchViewModel shared with the activity. onCreateView keeps the list view from the
 * binding; onViewCreated, which runs after it, gives the list LinkageFragmentCallback case 0 for
 * clicks and feeds each emitted skills list to case 1.
 */
package com.quavoro.resume.ui.skillseditor.search.fragmenswithresult

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.quavoro.resume.databinding.ResumeFragmentLinkageRecyclerviewBinding
import com.quavoro.resume.ui.skillseditor.search.SkillSearchViewModel
import com.quavoro.resume.ui.skillseditor.search.view.LinkageRecyclerview

/**
 * The skill dictionary of the search screen: categories beside their skills; a tapped skill is the pick.
 */
class LinkageRvFragment : Fragment() {

    /**
     * A Lazy, read through value; it is scoped to the activity, so the other search fragments get
     * the same instance.
     */
    val viewModel = activityViewModels<SkillSearchViewModel>()

    lateinit var mLinkageRecyclerview: LinkageRecyclerview

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ResumeFragmentLinkageRecyclerviewBinding.inflate(inflater, container, false)
        mLinkageRecyclerview = binding.linkageRecyclerview
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mLinkageRecyclerview.setItemOnClick(LinkageFragmentCallback(this, 0))
        val onList = LinkageFragmentCallback(this, 1)
        viewModel.value.skillsList.observe(viewLifecycleOwner) { onList(it) }
    }
}
