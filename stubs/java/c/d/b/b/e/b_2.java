// Stand-in for the AdMob SDK under its minified name (ads are not served here): its object wrapper.
package c.d.b.b.e;

public class b_2<T> {
    public b_2(T wrapped) {
    }
}
