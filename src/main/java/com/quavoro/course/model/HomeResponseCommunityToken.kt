/*
 * Declares an internal TypeToken subclass fixed to HomeResponse.Module.Community.
 */
package com.quavoro.course.model

import com.quavoro.ktutils.core.TypeToken

internal class HomeResponseCommunityToken : TypeToken<HomeResponse.Module.Community>()
