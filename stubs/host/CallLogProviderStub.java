// Stand-in for the phone's call-log provider (call_log), for running the app under Robolectric;
// not part of the app. Calls live in an in-memory SQLite database. Register with
// Robolectric.setupContentProvider(CallLogProviderStub.class, CallLogProviderStub.AUTHORITY).
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.CallLog.Calls;

/**
 * Serves calls, calls/N and calls/filter/N from one in-memory SQLite table built in onCreate, so
 * rows last only as long as this provider instance, unlike the platform's persistent call log;
 * inserts and deletes notify Calls.CONTENT_URI.
 */
public class CallLogProviderStub extends ContentProvider {
    public static final String AUTHORITY = CallLog.AUTHORITY;

    private static final String SCHEMA = "CREATE TABLE calls(_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT,"
            + " presentation INTEGER NOT NULL DEFAULT 1, date INTEGER NOT NULL DEFAULT 0, duration INTEGER NOT NULL DEFAULT 0,"
            + " type INTEGER NOT NULL DEFAULT 1, name TEXT, numbertype INTEGER, numberlabel TEXT, normalized_number TEXT,"
            + " countryiso TEXT, new INTEGER NOT NULL DEFAULT 1, is_read INTEGER NOT NULL DEFAULT 0,"
            + " features INTEGER NOT NULL DEFAULT 0, subscription_component_name TEXT, subscription_id TEXT)";

    private static final int CALLS = 1, CALL_ID = 2, FILTER = 3;
    private static final UriMatcher M = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        M.addURI(AUTHORITY, "calls", CALLS);
        M.addURI(AUTHORITY, "calls/#", CALL_ID);
        M.addURI(AUTHORITY, "calls/filter/*", FILTER);
    }

    private SQLiteOpenHelper helper;

    @Override public boolean onCreate() {
        helper = StubSql.memory(getContext(), SCHEMA);
        return true;
    }

    /**
     * The sort order is passed to SQLite as the ORDER BY text, so the app's
     * "date DESC LIMIT n OFFSET m" pages as written. calls/filter/N keeps calls whose number
     * loosely equals N (as the platform does); the app's own selection is ANDed on.
     */
    /** calls, calls/N: the rows themselves; delete accepts these too. */
    private static String idWhere(Uri uri) {
        switch (M.match(uri)) {
            case CALLS: return null;
            case CALL_ID: return "_id = " + ContentUris.parseId(uri);
            default: throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
    }

    /**
     * The sort order is passed to SQLite as the ORDER BY text, so the app's
     * "date DESC LIMIT n OFFSET m" pages as written. calls/filter/N keeps calls whose number
     * loosely equals N (as the platform does); the app's own selection is ANDed on.
     */
    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String where;
        String[] args = null;
        if (M.match(uri) == FILTER) {
            String d = StubSql.digits(uri.getLastPathSegment());
            where = d.isEmpty() ? "0" : StubSql.looseMatch(Calls.NUMBER);
            if (!d.isEmpty()) args = StubSql.looseArgs(d);
        } else {
            where = idWhere(uri);
        }
        return helper.getReadableDatabase().query("calls", projection, StubSql.and(where, selection),
                StubSql.cat(args, selectionArgs), null, null, sortOrder);
    }

    @Override public Uri insert(Uri uri, ContentValues values) {
        if (M.match(uri) != CALLS) throw new IllegalArgumentException("Unsupported insert URI: " + uri);
        values = values == null ? new ContentValues() : new ContentValues(values);
        if (!values.containsKey(Calls.DATE)) values.put(Calls.DATE, System.currentTimeMillis());
        long id = helper.getWritableDatabase().insertOrThrow("calls", null, values);
        changed();
        return ContentUris.withAppendedId(Calls.CONTENT_URI, id);
    }

    @Override public int delete(Uri uri, String selection, String[] selectionArgs) {
        int n = helper.getWritableDatabase().delete("calls", StubSql.and(idWhere(uri), selection), selectionArgs);
        if (n > 0) changed();
        return n;
    }

    @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // The platform's call-log provider accepts updates, for example to mark calls read; here
        // every update throws.
        throw new UnsupportedOperationException("The app does not update the call log");
    }

    @Override public String getType(Uri uri) {
        // Always null here, while the platform returns the calls directory or item MIME type.
        return null;
    }

    private void changed() {
        getContext().getContentResolver().notifyChange(Calls.CONTENT_URI, null);
    }
}
