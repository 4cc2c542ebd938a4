/*
 * Single-field data class whose equality and copy depend on adcode alone.
 */
package com.quavoro.tv.model

data class WebLocationResult(
    val adcode: String //行政区域编码
)
