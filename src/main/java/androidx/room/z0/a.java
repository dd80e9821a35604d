package androidx.room.z0;

import c.r.a.b_2;

public abstract class a {
	/**
	 * Subclasses supply the body, which receives the connection passed by the caller.
	 */
	public abstract void a(b_2 conn);
}
