// Stand-in for Glide's entry point under its minified name: e(Context) gives a request manager
// for the context, handing on to Glide.
package c.c.a;

import android.content.Context;

import com.bumptech.glide.Glide;

public class b_2 {
    public static h e(Context context) {
        return new h(Glide.get(context), context);
    }
}
