/*
 * Shows one language version of a resume detail by swapping a ResumeDetailFragment into a
 * full-size FrameLayout built in code. The uuid, mode and starting language come from the
 * arguments set by newInstance. Once the view exists, each value of the language LiveData in an
 * activity-scoped ResumeDetailTransmitViewModel replaces the child. onResume writes the stored
 * language back into that LiveData, which triggers the first swap.
 */
package com.quavoro.resume.ui.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.quavoro.resume.R
import com.quavoro.resume.ui.detail.fragment.ResumeDetailFragment

class ResumeDetailMidFragment : Fragment() {

    /**
     * A missing key yields an empty uuid, so both tags shrink to just "ch" or "en".
     */
    private val guuid: String by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getString("key_uuid", "")
    }
    private val mode: Int by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getInt("key_mode", 0)
    }
    private var language = "chinese"
    private val viewModel: ResumeDetailTransmitViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Container that hosts the Chinese or English detail fragment
        val frameLayout = FrameLayout(inflater.context)
        frameLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // This id must equal the container id in replaceFragment's replace call, or the
        // transaction has no view to place the child in.
        frameLayout.id = 1110
        return frameLayout
    }

    override fun onResume() {
        super.onResume()
        // setValue dispatches even an unchanged value, so on every resume this fragment's observer
        // and any others sharing the model receive the current language.
        viewModel.language.value = language
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing argument falls back to "chinese".
        language = arguments?.getString("key_language") ?: "chinese"
        initObserve()
    }

    private fun getChineseFragment(): Fragment {
        // Looks up a child already committed under this tag before building a new one.
        return childFragmentManager.findFragmentByTag("${guuid}ch")
            ?: ResumeDetailFragment.newInstance(mode, guuid, "chinese")
    }

    private fun getEnglishFragment(): Fragment {
        return childFragmentManager.findFragmentByTag("${guuid}en")
            ?: ResumeDetailFragment.newInstance(mode, guuid, "english")
    }

    /**
     * Storing the value lets the next onResume publish it again.
     */
    private fun onLanguageSwitch(language: String?) {
        if (language == null) return
        this.language = language
        // Only an exact "chinese" selects the Chinese child; "english", "" or any other string
        // selects English.
        if (language == "chinese") {
            childFragmentManager.replaceFragment(getChineseFragment(), "${guuid}ch")
        } else {
            childFragmentManager.replaceFragment(getEnglishFragment(), "${guuid}en")
        }
    }

    private fun initObserve() {
        viewModel.language.observe(viewLifecycleOwner) {
            onLanguageSwitch(it)
        }
    }

    fun FragmentManager.replaceFragment(showFragment: Fragment, tag: String) {
        beginTransaction()
            .setCustomAnimations(
                R.anim.fragment_enter,
                R.anim.fragment_exit
            )
            .replace(1110, showFragment, tag).commit()
    }

    companion object {
        fun newInstance(guuid: String, mode: Int, language: String) =
            ResumeDetailMidFragment().apply {
                arguments = Bundle().apply {
                    putString("key_uuid", guuid)
                    putInt("key_mode", mode)
                    putString("key_language", language)
                }
            }
    }

}
