/*
 * Contract for placing a call, with a callback for missing permission.
 */
package br.com.cybenia.obadialer.phone.contract

interface PhoneCaller {
    fun call(number: String, onPermissionRequired: () -> Unit, onCallStarted: (() -> Unit)?)
}
