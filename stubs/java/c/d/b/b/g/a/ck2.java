// Stand-in for the AdMob SDK under its minified name (ads are not served here): the flag reader.
package c.d.b.b.g.a;

public class ck2 {
    public static final ck2 a = new ck2();
    public final Flags g = new Flags();

    public static class Flags {
        public <T> T a(p<T> flag) {
            return flag.value;
        }
    }
}
