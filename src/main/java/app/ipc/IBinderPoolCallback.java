/*
 * Defines a one-method binder interface whose getBinder returns an IBinder, with both ends of the
 * call. The stub, extended by whoever owns the binder, answers the transaction. asInterface wraps
 * an incoming IBinder either as that local stub or as a proxy. The proxy turns getBinder into a
 * transaction on the remote object and reads the returned binder back. The descriptor and
 * transaction code must be the same on both ends for the call to be accepted.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

@SuppressWarnings("all")
public interface IBinderPoolCallback extends IInterface {
    IBinder getBinder() throws RemoteException;

    abstract class BinderPoolCallbackStub extends Binder implements IBinderPoolCallback {
        private static final String DESCRIPTOR = "com.briroria.draritra.lib_common.libs.service.IBinderPoolCallback";

        public BinderPoolCallbackStub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }

                case TRANSACTION_getBinder: {
                    data.enforceInterface(DESCRIPTOR);
                    IBinder _result = this.getBinder();
                    reply.writeNoException();
                    reply.writeStrongBinder(_result);
                    return true;
                }

                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Prefers the local object from queryLocalInterface so that calls within one process skip
         * parceling. Any other binder, including one from another process, is wrapped in a new
         * proxy on each call.
         */
        public static IBinderPoolCallback asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IBinderPoolCallback))) {
                return ((IBinderPoolCallback) iin);
            }
            return new IBinderPoolCallback.BinderPoolCallbackStub.BinderPoolCallbackProxy(obj);
        }

        public static IBinderPoolCallback getDefaultImpl() {
            return BinderPoolCallbackProxy.defaultImpl;
        }

        public static class BinderPoolCallbackProxy implements IBinderPoolCallback {
            /**
             * Fallback used only when the remote side reports the transaction code as unhandled.
             * While it is null, such a call goes on to readException.
             */
            public static IBinderPoolCallback defaultImpl;
            public IBinder mRemote;

            public BinderPoolCallbackProxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public IBinder getBinder() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                IBinder _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);

                    // Returns false when the remote onTransact did not handle
                    // TRANSACTION_getBinder.
                    boolean _status = mRemote.transact(TRANSACTION_getBinder, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getBinder();
                    }

                    // Rethrows locally an exception that the remote getBinder wrote into the
                    // reply. It must come before the binder is read, because the stub writes the
                    // no-exception marker first.
                    _reply.readException();
                    _result = _reply.readStrongBinder();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        static final int TRANSACTION_getBinder = (IBinder.FIRST_CALL_TRANSACTION);
    }
}
