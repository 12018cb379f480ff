// Stand-in for the HTTP client's DefaultHttpClient under its minified name.
package d.a.a.a.n0.g;

import cz.msebera.android.httpclient.conn.ClientConnectionManager;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.params.HttpParams;

public class j extends DefaultHttpClient {
    public j(ClientConnectionManager connectionManager, HttpParams params) {
        super(connectionManager, params);
    }
}
