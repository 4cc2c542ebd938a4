/*
 * Fades the header content layout from transparent to opaque white as the offset fraction grows;
 * maxRange is ignored.
 */
package com.quavoro.job.ui.home.intern

import android.graphics.Color

val InternFragment.headerAlphaListener : (verticalOffset : Float, maxRange : Int) -> Unit
   get() = { verticalOffset, _ ->
       var alphaInt= (255 * verticalOffset).toInt()
       if (alphaInt > 255){
           alphaInt = 255
       }
       if (alphaInt < 0){
           alphaInt = 0
       }

       headerFilterBinding.contentLayout.setBackgroundColor(
           Color.argb(alphaInt
               ,255,255,255))
   }
