/*
 * Handles one row's delete button: it takes the row's name out of the adapter's list, deletes that
 * saved set, saves the shortened list and refreshes the rows.
 */
package app.moreapps.core.base.common.helpers;

import android.view.View;

import app.moreapps.core.base.common.store.PointStore;

import com.tl.auto.clicker.autoclicker.servicecontrol.Phawk_SaveActivity;

// Deletes the row's saved set and its name
public class DeleteClickListener implements View.OnClickListener {
    public final Phawk_SaveActivity.PointAdapter adapter;
    public final int position;

    public DeleteClickListener(Phawk_SaveActivity.PointAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The cast holds only when the row's view was inflated with the activity as its context.
        Phawk_SaveActivity activity = (Phawk_SaveActivity) view.getContext();
        // remove(position) returns the name it took out, and that name is what gets deleted.
        PointStore.delete(activity, adapter.pointNames.remove(position));
        activity.saveList(adapter.pointNames, "save");
        adapter.notifyDataSetChanged();
    }
}
