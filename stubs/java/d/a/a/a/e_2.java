// Stand-in for the HTTP client's Header under its minified name.
package d.a.a.a;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

public class e_2 extends BasicHeader {
    public e_2(String name, String value) {
        super(name, value);
    }

    public static e_2[] of(Header[] headers) {
        if (headers == null) {
            return null;
        }
        e_2[] result = new e_2[headers.length];
        for (int k = 0; k < headers.length; k++) {
            result[k] = new e_2(headers[k].getName(), headers[k].getValue());
        }
        return result;
    }
}
