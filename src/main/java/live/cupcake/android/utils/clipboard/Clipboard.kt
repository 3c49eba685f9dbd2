/*
 * Copies text as a plain-text clip whose label is the same message that the toast shows.
 */
package live.cupcake.android.utils.clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Puts content on the clipboard, then shows message in a toast on the given dispatcher.
 */
fun Context.copyToClipboard(content: String, message: String, dispatcher: CoroutineDispatcher) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(message, content))
    // That dispatcher must run on a thread with a Looper, such as Main, since Toast.makeText needs
    // one.
    CoroutineScope(dispatcher).launch {
        Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
    }
}
