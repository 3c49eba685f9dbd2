/*
 * Action carrying a label and an integer id. It writes the text and then the id to a Parcel, and
 * createFromParcel reads them back in that same order.
 */
package live.cupcake.android.netwa.core.exception.domain.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class NavigateTo(
    override val text: String,
    val id: Int,
) : ExceptionAction(text) {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeInt(id)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NavigateTo> {
            override fun createFromParcel(parcel: Parcel): NavigateTo = NavigateTo(
                text = parcel.readString()!!,
                id = parcel.readInt(),
            )

            override fun newArray(size: Int): Array<NavigateTo?> = arrayOfNulls(size)
        }
    }
}
