/*
 * Drives AddEditContactActivity end to end under Robolectric with native graphics, against the
 * contact providers Phone.registerProviders installs, and then checks what reached the provider.
 * Each test opens the activity with intent extras (a phone number for a new contact, a contact id
 * for editing), changes views, saves, and reads back raw contacts, data rows and photos through
 * ContentResolver queries. setUp must run first: it registers the providers, grants contact and
 * account permissions and adds two accounts, whose order fixes the account list the form shows.
 * Because work finishes asynchronously, each action is followed by settle, which calls Phone.idle
 * and sleeps in turns until a condition holds or its rounds run out.
 */
package br.com.cybenia.obadialer.feature.contact

import android.Manifest
import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds.Organization
import android.provider.ContactsContract.CommonDataKinds.Phone as Phones
import android.provider.ContactsContract.CommonDataKinds.Photo
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.Contacts
import android.provider.ContactsContract.Data
import android.provider.ContactsContract.RawContacts
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import br.com.cybenia.obadialer.Phone
import br.com.cybenia.obadialer.R
import br.com.cybenia.obadialer.data.model.ContactPhoneNumber
import br.com.cybenia.obadialer.data.model.RawContact
import br.com.cybenia.obadialer.data.repository.impl.ContactRepositoryImpl
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddEditContactJobsTest {
    /**
     * A getter, so each use reads the current Phone.app instead of one captured when the test
     * instance was built.
     */
    private val resolver get() = Phone.app.contentResolver

    @Before
    fun setUp() {
        Phone.registerProviders()
        Phone.grant(
            Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.GET_ACCOUNTS, Manifest.permission.READ_SYNC_SETTINGS
        )
        // Added first, so the first test expects this account at the top of the list and already
        // selected.
        shadowOf(AccountManager.get(Phone.app)).addAccount(Account("me@gmail.com", "com.google"))
        shadowOf(AccountManager.get(Phone.app)).addAccount(Account("Phone", "com.example.phone"))
    }

    /**
     * settle { false } never ends early, so opening always spends all 40 rounds (about 2 s of
     * sleep) letting the form load.
     */
    private fun open(extras: Intent.() -> Unit): AddEditContactActivity {
        val intent = Intent(Phone.app, AddEditContactActivity::class.java).apply(extras)
        return Robolectric.buildActivity(AddEditContactActivity::class.java, intent).setup().get().also { settle { false } }
    }

    private fun settle(done: () -> Boolean) {
        // Up to 40 rounds of idle, check, then a 50 ms sleep. It returns at the first true check;
        // otherwise it falls through silently and the caller's next assertion reports the failure.
        repeat(40) { Phone.idle(); if (done()) return; Thread.sleep(50) }
    }

    /**
     * Each click is followed by a full settle, so state from background work is in place before
     * the next step.
     */
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick().also { settle { false } }

    /**
     * The list is measured and laid out by hand in a 1000 x 4000 box so its rows exist as children
     * without a real frame pass. i is a child index, which matches the adapter position only while
     * nothing is scrolled.
     */
    private fun Activity.row(i: Int): View = findViewById<RecyclerView>(R.id.rv_phone_numbers)
        .apply { measure(0, 0); layout(0, 0, 1000, 4000) }.getChildAt(i)

    /**
     * A successful save is seen as the activity finishing. When validation fails it keeps running,
     * so settle uses up all its rounds.
     */
    private fun Activity.save() { click(R.id.save_fab); settle { isFinishing } }

    /**
     * findViewById returns the first view with this id in the tree, and its error text is what the
     * tests compare with the name validation message.
     */
    private fun Activity.nameError() = findViewById<TextInputLayout>(R.id.number_layout).error?.toString()

    /**
     * Sorted by _id so rows come back in insertion order. The cursor is closed by use, and the !!
     * fails the test if the provider returns no cursor.
     */
    private fun query(uri: Uri, col: String, where: String? = null, vararg args: String): List<String?> =
        resolver.query(uri, arrayOf(col), where, arrayOf(*args), "_id")!!.use { c ->
            buildList { while (c.moveToNext()) add(c.getString(0)) }
        }

    private fun numbers() = query(Phones.CONTENT_URI, Phones.NUMBER)

    /**
     * Inserts through the app's own repository and returns the raw contact id, parsed from the
     * last path segment of the first result's uri.
     */
    private fun insertContact(vararg numbers: String) = runBlocking {
        ContactRepositoryImpl(Phone.app, Dispatchers.IO).insertRecord(RawContact(firstName = "Ana",
            phoneNumbers = ArrayList(numbers.map { ContactPhoneNumber(it) })))!![0].uri!!.lastPathSegment!!.toLong()
    }

    @Test
    fun newContactWithTwoNumbersIsSavedUnderTheChosenAccount() {
        // The "phone" extra opens the form in create mode with that number already in row 0.
        val a = open { putExtra("phone", "555-0101") }
        assertEquals(a.getString(R.string.save_contact_label), a.findViewById<Toolbar>(R.id.top_toolbar).title)
        val accounts = a.findViewById<AutoCompleteTextView>(R.id.contact_fragment_account)
        // The account dropdown lists accounts in the order setUp added them, with the second one
        // shown under the phone display-name string.
        assertEquals(listOf("me@gmail.com", a.getString(R.string.contact_fragment_phone_display_name)),
            (0 until accounts.adapter.count).map { accounts.adapter.getItem(it).toString() })
        assertEquals("me@gmail.com", accounts.text.toString())
        a.findViewById<EditText>(R.id.name_input).setText("Ana Souza")
        // The test fills a row at index 1 right after this click, so the button is expected to add
        // a number row.
        a.click(R.id.save_button)
        a.row(1).findViewById<EditText>(R.id.number_input).setText("555-0202")
        a.save()

        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        // Exactly one raw contact exists, and it belongs to the account that was preselected.
        assertEquals(listOf("me@gmail.com"), query(RawContacts.CONTENT_URI, RawContacts.ACCOUNT_NAME))
        assertEquals(listOf("Ana Souza"), query(Data.CONTENT_URI, StructuredName.GIVEN_NAME, "mimetype = ?", StructuredName.CONTENT_ITEM_TYPE))
        // Both numbers are stored, in the order the rows held them.
        assertEquals(listOf("555-0101", "555-0202"), numbers())
    }

    @Test
    fun emptyNameAndEmptyNumberShowTheirErrorsAndSaveNothing() {
        val a = open { }
        // Row 0 still exists after the removal, since its error is read further down.
        a.row(0).findViewById<View>(R.id.add_edit_contact_number_remove).performClick()
        // With the name also empty, the first save is expected to show the name error.
        a.click(R.id.save_fab)
        assertEquals(a.getString(R.string.contact_fragment_name_empty_validation), a.nameError())

        a.findViewById<EditText>(R.id.name_input).setText("Ana")
        // Typing a name clears its error without another save.
        assertNull(a.nameError())
        a.click(R.id.save_fab)
        assertEquals(a.getString(R.string.contact_fragment_phone_empty_validation),
            a.row(0).findViewById<TextInputLayout>(R.id.number_layout).error?.toString())
        assertFalse(a.isFinishing)
        // No raw contact rows at all, so a failed validation writes nothing.
        assertEquals(emptyList<String>(), query(RawContacts.CONTENT_URI, RawContacts._ID))
    }

    @Test
    fun editedNameAndRemovedNumberAreSavedInPlace() {
        val id = insertContact("555-0101", "555-0202")
        // A company row read after the name row leaves the name as it is.
        resolver.insert(Data.CONTENT_URI, ContentValues().apply {
            put(Data.RAW_CONTACT_ID, id); put(Data.MIMETYPE, Organization.CONTENT_ITEM_TYPE)
            put(Organization.COMPANY, "Acme"); put(Organization.TYPE, Organization.TYPE_WORK)
        })
        // A contact_id extra opens the same form in edit mode, loaded from that contact.
        val a = open { putExtra("contact_id", id) }
        assertEquals(a.getString(R.string.edit_contact_label), a.findViewById<Toolbar>(R.id.top_toolbar).title)
        assertEquals("Ana", a.findViewById<EditText>(R.id.name_input).text.toString())
        assertEquals("555-0202", a.row(1).findViewById<EditText>(R.id.number_input).text.toString())

        a.findViewById<EditText>(R.id.name_input).setText("Ana Lima")
        a.row(1).findViewById<View>(R.id.add_edit_contact_number_remove).performClick()
        a.save()

        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        // The original raw contact id is the only one left, so the edit updates the existing rows
        // instead of deleting and inserting a new contact.
        assertEquals(listOf(id.toString()), query(RawContacts.CONTENT_URI, RawContacts._ID))
        assertEquals(listOf("Ana Lima"), query(Data.CONTENT_URI, StructuredName.GIVEN_NAME, "mimetype = ?", StructuredName.CONTENT_ITEM_TYPE))
        // The organization row the form never showed is still there with its type.
        assertEquals(listOf(Organization.TYPE_WORK.toString()), query(Data.CONTENT_URI, Organization.TYPE, "mimetype = ?", Organization.CONTENT_ITEM_TYPE))
        assertEquals(listOf("555-0101"), numbers())
    }

    /**
     * Checks the pending crop request's options, then answers it the way the cropper activity
     * would.
     */
    private fun Activity.cropTo(png: File) {
        val request = shadowOf(this).nextStartedActivityForResult
        assertEquals(CropImageActivity::class.java.name, request.intent.component?.className)
        // The cropper's options are a parcelable nested in a bundle extra; the form asks for an
        // oval crop with 512 x 512 output.
        val options = request.intent.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE")!!
            .getParcelable<CropImageOptions>("CROP_IMAGE_EXTRA_OPTIONS")!!
        assertEquals(listOf(CropImageView.CropShape.OVAL, 512, 512),
            listOf(options.cropShape, options.outputRequestWidth, options.outputRequestHeight))
        // What the cropper activity returns: its result, pointing at the cropped file.
        val result = CropImage.ActivityResult(null, Uri.fromFile(png), null, FloatArray(8), Rect(), 0, Rect(), 1)
        // Delivers the result to the activity for the matching request intent, then settles so the
        // photo is processed.
        shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", result))
        settle { false }
    }

    /**
     * Writes a blank square PNG of the given side length into the cache dir; the width read back
     * later shows which file became the photo.
     */
    private fun png(name: String, size: Int) = File(Phone.app.cacheDir, name).apply {
        outputStream().use { Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * single() also asserts that exactly one contact exists. PHOTO_URI can be null, which the last
     * test checks for.
     */
    private fun photo() = query(Contacts.CONTENT_URI, Contacts.PHOTO_URI).single()

    /**
     * Opens the stored photo through the resolver and returns the decoded width; for example, 8
     * after the first crop and 16 after the second.
     */
    private fun photoSize() = resolver.openInputStream(Uri.parse(photo()))!!.use { BitmapFactory.decodeStream(it).width }

    /**
     * On a contact that already has a photo, the photo card opens a menu dialog, and button picks
     * its action.
     */
    private fun Activity.photoMenu(button: Int) {
        click(R.id.contact_fragment_photo_card)
        ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()
        settle { false }
    }

    @Test
    fun croppedPhotoIsSavedWithTheContactAndRemovingItClearsIt() {
        val a = open { putExtra("phone", "555-0101") }
        a.findViewById<EditText>(R.id.name_input).setText("Ana")
        a.click(R.id.contact_fragment_photo_card)
        a.cropTo(png("first.png", 8))
        a.save()
        assertEquals(8, photoSize())
        // Contacts.PHOTO_URI has the form contacts/<id>/..., so path segment 1 is the contact id.
        val id = Uri.parse(photo()).pathSegments[1].toLong()

        val edit = open { putExtra("contact_id", id) }
        // primary_button replaces the photo, which starts another crop request.
        edit.photoMenu(R.id.primary_button)
        edit.cropTo(png("second.png", 16))
        edit.save()
        assertEquals(16, photoSize())
        // Replacing the photo updates the one photo data row instead of adding a second one.
        assertEquals(1, query(Data.CONTENT_URI, Data._ID, "mimetype = ?", Photo.CONTENT_ITEM_TYPE).size)

        val again = open { putExtra("contact_id", id) }
        // secondary_button removes the photo after the confirmation dialog that follows is
        // accepted.
        again.photoMenu(R.id.secondary_button)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_button).performClick()
        again.save()
        assertNull(photo())
    }
}
