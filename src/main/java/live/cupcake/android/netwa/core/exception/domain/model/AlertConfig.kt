/*
 * Carries an alert's type, title, message, two optional actions and optional clipboard content
 * across a Parcel. writeToParcel and CREATOR.createFromParcel must agree on field order: type
 * name, title, message, main action, dismiss action, then a presence flag followed by the
 * clipboard fields.
 */
package live.cupcake.android.netwa.core.exception.domain.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class AlertConfig(
    val type: AlertType,
    val title: String,
    val message: String,
    val mainAction: ExceptionAction? = null,
    val dismissAction: ExceptionAction? = null,
    val clipboardContent: ClipBoardContent? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The type travels by its name and is restored with valueOf, so a name the reading side
        // does not know makes createFromParcel throw.
        dest.writeString(type.name)
        dest.writeString(title)
        dest.writeString(message)
        dest.writeParcelable(mainAction, flags)
        dest.writeParcelable(dismissAction, flags)
        // Clipboard content is written inline after a 1 or 0 flag instead of through
        // writeParcelable, so reading must check that flag before its two strings.
        if (clipboardContent != null) {
            dest.writeInt(1)
            clipboardContent.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AlertConfig> {
            override fun createFromParcel(parcel: Parcel): AlertConfig = AlertConfig(
                type = AlertType.valueOf(parcel.readString()!!),
                title = parcel.readString()!!,
                message = parcel.readString()!!,
                mainAction = parcel.readParcelable(AlertConfig::class.java.classLoader),
                dismissAction = parcel.readParcelable(AlertConfig::class.java.classLoader),
                clipboardContent = if (parcel.readInt() != 0) ClipBoardContent.CREATOR.createFromParcel(parcel) else null,
            )

            override fun newArray(size: Int): Array<AlertConfig?> = arrayOfNulls(size)
        }
    }
}
