package b.a.a.a;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

 @SuppressLint({"BanParcelableUsage"})
 public class b_2 implements Parcelable {
 	public static final Parcelable.Creator<b_2> CREATOR = new Parcelable.Creator<b_2>() {
		 public b_2 createFromParcel(Parcel source) {
			 return new b_2(source);
		 }

		 public b_2[] newArray(int size) {
			 return new b_2[size];
		 }
	 };

 	final Handler o = null;
	a p;

	b_2(Parcel source) {
		// Yields the local object when the binder lives in this process, otherwise an a_3 wrapping
		// it.
		this.p = a.a_2.h(source.readStrongBinder());
	}

	// Does nothing here; subclasses override it to receive results.
	protected void a(int resultCode, Bundle resultData) {}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		// The lock ensures concurrent writes create only one b_3, so every parcel carries the same
		// binder.
		synchronized (this) {
			if (this.p == null)
				this.p = new b_3();

			dest.writeStrongBinder(this.p.asBinder());
			return;
		}
	}

	class b_3 extends a.a_2 {
		public void L0(int resultCode, Bundle resultData) {
			Handler handler = b_2.this.o;
			// With no handler, the result is handled on the thread that called L0.
			if (handler != null) {
				handler.post(b_2.this.new c_2(resultCode, resultData));
				return;
			}
			b_2.this.a(resultCode, resultData);
		}
	}

	class c_2 implements Runnable {
		final int o;

		final Bundle p;

		c_2(int resultCode, Bundle resultData) {
			this.o = resultCode;
			this.p = resultData;
		}

		public void run() {
			b_2.this.a(this.o, this.p);
		}
	}
}
