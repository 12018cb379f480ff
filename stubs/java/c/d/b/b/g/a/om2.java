// Stand-in for the AdMob SDK under its minified name (ads are not served here): the initialisation status.
package c.d.b.b.g.a;

public class om2 {
    public om2(nm2 manager) {
    }
}
