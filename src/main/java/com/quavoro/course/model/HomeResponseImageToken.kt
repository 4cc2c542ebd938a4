/*
 * Declares an internal TypeToken subclass fixed to HomeResponse.Module.Image.
 */
package com.quavoro.course.model

import com.quavoro.ktutils.core.TypeToken

internal class HomeResponseImageToken : TypeToken<HomeResponse.Module.Image>()
