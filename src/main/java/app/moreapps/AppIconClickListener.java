/*
 * Handles a tap on a row's icon by passing that row's app link, a fixed type string and the bound
 * position to the adapter's MoreAppListener.
 */
package app.moreapps;

import android.view.View;

public class AppIconClickListener implements View.OnClickListener {
    public final MoreAppAdapter adapter;
    public final int position;

    public AppIconClickListener(MoreAppAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Same lookup as the name click: position from bind time.
     */
    @Override
    public void onClick(View view) {
        this.adapter.listener.openUrl(this.adapter.appList.get(this.position).link, "dwonload", this.position);
    }
}
