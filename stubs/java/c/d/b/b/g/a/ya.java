// Stand-in for the AdMob SDK under its minified name (ads are not served here): the adapter creator.
package c.d.b.b.g.a;

public class ya {
}
