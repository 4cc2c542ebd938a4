/*
 * Implemented by view holders that DaScrollerListener reports once per tag.
 */
package com.quavoro.baselibrary.extension

interface IDaUpload {
    /**
     * tag为null时不上报
     */
    fun tag(): Any?
    fun upload()
}
