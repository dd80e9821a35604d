/*
 * Tests the recents tab of HomeActivity against the call log, contacts and blocked-number
 * providers. call() seeds call-log rows. open() grants permissions, builds the activity and takes
 * the primary navigation fragment as RecentsFragment, so recents must be the start destination.
 * open() also sets home, controller, fragment and list, so every helper that reads the screen
 * needs it first. The list fills asynchronously and is paged, so row(), dialog(), detail() and
 * shows() all poll through settle(). Results are checked both on screen and by querying the
 * providers directly.
 */
package br.com.cybenia.obadialer.feature.recents

import android.Manifest
import android.app.Dialog
import android.content.ContentValues
import android.os.Looper
import android.provider.BlockedNumberContract.BlockedNumbers
import android.provider.CallLog
import android.provider.ContactsContract
import android.view.View
import android.widget.TextView
import androidx.arch.core.internal.SafeIterableMap
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import br.com.cybenia.obadialer.Phone
import br.com.cybenia.obadialer.R
import br.com.cybenia.obadialer.data.model.ContactPhoneNumber
import br.com.cybenia.obadialer.data.model.RawContact
import br.com.cybenia.obadialer.data.repository.impl.ContactRepositoryImpl
import br.com.cybenia.obadialer.feature.contact.AddEditContactActivity
import br.com.cybenia.obadialer.feature.home.HomeActivity
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RecentsJobsTest {
    private lateinit var home: HomeActivity
    private lateinit var controller: ActivityController<HomeActivity>
    private lateinit var fragment: RecentsFragment
    private lateinit var list: RecyclerView

    @Before
    fun setUp() = Phone.registerProviders()

    /**
     * Returns as soon as until holds. Otherwise it advances the main looper by 50 ms of virtual
     * time and sleeps 20 ms of real time for background work, for up to 100 rounds. It returns the
     * last value even if the condition never held, so the caller's assert reports what was seen.
     */
    private fun <T> settle(read: () -> T, until: (T) -> Boolean): T {
        var v = read()
        repeat(100) {
            if (until(v)) return v
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20); v = read()
        }
        return v
    }

    private fun call(number: String, minutesAgo: Int, type: Int = CallLog.Calls.INCOMING_TYPE) {
        Phone.app.contentResolver.insert(CallLog.Calls.CONTENT_URI, ContentValues().apply {
            put(CallLog.Calls.NUMBER, number)
            // The Long factor keeps the product out of Int range; with Int alone, more than about
            // 35,791 minutes would overflow.
            put(CallLog.Calls.DATE, System.currentTimeMillis() - minutesAgo * 60_000L)
            put(CallLog.Calls.TYPE, type)
        })
    }

    private fun numbers(uri: android.net.Uri, column: String) =
        Phone.app.contentResolver.query(uri, arrayOf(column), null, null, null)!!.use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }

    private fun open() {
        Phone.grant(Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.CALL_PHONE)
        // Permissions are granted before the activity is built, so they are in place from
        // creation.
        controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        home = controller.get()
        Phone.answerRoleRequests(home)
        val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        fragment = host.childFragmentManager.primaryNavigationFragment as RecentsFragment
        list = fragment.requireView().findViewById(R.id.recents_list)
    }

    /** The row at [position] (scrolled to), as "number|type text". */
    private fun row(position: Int): String? {
        // Scrolling first makes the RecyclerView bind the holder at that position. A row that
        // never binds gives null.
        list.scrollToPosition(position)
        val view = settle({ list.findViewHolderForAdapterPosition(position)?.itemView }) { it != null } ?: return null
        return view.findViewById<TextView>(R.id.recent_item_name).text.toString() + "|" +
            view.findViewById<TextView>(R.id.recent_item_call_type).text
    }

    private fun dialog(): Dialog =
        settle({ ShadowDialog.getLatestDialog() }) { it.isShowing && it.findViewById<View>(R.id.positive_button) != null }

    private fun detail(position: Int): Dialog {
        // row() scrolls the position into view and waits for it, so the holder below is not null.
        row(position)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Matches only a dialog that has recents_detail_number, so an older confirmation dialog is
        // not taken.
        return settle({ ShadowDialog.getLatestDialog() }) { it.isShowing && it.findViewById<View>(R.id.recents_detail_number) != null }
    }

    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Dialog.click(id: Int) = findViewById<View>(id).performClick()

    /**
     * The assert runs on the settled value, so a timeout fails with the last value read.
     */
    private fun <T> shows(expected: T, read: () -> T) = assertEquals(expected, settle(read) { it == expected })

    @Test
    fun listShowsTwentyCallsNewestFirstEachOnceWithTheirType() {
        val types = listOf(CallLog.Calls.INCOMING_TYPE to "Incoming call", CallLog.Calls.OUTGOING_TYPE to "Outgoing call",
            CallLog.Calls.MISSED_TYPE to "Missed call", CallLog.Calls.REJECTED_TYPE to "Rejected call")
        // Call i is i hours old and numbered "55500" + i, for example 555001 for i = 1. Its type
        // is types[i % 4], so i = 1 is outgoing and i = 4 incoming. The expected list running
        // 1..20 therefore means newest first.
        for (i in 1..20) call("55500$i", i * 60, types[i % 4].first)
        open()

        val rows = (0 until 20).map { row(it) }
        assertEquals((1..20).map { "55500$it|" + types[it % 4].second }, rows)
        assertEquals(20, list.adapter!!.itemCount)
    }

    @Test
    fun resumingAgainKeepsOneListObserver() {
        call("111", 1)
        open()
        // Each pause and resume is a chance to add another observer; the check below counts them.
        repeat(2) { controller.pause().resume() }
        Phone.idle()

        val pages = ViewModelProvider(fragment)[RecentsViewModel::class.java].recentsPagingData
        // Reads the private mObservers map of recentsPagingData by reflection, so this depends on
        // that androidx field name.
        assertEquals(1, ReflectionHelpers.getField<SafeIterableMap<*, *>>(pages, "mObservers").size())
        shows(listOf("111|Incoming call")) { listOf(row(0)) }
    }

    @Test
    fun detailDeleteRemovesThatCall() {
        call("111", 1); call("222", 2); call("333", 3)
        open()

        // Position 1 is "222", the second newest; its delete button opens a confirmation.
        detail(1).click(R.id.recents_detail_clean_call_log_button)
        dialog().click(R.id.positive_button)

        // Sorted, so the check does not depend on the provider's row order.
        assertEquals(listOf("111", "333"), numbers(CallLog.Calls.CONTENT_URI, CallLog.Calls.NUMBER).sorted())
        shows(listOf("111|Incoming call", "333|Incoming call")) { listOf(row(0), row(1)) }
        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun clearEmptiesTheLogAndTheEmptyLogShowsTheOneButtonNotice() {
        call("111", 1); call("222", 2)
        open()
        // Waits for the list to fill before using the menu.
        row(0)

        // Selects the menu item through the activity, as a tap on the action bar would.
        shadowOf(home).clickMenuItem(R.id.delete_recents_calls_menu)
        dialog().click(R.id.positive_button)
        assertEquals(emptyList<String>(), numbers(CallLog.Calls.CONTENT_URI, CallLog.Calls.NUMBER))
        shows(View.GONE) { list.visibility }

        // The second clear runs on an empty log, which should show the one-button notice instead
        // of a confirmation.
        shadowOf(home).clickMenuItem(R.id.delete_recents_calls_menu)
        val notice = dialog()
        assertEquals(home.getString(R.string.all_right_label), notice.text(R.id.positive_button))
        assertEquals(View.VISIBLE, notice.findViewById<View>(R.id.positive_button).visibility)
        assertEquals(View.GONE, notice.findViewById<View>(R.id.negative_button).visibility)
    }

    @Test
    fun blockThenUnblockChangesTheProviderAndTheRow() {
        call("5550100", 1, CallLog.Calls.MISSED_TYPE)
        open()

        val sheet = detail(0)
        assertEquals("Block", sheet.text(R.id.recents_detail_block_button))
        sheet.click(R.id.recents_detail_block_button)
        // Blocking writes the number as COLUMN_ORIGINAL_NUMBER in the blocked-number provider.
        assertEquals(listOf("5550100"), numbers(BlockedNumbers.CONTENT_URI, BlockedNumbers.COLUMN_ORIGINAL_NUMBER))

        // detail(0) reopens the sheet on every settle round until the row's state has reloaded and
        // the button reads Unblock.
        shows("Unblock") { detail(0).text(R.id.recents_detail_block_button) }
        // The sheet left open by the last round of shows is the latest dialog.
        ShadowDialog.getLatestDialog().click(R.id.recents_detail_block_button)
        assertEquals(emptyList<String>(), numbers(BlockedNumbers.CONTENT_URI, BlockedNumbers.COLUMN_ORIGINAL_NUMBER))
        shows("Block") { detail(0).text(R.id.recents_detail_block_button) }
    }

    @Test
    fun detailEditAndSaveOpenTheEditScreenWithTheContactIdOrTheNumber() {
        runBlocking {
            ContactRepositoryImpl(Phone.app, Dispatchers.IO)
                .insertRecord(RawContact(firstName = "Alice Moreira", phoneNumbers = arrayListOf(ContactPhoneNumber("5551234"))))
        }
        // single() also asserts that exactly one contact exists.
        val contactId = numbers(ContactsContract.Contacts.CONTENT_URI, ContactsContract.Contacts._ID).single().toLong()
        // The known number is the newer call, so position 0 is the saved contact and position 1
        // the unknown number.
        call("5551234", 1); call("5550000", 2)
        open()

        val known = detail(0)
        assertEquals("Edit contact", known.text(R.id.recents_detail_edit_button))
        known.click(R.id.recents_detail_edit_button)
        var started = shadowOf(home).nextStartedActivity
        assertEquals(AddEditContactActivity::class.java.name, started.component?.className)
        // Defaults to -1 so that a missing extra fails the check.
        assertEquals(contactId, started.getLongExtra("contact_id", -1))

        val unknown = detail(1)
        assertEquals("Save contact", unknown.text(R.id.recents_detail_edit_button))
        unknown.click(R.id.recents_detail_edit_button)
        started = shadowOf(home).nextStartedActivity
        assertEquals(AddEditContactActivity::class.java.name, started.component?.className)
        assertEquals("5550000", started.getStringExtra("phone"))
    }
}
