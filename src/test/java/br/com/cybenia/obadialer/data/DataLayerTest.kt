/*
 * Robolectric tests of the data layer against the provider stubs and the app database: a
 * favorite's default number round-trips through its repository, the recents paging source returns
 * the call log newest first without repeats across pages, and the contacts resolver lists, parcels
 * and filters contacts inserted through the contact repository. setUp registers the stubs at their
 * authorities and grants the read and write permissions before every test, so each test starts
 * with providers that answer ContentResolver calls.
 */
package br.com.cybenia.obadialer.data

import android.Manifest
import android.app.Application
import android.content.ContentValues
import android.os.Parcel
import android.provider.CallLog
import android.telecom.TelecomManager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import org.robolectric.RuntimeEnvironment
import br.com.cybenia.obadialer.contentresolver.ContactsContentResolver
import br.com.cybenia.obadialer.contentresolver.RecentsContentResolver
import br.com.cybenia.obadialer.data.entity.FavoriteContactDefaultNumberEntity
import br.com.cybenia.obadialer.data.local.database.helper.AppDatabase
import br.com.cybenia.obadialer.data.model.Contact
import br.com.cybenia.obadialer.data.model.ContactPhoneNumber
import br.com.cybenia.obadialer.data.model.ContactType
import br.com.cybenia.obadialer.data.model.RawContact
import br.com.cybenia.obadialer.data.model.RecentCall
import br.com.cybenia.obadialer.data.repository.impl.BlockedNumberRepository
import br.com.cybenia.obadialer.data.repository.impl.ContactRepositoryImpl
import br.com.cybenia.obadialer.data.repository.impl.FavoriteContactDefaultNumberRepositoryImpl
import br.com.cybenia.obadialer.data.repository.impl.PerformanceTracerImpl
import br.com.cybenia.obadialer.data.source.RecentsPagingSource
import host.BlockedNumberProviderStub
import host.CallLogProviderStub
import host.ContactsProviderStub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(ContactsProviderStub::class.java, ContactsProviderStub.AUTHORITY)
        Robolectric.setupContentProvider(CallLogProviderStub::class.java, CallLogProviderStub.AUTHORITY)
        Robolectric.setupContentProvider(BlockedNumberProviderStub::class.java, BlockedNumberProviderStub.AUTHORITY)
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG,
            Manifest.permission.READ_PHONE_STATE
        )
    }

    @Test
    fun favoriteDefaultNumberIsSavedFoundAndDeleted() = runBlocking {
        val repository = FavoriteContactDefaultNumberRepositoryImpl(
            AppDatabase.getDatabase(app).defaultNumberDao, Dispatchers.IO
        )
        // The record is keyed by contactId: it is found and deleted with 7 alone, and once
        // deleted, findRecord returns null rather than throwing.
        repository.saveRecord(FavoriteContactDefaultNumberEntity(contactId = 7, contactNumber = "555-0101", contactNumbersCount = 2))

        assertEquals("555-0101", repository.findRecord(7)?.contactNumber)
        repository.deleteRecord(7)
        assertNull(repository.findRecord(7))
    }

    @Test
    fun recentsComeNewestFirstAndOnceAcrossPages() = runBlocking {
        shadowOf(app.getSystemService(TelecomManager::class.java)).setDefaultDialerPackage(app.packageName)
        for (i in 1..20) {
            app.contentResolver.insert(CallLog.Calls.CONTENT_URI, ContentValues().apply {
                put(CallLog.Calls.NUMBER, "5550$i")
                // Each call is one minute later than the one before, so i = 20 is the newest and i
                // = 1 the oldest.
                put(CallLog.Calls.DATE, 1_700_000_000_000L + i * 60_000L)
                put(CallLog.Calls.TYPE, CallLog.Calls.INCOMING_TYPE)
                put(CallLog.Calls.DURATION, 10)
            })
        }
        val resolver = RecentsContentResolver(app, { null }, PerformanceTracerImpl(), BlockedNumberRepository(app), Dispatchers.IO)
        val source = RecentsPagingSource(resolver)

        val numbers = mutableListOf<String>()
        // The refresh asks for 12 rows with no key, and each append asks for 6 from the previous
        // page's nextKey, the sizes that PagingConfig(6, initialLoadSize = 12) would use.
        var page = source.load(LoadParams.Refresh(null, 12, false)) as LoadResult.Page<Int, RecentCall>
        numbers += page.data.map { it.number }
        while (page.nextKey != null) {
            page = source.load(LoadParams.Append(page.nextKey!!, 6, false)) as LoadResult.Page<Int, RecentCall>
            numbers += page.data.map { it.number }
        }

        // The expected list starts 555020, 555019 and ends 55501, so a row duplicated or skipped
        // at a page boundary breaks the equality.
        assertEquals((20 downTo 1).map { "5550$it" }, numbers)
        // A reload after a change, scrolled to row 15, starts half an initial load before it.
        assertEquals(9, source.getRefreshKey(PagingState(listOf(page), 15, PagingConfig(6, initialLoadSize = 12), 0)))
    }

    @Test
    fun contactsAreReadAndFilteredByNameAndNumber() = runBlocking {
        // Both contacts are written through ContactRepositoryImpl and read back through
        // ContactsContentResolver, so the insert and query sides are checked against the same
        // provider.
        val repository = ContactRepositoryImpl(app, Dispatchers.IO)
        repository.insertRecord(RawContact(firstName = "Alice Moreira", phoneNumbers = arrayListOf(ContactPhoneNumber("555-1234"))))
        repository.insertRecord(RawContact(firstName = "Bruno Lima", phoneNumbers = arrayListOf(ContactPhoneNumber("555-9876"))))
        val resolver = ContactsContentResolver(app, PerformanceTracerImpl(), Dispatchers.IO)

        // names runs loadContent afresh on each call, so it sees the filter set just before; each
        // item is cast to ContactTypeValue, so any other ContactType entry fails the test.
        fun names() = runBlocking { resolver.loadContent() }
            .map { (it as ContactType.ContactTypeValue).value.name }

        assertEquals(listOf("Alice Moreira", "Bruno Lima"), names())
        // A contact read back from a Parcel equals the one written, its uri included.
        val alice = (runBlocking { resolver.loadContent() }.first() as ContactType.ContactTypeValue).value
        // setDataPosition(0) rewinds the parcel after writing; without it createFromParcel would
        // start reading at the end of the data.
        val parcel = Parcel.obtain().apply { alice.writeToParcel(this, 0); setDataPosition(0) }
        assertEquals(alice, Contact.createFromParcel(parcel))
        // setFilter changes what the next loadContent returns: "Bru" matches only the second
        // contact's name, and "1234" matches only the first contact's number 555-1234, so numbers
        // are searched as well as names.
        resolver.setFilter("Bru")
        assertEquals(listOf("Bruno Lima"), names())
        resolver.setFilter("1234")
        assertEquals(listOf("Alice Moreira"), names())
    }
}
