/*
 * Handles one row's load button: it makes the named set PointStore's current targets and starts
 * the floating control, whose onStartCommand redraws the markers from those targets.
 */
package app.moreapps.core.base.common.helpers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.moreapps.core.base.common.store.PointStore;

import com.tl.auto.clicker.autoclicker.Phawk_FloatingViewService;
import com.tl.auto.clicker.autoclicker.servicecontrol.Phawk_SaveActivity;

// Makes the row's saved set the current targets and shows them on the floating control
public class LoadClickListener implements View.OnClickListener {
    public final Phawk_SaveActivity.PointAdapter adapter;
    public final int position;

    public LoadClickListener(Phawk_SaveActivity.PointAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        PointStore.load(context, adapter.pointNames.get(position));
        // If the service is already running, this only delivers another onStartCommand, which
        // redraws the markers for the loaded set.
        context.startService(new Intent(context, Phawk_FloatingViewService.class));
    }
}
