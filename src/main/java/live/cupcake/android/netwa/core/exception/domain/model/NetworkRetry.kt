/*
 * Action with a label and a string key, written as two strings and read back in the same
 * text-then-key order.
 */
package live.cupcake.android.netwa.core.exception.domain.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class NetworkRetry(
    override val text: String,
    val key: String,
) : ExceptionAction(text) {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(key)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NetworkRetry> {
            override fun createFromParcel(parcel: Parcel): NetworkRetry = NetworkRetry(
                text = parcel.readString()!!,
                key = parcel.readString()!!,
            )
            override fun newArray(size: Int): Array<NetworkRetry?> = arrayOfNulls(size)
        }
    }
}
