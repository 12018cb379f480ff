// Stand-in for the AdMob SDK under its minified name (ads are not served here): a feature flag with its value.
package c.d.b.b.g.a;

public class p<T> {
    public final T value;

    public p(T value) {
        this.value = value;
    }
}
