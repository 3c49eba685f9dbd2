/*
 * Shows an error dialog for a Throwable passed in the launch Intent. createIntent stores the
 * throwable under "throwable" and adds FLAG_ACTIVITY_NEW_TASK, so a non-activity context can start
 * it. onCreate reads it back, logs it, sends it to the crash reporter and shows the returned
 * report in a dialog.
 */
package live.cupcake.android.netwa.core.infrastructure.exception

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import live.cupcake.android.netwa.core.R
import live.cupcake.android.utils.CrashReporter
import live.cupcake.android.utils.DispatcherProvider
import live.cupcake.android.utils.clipboard.copyToClipboard
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import timber.log.Timber

class ErrorActivity : AppCompatActivity() {
	private val dispatcherProvider: DispatcherProvider by inject()
	private val crashReporter: CrashReporter by inject()
	/**
	 * Uses the same named qualifier that CoreModule uses for SupportLinkHandler.
	 */
	private val supportLink: String by inject(named("support_link_qualifier"))

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.exception_background)))

		// Expects the extra under the same "throwable" key that createIntent writes.
		val exception = intent.extras?.getSerializable("throwable") as Throwable
		Timber.e(exception)

		// This one report value is both shown in the message and copied by the positive button.
		val report = crashReporter.report(exception, CrashReporter.Level.ERROR)
		AlertDialog.Builder(this).apply {
			setTitle(R.string.exception_alert_title)
			setMessage(getString(R.string.exception_alert_message, report))
			// Copies the report and opens the support link
			setPositiveButton(R.string.exception_alert_report_button) { _, _ ->
				this@ErrorActivity.copyToClipboard(
					report,
					getString(R.string.exception_alert_clipboard_message),
					dispatcherProvider.mainDispatcher
				)
				startActivity(Intent(Intent.ACTION_VIEW).apply {
					data = Uri.parse(supportLink)
				})
				finish()
			}
			setNegativeButton(R.string.close) { _, _ -> finish() }
			// Back presses and outside taps cannot dismiss the dialog, so the activity closes only
			// through a button, and each button calls finish.
			setCancelable(false)
		}.create().show()
	}

	companion object {
		fun createIntent(context: Context, throwable: Throwable) = Intent(context, ErrorActivity::class.java)
			.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			.putExtra("throwable", throwable)
	}
}
