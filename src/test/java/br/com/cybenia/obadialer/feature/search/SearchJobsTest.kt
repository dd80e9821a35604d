/*
 * Tests ContactsSearchActivity over two contacts seeded before each test. It covers plain search,
 * the add-favorite mode started with PARAM_ADD_FAVORITE, and the add-to mode started with a phone
 * number and ADD_TO. open() builds the activity from the given extras and waits until names
 * appear. tap() forces a layout so the rows exist before clicking. id() and starred() read the
 * Contacts provider by display name to check what the screen wrote.
 */
package br.com.cybenia.obadialer.feature.search

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.provider.ContactsContract
import android.provider.ContactsContract.Contacts
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import br.com.cybenia.obadialer.Phone
import br.com.cybenia.obadialer.R
import br.com.cybenia.obadialer.blocking.ConfirmationDialogFragment
import br.com.cybenia.obadialer.data.model.ContactPhoneNumber
import br.com.cybenia.obadialer.data.model.ContactType
import br.com.cybenia.obadialer.data.model.RawContact
import br.com.cybenia.obadialer.data.repository.AnalyticsApi
import br.com.cybenia.obadialer.data.repository.impl.ContactRepositoryImpl
import br.com.cybenia.obadialer.feature.contact.AddEditContactActivity
import br.com.cybenia.obadialer.feature.contacts.ContactsAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {

    @Before
    fun setUp() {
        Phone.registerProviders()
        Phone.grant(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        val repository = ContactRepositoryImpl(Phone.app, Dispatchers.IO)
        // runBlocking waits for both inserts, so every test starts with exactly these two
        // contacts.
        runBlocking {
            repository.insertRecord(RawContact(firstName = "Alice Moreira", phoneNumbers = arrayListOf(ContactPhoneNumber("555-1234"))))
            repository.insertRecord(RawContact(firstName = "Bruno Lima", phoneNumbers = arrayListOf(ContactPhoneNumber("555-9876"))))
        }
    }

    private fun open(extras: Intent.() -> Unit = {}): ContactsSearchActivity {
        // The extras block is applied to the intent; the default adds none.
        val intent = Intent(Phone.app, ContactsSearchActivity::class.java).apply(extras)
        return Robolectric.buildActivity(ContactsSearchActivity::class.java, intent).setup().get()
            .also { settle { names(it).isNotEmpty() } }
    }

    private fun settle(done: () -> Boolean) {
        // Up to 40 rounds of idle plus 50 ms, about 2 s, then a last idle. It never fails by
        // itself, so callers assert afterwards.
        repeat(40) { Phone.idle(); if (done()) return; Thread.sleep(50) }
        Phone.idle()
    }

    private fun list(a: Activity) = a.findViewById<RecyclerView>(R.id.search_contacts)

    /**
     * Keeps only contact entries from the adapter's current list and skips any other ContactType
     * entries.
     */
    private fun names(a: Activity) = (list(a).adapter as ContactsAdapter).currentList
        .filterIsInstance<ContactType.ContactTypeValue>().map { it.value.name }

    private fun id(name: String) = Phone.app.contentResolver.query(
        Contacts.CONTENT_URI, arrayOf(Contacts._ID), "${Contacts.DISPLAY_NAME} = ?", arrayOf(name), null
    )!!.use { it.moveToFirst(); it.getLong(0) }

    private fun starred(name: String) = Phone.app.contentResolver.query(
        Contacts.CONTENT_URI, arrayOf(Contacts.STARRED), "${Contacts.DISPLAY_NAME} = ?", arrayOf(name), null
    )!!.use { it.moveToFirst(); it.getInt(0) }

    /** Taps the contact's row as a user does. */
    private fun tap(a: Activity, name: String) {
        val rv = list(a)
        // A measure spec of 0 is UNSPECIFIED. The layout into 1000 by 4000 px then makes the
        // RecyclerView bind holders for findViewHolderForAdapterPosition.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 4000)
        // The index into names is used as an adapter position, so it holds only while no
        // non-contact entry comes before the contact. An unknown name gives -1, and the !! below
        // throws.
        val position = names(a).indexOf(name)
        rv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(R.id.contact_item_card).performClick()
        Phone.idle()
    }

    @Test
    fun searchByNameAndByNumberListsTheMatchingContacts() {
        val search = open()
        // Both contacts are listed before any query, and their order is checked.
        assertEquals(listOf("Alice Moreira", "Bruno Lima"), names(search))
        val view = search.findViewById<SearchView>(R.id.search_view)

        // Passing false updates the query without submitting it, so filtering happens as the user
        // types.
        view.setQuery("ali", false)
        settle { names(search) == listOf("Alice Moreira") }
        assertEquals(listOf("Alice Moreira"), names(search))

        // Four digits from the middle of 555-9876 are enough to match by number.
        view.setQuery("9876", false)
        settle { names(search) == listOf("Bruno Lima") }
        assertEquals(listOf("Bruno Lima"), names(search))

        search.findViewById<android.view.View>(R.id.back_button).performClick()
        assertTrue(search.isFinishing)
    }

    @Test
    fun addFavoriteModeStarsOnConfirmAndTellsOfAnAlreadyStarredOne() {
        // Stars the second contact directly in the provider before the screen opens, so it starts
        // as a favorite.
        Phone.app.contentResolver.update(Contacts.CONTENT_URI, ContentValues().apply { put(Contacts.STARRED, 1) },
            "${Contacts._ID} = ?", arrayOf(id("Bruno Lima").toString()))
        // The extras the favorites tab's navigation action gives (its argument's default value).
        val search = open { putExtra("PARAM_ADD_FAVORITE", true) }
        val events = mutableListOf<String>()
        (search.supportFragmentManager.findFragmentById(R.id.container) as ContactsSearchFragment).firebaseAnalyticsRepository =
            object : AnalyticsApi {
                override fun logScreen(screenName: String) {}
                // Records only the content of each event. Replacing the fragment's analytics after
                // setup means only later events are counted.
                override fun logEvent(event: String, content: String) { events += content }
            }

        tap(search, "Bruno Lima")
        // An already-starred contact gets a message dialog rather than the confirmation fragment.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(search.getString(R.string.contacts_search_fragment_add_already_favorite_message, "Bruno Lima"),
            dialog.findViewById<TextView>(android.R.id.message).text.toString())
        dialog.dismiss()

        tap(search, "Alice Moreira")
        val confirm = search.supportFragmentManager.fragments.filterIsInstance<ConfirmationDialogFragment>().single()
        assertEquals(search.getString(R.string.add_favorite_title),
            confirm.requireView().findViewById<TextView>(R.id.title_view).text.toString())
        confirm.requireView().findViewById<android.view.View>(R.id.positive_button).performClick()
        settle { search.isFinishing }
        assertEquals(1, starred("Alice Moreira"))
        // Exactly one event is expected, so the tap on the already-starred contact must log
        // nothing.
        assertEquals(listOf("FAVORITE_ADD"), events)
        assertTrue(search.isFinishing)
    }

    @Test
    fun addToModeOpensTheEditScreenWithTheContactAndTheNumberAndClosesOnSave() {
        // The extras the dialer's "add to a contact" row sends.
        val search = open { putExtra(ContactsContract.Intents.Insert.PHONE, "555-0000"); putExtra("ADD_TO", true) }

        tap(search, "Alice Moreira")
        // The edit screen is started for a result, which the rest of the test sends back.
        val edit = shadowOf(search).nextStartedActivityForResult
        assertEquals(AddEditContactActivity::class.java.name, edit.intent.component?.className)
        assertEquals(id("Alice Moreira"), edit.intent.getLongExtra("contact_id", 0))
        assertEquals("555-0000", edit.intent.getStringExtra("phone"))

        // A cancelled result keeps the search open; the RESULT_OK below finishes it.
        shadowOf(search).receiveResult(edit.intent, Activity.RESULT_CANCELED, null)
        assertFalse(search.isFinishing)
        tap(search, "Alice Moreira")
        shadowOf(search).receiveResult(shadowOf(search).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        assertTrue(search.isFinishing)
    }
}
