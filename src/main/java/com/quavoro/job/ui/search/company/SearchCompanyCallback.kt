/*
 * Relays TV video callbacks. Kinds 0 and 1 cast the argument to Boolean and pass it to
 * setVideoMute. Any other kind casts it to a String URL, marks that URL as played under "search"
 * and passes it to searchCallback. An argument of the wrong type throws on the cast.
 */
package com.quavoro.job.ui.search.company

import com.quavoro.job.util.Utils

class SearchCompanyCallback(
    val adapter: SearchCompanyAdapter,
    val kind: Int
) : (Any?) -> Unit {
    @Override
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val it = p1 as Boolean
                adapter.listener?.setVideoMute(it)
            }
            1 -> {
                val it = p1 as Boolean
                adapter.listener?.setVideoMute(it)
            }
            else -> {
                val url = p1 as String
                Utils.markPlayed(url, "search")
                adapter.searchCallback?.invoke(url)
            }
        }
    }
}
