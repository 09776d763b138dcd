/*
 * Declares a binder interface through which a client looks up a service binder by an integer code,
 * and through which providers register or remove a callback that supplies the binder for a code.
 * BinderPoolStub is the receiving side. Each incoming transaction reaches onTransact, which checks
 * the interface token and reads the arguments in the order the caller wrote them. It then calls
 * the abstract method an implementation supplies and writes the result, or only a no-exception
 * marker, into the reply.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

@SuppressWarnings("all")
public interface IBinderPool extends IInterface {
    android.os.IBinder queryBinder(int binderCode)
            throws android.os.RemoteException;

    void registerCallback(int binderCode, IBinderPoolCallback callback) throws RemoteException;

    void unregisterCallback(int binderCode) throws RemoteException;

    /**
     * Subclasses supply the three interface methods. Attaching the descriptor in the constructor
     * lets queryLocalInterface on this binder return the object itself to callers in the same
     * process.
     */
    abstract class BinderPoolStub extends android.os.Binder implements IBinderPool {
        private static final java.lang.String DESCRIPTOR = "com.briroria.draritra.lib_common.libs.service.IBinderPool";

        /**
         * Construct the stub at attach it to the interface.
         */
        public BinderPoolStub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // Each case returns true to mark the code as handled. Any other code goes to Binder's
            // default handling, which answers the system's own transaction codes.
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }

                case TRANSACTION_queryBinder: {
                    // Throws SecurityException when the caller's interface token differs from
                    // DESCRIPTOR, so a parcel written for another interface is rejected before any
                    // argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    IBinder _result = this.queryBinder(_arg0);
                    reply.writeNoException();
                    reply.writeStrongBinder(_result);
                    return true;
                }

                case TRANSACTION_registerCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    // Yields the caller's own callback object when it lives in this process,
                    // otherwise a proxy whose getBinder is a further transaction; a null binder
                    // gives a null callback.
                    IBinderPoolCallback callback = IBinderPoolCallback.BinderPoolCallbackStub.asInterface(data.readStrongBinder());
                    registerCallback(_arg0, callback);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_unregisterCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    unregisterCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }

                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Callers must send these exact codes: FIRST_CALL_TRANSACTION for queryBinder, +1 for
         * registerCallback and +2 for unregisterCallback.
         */
        static final int TRANSACTION_queryBinder = (android.os.IBinder.FIRST_CALL_TRANSACTION);
        static final int TRANSACTION_registerCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_unregisterCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);

    }
}
