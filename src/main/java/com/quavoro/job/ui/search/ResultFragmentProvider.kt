/*
 * Supplies values to the search result fragment on demand. The type is fixed at construction, and
 * each call recomputes its result, so a non-zero type yields a fresh adapter every time.
 */
package com.quavoro.job.ui.search


/**
 * Type 0 returns the "from" argument. Any other type builds a new TabAdapter wired with
 * SearchAlumniCallback type 6.
 */
internal class ResultFragmentProvider(
    inputFragment: SearchResultFragment,
    inputType: Int,
) : Function0<Any?> {

    private val type: Int = inputType

    private val fragment: SearchResultFragment = inputFragment

    override fun invoke(): Any? {
        when (type) {
            0 -> {
                val bundle = fragment.arguments
                // The default of 1 applies only when the fragment has no arguments; a bundle
                // without this key makes getInt return 0.
                var from = 1

                if (bundle != null) {
                    from = bundle.getInt("BUNDLE_KEY_FROM")
                }

                val returnObject = from
                return returnObject
            }
            else -> {
                val returnObject =
                    fragment.TabAdapter().also { tabAdapter ->
                        val callback = SearchAlumniCallback(fragment, 6)
                        // TabClickListener type 1 reads this field and invokes it with the clicked
                        // view and tab position.
                        tabAdapter.alumniFragment = callback
                    }
                return returnObject
            }
        }
    }
}
