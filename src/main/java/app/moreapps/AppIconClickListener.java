package app.moreapps;

import android.view.View;

import com.tl.auto.clicker.autoclicker.More_App;

public class AppIconClickListener implements View.OnClickListener {
    public final MoreAppAdapter adapter;
    public final int position;

    public AppIconClickListener(MoreAppAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Same lookup as the name click: position from bind time, and the adapter's listener must be a
     * More_App.
     */
    @Override
    public void onClick(View view) {
        ((More_App) this.adapter.listener).openUrl(this.adapter.appList.get(this.position).link, "dwonload", this.position);
    }
}
