/*
 * Shows a live-status panel whose layout depends on a status enum and a start time that
 * newInstance stores in the fragment arguments. initView chooses which layouts are visible from
 * the status's ordinal, and for ordinal 0 it starts the view model's countdown. initData observes
 * the view model's LiveData to fill the text views and hides the root once finished turns true.
 * Click handlers toggle the visibility of the two text views and the second layout.
 */
package com.quavoro.tv.ui.selvatro.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.quavoro.baselibrary.utils.getEnum
import com.quavoro.baselibrary.utils.putEnum
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.ktutils.view.onClick
import com.quavoro.tv.databinding.TvFragmentSxhStatusBinding
import com.quavoro.tv.model.SxhLiveDetail

class SxhStatusFragment : BaseViewBindingFragment<TvFragmentSxhStatusBinding>() {
    /**
     * Falls back to 0 when there are no arguments; the value is handed to countdown as seconds.
     */
    private val startTime by lazy { arguments?.getLong("key_start_time") ?: 0L }
    /**
     * Null when arguments are missing, in which case no branch of the when in initView runs.
     */
    private val status by lazy { arguments?.getEnum<SxhLiveDetail.LiveStatus>("key_status") }
    private val viewModel by viewModels<SxhStatusVM>()

    companion object {
        // The keys written here must match the ones read by the lazy properties above.
        fun newInstance(status: SxhLiveDetail.LiveStatus, startTime: Long) = SxhStatusFragment().apply {
            arguments = Bundle().apply {
                putEnum("key_status", status)
                putLong("key_start_time", startTime)
            }
        }
    }

    override fun initData() {
        // The same formatted start time is written into both text views.
        viewModel.startTimeText.observe(viewLifecycleOwner) { startTime ->
            binding.firstTextView.text = startTime
            binding.secondTextView.text = startTime
        }
        viewModel.countdownText.observe(viewLifecycleOwner) { countdown ->
            binding.thirdTextView.text = countdown
        }
        // Only true hides the root; nothing here shows it again.
        viewModel.finished.observe(viewLifecycleOwner) { finished ->
            if (finished) binding.root.isVisible = false
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.imageView.onClick {
            binding.firstTextView.isVisible = !binding.firstTextView.isVisible
            binding.secondTextView.isVisible = !binding.secondTextView.isVisible
        }
        binding.firstTextView.onClick {
            binding.secondLinearLayout.isVisible = !binding.secondLinearLayout.isVisible
        }
        // Branches follow the declaration order of LiveStatus; a missing status changes nothing
        when (status?.ordinal) {
            2 -> {
                binding.root.isVisible = true
                binding.secondLinearLayout.isVisible = false
                binding.firstLinearLayout.isVisible = true
                binding.firstTextView.isVisible = false
            }

            0 -> {
                binding.root.isVisible = true
                binding.secondLinearLayout.isVisible = true
                binding.firstLinearLayout.isVisible = false
                binding.firstTextView.isVisible = true
                // This is the only branch that starts the countdown; a startTime of 0 puts the
                // target in the past, so finished is posted on the first tick and the root gets
                // hidden.
                viewModel.countdown(startTime)
            }

            1 -> {
                binding.root.isVisible = false
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        TvFragmentSxhStatusBinding.inflate(layoutInflater)
}
