/*
 * Turns call log rows into RecentCall objects for the recents list. BaseContentResolver runs the
 * query with the URIs, selection, sort order and projection defined here, then passes the cursor
 * to convertCursorToContent. For each row, that method resolves the SIM slot against the active
 * subscriptions, looks up the number's contact and asks the blocked-number store whether the
 * number is blocked, all on the injected dispatcher. Nothing is returned unless the app is the
 * default dialer.
 */
package br.com.cybenia.obadialer.contentresolver

import android.Manifest
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.CallLog
import android.telephony.SubscriptionInfo
import br.com.cybenia.obadialer.blocking.isDefaultDialer
import br.com.cybenia.obadialer.blocking.toLocalDateTime
import br.com.cybenia.obadialer.data.contentresolver.base.BaseContentResolver
import br.com.cybenia.obadialer.data.contentresolver.base.BaseContentResolver.SelectionBuilder
import br.com.cybenia.obadialer.data.model.Contact
import br.com.cybenia.obadialer.data.model.RecentCall
import br.com.cybenia.obadialer.data.model.RecentCallType
import br.com.cybenia.obadialer.data.repository.BlockedNumberApi
import br.com.cybenia.obadialer.data.repository.PerformanceApi
import br.com.cybenia.obadialer.phone.contract.SubscriptionProvider
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

open class RecentsContentResolver(
    private val context: Context,
    private val simCardManager: SubscriptionProvider,
    private val firebaseRepository: PerformanceApi,
    private val blockContactManager: BlockedNumberApi,
    private val dispatcher: CoroutineDispatcher
) : BaseContentResolver<RecentCall>(context, dispatcher) {
    override val contentUri: Uri
        get() = CallLog.Calls.CONTENT_URI

    override val filterUri: Uri
        get() = CallLog.Calls.CONTENT_FILTER_URI

    override val permissions = arrayOf(
        Manifest.permission.READ_CALL_LOG,
        Manifest.permission.WRITE_CALL_LOG,
        Manifest.permission.READ_PHONE_STATE
    )

    override val selection: String
        get() = SelectionBuilder()
            .apply {
                // getFilter comes from the base class; with no filter the builder gets no clause
                // and the whole call log matches.
                val query = getFilter()
                if (query != null) {
                    // Double single quotes so the filter stays inside the SQL string literal
                    val escaped = query.replace("'", "''")
                    // For example, the filter O'Neil becomes O''Neil and the clause reads (name
                    // LIKE '%O''Neil%' OR number LIKE '%O''Neil%'), matching the text anywhere in
                    // either column.
                    whereRaw(
                        "(" +
                                "${CallLog.Calls.CACHED_NAME} LIKE '%$escaped%' " +
                                "OR ${CallLog.Calls.NUMBER} LIKE '%$escaped%'" +
                                ")"
                    )
                }
            }.build()

    override val sortOrder: String
        get() {
            // With limit 20 and offset 40 this yields "date DESC LIMIT 20 OFFSET 40", the third
            // page of newest-first calls; with no limit only the single newest call is read.
            return if (getLimit() != null) {
                "${CallLog.Calls.DATE} DESC LIMIT ${getLimit()} OFFSET ${getOffset()}"
            } else {
                "${CallLog.Calls.DATE} DESC LIMIT 1"
            }
        }

    override val projection: Array<String>
        get() = arrayOf(
            CallLog.Calls._ID,
            CallLog.Calls.NUMBER,
            CallLog.Calls.NUMBER_PRESENTATION,
            CallLog.Calls.DATE,
            CallLog.Calls.DURATION,
            CallLog.Calls.CACHED_NAME,
            CallLog.Calls.TYPE,
            CallLog.Calls.PHONE_ACCOUNT_ID
        )

    /**
     * A null cursor also gives an empty list, since moveToNext is only reached through a safe
     * call. Columns are looked up by name on each row, so the projection must keep every column
     * read below.
     */
    override suspend fun convertCursorToContent(cursor: Cursor?): ArrayList<RecentCall> {
        return withContext(dispatcher) {
            val recentContacts = arrayListOf<RecentCall>()

            // Checked before the trace starts, so no trace is recorded when the app is not the
            // default dialer.
            if (!context.isDefaultDialer()) {
                return@withContext recentContacts
            }

            val trace = firebaseRepository.startTrace("RECENTS_CONTENT_LOAD")
            // Fetched once before the loop and reused for every row's SIM lookup.
            val activeSubscriptionInfoList = simCardManager.getActiveSubscriptions()
            while (cursor?.moveToNext() == true) {
                val subscriptionId =
                    cursor.getString(
                        cursor.getColumnIndex(CallLog.Calls.PHONE_ACCOUNT_ID)
                    )

                val subscriptionIdx =
                    getSubscriptionIndexByAccountId(subscriptionId, activeSubscriptionInfoList)

                val number =
                    cursor.getString(
                        cursor.getColumnIndex(CallLog.Calls.NUMBER)
                    )

                // A new phone lookup runs for every call row, so the work grows with the number of
                // rows; only the first match is kept as the contact.
                val contactData = ContactPhoneLookupContentResolver(
                    context = context,
                    phoneNumber = number,
                    firebasePerformanceRepository = firebaseRepository
                ).loadContent()

                val contact: Contact? = contactData.firstOrNull()

                val type = cursor.getInt(
                    cursor.getColumnIndex(CallLog.Calls.TYPE)
                )

                val date = Date(
                    cursor.getLong(
                        cursor.getColumnIndex(CallLog.Calls.DATE)
                    )
                )

                // Also queried once per row; the result is stored on the RecentCall as
                // numberBlocked.
                val isBlockedNumber = blockContactManager.isBlocked(number)

                recentContacts.add(
                    RecentCall(
                        id = cursor.getLong(
                            cursor.getColumnIndex(CallLog.Calls._ID),
                        ),
                        typeRecent = getCallTypeName(type),
                        number = number,
                        duration = cursor.getLong(
                            cursor.getColumnIndex(CallLog.Calls.DURATION),
                        ),
                        simCard = subscriptionIdx,
                        date = date.toLocalDateTime(),
                        cachedName = cursor.getString(
                            cursor.getColumnIndex(CallLog.Calls.CACHED_NAME),
                        ),
                        subscriptionId = subscriptionId,
                        contactLookup = contact,
                        numberBlocked = isBlockedNumber
                    )
                )
            }
            trace.stop()
            return@withContext recentContacts
        }
    }

    // Returns -1 when the SIM index cannot be determined and -2 when no subscription matches
    private fun getSubscriptionIndexByAccountId(
        subscriptionId: String?,
        activeSubscriptions: List<SubscriptionInfo>?,
    ): Int {
        // With a single active SIM there is nothing to choose between, so -1 is returned even when
        // the id would match.
        if (subscriptionId.isNullOrBlank() ||
            activeSubscriptions == null ||
            activeSubscriptions.size == 1
        ) {
            return -1
        }
        // Matches either the numeric subscription id as text or an account id ending in the SIM's
        // ICC id; with two SIMs whose ids are 3 and 4, the account id "4" returns index 1.
        activeSubscriptions.forEachIndexed { idx, from ->
            if (subscriptionId == from.subscriptionId.toString() ||
                subscriptionId.endsWith(from.iccId ?: "_")
            ) {
                return idx
            }
        }
        return -2
    }

    /**
     * Any other call log type value maps to NotBlockedCall.
     */
    private fun getCallTypeName(type: Int): RecentCallType {
        return when (type) {
            CallLog.Calls.INCOMING_TYPE -> RecentCallType.IncomingCall
            CallLog.Calls.OUTGOING_TYPE -> RecentCallType.OutgoingCall
            CallLog.Calls.MISSED_TYPE -> RecentCallType.MissedCall
            CallLog.Calls.VOICEMAIL_TYPE -> RecentCallType.VoicemailCall
            CallLog.Calls.REJECTED_TYPE -> RecentCallType.RejectedCall
            CallLog.Calls.BLOCKED_TYPE -> RecentCallType.BlockedCall
            else -> RecentCallType.NotBlockedCall
        }
    }
}
