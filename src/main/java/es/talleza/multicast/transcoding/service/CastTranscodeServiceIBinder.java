/*
 * Service-side binder that forwards each ICastTranscodeService call to the CastTranscodeService
 * that created it.
 */
package es.talleza.multicast.transcoding.service;

import android.os.RemoteException;

import es.talleza.multicast.transcoding.interfaces.ICastTranscodeService;

import java.lang.ref.WeakReference;

public class CastTranscodeServiceIBinder extends ICastTranscodeService.Stub {

    /**
     * The reference is weak, so a binder kept by clients does not keep a destroyed service alive.
     * Once the service is collected, get returns null and each forwarded call throws
     * NullPointerException.
     */
    public WeakReference<CastTranscodeService> mService;

    public CastTranscodeServiceIBinder(CastTranscodeService service) {
        mService = new WeakReference<>(service);
    }

    private CastTranscodeService getCastHttpService() {
        return mService.get();
    }

    @Override
    public void close() throws RemoteException {
        getCastHttpService().close();
    }

    @Override
    public String getAddress() throws RemoteException {
        return getCastHttpService().getAddress();
    }

    @Override
    public String getPathAddress(String path) throws RemoteException {
        return getCastHttpService().getPathAddress(path);
    }

    @Override
    public int getPort() throws RemoteException {
        return getCastHttpService().getPort();
    }

    @Override
    public void start() throws RemoteException {
        getCastHttpService().start();
    }

    @Override
    public void stop() throws RemoteException {
        getCastHttpService().stop();
    }
}
