/*
 * Handles the save button of Phawk_SaveActivity. A click opens a dialog with a text field; Save
 * stores PointStore's current targets under the typed name, appends the name to the adapter's
 * list, writes that list back through saveList and refreshes the rows. Cancel changes nothing.
 */
package app.moreapps.core.base.common.helpers;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import app.moreapps.core.base.common.store.PointStore;

import com.tl.auto.clicker.autoclicker.servicecontrol.Phawk_SaveActivity;

import java.util.ArrayList;

/**
 * Asks for a name and saves the current targets under it, adding the name to the list shown.
 */
public class AddClickListener implements View.OnClickListener {
    public final Phawk_SaveActivity activity;

    public AddClickListener(Phawk_SaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final EditText nameEdit = new EditText(activity);
        new AlertDialog.Builder(activity)
                .setTitle("Save points as")
                .setView(nameEdit)
                .setPositiveButton("Save", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String name = nameEdit.getText().toString().trim();
                        // A name that is only spaces trims to empty, so nothing is stored and the
                        // list is unchanged.
                        if (name.isEmpty()) {
                            return;
                        }
                        // The targets are serialised as they are when Save is tapped, not when the
                        // dialog opened. Saving an existing name overwrites its stored set, and
                        // the name is still appended, so it then shows twice.
                        PointStore.save(activity, name);
                        // the adapter's list is the one shown
                        ArrayList<String> names = activity.pointAdapter.pointNames;
                        names.add(name);
                        activity.saveList(names, "save");
                        activity.pointAdapter.notifyDataSetChanged();
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
