/*
 * Holds clipboard text together with a message and writes both to a Parcel as two strings, content
 * first and then message. createFromParcel reads them back in that same order.
 */
package live.cupcake.android.netwa.core.exception.domain.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ClipBoardContent(
    val content: String,
    val message: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(content)
        dest.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ClipBoardContent> {
            override fun createFromParcel(parcel: Parcel): ClipBoardContent = ClipBoardContent(
                content = parcel.readString()!!,
                message = parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<ClipBoardContent?> = arrayOfNulls(size)
        }
    }
}
