/*
 * Tests the favorites tab of HomeActivity under Robolectric, using contacts written through
 * ContactRepositoryImpl and the default-number store in AppDatabase. Each test seeds contacts with
 * contact(). Then openFavorites() builds the activity, answers its role requests, switches the
 * bottom navigation to favorites and returns the fragment on screen. The list and the stores
 * update asynchronously, so checks go through waitFor, which idles and polls until a value
 * appears. Results are read from outside the screen: the started ACTION_CALL intent, the STARRED
 * column, the saved default number and the pinned shortcuts.
 */
package br.com.cybenia.obadialer.feature.favorites

import android.Manifest
import android.content.Intent
import android.content.pm.ShortcutManager
import android.net.Uri
import android.provider.ContactsContract.Contacts
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import br.com.cybenia.obadialer.Phone
import br.com.cybenia.obadialer.R
import br.com.cybenia.obadialer.core.ui.OptionsBottomSheet
import br.com.cybenia.obadialer.data.entity.FavoriteContactDefaultNumberEntity
import br.com.cybenia.obadialer.data.local.database.helper.AppDatabase
import br.com.cybenia.obadialer.data.model.ContactPhoneNumber
import br.com.cybenia.obadialer.data.model.RawContact
import br.com.cybenia.obadialer.data.repository.impl.ContactRepositoryImpl
import br.com.cybenia.obadialer.data.repository.impl.FavoriteContactDefaultNumberRepositoryImpl
import br.com.cybenia.obadialer.feature.home.HomeActivity
import br.com.cybenia.obadialer.feature.search.ContactsSearchActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FavoritesJobsTest {
    /**
     * A getter rather than a stored value, so each use reads the application of the running test;
     * Robolectric creates a new one per test.
     */
    private val app get() = Phone.app
    /**
     * Each access builds a new repository; callers block on it with runBlocking, so seeding is
     * done before the screen is opened.
     */
    private val contacts get() = ContactRepositoryImpl(app, Dispatchers.IO)
    private val defaults get() = FavoriteContactDefaultNumberRepositoryImpl(AppDatabase.getDatabase(app).defaultNumberDao, Dispatchers.IO)
    /**
     * Both are set only by openFavorites(), so helpers that use home or controller need it to have
     * run first.
     */
    private lateinit var home: HomeActivity
    private lateinit var controller: ActivityController<HomeActivity>

    @Before
    fun setUp() {
        Phone.registerProviders()
        // READ_CALL_LOG comes with the dialer role; the list's change observer needs it.
        Phone.grant(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG)
    }

    private fun contact(name: String, vararg numbers: String, starred: Boolean = true): Long = runBlocking {
        // The id is the last segment of the first result's URI. It is used both for addToFavorites
        // and as the Contacts _id in isStarred, so these tests rely on the two ids matching. A
        // null result or URI throws here.
        val id = contacts.insertRecord(RawContact(firstName = name, phoneNumbers = ArrayList(numbers.map { ContactPhoneNumber(it) })))!![0].uri!!.lastPathSegment!!.toLong()
        // Passing starred = false leaves the contact out of favorites, which
        // listsStarredContactsWithInitials uses to check filtering.
        if (starred) contacts.addToFavorites(id)
        id
    }

    private fun openFavorites(): Fragment {
        // setup() moves the activity through create, start and resume, so its views and nav host
        // exist before the tab switch.
        controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        home = controller.get()
        Phone.answerRoleRequests(home)
        home.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.favoritesFragment
        Phone.idle()
        // For a NavHostFragment, the primary navigation fragment of its child manager is the
        // fragment of the current destination, here favorites.
        return (home.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
    }

    private fun <T> waitFor(what: () -> T?): T {
        // Up to 100 rounds, 50 ms apart, so about 5 s plus idle time. Because repeat is inline,
        // return it leaves waitFor with the first non-null value.
        repeat(100) { Phone.idle(); what()?.let { return it }; Thread.sleep(50) }
        throw AssertionError("timed out")
    }

    private fun tiles(f: Fragment) = f.requireView().findViewById<RecyclerView>(R.id.favorites_list)
    private fun tile(f: Fragment, name: String): View = waitFor {
        val list = tiles(f)
        (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.favorite_item_name).text == name }
    }.findViewById(R.id.favorite_item_card)

    /**
     * nextStartedActivity removes the intent from the queue. A started intent that is not
     * ACTION_CALL is dropped and gives null, so waitFor keeps polling.
     */
    private fun nextCall(): Uri? = shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CALL }?.data
    private fun tel(number: String) = Uri.fromParts("tel", number, null)
    private fun isStarred(id: Long) = app.contentResolver.query(Contacts.CONTENT_URI, arrayOf(Contacts.STARRED), "_id = $id", null, null)!!
        .use { it.moveToFirst(); it.getInt(0) == 1 }

    @Test
    fun listsStarredContactsWithInitials() {
        contact("Ana Souza", "555-0101")
        contact("Bia Lima", "555-0202", starred = false)
        val f = openFavorites()

        val ana = tile(f, "Ana Souza")
        assertEquals("AS", ana.findViewById<TextView>(R.id.favorite_item_initials).text.toString())
        // A count of 1 shows the unstarred second contact was left out.
        assertEquals(1, tiles(f).adapter!!.itemCount)
        assertEquals(View.GONE, f.requireView().findViewById<View>(R.id.favorites_title).visibility)
    }

    @Test
    fun emptyStateAddOpensSearchAndAStarredContactAppears() {
        val f = openFavorites()
        waitFor { f.requireView().findViewById<View>(R.id.favorites_title).takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.VISIBLE, f.requireView().findViewById<View>(R.id.favorites_empty_icon).visibility)

        f.requireView().findViewById<View>(R.id.add_button).performClick()
        // The search is started from home's shadow, since the fragment launches it through the
        // activity.
        val search = shadowOf(home).nextStartedActivity
        assertEquals(ContactsSearchActivity::class.java.name, search.component?.className)
        assertTrue(search.getBooleanExtra("PARAM_ADD_FAVORITE", false))

        // The contact is starred after the screen is open, so its tile appearing shows the list
        // follows provider changes.
        contact("Caio Reis", "555-0303")
        tile(f, "Caio Reis")
    }

    @Test
    fun oneNumberFavoriteIsCalledOnTap() {
        contact("Ana Souza", "555-0101")
        val f = openFavorites()
        tile(f, "Ana Souza").performClick()
        assertEquals(tel("555-0101"), waitFor { nextCall() })
    }

    @Test
    fun twoNumberFavoriteAsksRemembersAndThenCallsDirectly() {
        val id = contact("Ana Souza", "555-0101", "555-0202")
        val f = openFavorites()
        tile(f, "Ana Souza").performClick()

        // The nullable cast yields null until the sheet is attached, which keeps waitFor polling.
        val sheet = waitFor { f.parentFragmentManager.findFragmentByTag("ChooseActionBottomSheetDialog") as OptionsBottomSheet? }
        // Lets the sheet's list lay out its rows before getChildAt reads them.
        Phone.idle()
        sheet.requireView().findViewById<CheckBox>(R.id.remember_checkbox).isChecked = true
        val options = sheet.requireView().findViewById<RecyclerView>(R.id.options)
        // Child 1 is the second option; the next assert expects it to be the second number,
        // 555-0202.
        options.getChildAt(1).findViewById<View>(R.id.button).performClick()
        assertEquals(tel("555-0202"), waitFor { nextCall() })
        // Polls because the default may be written after the call has started.
        assertEquals("555-0202", waitFor { runBlocking { defaults.findRecord(id) } }.contactNumber)

        tile(f, "Ana Souza").performClick()
        assertEquals(tel("555-0202"), waitFor { nextCall() })
    }

    @Test
    fun numberSheetClosesWhenTheScreenIsRecreated() {
        contact("Ana Souza", "555-0101", "555-0202")
        val f = openFavorites()
        tile(f, "Ana Souza").performClick()
        waitFor { f.parentFragmentManager.findFragmentByTag("ChooseActionBottomSheetDialog") }

        // recreate() destroys the activity and builds a new one, so the lookup must go through
        // controller.get() rather than the old home.
        controller.recreate()
        Phone.idle()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        assertNull(host.childFragmentManager.findFragmentByTag("ChooseActionBottomSheetDialog"))
    }

    private fun longPressAndPick(f: Fragment, name: String, button: Int) {
        tile(f, name).performLongClick()
        Phone.idle()
        // The long press is expected to open a dialog; the button id chooses which action to take.
        ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()
    }

    @Test
    fun removeUnstarsAndForgetsTheDefault() {
        val id = contact("Ana Souza", "555-0101", "555-0202")
        // A default is seeded first so the test can check that removing the favorite also deletes
        // it.
        runBlocking { defaults.saveRecord(FavoriteContactDefaultNumberEntity(contactId = id, contactNumber = "555-0202", contactNumbersCount = 2)) }
        val f = openFavorites()
        longPressAndPick(f, "Ana Souza", R.id.favorite_item_detail_remov_fav)

        waitFor { f.requireView().findViewById<View>(R.id.favorites_title).takeIf { it.visibility == View.VISIBLE } }
        assertFalse(isStarred(id))
        assertNull(runBlocking { defaults.findRecord(id) })
    }

    @Test
    fun sendToLauncherPinsAShortcutThatCallsTheNumber() {
        contact("Ana Souza", "555-0101")
        val f = openFavorites()
        longPressAndPick(f, "Ana Souza", R.id.favorite_item_detail_send_to_launcher)

        // firstOrNull is null until a shortcut is pinned, so waitFor retries.
        val shortcut = waitFor { app.getSystemService(ShortcutManager::class.java).pinnedShortcuts.firstOrNull() }
        assertEquals("Ana Souza", shortcut.shortLabel.toString())
        assertEquals(Intent.ACTION_CALL, shortcut.intent!!.action)
        assertEquals(tel("555-0101"), shortcut.intent!!.data)
    }
}
