/*
 * Defines the binder contract for the local transcoding HTTP server: close, start and stop it, and
 * read its address, port and the stream URL for a path. Clients call asInterface on the IBinder
 * from a bound service. In the same process they get the service object directly; otherwise they
 * get a Proxy that writes each call into a Parcel and transacts it. On the service side,
 * onTransact decodes the transaction code, calls the matching abstract method and writes the
 * result back. Proxy and onTransact must agree on the codes and on the order of values in each
 * Parcel.
 */
package es.talleza.multicast.transcoding.interfaces;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICastTranscodeService extends IInterface {
    public static abstract class Stub extends Binder implements ICastTranscodeService {
        /**
         * Every Proxy call writes this as the interface token, and onTransact checks it with
         * enforceInterface, so both sides must use the same string.
         */
        public static final String DESCRIPTOR = "my.player.android.pro.cast.servers.ICastTranscodeService";
        /**
         * Codes 1 to 6 match the literals the Proxy passes to transact and the cases in
         * onTransact, so renumbering one means changing all three places together.
         */
        public static final int TRANSACTION_close = 1;
        public static final int TRANSACTION_getAddress = 2;
        public static final int TRANSACTION_getPathAddress = 3;
        public static final int TRANSACTION_getPort = 4;
        public static final int TRANSACTION_start = 5;
        public static final int TRANSACTION_stop = 6;

        private static class Proxy implements ICastTranscodeService {
            public IBinder mRemote;

            public Proxy(IBinder iBinder) {
                mRemote = iBinder;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            public void close() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(1, data, reply, 0);
                    // Rethrows any exception the service side recorded in the reply; it must come
                    // before any result value is read.
                    reply.readException();
                } finally {
                    // Parcels come from a pool, so both are recycled in finally even when transact
                    // or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            public String getAddress() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(2, data, reply, 0);
                    reply.readException();
                    String result = reply.readString();
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            public String getPathAddress(String str) throws RemoteException {
                String result = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The path is the only argument sent, and onTransact reads it back with
                    // readString in the same position.
                    data.writeString(str);
                    mRemote.transact(3, data, reply, 0);
                    reply.readException();
                    result = reply.readString();
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int getPort() throws RemoteException {
                int port = 0;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(4, data, reply, 0);
                    reply.readException();
                    port = reply.readInt();
                    return port;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void start() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(5, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void stop() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(6, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
            // finds it when caller and service share a process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. The instanceof check keeps a foreign object registered
         * under the same descriptor from being cast.
         */
        public static ICastTranscodeService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            return (localInterface == null || !(localInterface instanceof ICastTranscodeService)) ? new Proxy(iBinder) : (ICastTranscodeService) localInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    // Each case first verifies the token the Proxy wrote, then calls the
                    // implementation and writes the no-exception marker before any result,
                    // matching the Proxy's readException-then-read order.
                    data.enforceInterface(DESCRIPTOR);
                    close();
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    String address = getAddress();
                    reply.writeNoException();
                    reply.writeString(address);
                    return true;
                case 3:
                    data.enforceInterface(DESCRIPTOR);
                    String pathAddress = getPathAddress(data.readString());
                    reply.writeNoException();
                    reply.writeString(pathAddress);
                    return true;
                case 4:
                    data.enforceInterface(DESCRIPTOR);
                    int port = getPort();
                    reply.writeNoException();
                    reply.writeInt(port);
                    return true;
                case 5:
                    data.enforceInterface(DESCRIPTOR);
                    start();
                    reply.writeNoException();
                    return true;
                case 6:
                    data.enforceInterface(DESCRIPTOR);
                    stop();
                    reply.writeNoException();
                    return true;
                case 1598968902:
                    // Interface transaction: report the descriptor
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Codes outside this table are left to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    void close() throws RemoteException;

    String getAddress() throws RemoteException;

    /**
     * Takes a source path and returns the stream URL a receiver should load; the string crosses
     * the binder unchanged.
     */
    String getPathAddress(String str) throws RemoteException;

    int getPort() throws RemoteException;

    void start() throws RemoteException;

    void stop() throws RemoteException;
}
