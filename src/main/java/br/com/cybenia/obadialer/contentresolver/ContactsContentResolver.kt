/*
 * Loads every phone-number row of the contacts provider that has a display name, sorted by the
 * primary sort key, and turns each row into a Contact wrapped as a ContactType item. The base
 * class chooses the URI: all phone rows, or the phone filter URI with the search text appended
 * once that text is longer than two characters. Conversion runs on the injected dispatcher, which
 * also goes to the base class for observer reloads. It is timed under traceName. Color and
 * initials are derived per row, so the same contact keeps the same color on every load.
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
import br.com.cybenia.obadialer.blocking.getLongColumn
import br.com.cybenia.obadialer.blocking.getStringColumn
import br.com.cybenia.obadialer.data.contentresolver.base.BaseContentResolver
import br.com.cybenia.obadialer.data.model.Contact
import br.com.cybenia.obadialer.data.model.ContactType
import br.com.cybenia.obadialer.data.repository.PerformanceApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class ContactsContentResolver(
	private val context: Context,
	private val firebasePerformanceRepository: PerformanceApi,
	private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseContentResolver<ContactType>(
	context = context,
	dispatcher = dispatcher
) {

	override val permissions =  arrayOf(
		Manifest.permission.READ_CONTACTS,
		Manifest.permission.WRITE_CONTACTS
	)
	/**
	 * Covers every phone row, so a contact with several numbers yields one item per number.
	 */
	override val contentUri: Uri
		get() = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
	/**
	 * Asks the provider to leave out the address-book index extras and to drop duplicate entries
	 * from filtered results.
	 */
	override val filterUri: Uri
		get() = ContactsContract.CommonDataKinds.Phone.CONTENT_FILTER_URI.buildUpon()
			.appendQueryParameter(ContactsContract.Contacts.EXTRA_ADDRESS_BOOK_INDEX, "false")
			.appendQueryParameter(ContactsContract.REMOVE_DUPLICATE_ENTRIES, "true")
			.build()
	override val projection: Array<String>
		get() = arrayOf(
			ContactsContract.Data.MIMETYPE,
			ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
			ContactsContract.Contacts.DISPLAY_NAME,
			ContactsContract.CommonDataKinds.Phone.NUMBER,
			ContactsContract.CommonDataKinds.Phone.STARRED,
			ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI,
			ContactsContract.CommonDataKinds.Phone.PHOTO_URI,
			ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY
		)
	/**
	 * Builds "display_name IS NOT NULL", so contacts without a name are never returned.
	 */
	override val selection: String?
		get() = SelectionBuilder().whereNotNull(ContactsContract.Contacts.DISPLAY_NAME).build()
	/**
	 * Ascending primary sort key keeps the list in the provider's alphabetical order for the
	 * current locale.
	 */
	override val sortOrder: String?
		get() = "${ContactsContract.Contacts.SORT_KEY_PRIMARY} ASC"
	/**
	 * Open so subclasses can report their load under a different trace name.
	 */
	open val traceName = "CONTACTS_CONTENT_LOAD"

	override suspend fun convertCursorToContent(cursor: Cursor?): List<ContactType> {
		return withContext(dispatcher) {
			val items = mutableListOf<ContactType>()
			val trace = firebasePerformanceRepository.startTrace(
				name = traceName
			)

			val colors = context.resources.getStringArray(R.array.contacts_colors)
			val noOfColors = colors.size

			while (
				cursor?.moveToNext() == true
			) {
				// The column helpers look up each column by name on the current row.
				val contactId = cursor.getLongColumn(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)
				val contact = Contact(
					id = contactId,
					name = cursor.getStringColumn(ContactsContract.Contacts.DISPLAY_NAME_PRIMARY),
					number = cursor.getStringColumn(ContactsContract.CommonDataKinds.Phone.NUMBER),
					photoUri = cursor.getStringColumn(ContactsContract.CommonDataKinds.Phone.PHOTO_URI),
					photoUriThumbnail = cursor.getStringColumn(ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI),
					isStarred = "1" == cursor.getStringColumn(ContactsContract.CommonDataKinds.Phone.STARRED),
					uri = ContactsContract.Contacts.getLookupUri(
						contactId,
						cursor.getStringColumn(ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY)
					).toString(),
					initials = cursor.getStringColumn(ContactsContract.Contacts.DISPLAY_NAME_PRIMARY).getInitials(),
					color = Color.parseColor(
						colors[
							(contactId % noOfColors).toInt()
						]
					)
				)

				// Each contact is wrapped as a value item because the list is typed as
				// ContactType.
				items += ContactType.ContactTypeValue(value = contact)
			}

			trace.stop()

			return@withContext items
		}
	}
}
