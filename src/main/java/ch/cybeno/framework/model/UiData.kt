/*
 * A Parcelable descriptor of a screen made of three strings. writeToParcel and Creator must keep
 * the same order: screenClass, screenName, pageName. Creator asserts that each string read is
 * non-null, so a parcel holding a null throws. CREATOR is exposed as a static field through
 * @JvmField so the platform can find it by reflection.
 */
package ch.cybeno.framework.model

import android.os.Parcel
import android.os.Parcelable

data class UiData(val screenClass: String, val screenName: String, val pageName: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(screenClass)
        dest.writeString(screenName)
        dest.writeString(pageName)
    }

    class Creator : Parcelable.Creator<UiData> {
        override fun createFromParcel(source: Parcel): UiData = UiData(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!
        )

        override fun newArray(size: Int): Array<UiData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<UiData> = Creator()
    }
}
