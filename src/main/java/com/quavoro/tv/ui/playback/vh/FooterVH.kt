/*
 * Holds a footer row view with no bound data or behaviour.
 */
package com.quavoro.tv.ui.playback.vh

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FooterVH(view: View) : RecyclerView.ViewHolder(view)
