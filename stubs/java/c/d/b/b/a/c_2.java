// Stand-in for the AdMob SDK under its minified name (ads are not served here): AdListener; a() is
// called when a full-screen ad is closed.
package c.d.b.b.a;

public abstract class c_2 {
    public void a() {
    }
}
