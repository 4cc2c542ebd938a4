/*
 * Holds company details decoded by Moshi from JSON and passes them between Android components as a
 * Parcelable. The nine JSON fields fall back to empty strings when absent. The two ignored fields
 * are never read from JSON and are set by the app after decoding. The Parcel constructor must read
 * values in exactly the order writeToParcel writes them.
 */
package com.quavoro.hr_register.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CompanyInfoResponse(
    @Json(name = "company_status") val companyStatus: String = "",
    @Json(name = "email") val email: String = "",
    @Json(name = "industry") val industry: String = "",
    @Json(name = "law_name") val lawName: String = "",
    @Json(name = "logo") val logo: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "nature") val nature: String = "",
    @Json(name = "scale") val scale: String = "",
    @Json(name = "uuid") val uuid: String = "",
    @Json(ignore = true)
    var isBusinessLicenseJoin: Boolean = false,
    @Json(ignore = true)
    var licenseUrl: String = ""
) : Parcelable {
    /**
     * Reads the nine strings, then an int that becomes the flag (nonzero means true), then
     * licenseUrl; a null string read throws because of the non-null assertions.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()!=0,
        parcel.readString()!!
    )

    fun licenseJoinType(): String {
        return if (isBusinessLicenseJoin) "license_join" else "non-license_join"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(companyStatus)
        parcel.writeString(email)
        parcel.writeString(industry)
        parcel.writeString(lawName)
        parcel.writeString(logo)
        parcel.writeString(name)
        parcel.writeString(nature)
        parcel.writeString(scale)
        parcel.writeString(uuid)
        // The flag is stored as 1 or 0, which the constructor reads back with readInt() != 0.
        parcel.writeInt(if (isBusinessLicenseJoin) 1 else 0)
        parcel.writeString(licenseUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CompanyInfoResponse> {
        override fun createFromParcel(parcel: Parcel): CompanyInfoResponse {
            return CompanyInfoResponse(parcel)
        }

        override fun newArray(size: Int): Array<CompanyInfoResponse?> {
            return arrayOfNulls(size)
        }
    }
}
