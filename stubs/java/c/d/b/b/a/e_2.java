// Stand-in for the AdMob SDK under its minified name (ads are not served here): AdRequest and its builder.
package c.d.b.b.a;

public class e_2 {
    public e_2(a_2 builder, Object extras) {
    }

    public static class a_2 {
    }
}
