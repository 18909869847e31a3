/*
 * Partner name and logo URL that can go through kotlinx serialization, Java serialization and
 * Android Parcel.
 */
package ch.cybeno.common.hf.webservices.responseobjects

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PartnerResponse(@SerialName("Name") val name: String, @SerialName("LogoUrl") val logoUrl: String) : java.io.Serializable, Parcelable {
    override fun describeContents() = 0

    /**
     * Writes name and then logoUrl, so createFromParcel must read them back in that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(logoUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PartnerResponse> = object : Parcelable.Creator<PartnerResponse> {
            // The non-null assertions throw if the parcel holds a null string in either position.
            override fun createFromParcel(parcel: Parcel) = PartnerResponse(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<PartnerResponse?>(size)
        }
    }
}
