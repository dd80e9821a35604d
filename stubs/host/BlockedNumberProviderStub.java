// Stand-in for the phone's blocked-number provider (com.android.blockednumber), for running the
// app under Robolectric; not part of the app. Blocked numbers live in an in-memory SQLite
// database. Register with
// Robolectric.setupContentProvider(BlockedNumberProviderStub.class, BlockedNumberProviderStub.AUTHORITY).
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.BlockedNumberContract;
import android.provider.BlockedNumberContract.BlockedNumbers;

public class BlockedNumberProviderStub extends ContentProvider {
    public static final String AUTHORITY = BlockedNumberContract.AUTHORITY;

    private static final String SCHEMA = "CREATE TABLE blocked(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + " original_number TEXT NOT NULL UNIQUE, e164_number TEXT)";

    private static final int BLOCKED = 1, BLOCKED_ID = 2;
    private static final UriMatcher M = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        M.addURI(AUTHORITY, "blocked", BLOCKED);
        M.addURI(AUTHORITY, "blocked/#", BLOCKED_ID);
    }

    private SQLiteOpenHelper helper;

    /**
     * No caller check is made; the platform provider admits only the default dialer, SMS or
     * carrier apps.
     */
    @Override public boolean onCreate() {
        helper = StubSql.memory(getContext(), SCHEMA);
        return true;
    }

    private static String idWhere(Uri uri) {
        switch (M.match(uri)) {
            case BLOCKED: return null;
            case BLOCKED_ID: return "_id = " + ContentUris.parseId(uri);
            default: throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
    }

    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return helper.getReadableDatabase().query("blocked", projection, StubSql.and(idWhere(uri), selection),
                selectionArgs, null, null, sortOrder);
    }

    /**
     * Needs original_number. Inserting a number already blocked replaces its row, so the returned
     * URI is always that number's row. Without an e164_number, a number written with a leading '+'
     * gets '+' and its digits.
     */
    @Override public Uri insert(Uri uri, ContentValues values) {
        if (M.match(uri) != BLOCKED) throw new IllegalArgumentException("Unsupported insert URI: " + uri);
        String number = values == null ? null : values.getAsString(BlockedNumbers.COLUMN_ORIGINAL_NUMBER);
        if (number == null || number.isEmpty()) throw new IllegalArgumentException("Missing original_number");
        values = new ContentValues(values);
        if (!values.containsKey(BlockedNumbers.COLUMN_E164_NUMBER) && number.trim().startsWith("+")) {
            values.put(BlockedNumbers.COLUMN_E164_NUMBER, "+" + StubSql.digits(number));
        }
        long id = helper.getWritableDatabase().insertWithOnConflict("blocked", null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
        if (id < 0) return null;
        changed();
        return ContentUris.withAppendedId(BlockedNumbers.CONTENT_URI, id);
    }

    @Override public int delete(Uri uri, String selection, String[] selectionArgs) {
        int n = helper.getWritableDatabase().delete("blocked", StubSql.and(idWhere(uri), selection), selectionArgs);
        if (n > 0) changed();
        return n;
    }

    @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Blocked numbers are not updated");
    }

    @Override public String getType(Uri uri) {
        // Returns null for every URI, while the platform provider gives list and item MIME types.
        return null;
    }

    private void changed() {
        getContext().getContentResolver().notifyChange(BlockedNumbers.CONTENT_URI, null);
    }
}
