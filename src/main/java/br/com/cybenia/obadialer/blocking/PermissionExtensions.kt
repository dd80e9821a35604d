/*
 * Extension helpers that check runtime permissions and, when any is missing, start
 * PermissionsActivity to request them. The callbacks are stored on the shared
 * PermissionsActivity.callbacks object before the activity starts, and the permissions and
 * rationale travel as intent extras. requestPermissions and the Fragment variant both end up in
 * requestPermissionsIfNeeded.
 */
package br.com.cybenia.obadialer.blocking

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import br.com.cybenia.obadialer.feature.permissions.PermissionsActivity

fun Activity.hasPermission(permission: String) =
    checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

/**
 * An empty array yields true, since all() holds on no elements.
 */
fun Activity.hasAllPermissions(permissions: Array<String>) = permissions.all { hasPermission(it) }

/**
 * Extension method to request permissions through [PermissionsActivity].
 *
 * [grantedCallback] is called right away if all [permissions] are already granted.
 */
fun Activity.requestPermissionsIfNeeded(
    permissions: Array<String>,
    grantedCallback: (() -> Unit)?,
    deniedCallback: (() -> Unit)?,
    resultCallback: ((results: Array<String>?) -> Unit)?,
    rationale: String?
) = if (permissions.all { checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }) {
    // When everything is already granted, no activity starts and only the granted callback runs,
    // synchronously.
    grantedCallback?.invoke()
} else {
    // Callbacks are set before startActivity, so they are in place by the time PermissionsActivity
    // can run.
    PermissionsActivity.callbacks.apply {
        setGrantedCallback(grantedCallback)
        setResultCallback(resultCallback)
        setDeniedCallback(deniedCallback)
    }
    val intent = Intent(this, PermissionsActivity::class.java)
    intent.putExtra("extra_permissions", permissions)
    intent.putExtra("extra_rationale", rationale)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
}

/**
 * @see requestPermissionsIfNeeded
 */
fun Activity.requestPermissions(
    permissions: Array<String>,
    grantedCallback: () -> Unit,
    deniedCallback: (() -> Unit)? = null,
    resultCallback: ((results: Array<String>?) -> Unit)? = null,
    rationale: String? = null
) = requestPermissionsIfNeeded(
    permissions,
    grantedCallback,
    deniedCallback,
    resultCallback,
    rationale)

/**
 * When the fragment has no activity, nothing is requested, no callback runs and the result is
 * null.
 */
fun Fragment.requestPermissionsFromFragment(
    permissions: Array<String>,
    grantedCallback: () -> Unit,
    deniedCallback: (() -> Unit)? = null,
    resultCallback: ((results: Array<String>?) -> Unit)? = null,
    rationale: String? = null) =
    activity?.requestPermissions(permissions,grantedCallback,deniedCallback,resultCallback,rationale)
