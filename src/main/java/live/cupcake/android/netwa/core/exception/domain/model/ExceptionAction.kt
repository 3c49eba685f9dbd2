/*
 * Sealed base for alert actions, each carrying a label text.
 */
package live.cupcake.android.netwa.core.exception.domain.model

import android.os.Parcelable

import androidx.annotation.Keep

@Keep
sealed class ExceptionAction(open val text: String) : Parcelable
