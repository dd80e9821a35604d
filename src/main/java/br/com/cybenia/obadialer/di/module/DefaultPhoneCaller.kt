/*
 * Starts a phone call at once when the app holds CALL_PHONE. Otherwise it hands control back
 * through onPermissionRequired so the caller can ask for the permission.
 */
package br.com.cybenia.obadialer.di.module

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import br.com.cybenia.obadialer.phone.contract.PhoneCaller
import androidx.core.content.PermissionChecker

class DefaultPhoneCaller(
    private val context: Context
) : PhoneCaller {

    private fun Context.hasCallPermission(): Boolean =
        PermissionChecker.checkSelfPermission(this.applicationContext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED

    override fun call(number: String, onPermissionRequired: () -> Unit, onCallStarted: (() -> Unit)?) {
        // A blank number returns silently and calls neither callback.
        if (number.isBlank()) return

        if (context.hasCallPermission()) {
            // onCallStarted runs before the call activity is launched.
            onCallStarted?.invoke()
            val intent = Intent(Intent.ACTION_CALL).apply {
                // Needed because the stored context need not be an Activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                data = Uri.fromParts("tel", number, null)
            }
            context.startActivity(intent)
        } else {
            onPermissionRequired()
        }
    }
}
