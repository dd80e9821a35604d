// Small SQL helpers shared by the host-provider stand-ins in this folder (contacts, call log,
// blocked numbers), for running the app under Robolectric; not part of the app.
package host;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.content.Context;

/**
 * Shared helpers for the provider stubs: in-memory database setup, WHERE and argument joining, and
 * digit-based phone matching in SQL.
 */
final class StubSql {
    private StubSql() {}

    /** An in-memory database (null name) built from the given statements. */
    static SQLiteOpenHelper memory(Context context, String... schema) {
        return new SQLiteOpenHelper(context, null, null, 1) {
            @Override public void onCreate(SQLiteDatabase db) {
                for (String s : schema) db.execSQL(s);
            }
            @Override public void onUpgrade(SQLiteDatabase db, int from, int to) {}
        };
    }

    /** Joins two WHERE clauses with AND; either may be null or empty. */
    static String and(String a, String b) {
        if (a == null || a.isEmpty()) return b;
        if (b == null || b.isEmpty()) return a;
        return "(" + a + ") AND (" + b + ")";
    }

    /** Concatenates argument arrays in clause order; either may be null. */
    static String[] cat(String[] a, String[] b) {
        if (a == null) return b;
        if (b == null) return a;
        String[] r = new String[a.length + b.length];
        System.arraycopy(a, 0, r, 0, a.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    /** SQL expression giving the digits of a phone-number column (common separators and '+' removed). */
    static String digitsOf(String column) {
        String e = column;
        for (String sep : new String[] {" ", "-", "(", ")", ".", "/", "+"}) {
            e = "REPLACE(" + e + ",'" + sep + "','')";
        }
        return e;
    }

    /** The digits of a number, or "" when it has none. */
    static String digits(String number) {
        StringBuilder b = new StringBuilder();
        if (number != null) for (char c : number.toCharArray()) if (c >= '0' && c <= '9') b.append(c);
        return b.toString();
    }

    /**
     * Loose phone-number equality, like the platform's: equal digits, or one ends with the other
     * when both have at least 7 digits. Takes the query's digits four times: see {@link #looseArgs}.
     */
    static String looseMatch(String column) {
        String d = digitsOf(column);
        return "(" + d + " = ? OR (length(" + d + ") >= 7 AND length(?) >= 7 AND ("
                + d + " LIKE '%' || ? OR ? LIKE '%' || " + d + ")))";
    }

    static String[] looseArgs(String digits) {
        return new String[] {digits, digits, digits, digits};
    }

    /** A LIKE argument matching values that contain text; use with ESCAPE '\'. */
    static String containing(String text) {
        return "%" + text.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%";
    }
}
