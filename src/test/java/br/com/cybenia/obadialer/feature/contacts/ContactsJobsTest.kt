/*
 * Exercises the contacts tab of HomeActivity under Robolectric: list contents, the detail sheet
 * and its actions, the toolbar menu, favorites and deletion. Contacts are inserted with
 * ContactRepositoryImpl into the providers Phone.registerProviders sets up. openTab then builds a
 * HomeActivity, switches the bottom navigation to the contacts destination and keeps the
 * ContactsFragment in tab for later lookups. Loading is asynchronous, so values are polled with
 * settle, and started intents are read from the Robolectric shadows of the activity or the
 * application. setUp must run before any insert so that the providers and permissions exist.
 */
package br.com.cybenia.obadialer.feature.contacts

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.provider.ContactsContract
import android.telecom.TelecomManager
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import br.com.cybenia.obadialer.Phone
import br.com.cybenia.obadialer.R
import br.com.cybenia.obadialer.data.model.ContactPhoneNumber
import br.com.cybenia.obadialer.data.model.RawContact
import br.com.cybenia.obadialer.data.repository.impl.ContactRepositoryImpl
import br.com.cybenia.obadialer.feature.contact.AddEditContactActivity
import br.com.cybenia.obadialer.feature.home.HomeActivity
import br.com.cybenia.obadialer.feature.search.ContactsSearchActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ContactsJobsTest {
    /**
     * Assigned by openTab, and again on every openSheet; reading it before either runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tab: ContactsFragment

    @Before
    fun setUp() {
        Phone.registerProviders()
        Phone.grant(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_CALL_LOG, Manifest.permission.CALL_PHONE)
    }

    /**
     * Inserts one raw contact with name as its first name and one phone row per number, in
     * argument order.
     */
    private fun add(name: String, vararg numbers: String) = runBlocking {
        ContactRepositoryImpl(Phone.app, Dispatchers.IO)
            .insertRecord(RawContact(firstName = name, phoneNumbers = numbers.mapTo(ArrayList()) { ContactPhoneNumber(it) }))
    }

    /**
     * Checks before each of up to 60 idle-and-sleep rounds (about 3 s of sleep) and returns the
     * first value that satisfies until. If none does, it returns the last value read, so the
     * caller's assertEquals shows it. Example: until { it > 0 } over child counts 0, 0, 2 returns
     * 2 on the third read.
     */
    private fun <T> settle(until: (T) -> Boolean, read: () -> T): T {
        var v = read()
        repeat(60) { if (until(v)) return v; Phone.idle(); Thread.sleep(50); v = read() }
        return v
    }

    private fun openTab(): RecyclerView {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        Phone.answerRoleRequests(home)
        home.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.contactsFragment
        Phone.idle()
        // After the selection, the nav host's primary navigation fragment is the visible
        // destination, so the cast fails if navigation has not happened yet.
        val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        tab = host.childFragmentManager.primaryNavigationFragment as ContactsFragment
        // Drains every queued started activity, so later nextStartedActivity reads see only
        // intents caused by the test's own clicks.
        while (shadowOf(Phone.app).nextStartedActivity != null) Unit // recents' permission request
        return tab.requireView().findViewById(R.id.dialer_contacts_list)
    }

    /**
     * Rows without a name view map to null, which is how the trailing add-contact card shows up in
     * the list.
     */
    private fun names(list: RecyclerView) = (0 until list.childCount).map {
        list.getChildAt(it).findViewById<TextView>(R.id.contact_item_name)?.text?.toString()
    }

    /** Opens the detail sheet of the list's first contact. */
    private fun openSheet(): Dialog {
        // Each call builds a new HomeActivity and replaces tab, so later lookups use that
        // instance.
        val list = openTab()
        // Waits until at least one row is bound before clicking the first one.
        settle({ it > 0 }) { list.childCount }
        list.getChildAt(0).findViewById<View>(R.id.contact_item_card).performClick()
        return ShadowDialog.getLatestDialog()
    }

    /**
     * Reads STARRED from the first contact row only; the tests using it insert just one contact.
     */
    private fun starred() = Phone.app.contentResolver.query(ContactsContract.Contacts.CONTENT_URI,
        arrayOf(ContactsContract.Contacts.STARRED), null, null, null)!!.use { it.moveToFirst(); it.getInt(0) }

    /**
     * Display names of all aggregated contacts, in the order the provider returns them.
     */
    private fun contactNames() = Phone.app.contentResolver.query(ContactsContract.Contacts.CONTENT_URI,
        arrayOf(ContactsContract.Contacts.DISPLAY_NAME), null, null, null)!!
        .use { c -> List(c.count) { c.moveToPosition(it); c.getString(0) } }

    /**
     * nextStartedActivity removes the intent it returns, so each call reads a new one; the result
     * is null if none appears within the polling window.
     */
    private fun startedCall() = settle<Intent?>({ it != null }) { shadowOf(Phone.app).nextStartedActivity }

    @Test
    fun listShowsTheProvidersContactsOnceEachWithTheAddCardAndFollowsChanges() {
        add("Alice Moreira", "555-1234", "555-4321")
        add("Bruno Lima", "555-9876")
        val list = openTab()
        // A contact with two numbers still gives a single row, and the final null is the add card.
        assertEquals(listOf("Alice Moreira", "Bruno Lima", null), settle({ it.size == 3 }) { names(list) })
        assertEquals("AM", list.getChildAt(0).findViewById<TextView>(R.id.contact_item_initials).text.toString())
        add("Carla Souza", "555-0000")
        // A contact inserted while the list is on screen appears without reopening the tab, and
        // the add card moves to index 3.
        assertEquals(listOf("Alice Moreira", "Bruno Lima", "Carla Souza", null), settle({ it.size == 4 }) { names(list) })
        list.getChildAt(3).findViewById<View>(R.id.contact_add_card).performClick()
        val insert = shadowOf(tab.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, insert.action)
        // The add card asks the system contacts editor for a new raw contact instead of opening
        // the app's own form.
        assertEquals(ContactsContract.RawContacts.CONTENT_TYPE, insert.type)
    }

    @Test
    fun sheetOpensTheContactInTheSystemAppAndInTheEditor() {
        add("Alice Moreira", "555-1234")
        openSheet().findViewById<View>(R.id.contact_detail_details_button).performClick()
        val view = shadowOf(tab.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The last path segment of the VIEW intent is the contact id, which the edit intent must
        // carry as its contact_id extra.
        val id = view.data!!.lastPathSegment!!.toLong()
        // A second openSheet is needed because the first click left the previous sheet's activity.
        openSheet().findViewById<View>(R.id.contact_detail_edit_button).performClick()
        val edit = shadowOf(tab.requireActivity()).nextStartedActivity
        assertEquals(AddEditContactActivity::class.java.name, edit.component?.className)
        assertEquals(id, edit.getLongExtra("contact_id", -1))
    }

    @Test
    fun menuOpensSearchAndTheBlockedNumbers() {
        openTab()
        val home = tab.requireActivity()
        // The shadow TelecomManager is set below to return an intent with this action, and the
        // menu item must start it unchanged.
        val BLOCKED = "android.telecom.action.MANAGE_BLOCKED_NUMBERS"
        shadowOf(home).clickMenuItem(R.id.search_menu)
        assertEquals(ContactsSearchActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        // The phone's telecom service answers with its blocked-numbers screen.
        shadowOf(home.getSystemService(TelecomManager::class.java))
            .setManageBlockNumbersIntent(Intent(BLOCKED))
        shadowOf(home).clickMenuItem(R.id.blocked_numbers_manager_menu)
        assertEquals(BLOCKED, shadowOf(home).nextStartedActivity.action)
    }

    @Test
    fun sheetCallsTheOnlyNumber() {
        add("Alice Moreira", "555-1234")
        openSheet().findViewById<View>(R.id.contact_detail_call_button).performClick()
        val call = startedCall()
        // With a single number there is no picker; the call starts directly as ACTION_CALL to a
        // tel: uri of the stored number.
        assertEquals(Intent.ACTION_CALL, call?.action)
        assertEquals("tel:555-1234", call?.dataString)
    }

    @Test
    fun sheetWithTwoNumbersAsksWhichOneAndCallsIt() {
        add("Alice Moreira", "555-1234", "555-4321")
        openSheet().findViewById<View>(R.id.contact_detail_call_button).performClick()
        // With several numbers, a picker DialogFragment is added under this tag; settle waits
        // until it is attached.
        val picker = settle({ it != null }) {
            tab.parentFragmentManager.findFragmentByTag("ChooseActionBottomSheetDialog") as DialogFragment?
        }!!
        val options = picker.requireView().findViewById<RecyclerView>(R.id.options)
        // One option per number in insertion order, so index 1 is the second number added.
        settle({ it == 2 }) { options.childCount }
        assertEquals(tab.getString(R.string.choose_call_number_dialog_question, "Alice Moreira"),
            picker.requireView().findViewById<TextView>(R.id.title).text.toString())
        options.getChildAt(1).findViewById<View>(R.id.button).performClick()
        assertEquals("tel:555-4321", startedCall()?.dataString)
    }

    @Test
    fun starTogglesTheFavorite() {
        add("Alice Moreira", "555-1234")
        val star = openSheet().findViewById<Button>(R.id.contact_detail_favorite)
        star.performClick()
        // Each tap flips STARRED in the provider and the button label between the remove and add
        // strings; both update asynchronously, so both are polled.
        assertEquals(1, settle({ it == 1 }) { starred() })
        assertEquals(tab.getString(R.string.remove_favorite_label), settle({ it == tab.getString(R.string.remove_favorite_label) }) { star.text.toString() })
        star.performClick()
        assertEquals(0, settle({ it == 0 }) { starred() })
        assertEquals(tab.getString(R.string.add_favorite_label), settle({ it == tab.getString(R.string.add_favorite_label) }) { star.text.toString() })
    }

    private fun confirmDelete(button: Int) {
        openSheet().findViewById<View>(R.id.contact_detail_delete_contact_button).performClick()
        // Lets the confirmation dialog appear before it is fetched as the latest dialog.
        Phone.idle()
        val confirmation = ShadowDialog.getLatestDialog()
        assertEquals(tab.getString(R.string.contacts_delete_message, "Alice Moreira"),
            confirmation.findViewById<TextView>(R.id.message_view).text.toString())
        confirmation.findViewById<View>(button).performClick()
    }

    @Test
    fun removeDeletesTheContact() {
        add("Alice Moreira", "555-1234")
        confirmDelete(R.id.positive_button)
        // After confirming, the provider holds no contacts and the list keeps only the add card.
        assertEquals(emptyList<String>(), settle({ it.isEmpty() }) { contactNames() })
        val list = tab.requireView().findViewById<RecyclerView>(R.id.dialer_contacts_list)
        assertEquals(listOf<String?>(null), settle({ it.size == 1 }) { names(list) })
    }

    @Test
    fun backKeepsTheContact() {
        add("Alice Moreira", "555-1234")
        confirmDelete(R.id.negative_button)
        // With no state change to wait for, it runs a fixed 10 rounds so that a delete, if one
        // were started, would have time to land before the check.
        repeat(10) { Phone.idle(); Thread.sleep(50) }
        assertEquals(listOf("Alice Moreira"), contactNames())
    }
}
