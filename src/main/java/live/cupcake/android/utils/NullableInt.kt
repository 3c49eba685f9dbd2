/*
 * Parcels its Int? with writeValue, which records the type before the value, so null survives the
 * round trip.
 */
package live.cupcake.android.utils

import android.os.Parcel
import android.os.Parcelable

/**
 * An Int? that can go into a Bundle.
 */
data class NullableInt(val value: Int?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(value)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NullableInt> {
            override fun createFromParcel(parcel: Parcel): NullableInt =
                NullableInt(parcel.readValue(Int::class.java.classLoader) as Int?)

            override fun newArray(size: Int): Array<NullableInt?> = arrayOfNulls(size)
        }
    }
}
