/*
 * Lists the skills found for the keyword, driven by the activity's shared SkillSearchViewModel.
 * onCreateView builds the adapter with SearchResultCallback case 2 as its item handler and shows
 * it under a vertical LinearLayoutManager. onViewCreated then passes each suggestions value to
 * case 1 and each searchResult value to case 0.
 */
package com.quavoro.resume.ui.skillseditor.search.fragmenswithresult

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.quavoro.resume.databinding.ResumeFragmentSkillSearchResultListBinding
import com.quavoro.resume.ui.skillseditor.search.SkillSearchViewModel

/**
 * The skills found for the keyword, the keyword marked in each; a tapped one is the pick.
 */
class SearchResultListFragment : Fragment() {

    val viewModel = activityViewModels<SkillSearchViewModel>()

    /**
     * Null until onCreateView runs, and each newly created view gets a new adapter.
     */
    var mAdapter: SkillSearchResultRvAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ResumeFragmentSkillSearchResultListBinding.inflate(inflater, container, false)
        mAdapter = SkillSearchResultRvAdapter(SearchResultCallback(this, 2))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val onKeyword = SearchResultCallback(this, 1)
        val onResults = SearchResultCallback(this, 0)
        // Tied to viewLifecycleOwner, so these observers end with the view and a recreated view
        // does not stack extra ones.
        viewModel.value.suggestions.observe(viewLifecycleOwner) { onKeyword(it) }
        viewModel.value.searchResult.observe(viewLifecycleOwner) { onResults(it) }
    }
}
