// Stand-in for the AdMob SDK under its minified name (ads are not served here): AdSize; a is the banner size.
package c.d.b.b.a;

public class f_2 {
    public static final f_2 a = new f_2(320, 50);

    public final int width;
    public final int height;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
