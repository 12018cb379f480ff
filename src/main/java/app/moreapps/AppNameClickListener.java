package app.moreapps;

import android.view.View;

public class AppNameClickListener implements View.OnClickListener {
    public final MoreAppAdapter adapter;
    public final int position;

    public AppNameClickListener(MoreAppAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * The item is looked up at click time by the position captured at bind.
     */
    @Override
    public void onClick(View v) {
        this.adapter.listener.openUrl(this.adapter.appList.get(this.position).link, "dwonload", this.position);
    }
}
