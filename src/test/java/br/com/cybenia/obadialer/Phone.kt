/*
 * Test-side helpers that play the device under Robolectric: they install the contacts, call-log
 * and blocked-number providers at their authorities, grant permissions to the application, and
 * approve the dialer-role request. Callers register the providers before starting an activity,
 * call answerRoleRequests after it has started, and then idle so posted work finishes.
 */
package br.com.cybenia.obadialer

import android.app.Activity
import android.app.Application
import android.app.role.RoleManager
import android.content.Intent
import android.os.Looper
import android.telecom.TelecomManager
import host.BlockedNumberProviderStub
import host.CallLogProviderStub
import host.ContactsProviderStub
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * The phone's part for the start and the tests: its providers (the stand-ins in stubs/), the
 * permissions a user grants, and the answer of the system's dialer-role dialog.
 */
object Phone {
    val app: Application get() = RuntimeEnvironment.getApplication()

    fun registerProviders() {
        Robolectric.setupContentProvider(ContactsProviderStub::class.java, ContactsProviderStub.AUTHORITY)
        Robolectric.setupContentProvider(CallLogProviderStub::class.java, CallLogProviderStub.AUTHORITY)
        Robolectric.setupContentProvider(BlockedNumberProviderStub::class.java, BlockedNumberProviderStub.AUTHORITY)
    }

    /**
     * Permissions are granted on the application's shadow, so they hold for every activity and
     * resolver of the app for the rest of the test.
     */
    fun grant(vararg permissions: String) = shadowOf(app).grantPermissions(*permissions)

    /**
     * Answers the dialer-role requests that [activity] has made, as the role dialog does when the
     * user accepts: the role is held, the app is the default dialer, and each request gets RESULT_OK.
     */
    fun answerRoleRequests(activity: Activity) {
        while (true) {
            // Each poll removes one request from the started-for-result queue; unrelated requests
            // are skipped without an answer, and the loop ends when the queue is empty.
            val request = shadowOf(activity).nextStartedActivityForResult ?: break
            if (request.intent.action != RoleManager.ACTION_REQUEST_ROLE) continue
            shadowOf(app.getSystemService(RoleManager::class.java)).addHeldRole(RoleManager.ROLE_DIALER)
            shadowOf(app.getSystemService(TelecomManager::class.java)).setDefaultDialerPackage(app.packageName)
            // The result is delivered through Activity's hidden dispatchActivityResult, called
            // reflectively, so the activity-result registry routes it to the launcher that made
            // the request; idle then runs whatever that callback posted.
            ReflectionHelpers.callInstanceMethod<Unit>(
                activity, "dispatchActivityResult",
                ClassParameter.from(String::class.java, null),
                ClassParameter.from(Int::class.javaPrimitiveType, request.requestCode),
                ClassParameter.from(Int::class.javaPrimitiveType, Activity.RESULT_OK),
                ClassParameter.from(Intent::class.java, null),
                ClassParameter.from(String::class.java, "ACTIVITY_RESULT")
            )
            idle()
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
