/*
 * Lists the device's active SIM subscriptions, returning null instead of querying when
 * READ_PHONE_STATE is not granted.
 */
package br.com.cybenia.obadialer.di.module

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import br.com.cybenia.obadialer.phone.contract.SubscriptionProvider
import androidx.core.content.ContextCompat

class DefaultSubscriptionProvider(
    private val context: Context
) : SubscriptionProvider {

    /**
     * Checked again on every read, so a permission granted later is picked up on the next call.
     */
    private val lacksPhoneStatePerm: Boolean
        get() =
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED

    override fun getActiveSubscriptions(): List<SubscriptionInfo>? =
        if (lacksPhoneStatePerm) null else {
            (context.getSystemService(
                Context.TELEPHONY_SUBSCRIPTION_SERVICE
            ) as SubscriptionManager).activeSubscriptionInfoList
        }
}
