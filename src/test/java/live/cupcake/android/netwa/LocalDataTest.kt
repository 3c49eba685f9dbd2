/*
 * Tests the Room database and the preference properties that Koin supplies, each on the app
 * started by Robolectric. The DAO tests cover insert, replace, lookup and delete. One test drops
 * Room's identity table and reopens the database, so the schema is checked against the generated
 * implementation. The preference test checks that each named property maps onto a key of the same
 * name with its default.
 */
package live.cupcake.android.netwa

import androidx.preference.PreferenceManager
import androidx.room.Room
import kotlinx.coroutines.runBlocking
import live.cupcake.android.netwa.infrastructure.db.DataBase
import live.cupcake.android.netwa.pushNotification.dao.PushNotificationDao
import live.cupcake.android.netwa.pushNotification.entity.PushNotificationEntity as Entity
import live.cupcake.android.utils.preferences.base.PreferenceProperty
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocalDataTest {
    /**
     * Looked up on every use rather than stored, because tearDown stops Koin after every test.
     */
    private val koin get() = GlobalContext.get()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun pushNotificationsAreStoredFoundByStatisticsIdAndDeleted() = runBlocking {
        val dao = koin.get<PushNotificationDao>()
        // Ids 1, 2 and 3 are stored under statistics ids 10, 10 and 20.
        dao.insertAll(arrayOf(Entity(1, 10), Entity(2, 10), Entity(3, 20)))
        // Sorted first, because this test does not rely on the order the query returns.
        assertEquals(listOf(Entity(1, 10), Entity(2, 10)), dao.getByStatisticsId(10).sortedBy { it.id })
        dao.deleteById(1)
        // After id 1 is deleted, only id 2 remains under statistics id 10.
        assertEquals(listOf(Entity(2, 10)), dao.getByStatisticsId(10))
    }

    @Test
    fun insertReplacesAnExistingIdAndAnUnknownStatisticsIdGivesAnEmptyList() = runBlocking {
        val dao = koin.get<PushNotificationDao>()
        dao.insertAll(arrayOf(Entity(1, 10)))
        // The second insert reuses id 1 with statistics id 20. It replaces the row rather than
        // failing or adding one, so statistics id 10 then finds nothing.
        dao.insertAll(arrayOf(Entity(1, 20)))
        assertEquals(listOf(Entity(1, 20)), dao.getByStatisticsId(20))
        assertEquals(emptyList<Entity>(), dao.getByStatisticsId(10))
    }

    @Test
    fun schemaPassesItsOwnValidationWhenReopenedAndDaoGettersGiveOneInstance() {
        val db = koin.get<DataBase>()
        // Each DAO getter returns the same instance on every call.
        assertSame(db.pushNotificationDao, db.pushNotificationDao)
        assertSame(db.trackingProfileDao, db.trackingProfileDao)
        assertSame(db.notificationSettingsDao, db.notificationSettingsDao)
        // Stores a row so that the reopen below can show the data survived.
        runBlocking { db.pushNotificationDao.insertAll(arrayOf(Entity(7, 70))) }
        // Without Room's identity record, the next open checks the tables against DataBase_Impl's schema.
        db.openHelper.writableDatabase.execSQL("DROP TABLE room_master_table")
        db.close()
        // A fresh builder on the same file name. Reading back entity 7 under 70 shows that the
        // open passed the schema check and kept the row.
        val reopened = Room.databaseBuilder(RuntimeEnvironment.getApplication(), DataBase::class.java, "netwa.db").build()
        assertEquals(listOf(Entity(7, 70)), runBlocking { reopened.pushNotificationDao.getByStatisticsId(70) })
        reopened.close()
    }

    @Test
    fun eachNamedPreferenceReadsAndWritesItsOwnKeyWithItsDefault() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        // Each flag is resolved by a Koin qualifier equal to its SharedPreferences key.
        val flags = listOf("should_show_profile_was_added_prompts", "was_how_to_start_prompt_shown_pref",
            "was_copy_number_prompt_shown_pref", "was_how_to_disable_notifications_prompt_shown_pref",
            "was_how_to_remove_profile_prompt_shown_pref", "was_wait_prompt_shown_pref",
            "was_hot_to_see_total_time_prompt_shown_pref", "was_subscription_prompt_shown_pref")
        for (name in flags) {
            val flag = koin.get<PreferenceProperty<Boolean>>(named(name))
            // No value has been written yet in this test, so this reads the default of false.
            assertEquals(name, false, flag.value)
            flag.value = true
            // The write lands in the default SharedPreferences under the very same key.
            assertEquals(name, true, prefs.getBoolean(name, false))
            // A newly resolved instance sees true, which shows the state lives in preferences, not
            // in the object.
            assertEquals(name, true, koin.get<PreferenceProperty<Boolean>>(named(name)).value)
        }
        val name = "subscription_expiration_date_pref"
        val expiry = koin.get<PreferenceProperty<Long>>(named(name))
        // The Long property starts at its default of 0. It then reads 42 both from the raw
        // preferences and from a new instance.
        assertEquals(0L, expiry.value)
        expiry.value = 42L
        assertEquals(42L, prefs.getLong(name, 0L))
        assertEquals(42L, koin.get<PreferenceProperty<Long>>(named(name)).value)
    }
}
