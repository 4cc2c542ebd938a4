/*
 * Holds one account's contact and sign-on fields, mapped to JSON keys by Moshi annotations and
 * passed between Android components as a Parcelable. writeToParcel and AccountInfoCreator must
 * keep the same field order, because a parcel is read back by position alone.
 */
package com.quavoro.authentication.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * isChecked is marked Transient, so JSON carries only the six string fields, while the parcel also
 * carries the flag.
 */
@JsonClass(generateAdapter = true)
data class AccountInfo(
    @Json(name = "tel") var tel: String? = null,
    @Json(name = "area_code") var areaCode: String? = null,
    @Json(name = "nick_name") val nickName: String? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "sso_id") val ssoId: String? = null,
    @Json(name = "stype") val stype: String? = null,
    @Transient var isChecked: Boolean = false
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tel)
        parcel.writeString(areaCode)
        parcel.writeString(nickName)
        parcel.writeString(email)
        parcel.writeString(ssoId)
        parcel.writeString(stype)
        // Written after the six strings as 1 or 0; on reading, any non-zero int becomes true.
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    class AccountInfoCreator : Parcelable.Creator<AccountInfo> {
        override fun createFromParcel(parcel: Parcel): AccountInfo {
            return AccountInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AccountInfo?> {
            return arrayOfNulls(size)
        }
    }


    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AccountInfo> = AccountInfoCreator()
    }
}
