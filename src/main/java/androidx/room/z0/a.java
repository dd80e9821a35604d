package androidx.room.z0;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class a {
	/**
	 * Subclasses supply the body, which receives the connection passed by the caller.
	 */
	public abstract void a(SupportSQLiteDatabase conn);
}
