// Stand-in for the phone's contacts provider (com.android.contacts), for running the app under
// Robolectric; not part of the app. Data lives in an in-memory SQLite database: one contact per
// raw contact (contact _id == raw contact _id). Register with
// Robolectric.setupContentProvider(ContactsProviderStub.class, ContactsProviderStub.AUTHORITY).
package host;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * Answers contacts, raw-contact, data, phone, lookup, group, settings and photo URIs from
 * in-memory SQLite views. Each URI maps through target to a table to write and a view to read, and
 * update, delete and query all AND the URI's condition onto the caller's selection. Unlike the
 * platform, nothing is aggregated: each raw contact is its own contact with the same _id, and data
 * is lost with the provider instance. Change notices go out after each write, or once after
 * applyBatch.
 */
public class ContactsProviderStub extends ContentProvider {
    public static final String AUTHORITY = ContactsContract.AUTHORITY;

    private static final String NAME = StructuredName.CONTENT_ITEM_TYPE, ORG = Organization.CONTENT_ITEM_TYPE,
            PHONE = Phone.CONTENT_ITEM_TYPE, PHOTO = Photo.CONTENT_ITEM_TYPE;
    private static final String C = "'content://" + AUTHORITY + "/contacts/'||_id||";

    /**
     * The photo_dimensions row is fixed at 720 and 96 here, while the platform reports sizes set
     * for the device.
     */
    private static final String[] SCHEMA = {
        "CREATE TABLE raw_contacts(_id INTEGER PRIMARY KEY AUTOINCREMENT, account_name TEXT,"
            + " account_type TEXT, starred INTEGER NOT NULL DEFAULT 0)",
        // data14 of a photo row is the display photo's file id (here: the raw contact id); data15 the thumbnail.
        "CREATE TABLE data(_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER NOT NULL,"
            + " mimetype TEXT NOT NULL, is_primary INTEGER NOT NULL DEFAULT 0, is_super_primary INTEGER NOT NULL DEFAULT 0,"
            + " data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15)",
        "CREATE TABLE groups(_id INTEGER PRIMARY KEY AUTOINCREMENT, account_name TEXT, account_type TEXT, title TEXT)",
        "CREATE TABLE settings(account_name TEXT, account_type TEXT, ungrouped_visible INTEGER NOT NULL DEFAULT 0,"
            + " should_sync INTEGER NOT NULL DEFAULT 1)",
        "CREATE TABLE photo_dimensions(display_max_dim INTEGER, thumbnail_max_dim INTEGER)",
        "INSERT INTO photo_dimensions VALUES(720, 96)",
        // Display name: structured name (given + family, else its display_name), else organization, else phone.
        "CREATE VIEW v_raw AS SELECT r._id AS _id, r._id AS contact_id, account_name, account_type, starred,"
            + " COALESCE((SELECT COALESCE(NULLIF(TRIM(IFNULL(data2,'')||' '||IFNULL(data3,'')),''), data1) FROM data"
            + "   WHERE raw_contact_id = r._id AND mimetype = '" + NAME + "' ORDER BY _id LIMIT 1),"
            + " (SELECT data1 FROM data WHERE raw_contact_id = r._id AND mimetype = '" + ORG + "' ORDER BY _id LIMIT 1),"
            + " (SELECT data1 FROM data WHERE raw_contact_id = r._id AND mimetype = '" + PHONE + "' ORDER BY _id LIMIT 1)) AS display_name,"
            + " (SELECT MAX(data14) FROM data WHERE raw_contact_id = r._id AND mimetype = '" + PHOTO + "') AS photo_file_id,"
            + " EXISTS(SELECT 1 FROM data WHERE raw_contact_id = r._id AND mimetype = '" + PHOTO + "') AS has_photo,"
            + " EXISTS(SELECT 1 FROM data WHERE raw_contact_id = r._id AND mimetype = '" + PHONE + "') AS has_phone_number"
            + " FROM raw_contacts r",
        "CREATE VIEW v_contacts AS SELECT _id, _id AS name_raw_contact_id, display_name,"
            + " LOWER(display_name) AS sort_key, starred, 'r'||_id AS lookup, has_phone_number,"
            + " CASE WHEN photo_file_id IS NOT NULL THEN " + C + "'/display_photo' WHEN has_photo THEN " + C + "'/photo' END AS photo_uri,"
            + " CASE WHEN has_photo THEN " + C + "'/photo' END AS photo_thumb_uri FROM v_raw",
        "CREATE VIEW v_data AS SELECT d.*, d.raw_contact_id AS contact_id, r.account_name, r.account_type,"
            + " c.display_name, c.sort_key, c.starred, c.lookup, c.has_phone_number,"
            + " c.photo_uri, c.photo_thumb_uri FROM data d JOIN raw_contacts r ON r._id = d.raw_contact_id"
            + " JOIN v_contacts c ON c._id = d.raw_contact_id",
        "CREATE VIEW v_lookup AS SELECT contact_id AS _id, contact_id, _id AS data_id, display_name, sort_key,"
            + " data1 AS number, data2 AS type, data3 AS label, data4 AS normalized_number, starred, lookup,"
            + " photo_uri, photo_thumb_uri, has_phone_number FROM v_data WHERE mimetype = '" + PHONE + "'",
    };

    private static final int RAW = 1, RAW_ID = 2, RAW_PHOTO = 3, CONTACTS = 4, CONTACT_ID = 5, CONTACT_THUMB = 6,
            CONTACT_PHOTO = 7, DATA = 8, PHONES = 10, PHONES_FILTER = 11, LOOKUP = 12, GROUPS = 13,
            SETTINGS = 14, DIMS = 15;
    private static final UriMatcher M = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        M.addURI(AUTHORITY, "raw_contacts", RAW);
        M.addURI(AUTHORITY, "raw_contacts/#", RAW_ID);
        M.addURI(AUTHORITY, "raw_contacts/#/display_photo", RAW_PHOTO);
        M.addURI(AUTHORITY, "contacts", CONTACTS);
        M.addURI(AUTHORITY, "contacts/#", CONTACT_ID);
        M.addURI(AUTHORITY, "contacts/#/photo", CONTACT_THUMB);
        M.addURI(AUTHORITY, "contacts/#/display_photo", CONTACT_PHOTO);
        M.addURI(AUTHORITY, "data", DATA);
        M.addURI(AUTHORITY, "data/phones", PHONES);
        M.addURI(AUTHORITY, "data/phones/filter/*", PHONES_FILTER);
        M.addURI(AUTHORITY, "phone_lookup", LOOKUP);
        M.addURI(AUTHORITY, "phone_lookup/*", LOOKUP);
        M.addURI(AUTHORITY, "groups", GROUPS);
        M.addURI(AUTHORITY, "settings", SETTINGS);
        M.addURI(AUTHORITY, "photo_dimensions", DIMS);
    }

    private static final Uri[] CHANGED = {ContactsContract.AUTHORITY_URI, Contacts.CONTENT_URI,
            RawContacts.CONTENT_URI, Data.CONTENT_URI, Phone.CONTENT_URI};

    private SQLiteOpenHelper helper;
    private volatile boolean batching;

    @Override public boolean onCreate() {
        helper = StubSql.memory(getContext(), SCHEMA);
        return true;
    }

    private SQLiteDatabase db() { return helper.getWritableDatabase(); }

    /** Where a URI points: the table written, the table or view read, and the URI's own condition. */
    private static final class Target {
        String table, view, where;
        String[] args;
        Target(String table, String view, String where, String... args) {
            this.table = table; this.view = view; this.where = where; this.args = args.length == 0 ? null : args;
        }
    }

    private static Target target(Uri uri) {
        String seg1 = uri.getPathSegments().size() > 1 ? uri.getPathSegments().get(1) : null;
        switch (M.match(uri)) {
            case RAW: return new Target("raw_contacts", "v_raw", null);
            case RAW_ID: return new Target("raw_contacts", "v_raw", "_id = ?", seg1);
            case CONTACTS: return new Target("raw_contacts", "v_contacts", null);
            case CONTACT_ID: return new Target("raw_contacts", "v_contacts", "_id = ?", seg1);
            case DATA: return new Target("data", "v_data", null);
            case PHONES: return new Target("data", "v_data", "mimetype = ?", PHONE);
            case PHONES_FILTER: {
                // The platform matches phone filters by name tokens and number; here any row whose
                // name or number contains the text, or whose number digits contain its digits,
                // matches.
                String q = uri.getLastPathSegment(), d = StubSql.digits(q), like = StubSql.containing(q);
                String w = "mimetype = ? AND (display_name LIKE ? ESCAPE '\\' OR data1 LIKE ? ESCAPE '\\'";
                if (d.isEmpty()) return new Target(null, "v_data", w + ")", PHONE, like, like);
                return new Target(null, "v_data", w + " OR " + StubSql.digitsOf("data1") + " LIKE ?)",
                        PHONE, like, like, "%" + d + "%");
            }
            case LOOKUP: {
                String d = StubSql.digits(seg1);
                if (d.isEmpty()) return new Target(null, "v_lookup", "0");
                return new Target(null, "v_lookup", StubSql.looseMatch("number"), StubSql.looseArgs(d));
            }
            case GROUPS: return new Target("groups", "groups", null);
            case SETTINGS: return new Target("settings", null, null);
            case DIMS: return new Target(null, "photo_dimensions", null);
            // Many URIs the platform serves, such as aggregation exceptions or contact lookup by
            // key, throw here.
            default: throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
    }

    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Target t = target(uri);
        return db().query(t.view != null ? t.view : t.table, projection, StubSql.and(t.where, selection),
                StubSql.cat(t.args, selectionArgs), null, null, sortOrder);
    }

    @Override public Uri insert(Uri uri, ContentValues values) {
        Uri base;
        String table;
        switch (M.match(uri)) {
            case RAW: table = "raw_contacts"; base = RawContacts.CONTENT_URI; break;
            case DATA: table = "data"; base = Data.CONTENT_URI; break;
            case GROUPS: table = "groups"; base = ContactsContract.Groups.CONTENT_URI; break;
            case SETTINGS: table = "settings"; base = ContactsContract.Settings.CONTENT_URI; break;
            default: throw new IllegalArgumentException("Unsupported insert URI: " + uri);
        }
        // All tables but data have account_name, so an empty insert (e.g. a raw contact without account) works.
        long id = db().insertOrThrow(table, "account_name", values == null ? new ContentValues() : values);
        changed();
        return ContentUris.withAppendedId(base, id);
    }

    @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return write(uri, values, selection, selectionArgs);
    }

    @Override public int delete(Uri uri, String selection, String[] selectionArgs) {
        return write(uri, null, selection, selectionArgs);
    }

    /** Updates (values != null) or deletes the rows of the URI's table whose view rows match. */
    private int write(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Target t = target(uri);
        if (t.table == null) throw new UnsupportedOperationException("Read-only URI: " + uri);
        String where = StubSql.and(t.where, selection);
        if (t.view != null) where = "_id IN (SELECT _id FROM " + t.view + (where == null ? "" : " WHERE " + where) + ")";
        String[] args = StubSql.cat(t.args, selectionArgs);
        SQLiteDatabase db = db();
        int n = values != null ? db.update(t.table, values, where, args) : db.delete(t.table, where, args);
        // A delete here removes raw contacts and their data at once, while the platform only marks
        // a raw contact that has an account as deleted until its sync adapter removes it.
        if (values == null && t.table.equals("raw_contacts")) {
            db.execSQL("DELETE FROM data WHERE raw_contact_id NOT IN (SELECT _id FROM raw_contacts)");
        }
        if (n > 0) changed();
        return n;
    }

    /** Applies the batch in one transaction and reports the change once at the end. */
    @Override public synchronized ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
            throws OperationApplicationException {
        SQLiteDatabase db = db();
        batching = true;
        db.beginTransaction();
        try {
            ContentProviderResult[] results = super.applyBatch(operations);
            db.setTransactionSuccessful();
            return results;
        } finally {
            db.endTransaction();
            batching = false;
            changed();
        }
    }

    private void changed() {
        if (batching) return;
        for (Uri u : CHANGED) getContext().getContentResolver().notifyChange(u, null);
    }

    /** Only the photo URIs have a type: image loaders ask for it before opening them. */
    @Override public String getType(Uri uri) {
        // The platform gives MIME types for contacts, raw-contact and data URIs too; here all of
        // those return null.
        int code = M.match(uri);
        return code == RAW_PHOTO || code == CONTACT_PHOTO || code == CONTACT_THUMB ? "image/jpeg" : null;
    }

    /**
     * raw_contacts/#/display_photo: write (any mode with "w") stores the raw contact's display photo
     * and records it in its photo data row; read returns it. contacts/#/display_photo reads the same
     * file; contacts/#/photo reads the thumbnail (photo row data15), else the display photo.
     */
    @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        int code = M.match(uri);
        if (code != RAW_PHOTO && code != CONTACT_PHOTO && code != CONTACT_THUMB) {
            throw new FileNotFoundException("No file at " + uri);
        }
        String id = uri.getPathSegments().get(1);
        String[] args = {id, PHOTO};
        String rowWhere = "raw_contact_id = ? AND mimetype = ?";
        SQLiteDatabase db = db();
        if (mode.contains("w")) {
            if (code != RAW_PHOTO) throw new FileNotFoundException("Read-only: " + uri);
            if (DatabaseUtils.queryNumEntries(db, "raw_contacts", "_id = ?", new String[] {id}) == 0) {
                throw new FileNotFoundException("No raw contact " + id);
            }
            ContentValues v = new ContentValues();
            v.put("data14", Long.parseLong(id));
            if (db.update("data", v, rowWhere, args) == 0) {
                v.put(Data.RAW_CONTACT_ID, Long.parseLong(id));
                v.put(Data.MIMETYPE, PHOTO);
                db.insertOrThrow("data", null, v);
            }
            // The written bytes are stored as given: unlike the platform, which scales the image
            // and fills the thumbnail, this stub makes no thumbnail, so contacts/N/photo falls
            // back to the display photo.
            File f = photoFile("display_" + id);
            f.delete();
            ParcelFileDescriptor pfd = ParcelFileDescriptor.open(f, ParcelFileDescriptor.parseMode(mode));
            changed();
            return pfd;
        }
        String fileId = null;
        try (Cursor c = db.query("data", new String[] {"data15", "data14"}, rowWhere, args, null, null,
                "data15 IS NULL, _id")) {
            while (c.moveToNext()) {
                if (code == CONTACT_THUMB && !c.isNull(0)) {
                    File f = photoFile("thumb_" + id);
                    try {
                        Files.write(f.toPath(), c.getBlob(0));
                    } catch (IOException e) {
                        throw new FileNotFoundException(e.toString());
                    }
                    return ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY);
                }
                if (fileId == null && !c.isNull(1)) fileId = c.getString(1);
            }
        }
        if (fileId == null) throw new FileNotFoundException("No photo for " + uri);
        return ParcelFileDescriptor.open(photoFile("display_" + fileId), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    private File photoFile(String name) {
        File dir = new File(getContext().getCacheDir(), "contacts-stub-" + System.identityHashCode(this));
        dir.mkdirs();
        return new File(dir, name);
    }
}
