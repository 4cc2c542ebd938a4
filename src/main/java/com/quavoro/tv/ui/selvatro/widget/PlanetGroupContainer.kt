package com.quavoro.tv.ui.selvatro.widget

import kotlin.math.PI

/**
 * Converts degrees to radians, e.g. 180f gives π and 90f gives π / 2.
 */
fun degreesToRadians(deg: Float) = deg / 180f * PI.toFloat()

/**
 * The fair hall's ring of company "planets". Only what the hall's models need is here yet: the
 * marker its adapter's items carry (the hall screen, part P08, completes the view).
 */
class PlanetGroupContainer @JvmOverloads constructor(
    context: android.content.Context,
    attrs: android.util.AttributeSet? = null,
) : android.widget.FrameLayout(context, attrs) {

    class PlanetDataAdapter {
        /** A hall company shown as a planet. */
        interface ItemIdentify
    }
}
