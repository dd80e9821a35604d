/*
 * Reads and writes the device's contacts through the ContactsContract provider, running each
 * suspend call on the injected dispatcher. findRecord turns the Data rows of one contact into a
 * RawContact, adding the phone list from queryPhoneNumbers. saveRecord, insertRecord and
 * deleteRecord each build a list of ContentProviderOperation and apply it in a single applyBatch
 * call. Photos take two paths: thumbnail row changes go into the batch, while writeContactPhoto
 * writes the full image straight to the raw contact's display photo file. In saveRecord that file
 * write happens while the list is still being built, so it comes before the batch runs.
 */
package br.com.cybenia.obadialer.data.repository.impl

import android.content.ContentProviderOperation
import android.content.ContentProviderResult
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Organization
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.Photo
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.Contacts
import android.provider.ContactsContract.Data
import android.provider.ContactsContract.RawContacts
import br.com.cybenia.obadialer.blocking.getDisplayPhotoMaxDimension
import br.com.cybenia.obadialer.blocking.getIntColumn
import br.com.cybenia.obadialer.blocking.getLongColumn
import br.com.cybenia.obadialer.blocking.getStringColumn
import br.com.cybenia.obadialer.blocking.loadBitmap
import br.com.cybenia.obadialer.blocking.queryCursor
import br.com.cybenia.obadialer.blocking.readUriBytes
import br.com.cybenia.obadialer.blocking.toPngBytes
import br.com.cybenia.obadialer.data.model.AccountInfo
import br.com.cybenia.obadialer.data.model.ContactPhoneNumber
import br.com.cybenia.obadialer.data.model.RawContact
import br.com.cybenia.obadialer.data.repository.RecordBatchApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The suspend methods move to the dispatcher with withContext, but the two favorites methods call
 * setStarred on the caller's own thread.
 */
internal class ContactRepositoryImpl(
    private val context: Context,
    private val dispatcher: CoroutineDispatcher
) : RecordBatchApi {

    /**
     * removeFromFavorites stores STARRED = 0, and addToFavorites stores STARRED = 1.
     */
    override fun removeFromFavorites(id: Long) {
        setStarred(id, 0)
    }

    override fun addToFavorites(id: Long) {
        setStarred(id, 1)
    }

    /**
     * The id is matched against Data.CONTACT_ID, but the RawContact returned carries the raw
     * contact ID. saveRecord and deleteRecord expect that raw contact ID back.
     */
    override suspend fun findRecord(id: Long): RawContact? = withContext(dispatcher) {
        var result: RawContact? = null
        // The callback runs once per matching row, and both name and organization rows match. A
        // name row, once read, is kept; otherwise the last row read wins. If no row matches, the
        // result is null.
        context.queryCursor(
            ContactsContract.Data.CONTENT_URI,
            arrayOf(StructuredName.MIMETYPE, Data.CONTACT_ID, Data.RAW_CONTACT_ID, StructuredName.GIVEN_NAME, Data.PHOTO_URI, Data.PHOTO_THUMBNAIL_URI, Contacts.STARRED, RawContacts.ACCOUNT_NAME, RawContacts.ACCOUNT_TYPE),
            "(${Data.MIMETYPE} = ? OR ${Data.MIMETYPE} = ?) AND ${Data.CONTACT_ID} = ?",
            arrayOf(StructuredName.CONTENT_ITEM_TYPE, Organization.CONTENT_ITEM_TYPE, id.toString()),
            null
        ) { cursor ->
            if (result?.mimetype == StructuredName.CONTENT_ITEM_TYPE) return@queryCursor
            // Each row read, not only the final one, runs its own phone query. The mimetype stored
            // here is the one saveRecord later uses to pick the row whose name it updates. The !!
            // requires getLongColumn to return a value for RAW_CONTACT_ID on every matching row.
            result = RawContact(
                cursor.getLongColumn(Data.RAW_CONTACT_ID),
                cursor.getStringColumn(Data.MIMETYPE),
                AccountInfo(
                    cursor.getStringColumn(RawContacts.ACCOUNT_NAME).orEmpty(),
                    cursor.getStringColumn(RawContacts.ACCOUNT_TYPE).orEmpty(),
                    cursor.getStringColumn(RawContacts.ACCOUNT_NAME).orEmpty()
                ),
                cursor.getStringColumn(StructuredName.GIVEN_NAME).orEmpty(),
                cursor.getStringColumn(Data.PHOTO_URI).orEmpty(),
                phoneNumbers = queryPhoneNumbers(cursor.getLongColumn(Data.RAW_CONTACT_ID)!!)
            )
        }
        result
    }

    /**
     * contact.id is used as the RAW_CONTACT_ID in every operation. The batch runs in this order:
     * update the name, delete all phone rows, insert the current numbers, then handle the photo.
     */
    override suspend fun saveRecord(contact: RawContact, newPhotoUri: Boolean) {
        withContext(dispatcher) {
            try {
                val editorAction = ArrayList<ContentProviderOperation>().apply {
                    // No expected count is set, so if no row has this raw contact ID and mimetype,
                    // the update changes nothing and the batch still goes on.
                    add(
                        ContentProviderOperation
                            .newUpdate(Data.CONTENT_URI)
                            .withSelection("${Data.RAW_CONTACT_ID} = ? AND ${Data.MIMETYPE} = ?", arrayOf(contact.id.toString(), contact.mimetype))
                            .withValue(StructuredName.GIVEN_NAME, contact.firstName)
                            .build()
                    )


                    // Phone rows are replaced rather than compared. If a contact had 3 numbers and
                    // now has 2, all 3 rows are deleted and 2 new rows are inserted. The delete
                    // must come before the inserts, or it would also remove the new rows.
                    add(
                        ContentProviderOperation.newDelete(Data.CONTENT_URI)
                            .withSelection(
                                "${Data.RAW_CONTACT_ID} = ? AND " + Data.MIMETYPE + " = ? ",
                                arrayOf(contact.id.toString(), Phone.CONTENT_ITEM_TYPE)
                            ).build()
                    )
                    contact.phoneNumbers.forEach {
                        add(
                            ContentProviderOperation
                                .newInsert(Data.CONTENT_URI)
                                .withValue(Data.RAW_CONTACT_ID, contact.id)
                                .withValue(Phone.MIMETYPE, Phone.CONTENT_ITEM_TYPE)
                                .withValue(Phone.NUMBER, it.value)
                                .withValue(Phone.NORMALIZED_NUMBER, it.normalizedNumber)
                                .withValue(Phone.TYPE, it.type)
                                .build()
                        )
                    }

                    // A blank photoUri removes the photo row. A non-blank one is rewritten only
                    // when newPhotoUri is true; otherwise the stored photo is left as it is.
                    if (contact.photoUri.isBlank()) {
                        removeContactPhoto(contact, this)
                    } else if (newPhotoUri) {
                        updateContactPhoto(contact, this)
                    }
                }
                // All queued operations go through one applyBatch. Any exception, including one
                // from decoding the photo above, is printed and swallowed, so the caller gets no
                // sign that the save failed.
                context.contentResolver.applyBatch(ContactsContract.AUTHORITY, editorAction)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * The id here is a raw contact ID, since it is matched against RawContacts._ID and Data's raw
     * contact column.
     */
    override suspend fun deleteRecord(id: Long) {
        withContext(dispatcher) {
            // This deletes the Data rows of the raw contact and then the RawContacts row itself,
            // so no empty contact is left behind. Exceptions are not caught here.
            val deleteAction = ArrayList<ContentProviderOperation>().apply {
                add(
                    ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
                        .withSelection(Phone.RAW_CONTACT_ID + " =?", arrayOf(id.toString()))
                        .build()
                )
                add(
                    ContentProviderOperation.newDelete(RawContacts.CONTENT_URI)
                        .withSelection(RawContacts._ID + " =?", arrayOf(id.toString()))
                        .build()
                )
            }
            context.contentResolver.applyBatch(ContactsContract.AUTHORITY, deleteAction)

        }
    }

    /**
     * Operation 0 creates the RawContacts row. Every later operation fills RAW_CONTACT_ID through
     * a back reference to it, so operation 0 must stay first. The method returns the batch
     * results, or null if anything throws.
     */
    override suspend fun insertRecord(contact: RawContact): List<ContentProviderResult>? = withContext(dispatcher) {
        try {
            val insertAction = ArrayList<ContentProviderOperation>().apply {
                add(
                    ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                        .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, contact.account?.name)
                        .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, contact.account?.type)
                        .build()
                )

                // Back reference index 0 takes the _ID from the URI returned by operation 0 in
                // this same batch.
                add(
                    ContentProviderOperation.newInsert(Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                        .withValue(
                            ContactsContract.Data.MIMETYPE,
                            ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
                        )
                        .withValue(
                            ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
                            contact.firstName
                        )
                        .build()
                )
                contact.phoneNumbers.forEach {
                    add(
                        ContentProviderOperation.newInsert(Data.CONTENT_URI)
                            .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                            .withValue(
                                ContactsContract.Data.MIMETYPE,
                                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
                            )
                            .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, it.value)
                            .withValue(
                                ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER, it.normalizedNumber
                            )
                            .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, it.type)
                            .build()
                    )
                }

            }
            val contentProviderResults = context.contentResolver.applyBatch(
                ContactsContract.AUTHORITY,
                insertAction
            )

            // The photo is written only after the batch, because writeContactPhoto needs the new
            // raw contact's ID, and that ID exists only in result 0's URI. Only the full-size file
            // is written here; no thumbnail operation is added.
            if (contentProviderResults.isNotEmpty()) {
                val rawContactResult = contentProviderResults[0]
                rawContactResult.uri?.let { rawContactUri ->
                    val contactId = ContentUris.parseId(rawContactUri)

                    if (contact.photoUri.isNotEmpty()) {
                        val uri = Uri.parse("file://${contact.photoUri}")
                        val bytes = context.readUriBytes(uri)
                        // If readUriBytes returns null, no photo is written, but the batch results
                        // are still returned.
                        bytes?.let { writeContactPhoto(contactId, it) }
                    }
                }
            }
            contentProviderResults.toList()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Returns one entry per phone row of the given raw contact, with number, type and normalized
     * number. If no rows match, the list is empty.
     */
    private fun queryPhoneNumbers(rawContact: Long): ArrayList<ContactPhoneNumber> {
        val numbers = ArrayList<ContactPhoneNumber>()
        context.queryCursor(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(Phone.RAW_CONTACT_ID, Phone.NUMBER, Phone.NORMALIZED_NUMBER, Phone.TYPE, Phone.LABEL),
            ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID + " = ?",
            arrayOf(rawContact.toString()),
            null
        ) { cursor ->
            numbers += ContactPhoneNumber(
                cursor.getStringColumn(ContactsContract.CommonDataKinds.Phone.NUMBER),
                cursor.getIntColumn(ContactsContract.CommonDataKinds.Phone.TYPE),
                cursor.getStringColumn(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER)
            )
        }
        return numbers
    }

    // Writes the full-size image into the raw contact's display photo file.
    private fun writeContactPhoto(contactId: Long, imageBytes: ByteArray) {
        // Builds the raw_contacts/<id>/display_photo URI under RawContacts.CONTENT_URI. If the
        // descriptor cannot be opened and comes back null, the method writes nothing and reports
        // nothing.
        val photoUri = ContentUris.withAppendedId(RawContacts.CONTENT_URI, contactId)
        val outputPhotoUri = Uri.withAppendedPath(photoUri, RawContacts.DisplayPhoto.CONTENT_DIRECTORY)
        val assetFileDescriptor = context.contentResolver
            .openAssetFileDescriptor(outputPhotoUri, "rw")

        if (assetFileDescriptor != null) {
            val fos = assetFileDescriptor.createOutputStream()
            fos.write(imageBytes)
            fos.close()
            assetFileDescriptor.close()
        }
    }

    /**
     * This only appends a delete of the raw contact's Photo rows to the caller's list. Nothing
     * changes until that list is applied.
     */
    private fun removeContactPhoto(
        contact: RawContact,
        actions: ArrayList<ContentProviderOperation>
    ) {
        val deleteAction = ContentProviderOperation.newDelete(Data.CONTENT_URI)
            .withSelection(
                Data.RAW_CONTACT_ID + " = ? AND " + Data.MIMETYPE + " = ?",
                arrayOf(contact.id.toString(), Photo.CONTENT_ITEM_TYPE)
            ).build()
        actions.add(deleteAction)
    }

    private fun updateContactPhoto(
        contact: RawContact,
        actions: ArrayList<ContentProviderOperation>
    ) {
        // If contact.id is null, no operation is queued and no file is written.
        contact.id?.let { contactId ->
            val uri = Uri.parse("file://" + contact.photoUri)
            val bitmap = uri.loadBitmap(context)
            val size = context.getDisplayPhotoMaxDimension()
            // The scale is square and unfiltered, so the aspect ratio is not kept: a 1200×800
            // source becomes size×size.
            val thumbnailBitmap = Bitmap.createScaledBitmap(bitmap, size, size, false)
            val thumbnail = thumbnailBitmap.toPngBytes()
            val photo = bitmap.toPngBytes()
            // Both bitmaps are recycled only after both PNG encodings are done, because a recycled
            // bitmap can no longer be compressed.
            thumbnailBitmap.recycle()
            bitmap.recycle()

            // Writing the display photo below creates the raw contact's photo row, or updates the
            // one it has, so the thumbnail goes into that row instead of a second one.
            val updateThumbnailAction = ContentProviderOperation.newUpdate(Data.CONTENT_URI)
                .withSelection(
                    Data.RAW_CONTACT_ID + " = ? AND " + Data.MIMETYPE + " = ?",
                    arrayOf(contactId.toString(), Photo.CONTENT_ITEM_TYPE)
                )
                .withValue(Photo.PHOTO, thumbnail)
                .build()
            actions.add(updateThumbnailAction)
            // This write runs right away, before the caller applies the batch. That is why the
            // queued thumbnail update can find an existing photo row.
            writeContactPhoto(contactId, photo)
        }
    }

    /**
     * Updates Contacts.STARRED for the row whose contact _id equals id. The id is a Long, so the
     * interpolated selection holds only digits. Exceptions are printed, not thrown.
     */
    private fun setStarred(id: Long, star: Int) {
        try {
            val values = ContentValues().apply {
                put(Contacts.STARRED, star)
            }
            context.contentResolver?.update(Contacts.CONTENT_URI, values, "_id = $id", null)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
