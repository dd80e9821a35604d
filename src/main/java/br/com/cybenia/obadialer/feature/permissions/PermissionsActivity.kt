/*
 * Turns a one-shot permission request into callbacks: the caller stores them in the companion and
 * starts this activity with the permission list, and onCreate launches the system request,
 * optionally after a non-cancelable rationale dialog. The launcher's result then decides which
 * callback runs before the activity finishes. Because the callbacks live in static state, setting
 * a new set replaces any that are still pending.
 */
package br.com.cybenia.obadialer.feature.permissions

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

/**
 * Asks the system for the permissions in "extra_permissions", showing "extra_rationale" first when
 * the system says a rationale is due, then reports through [callbacks] and finishes.
 */
class PermissionsActivity : AppCompatActivity() {

    /**
     * Set by requestPermissionsIfNeeded before this activity starts; each is used once and cleared.
     */
    companion object callbacks {
        private var grantedCallback: (() -> Unit)? = null
        private var deniedCallback: (() -> Unit)? = null
        private var resultCallback: ((results: Array<String>?) -> Unit)? = null

        fun setGrantedCallback(callback: (() -> Unit)?) {
            grantedCallback = callback
        }

        fun setDeniedCallback(callback: (() -> Unit)?) {
            deniedCallback = callback
        }

        fun setResultCallback(callback: ((results: Array<String>?) -> Unit)?) {
            resultCallback = callback
        }
    }

    private val permissionsRequest =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            val permissions = intent.getStringArrayExtra("extra_permissions") ?: emptyArray()
            // An interrupted request comes back empty, so it counts as denied.
            val denied = permissions.filter { results[it] != true }.toTypedArray()
            // The callbacks are copied to locals and the shared fields cleared before any is
            // invoked, so a callback that starts another request can register fresh callbacks
            // without them being wiped.
            val granted = grantedCallback
            val deniedCb = deniedCallback
            val result = resultCallback
            grantedCallback = null
            deniedCallback = null
            resultCallback = null
            // Example: asking for READ_CONTACTS and READ_CALL_LOG with only READ_CONTACTS granted
            // gives denied = [READ_CALL_LOG], so deniedCb runs and granted does not.
            if (denied.isEmpty()) granted?.invoke() else deniedCb?.invoke()
            // The result callback gets the permissions that were denied (empty when all were granted).
            result?.invoke(denied)
            finish()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a recreation the pending request's answer still arrives through the launcher.
        if (savedInstanceState != null) return

        val permissions = intent.getStringArrayExtra("extra_permissions") ?: emptyArray()
        val rationale = intent.getStringExtra("extra_rationale")
        if (rationale != null && permissions.any { shouldShowRequestPermissionRationale(it) }) {
            // The dialog cannot be cancelled, so OK, which launches the request, is the only way
            // on, and the activity is never left waiting without an answer.
            AlertDialog.Builder(this)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { _, _ -> permissionsRequest.launch(permissions) }
                .show()
        } else {
            permissionsRequest.launch(permissions)
        }
    }
}
