/*
 * Robolectric tests of the screen that saves the current PointStore targets as named sets. They
 * also cover listing the sets, loading one back and deleting it. Saved sets outlive the activity,
 * so a fresh open() shows what earlier instances added. Before each test, PointStore holds a tap
 * at (10, 20) and a swipe from (30, 40) to (50, 60).
 */
package com.tl.auto.clicker.autoclicker.service;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.moreapps.core.base.common.store.PointStore;

import com.tl.auto.clicker.autoclicker.Phawk_FloatingViewService;
import com.tl.auto.clicker.autoclicker.R;
import com.tl.auto.clicker.autoclicker.TestSupport;
import com.tl.auto.clicker.autoclicker.servicecontrol.Phawk_SaveActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SavedPointsTest {

    @Before
    public void twoTargets() {
        TestSupport.saveConfig("0", "0", "dev-more-apps");
        PointStore.targets.clear();
        // The arguments are (swipe, x, y, endX, endY), and a tap's end equals its start.
        PointStore.targets.add(new PointStore.Target(false, 10, 20, 10, 20));
        PointStore.targets.add(new PointStore.Target(true, 30, 40, 50, 60));
    }

    Phawk_SaveActivity open() {
        return Robolectric.buildActivity(Phawk_SaveActivity.class).setup().get();
    }

    /**
     * Types the name into the dialog's EditText and confirms. Idling the main looper then runs the
     * posted save and refresh before any check.
     */
    void addNamed(Phawk_SaveActivity screen, String name) {
        screen.addButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void addedSetShowsAsARowAndStaysForTheNextVisit() {
        // The row is read from a second, new instance, which proves the set was kept.
        addNamed(open(), "Game");

        Phawk_SaveActivity again = open();
        assertEquals(1, again.recy.getChildCount());
        assertEquals("Game", ((TextView) again.recy.getChildAt(0).findViewById(R.id.pointnames)).getText().toString());
    }

    @Test
    public void emptyNameAddsNothing() {
        Phawk_SaveActivity screen = open();
        // A name of only spaces adds nothing, neither on this screen nor after reopening.
        addNamed(screen, "  ");
        assertEquals(0, screen.recy.getAdapter().getItemCount());
        assertEquals(0, open().recy.getAdapter().getItemCount());
    }

    @Test
    public void loadMakesTheSetCurrentAndStartsTheFloatingControl() {
        addNamed(open(), "Game");
        // Targets are cleared first, so the load below must restore them from the saved set.
        PointStore.targets.clear();

        Phawk_SaveActivity screen = open();
        screen.recy.getChildAt(0).findViewById(R.id.pointload).performClick();

        // Both targets come back, and the second is the swipe with y 40.
        assertEquals(2, PointStore.targets.size());
        assertEquals(40, PointStore.targets.get(1).y);
        assertTrue(PointStore.targets.get(1).swipe);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(Phawk_FloatingViewService.class.getName(), started.getComponent().getClassName());
        // Started with the intent the load sent, the floating control shows three markers for the
        // tap and the swipe.
        Phawk_FloatingViewService control = Robolectric.buildService(Phawk_FloatingViewService.class, started).create().startCommand(0, 1).get();
        assertEquals(3, control.markers.size());
    }

    @Test
    public void deleteRemovesTheRowAndTheSet() {
        Phawk_SaveActivity screen = open();
        addNamed(screen, "Game");
        addNamed(screen, "Work");
        // Row 0 is "Game", the first set added. Idling lets the delete finish before reopening.
        screen.recy.getChildAt(0).findViewById(R.id.pointdelete).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        RecyclerView rows = open().recy;
        assertEquals(1, rows.getChildCount());
        assertEquals("Work", ((TextView) rows.getChildAt(0).findViewById(R.id.pointnames)).getText().toString());
        PointStore.targets.clear();
        // Loading "Game" leaves the targets empty, showing the set was deleted from storage and
        // not only from the list.
        PointStore.load(screen, "Game");
        assertTrue(PointStore.targets.isEmpty());
    }
}
