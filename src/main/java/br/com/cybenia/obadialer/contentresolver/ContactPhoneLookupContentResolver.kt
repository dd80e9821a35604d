/*
 * Finds the contacts that match one phone number through the contacts provider's phone lookup and
 * turns each row into a Contact. The base class's loadContent checks the permissions, queries
 * contentUri (or filterUri plus the filter text when a filter is set), and hands the cursor to
 * convertCursorToContent. Conversion runs on this class's dispatcher, times the whole pass with a
 * performance trace, and gives each contact a palette color picked from its id. Only the context
 * goes to the base constructor, so observer-triggered reloads use the base default dispatcher.
 */
package br.com.cybenia.obadialer.contentresolver

import android.Manifest
import android.content.Context
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.provider.ContactsContract
import br.com.cybenia.obadialer.R
import br.com.cybenia.obadialer.blocking.getInitials
import br.com.cybenia.obadialer.data.contentresolver.base.BaseContentResolver
import br.com.cybenia.obadialer.data.model.Contact
import br.com.cybenia.obadialer.data.repository.PerformanceApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class ContactPhoneLookupContentResolver(
	private val context: Context,
	private val phoneNumber: String?,
	private val firebasePerformanceRepository: PerformanceApi,
	private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseContentResolver<Contact>(context) {

	override val permissions =  arrayOf(
		Manifest.permission.READ_CONTACTS,
		Manifest.permission.WRITE_CONTACTS
	)
	/**
	 * The number is appended as the last path segment, which is how the phone lookup URI receives
	 * the number to match; the URI is rebuilt on every read.
	 */
	override val contentUri: Uri
		get() = ContactsContract.PhoneLookup.CONTENT_FILTER_URI.buildUpon()
			.appendPath(phoneNumber)
			.build()
	/**
	 * The bare lookup URI; the base class appends the filter text here only when that text is
	 * longer than two characters.
	 */
	override val filterUri: Uri
		get() = ContactsContract.PhoneLookup.CONTENT_FILTER_URI
	override val projection: Array<String>
		get() = arrayOf(
			ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
			ContactsContract.Contacts.DISPLAY_NAME,
			ContactsContract.PhoneLookup.NUMBER,
			ContactsContract.CommonDataKinds.Phone.STARRED,
			ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI,
			ContactsContract.CommonDataKinds.Phone.PHOTO_URI,
			ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY
		)
	/**
	 * With no selection and no sort order, rows keep the order the provider returns.
	 */
	override val selection: String?
		get() = null
	override val sortOrder: String?
		get() = null

	override suspend fun convertCursorToContent(cursor: Cursor?): List<Contact> {
		return withContext(dispatcher) {
			val items = mutableListOf<Contact>()
			val trace = firebasePerformanceRepository.startTrace(
				name = "CONTACT_LOOKUP_CONTENT_LOAD"
			)

			val colors = context.resources.getStringArray(R.array.contacts_colors)
			val noOfColors = colors.size

			// A null cursor skips the loop, so the result is an empty list and the trace is still
			// stopped.
			while (
				cursor?.moveToNext() == true
			) {
				// The id is read once and reused for the lookup URI and for the color index.
				val contactId = cursor.getLong(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID))

				// The starred flag is true only when the column text is exactly "1". The color
				// index is id modulo palette size, so id 23 with 8 colors gives index 7.
				items += Contact(
					id = cursor.getLong(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)),
					name = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME)),
					number = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.NUMBER)),
					photoUri = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI)),
					photoUriThumbnail = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI)),
					isStarred = "1" == cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.STARRED)),
					uri = ContactsContract.Contacts.getLookupUri(
						contactId,
						cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY))
					).toString(),
					initials = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME_PRIMARY)).getInitials(),
					color = Color.parseColor(
						colors[
							(contactId % noOfColors).toInt()
						]
					)
				)
			}

			// Stopped after the loop, so the trace covers the palette load and every row.
			trace.stop()

			return@withContext items
		}
	}
}
