/*
 * Call kinds as singleton objects, so RecentCall.equals compares them by identity, and a when over
 * them can be exhaustive.
 */
package br.com.cybenia.obadialer.data.model

sealed class RecentCallType {
    object OutgoingCall : RecentCallType()
    object VoicemailCall : RecentCallType()
    object MissedCall : RecentCallType()
    object AnsweredExternallyCall : RecentCallType()
    object RejectedCall : RecentCallType()
    object IncomingCall : RecentCallType()
    object BlockedCall : RecentCallType()
    object NotBlockedCall : RecentCallType()
}
