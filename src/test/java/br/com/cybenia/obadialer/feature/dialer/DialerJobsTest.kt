/*
 * Tests the dialer screen under Robolectric: keypad input, tones and vibration, back navigation,
 * calling, contact suggestions and the permission prompt. open either takes a given intent or
 * reuses the one HomeActivity starts from its dialpad button. It builds DialerActivity with that
 * intent and gives the DialerFragment an analytics stub that records events into events. type sets
 * the input, advances the main looper past the input delay and lays out the suggestions list so
 * its rows can be read. setUp puts the ringer in normal mode, which the keypad test needs for
 * tones.
 */
package br.com.cybenia.obadialer.feature.dialer

import android.Manifest
import android.content.Intent
import android.media.AudioManager
import android.media.ToneGenerator
import android.net.Uri
import android.os.Looper
import android.os.Vibrator
import android.provider.ContactsContract
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.cybenia.obadialer.Phone
import br.com.cybenia.obadialer.R
import br.com.cybenia.obadialer.data.model.ContactPhoneNumber
import br.com.cybenia.obadialer.data.model.RawContact
import br.com.cybenia.obadialer.data.repository.AnalyticsApi
import br.com.cybenia.obadialer.data.repository.impl.ContactRepositoryImpl
import br.com.cybenia.obadialer.feature.home.HomeActivity
import br.com.cybenia.obadialer.feature.search.ContactsSearchActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToneGenerator
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DialerJobsTest {
    private val app get() = Phone.app
    /**
     * Holds "event:content" strings from the analytics stub; each test gets a new instance, so it
     * starts empty.
     */
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        Phone.registerProviders()
        Phone.grant(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        // Normal ringer mode makes key presses play tones; the keypad test later switches to
        // vibrate and checks that tones stop.
        app.getSystemService(AudioManager::class.java).ringerMode = AudioManager.RINGER_MODE_NORMAL
    }

    /** Opens the dialer with the intent home's floating button starts, or with [intent]. */
    private fun open(intent: Intent? = null): DialerActivity {
        // Without a given intent, the dialer gets exactly the intent home starts from its dialpad
        // button, extras included.
        val start = intent ?: Robolectric.buildActivity(HomeActivity::class.java).setup().get().let { home ->
            Phone.answerRoleRequests(home)
            home.findViewById<View>(R.id.open_dialpad).performClick()
            shadowOf(home).nextStartedActivity
        }
        val dialer = Robolectric.buildActivity(DialerActivity::class.java, start).setup().get()
        Phone.idle()
        (dialer.supportFragmentManager.findFragmentById(R.id.dialer_container) as DialerFragment)
            .firebaseAnalyticsRepository = object : AnalyticsApi {
                override fun logScreen(screenName: String) {}
                override fun logEvent(event: String, content: String) { events += "$event:$content" }
            }
        return dialer
    }

    private fun DialerActivity.input() = findViewById<EditText>(R.id.input_number)
    private fun DialerActivity.click(id: Int) = findViewById<View>(id).performClick()
    private fun DialerActivity.type(text: String): RecyclerView {
        input().setText(text)
        // Moves the main looper clock 250 ms ahead so a delayed search runs, then idles and sleeps
        // while suggestions load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        val list = findViewById<RecyclerView>(R.id.contacts)
        repeat(40) { Phone.idle(); Thread.sleep(25) }
        // A manual measure and layout create the child rows without a real frame pass.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        return list
    }
    /**
     * mapNotNull drops rows without a name view, such as the add and add-to cards.
     */
    private fun RecyclerView.names() = (0 until childCount).mapNotNull {
        getChildAt(it).findViewById<TextView>(R.id.dialer_contact_item_name)?.text?.toString()
    }

    @Test
    fun keypadTypesDeletesClearsTonesVibratesAndBackGoesHome() {
        val dialer = open()
        val keys = listOf(R.id.key_1_card, R.id.key_2_card, R.id.key_3_card, R.id.key_4_card, R.id.key_5_card,
            R.id.key_6_card, R.id.key_7_card, R.id.key_8_card, R.id.key_9_card, R.id.key_0_card,
            R.id.key_star_card, R.id.key_hex_card)
        keys.forEach { dialer.click(it) }
        // A long press on 0 adds '+', so 12 taps plus this give the 13-character string below.
        dialer.findViewById<View>(R.id.key_0_card).performLongClick()
        assertEquals("1234567890*#+", dialer.input().text.toString())
        // Digits map to TONE_DTMF_0 plus the digit, star to TONE_DTMF_S and hash to TONE_DTMF_P.
        // The long press plays no tone, so exactly 12 tones are recorded.
        assertEquals(listOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 0).map { ToneGenerator.TONE_DTMF_0 + it } +
            listOf(ToneGenerator.TONE_DTMF_S, ToneGenerator.TONE_DTMF_P), ShadowToneGenerator.getPlayedTones().map { it.type() })
        // The shadow vibrator records the duration of the last vibration, expected to be 50 ms.
        assertEquals(50L, shadowOf(app.getSystemService(Vibrator::class.java)).milliseconds)
        app.getSystemService(AudioManager::class.java).ringerMode = AudioManager.RINGER_MODE_VIBRATE
        dialer.click(R.id.key_5_card)
        // In vibrate mode the key still adds a digit but plays no tone, so the count stays 12.
        assertEquals(12, ShadowToneGenerator.getPlayedTones().size)

        dialer.click(R.id.delete_button)
        // One delete removes the 5 typed in vibrate mode, bringing back the earlier text.
        assertEquals("1234567890*#+", dialer.input().text.toString())
        dialer.findViewById<View>(R.id.delete_button).performLongClick()
        // A long press on delete clears the whole input.
        assertEquals("", dialer.input().text.toString())

        dialer.onBackPressed()
        // When the dialer was opened from home, back starts HomeActivity and finishes the dialer.
        assertEquals(HomeActivity::class.java.name, shadowOf(dialer).nextStartedActivity.component?.className)
        assertTrue(dialer.isFinishing)
    }

    @Test
    fun numberFromAnotherAppShowsDecodedAndBackDoesNotGoHome() {
        // Uri.fromParts encodes '*' and '#', and the input must show the decoded characters.
        val dialer = open(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "+55*#06#", null)))
        assertEquals("+55*#06#", dialer.input().text.toString())
        dialer.onBackPressed()
        // When opened by another app's dial intent, back starts nothing.
        assertNull(shadowOf(dialer).nextStartedActivity)
    }

    @Test
    fun callStartsActionCallWithTheExactNumberAndLogsIt() {
        Phone.grant(Manifest.permission.CALL_PHONE)
        val dialer = open()
        listOf(R.id.key_star_card, R.id.key_hex_card, R.id.key_0_card, R.id.key_6_card, R.id.key_hex_card).forEach { dialer.click(it) }
        dialer.click(R.id.call_button)
        val call = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        // schemeSpecificPart is the decoded form, so the call carries the typed characters
        // exactly.
        assertEquals("*#06#", call.data?.schemeSpecificPart)
        // One analytics event: the dialpad label followed by ":CALL".
        assertEquals(listOf(dialer.getString(R.string.analytics_dialpad_label) + ":CALL"), events)
    }

    @Test
    fun callWithoutCallPermissionAsksForIt() {
        val dialer = open(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "123", null)))
        dialer.click(R.id.call_button)
        assertEquals(listOf(Manifest.permission.CALL_PHONE), shadowOf(dialer).lastRequestedPermission.requestedPermissions.toList())
        // Drains every started activity and checks that none is a call; no event is logged either.
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.action == Intent.ACTION_CALL })
        assertTrue(events.isEmpty())
    }

    @Test
    fun typingListsMatchingContactsAndTappingOneCallsIt() {
        val contacts = ContactRepositoryImpl(app, Dispatchers.IO)
        runBlocking {
            contacts.insertRecord(RawContact(firstName = "Alice Moreira", phoneNumbers = arrayListOf(ContactPhoneNumber("555-1234"))))
            contacts.insertRecord(RawContact(firstName = "Bruno Lima", phoneNumbers = arrayListOf(ContactPhoneNumber("555-9876"))))
        }
        Phone.grant(Manifest.permission.CALL_PHONE)
        val dialer = open()
        // The same text set again before the delay ends is still delivered.
        dialer.input().setText("ali")
        // Name text matches only the contact whose name contains it.
        assertEquals(listOf("Alice Moreira"), dialer.type("ali").names())
        val list = dialer.type("9876")
        assertEquals(listOf("Bruno Lima"), list.names())
        list.getChildAt(0).findViewById<View>(R.id.dialer_contact_item_card).performClick()
        // Tapping a suggestion calls that contact's number directly, with no picker.
        assertEquals("555-9876", shadowOf(app).nextStartedActivity.data?.schemeSpecificPart)
    }

    @Test
    fun rowsAfterTheSuggestionsAddANewOrExistingContact() {
        val dialer = open()
        // With no matching contact, the list still holds the add and add-to cards after the
        // suggestions.
        val list = dialer.type("5550100")
        list.findViewById<View>(R.id.contact_add_card).performClick()
        // The add card starts ACTION_INSERT for a result, with the typed number in Insert.PHONE.
        val insert = shadowOf(dialer).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_INSERT, insert.action)
        assertEquals("5550100", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE))

        list.findViewById<View>(R.id.contact_add_to_card).performClick()
        val search = shadowOf(app).nextStartedActivity
        assertEquals(ContactsSearchActivity::class.java.name, search.component?.className)
        assertEquals("5550100", search.getStringExtra(ContactsContract.Intents.Insert.PHONE))
        // The add-to card opens the app's search in add-to mode, with the ADD_TO flag set and the
        // typed number in Insert.PHONE.
        assertTrue(search.getBooleanExtra("ADD_TO", false))
    }

    @Test
    fun suggestionsAskForTheContactsPermissionsFirst() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        val dialer = open(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "123", null)))
        val ask = shadowOf(dialer).nextStartedActivity
        // With contact permissions denied, the dialer starts an activity whose class name ends in
        // PermissionsActivity, passing both permissions in extra_permissions.
        assertTrue(ask.component?.className!!.endsWith("PermissionsActivity"))
        assertEquals(listOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS),
            ask.getStringArrayExtra("extra_permissions")?.toList())
    }
}
