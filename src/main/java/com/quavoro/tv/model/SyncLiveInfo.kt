/*
 * Immutable value holding a company id string, a live id and a live flag.
 */
package com.quavoro.tv.model

data class SyncLiveInfo(val companyUuid:String,val liveId: Long,val isLive:Boolean)
