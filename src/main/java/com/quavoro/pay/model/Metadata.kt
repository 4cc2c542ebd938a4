/*
 * Empty Moshi-annotated class with no properties, so its JSON form holds no fields.
 */
package com.quavoro.pay.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Metadata
