package b.a.a.a;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface a extends IInterface {
  void L0(int resultCode, Bundle resultData);

  abstract class a_2 extends Binder implements a {
	public a_2() {
	  attachInterface(this, "android.support.v4.os.IResultReceiver");
	}

	/**
	 * A null binder yields null. A binder from this process returns its local object directly, and
	 * any other binder is wrapped in a_3.
	 */
	public static a h(IBinder binder) {
	  if (binder == null)
		return null; 
	  IInterface iInterface = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
	  if (iInterface != null && iInterface instanceof a)
		return (a)iInterface; 
	  return new a_3(binder);
	}

	public IBinder asBinder() {
	  return this;
	}

	/**
	 * Transaction 1 carries resultCode, then an int flag, then the Bundle only when the flag is
	 * nonzero.
	 */
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
	  if (code != 1) {
		// 1598968902 is the interface descriptor query transaction
		if (code != 1598968902)
		  return super.onTransact(code, data, reply, flags); 
		reply.writeString("android.support.v4.os.IResultReceiver");
		return true;
	  } 
	  // Rejects a parcel written under a different interface descriptor.
	  data.enforceInterface("android.support.v4.os.IResultReceiver");
	  int resultCode = data.readInt();
	  Bundle resultData;
	  if (data.readInt() != 0) {
		resultData = Bundle.CREATOR.createFromParcel(data);
	  } else {
		resultData = null;
	  } 
	  L0(resultCode, resultData);
	  return true;
	}

	private static class a_3 implements a {
	  private IBinder a;

	  a_3(IBinder remote) {
		this.a = remote;
	  }

	  public IBinder asBinder() {
		return this.a;
	  }

	  public void L0(int resultCode, Bundle resultData) {
		throw new UnsupportedOperationException();
	  }
	}
  }
}
