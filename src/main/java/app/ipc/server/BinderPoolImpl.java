/*
 * Keeps one registered callback per integer code in a concurrent map, because binder calls can
 * arrive on several threads at once. queryBinder answers by asking the matching callback for its
 * binder, or returns null when the code has none.
 */
package app.ipc.server;

import android.os.IBinder;
import android.os.RemoteException;

import app.ipc.IBinderPool;
import app.ipc.IBinderPoolCallback;

import java.util.concurrent.ConcurrentHashMap;

public class BinderPoolImpl extends IBinderPool.BinderPoolStub {

    public ConcurrentHashMap<Integer, IBinderPoolCallback> callbacks = new ConcurrentHashMap<>();

    @Override
    public IBinder queryBinder(int index) throws RemoteException {
        IBinderPoolCallback callback = callbacks.get(index);
        return callback != null ? callback.getBinder() : null;
    }

    @Override
    public void registerCallback(int index, IBinderPoolCallback callback) throws RemoteException {
        // A second registration for the same code replaces the first.
        callbacks.put(index, callback);
    }

    @Override
    public void unregisterCallback(int index) throws RemoteException {
        if (callbacks.containsKey(index)) {
            callbacks.remove(index);
        }
    }
}
