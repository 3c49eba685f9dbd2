/*
 * Action pairing a label with a url string. Both are written to a Parcel as strings, text first,
 * and createFromParcel restores them in that order.
 */
package live.cupcake.android.netwa.core.exception.domain.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class OpenUrl(
    override val text: String,
    val url: String,
) : ExceptionAction(text) {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OpenUrl> {
            override fun createFromParcel(parcel: Parcel): OpenUrl = OpenUrl(
                text = parcel.readString()!!,
                url = parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<OpenUrl?> = arrayOfNulls(size)
        }
    }
}
