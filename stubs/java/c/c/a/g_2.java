// Stand-in for Glide's RequestBuilder under its minified name: G is the model, J says it is set,
// u(ImageView) loads the model into the view.
package c.c.a;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.ViewTarget;

public class g_2<T> extends RequestBuilder<T> {
    public Object G;
    public boolean J;

    public g_2(Glide glide, RequestManager manager, Class<T> transcodeClass, Context context) {
        super(glide, manager, transcodeClass, context);
    }

    public ViewTarget<ImageView, T> u(ImageView view) {
        return (J ? load(G) : this).into(view);
    }
}
