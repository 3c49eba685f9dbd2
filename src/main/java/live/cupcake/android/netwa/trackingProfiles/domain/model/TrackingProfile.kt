package live.cupcake.android.netwa.trackingProfiles.domain.model

import java.io.Serializable

/**
 * One tracked profile as the list shows it; id is its stable id.
 */
data class TrackingProfile(
    val id: Long,
    val name: String,
    val avatar: String,
    val lastOnlinePrettified: String,
    val isPushNotificationEnabled: Boolean,
    val ringtone: String?,
) : Serializable
