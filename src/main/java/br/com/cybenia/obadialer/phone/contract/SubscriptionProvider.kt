/*
 * Single-method contract, so it can be implemented with a lambda.
 */
package br.com.cybenia.obadialer.phone.contract

import android.telephony.SubscriptionInfo

fun interface SubscriptionProvider {
    fun getActiveSubscriptions(): List<SubscriptionInfo>?
}
