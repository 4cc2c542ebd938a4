/*
 * Lists search suggestions. It shares SearchVM with its activity and hands each new value of
 * advice to AdviceCallback case 0, while the text of a tapped row goes to AdviceCallback case 1.
 * AdviceAdapter keeps the rows in data and finds the tapped row by the holder's current position.
 */
package com.quavoro.job.ui.search

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.job.databinding.JobFragmentSearchAdviceBinding
import com.quavoro.job.databinding.JobItemSearchAdviceBinding
import com.quavoro.ktutils.view.onClick

/**
 * The search box's suggestion page: the server's words holding the typed text (SearchVM.advice); a
 * tapped one is searched.
 */
class SearchAdviceFragment : BaseViewBindingFragment<JobFragmentSearchAdviceBinding>() {

    val searchVM by activityViewModels<SearchVM>()

    /**
     * Created with the fragment, before its view exists; initView attaches it to the list.
     */
    val adviceAdapter = AdviceAdapter { AdviceCallback(this, 1)(it) }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): JobFragmentSearchAdviceBinding =
        JobFragmentSearchAdviceBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adviceAdapter
    }

    override fun initListener() {
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed and resume
        // on a new view.
        searchVM.advice.observe(viewLifecycleOwner) { AdviceCallback(this, 0)(it) }
    }

    class AdviceAdapter(private val onAdviceClick: (String) -> Unit) : RecyclerView.Adapter<AdviceAdapter.VH>() {

        var data: List<CharSequence> = emptyList()

        class VH(val binding: JobItemSearchAdviceBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
            VH(JobItemSearchAdviceBinding.inflate(LayoutInflater.from(parent.context), parent, false)).apply {
                itemView.onClick {
                    // A holder that is being removed or not yet laid out has NO_POSITION, so the
                    // tap is dropped rather than reading data at -1.
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                        // The CharSequence row is passed on as a plain string, so any styling is
                        // lost.
                        onAdviceClick(data[bindingAdapterPosition].toString())
                    }
                }
            }

        /**
         * data is replaced from outside; the row count follows whatever list it holds.
         */
        override fun getItemCount(): Int = data.size

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.binding.adviceText.text = data[position]
        }
    }
}
