/*
 * Dismiss action that carries only its label text, written to and read from a Parcel as a single
 * string.
 */
package live.cupcake.android.netwa.core.exception.domain.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Dismiss(override val text: String) : ExceptionAction(text) {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Dismiss> {
            // Throws if the parcel holds a null string where the text should be.
            override fun createFromParcel(parcel: Parcel): Dismiss = Dismiss(parcel.readString()!!)
            override fun newArray(size: Int): Array<Dismiss?> = arrayOfNulls(size)
        }
    }
}
