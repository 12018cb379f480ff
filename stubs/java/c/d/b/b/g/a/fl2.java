// Stand-in for the AdMob SDK under its minified name (ads are not served here): the settings service.
package c.d.b.b.g.a;

import android.os.RemoteException;

public class fl2 {
    public void D0(ya adapterCreator) throws RemoteException {
    }

    public void initialize() throws RemoteException {
    }

    public void d6(String appId, c.d.b.b.e.b_2<?> listener) throws RemoteException {
    }
}
