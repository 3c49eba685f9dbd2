/*
 * Immutable value for one push_notification row, pairing an int id with a long statistics id, with
 * equality based on both fields.
 */
package live.cupcake.android.netwa.pushNotification.entity;

public final class PushNotificationEntity {
    private final int id;
    private final long statisticsId;

    public PushNotificationEntity(int id, long statisticsId) {
        this.id = id;
        this.statisticsId = statisticsId;
    }

    public final int getId() {
        return this.id;
    }

    public final long getStatisticsId() {
        return this.statisticsId;
    }

    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof PushNotificationEntity) && this.id == ((PushNotificationEntity) obj).id && this.statisticsId == ((PushNotificationEntity) obj).statisticsId);
    }

    public int hashCode() {
        // Combines both fields; for example, id 2 and statisticsId 10 give 2 * 31 + 10 = 72, so
        // equal entities always hash equally.
        return (this.id * 31) + Long.valueOf(this.statisticsId).hashCode();
    }

    public String toString() {
        return "PushNotificationEntity(id=" + this.id + ", statisticsId=" + this.statisticsId + ")";
    }
}
