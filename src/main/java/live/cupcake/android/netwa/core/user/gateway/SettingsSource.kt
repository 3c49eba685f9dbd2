/*
 * Reads and writes a file's whole text as UTF-8, and creates missing parent directories before a
 * write.
 */
package live.cupcake.android.netwa.core.user.gateway

import java.io.File

/**
 * Plain text access to the settings file.
 */
class SettingsSource {
    fun read(file: File): String? = if (file.exists()) file.readText() else null

    fun write(file: File, text: String) {
        file.parentFile?.mkdirs()
        file.writeText(text)
    }
}
