/*
 * Action holding a label and a string key, written to a Parcel as two strings in text-then-key
 * order. This is the same layout NetworkRetry uses.
 */
package live.cupcake.android.netwa.core.exception.domain.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class NetworkDismiss(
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
        val CREATOR = object : Parcelable.Creator<NetworkDismiss> {
            override fun createFromParcel(parcel: Parcel): NetworkDismiss = NetworkDismiss(
                text = parcel.readString()!!,
                key = parcel.readString()!!,
            )
            override fun newArray(size: Int): Array<NetworkDismiss?> = arrayOfNulls(size)
        }
    }
}
