/*
 * Describes one job's video interview package as parsed from JSON: the purchasable items in data,
 * plus totals, images, tips and paging counts. Moshi's generated adapters fill any missing key
 * from the constructor default. Each Data item is also Parcelable, with a hand-written CREATOR
 * that must read fields in the same order writeToParcel writes them.
 */
package com.quavoro.aiinterview.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A key absent from the JSON takes the default shown, so lists come back empty and strings empty
 * rather than null.
 */
@JsonClass(generateAdapter = true)
data class JobVideoInfoBean(
    @Json(name = "data") val data: List<Data> = listOf(),
    @Json(name = "img") val img: List<String> = listOf(),
    @Json(name = "tips") val tips: List<String> = listOf(),
    @Json(name = "totalBuyNum") val totalBuyNum: String = "",
    @Json(name = "totalPage") val totalPage: Int = 0,
    @Json(name = "useDay") val useDay: String = "",
    @Json(name = "totalPrice") val totalPrice: String = "",
    @Json(name = "totalPriceDesc") val totalPriceDesc: String = "",
    @Json(name = "totalUnitPrice") val totalUnitPrice: String = "",
    @Json(name = "topImg") val topImg: String = "",
    @Json(name = "packTag") val packTag: String = "",
    @Json(name = "jobName") val jobName: String = "",
    @Json(name = "totalNum") val totalNum: Int = 0,
) {

    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "bgimg") val bgimg: String = "",
        @Json(name = "buyNum") val buyNum: String = "",
        @Json(name = "effectiveTime") val effectiveTime: String = "",
        @Json(name = "effectiveTimeWithOutSec") val effectiveTimeWithOutSec: String = "",
        @Json(name = "isInterview") val isInterview: Boolean = false,
        @Json(name = "money") val money: String = "",
        @Json(name = "name") val name: String = "",
        @Json(name = "productId") val productId: String = "",
        @Json(name = "isFree") val isFree: Boolean = false,
        @Json(name = "isHot") val isHot: Boolean = false,
        @Json(name = "tags") val tags: List<String> = listOf(),
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
                // Reads mirror writeToParcel field for field: four strings, isInterview, three
                // strings, isFree, isHot, then tags. Changing the order on either side shifts
                // every later value. Each !! throws if a null comes back.
                override fun createFromParcel(parcel: Parcel): Data {
                    return Data(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.createStringArrayList()!!
                    )
                }

                override fun newArray(size: Int): Array<Data?> {
                    return arrayOfNulls(size)
                }

            }

        }

        /**
         * Returning 0 declares no file descriptors among the parcelled contents.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(bgimg)
            out.writeString(buyNum)
            out.writeString(effectiveTime)
            out.writeString(effectiveTimeWithOutSec)
            // Booleans travel as 1 or 0, and createFromParcel treats any nonzero int as true.
            out.writeInt(if (isInterview) 1 else 0)
            out.writeString(money)
            out.writeString(name)
            out.writeString(productId)
            out.writeInt(if (isFree) 1 else 0)
            out.writeInt(if (isHot) 1 else 0)
            // Paired with createStringArrayList on the read side, so an empty tags list comes back
            // as an empty list.
            out.writeStringList(tags)
        }
    }
}
