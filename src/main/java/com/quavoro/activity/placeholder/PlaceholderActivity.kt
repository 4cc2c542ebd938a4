/*
 * Shows the placeholder layout and then turns on edge-to-edge drawing; the activity holds no state
 * and does nothing else.
 */
package com.quavoro.activity.placeholder

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.quavoro.activity.R
import com.quavoro.baselibrary.utils.enableEdgeToEdge

class PlaceholderActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_placeholder)
        enableEdgeToEdge()
    }
}
