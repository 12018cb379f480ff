// Stand-in for the HTTP client's HttpPost under its minified name.
package d.a.a.a.h0.o;

import java.net.URI;

public class h extends e_2 {
    public h(URI uri) {
        setURI(uri);
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
