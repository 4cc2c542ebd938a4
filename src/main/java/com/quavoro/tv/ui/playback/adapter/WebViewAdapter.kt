/*
 * Shows one HTML fragment in a single-row list: the fragment is wrapped in a page whose CSS makes
 * images fill the width and breaks long words. contents must be assigned before binding.
 */
package com.quavoro.tv.ui.playback.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.tv.ui.playback.vh.WebViewVH

class WebViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var contents: List<Any>
    override fun getItemCount() = 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as WebViewVH
        // This throws if contents is unassigned or empty, or if its first element is not a String;
        // any later elements are ignored.
        val content = contents[0] as String
        val html = "\n                <html>\n                    <head>\n                        <style>img{width:100% !important;height:auto}</style>\n                    </head>\n                    <body>\n                        <div style='width:100% !important;word-break:break-all;height:auto'>" +
                content +
                "</div>\n                    </body>\n                </html>\n                "
        // With a null base URL, the WebView uses about:blank as the page origin.
        holder.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return WebViewVH(parent)
    }

}
