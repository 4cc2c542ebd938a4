/*
 * Holds a company record whose nine string fields come from JSON, each defaulting to an empty
 * string when its key is missing. The two var fields are excluded from JSON and travel only
 * through Android's Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * the same order, because a Parcel is read back by position, not by name.
 */
package com.quavoro.hr.user.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyInfoResponse(
    @Json(name = "company_status")
    val companyStatus: String = "",
    @Json(name = "email")
    val email: String = "",
    @Json(name = "industry")
    val industry: String = "",
    @Json(name = "law_name")
    val lawName: String = "",
    @Json(name = "logo")
    val logo: String = "",
    @Json(name = "name")
    val name: String = "",
    @Json(name = "nature")
    val nature: String = "",
    @Json(name = "scale")
    val scale: String = "",
    @Json(name = "uuid")
    val uuid: String = "",
    /**
     * 营业执照
     */
    @Json(ignore = true)
    var isBusinessLicenseJoin: Boolean = false,
    @Json(ignore = true)
    var licenseUrl: String = "" // license pic url.
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel exactly; the boolean is stored
     * as an int, 1 or 0, since it is written with writeInt.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest?.apply {
            writeString(companyStatus)
            writeString(email)
            writeString(industry)
            writeString(lawName)
            writeString(logo)
            writeString(name)
            writeString(nature)
            writeString(scale)
            writeString(uuid)
            writeInt(if (isBusinessLicenseJoin) 1 else 0)
            writeString(licenseUrl)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompanyInfoResponse> = object : Parcelable.Creator<CompanyInfoResponse> {
            override fun createFromParcel(parcel: Parcel): CompanyInfoResponse {
                // Each readString()!! throws if the parcel holds a null string at that position,
                // so a parcel written in a different order or by other code fails here rather than
                // producing a partial object.
                return CompanyInfoResponse(
                    companyStatus = parcel.readString()!!, email = parcel.readString()!!,
                    industry = parcel.readString()!!, lawName = parcel.readString()!!,
                    logo = parcel.readString()!!, name = parcel.readString()!!,
                    nature = parcel.readString()!!, scale = parcel.readString()!!,
                    uuid = parcel.readString()!!, isBusinessLicenseJoin = parcel.readInt() != 0,
                    licenseUrl = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CompanyInfoResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

}
