// Stand-in for the AdMob SDK under its minified name (ads are not served here): AdView, a plain view that keeps
// its unit id and size and counts as loaded once a request is made.
package c.d.b.b.a;

import android.content.Context;
import android.view.View;

public class h extends View {
    public f_2 adSize;
    public String adUnitId;
    public boolean loaded;

    public h(Context context) {
        super(context);
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // as big as its ad size
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (adSize.width * density), widthMeasureSpec),
                resolveSize((int) (adSize.height * density), heightMeasureSpec));
    }

    public void a(e_2 request) {
        loaded = true;
    }
}
