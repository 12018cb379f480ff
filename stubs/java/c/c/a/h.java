// Stand-in for Glide's RequestManager under its minified name: c_4 is the Glide instance, d the
// context. It runs for as long as the application does.
package c.c.a;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

import java.util.Collections;

public class h extends RequestManager {
    public final Glide c_4;
    public final Context d;

    public h(Glide glide, Context context) {
        super(glide, new Lifecycle() {
            @Override
            public void addListener(LifecycleListener listener) {
                listener.onStart();
            }

            @Override
            public void removeListener(LifecycleListener listener) {
            }
        }, Collections::emptySet, context);
        c_4 = glide;
        d = context;
    }
}
