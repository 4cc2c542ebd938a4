/*
 * Declares an internal TypeToken subclass fixed to HomeResponse.Module.Banner.
 */
package com.quavoro.course.model

import com.quavoro.ktutils.core.TypeToken

internal class HomeResponseBannerToken : TypeToken<HomeResponse.Module.Banner>()
