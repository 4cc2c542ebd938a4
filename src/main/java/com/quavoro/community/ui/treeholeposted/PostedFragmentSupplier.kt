/*
 * Returns Unit for kinds that only cause a side effect, or a new adapter or decoration bound to
 * the captured fragment.
 */
package com.quavoro.community.ui.treeholeposted

// No-argument callbacks and factories of the posted letters screen, selected by kind.
class PostedFragmentSupplier(val captured: PostedFragment, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                captured.viewModel.showedListPostTips()
                Unit
            }
            1 -> {
                // The header adapter gets kind 0 as its callback, which calls showedListPostTips
                // on the view model.
                HeaderAdapter(PostedFragmentSupplier(captured, 0))
            }
            2 -> {
                TimeLineDecoration(captured.requireContext())
            }
            3 -> {
                LetterContentAdapter(PostedFragmentAction(captured, 3))
            }
            else -> {
                captured.requireActivity().finish()
                Unit
            }
        }
    }
}
