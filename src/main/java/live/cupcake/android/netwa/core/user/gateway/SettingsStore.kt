/*
 * Moves file work onto the IO dispatcher, so callers may suspend from the main thread without
 * blocking it.
 */
package live.cupcake.android.netwa.core.user.gateway

import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import live.cupcake.android.netwa.core.user.domain.contract.UserGateway
import live.cupcake.android.netwa.core.user.domain.model.User

/**
 * Keeps the user as JSON in the settings file; a missing file reads as no user.
 */
class SettingsStore(
    private val source: SettingsSource,
    private val gson: Gson,
    private val file: File
) : UserGateway {
    override suspend fun fetchUser(): User? = withContext(Dispatchers.IO) {
        // A file holding the JSON literal null also reads as no user, and malformed JSON throws
        // from Gson.
        source.read(file)?.let { gson.fromJson(it, User::class.java) }
    }

    override suspend fun saveUser(user: User) = withContext(Dispatchers.IO) {
        // writeText replaces the whole file, so the last saved user wins.
        source.write(file, gson.toJson(user))
    }
}
