/*
 * Robolectric tests of the auto-click accessibility service, the floating control service, the
 * speed screens and the permission screen. They share static state: the clicker instance, the
 * autoClickRunning flag, PointStore.targets and AppState.preferences, all reset before each test.
 * Dispatched gestures are read from the clicker's shadow. Scheduled clicks run only when tick
 * moves the main looper's clock forward.
 */
package com.tl.auto.clicker.autoclicker.service;

import android.accessibilityservice.GestureDescription;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import app.moreapps.core.base.common.store.PointStore;
import app.state.AppState;

import com.tl.auto.clicker.autoclicker.Phawk_FloatingViewService;
import com.tl.auto.clicker.autoclicker.Phawk_MainActivity;
import com.tl.auto.clicker.autoclicker.R;
import com.tl.auto.clicker.autoclicker.servicecontrol.Phawk_AllSettings;
import com.tl.auto.clicker.autoclicker.servicecontrol.Phawk_AutoClickSpeed;
import com.tl.auto.clicker.autoclicker.servicecontrol.Phawk_AutoSwipeSpeed;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AutoClickTest {
    Phawk_AutoClicker clicker;

    @Before
    public void reset() {
        com.tl.auto.clicker.autoclicker.TestSupport.saveConfig("0", "0", "dev-more-apps");
        // The reset leaves each test with no connected clicker, clicking stopped and no targets.
        Phawk_AutoClicker.instance = null;
        Phawk_FloatingViewService.autoClickRunning = false;
        PointStore.targets.clear();
        AppState.preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    void connectClicker() {
        // The service is connected by calling onServiceConnected directly, as the system would
        // once accessibility is enabled.
        clicker = Robolectric.setupService(Phawk_AutoClicker.class);
        clicker.onServiceConnected();
    }

    List<GestureDescription> gestures() {
        return shadowOf(clicker).getGesturesDispatched().stream().map(g -> g.description()).toList();
    }

    RectF bounds(GestureDescription gesture) {
        RectF bounds = new RectF();
        // A tap's path is a single point, so its bounds' left edge is the tap's x.
        gesture.getStroke(0).getPath().computeBounds(bounds, true);
        return bounds;
    }

    List<View> views(Phawk_FloatingViewService control) {
        // The overlays are the views the floating control added through its window manager.
        return ((ShadowWindowManagerImpl) Shadow.extract(control.windowManager)).getViews();
    }

    /**
     * Advances simulated main-looper time, so any click scheduled within that span runs.
     */
    void tick(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void permissionButtonsOpenTheirSettingsAndBothGrantedStartTheFloatingControl() {
        Phawk_MainActivity permissions = Robolectric.buildActivity(Phawk_MainActivity.class).setup().get();
        int flags = permissions.getWindow().getAttributes().flags;
        assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON,
                flags & (WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON));
        permissions.overlayButton.performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(permissions).getNextStartedActivity().getAction());
        // The accessibility button first shows a dialog. Its yes button opens accessibility
        // settings and must dismiss the dialog.
        permissions.accessButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_yes).performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(permissions).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());

        // With the overlay permission granted and the clicker connected, opening the main screen
        // starts the floating control and the hub.
        ShadowSettings.setCanDrawOverlays(true);
        connectClicker();
        Robolectric.buildActivity(Phawk_MainActivity.class).setup();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(Phawk_FloatingViewService.class.getName(), service.getComponent().getClassName());
        assertEquals(Phawk_AllSettings.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void typedSpeedsAreStoredAndEmptyTextKeepsThem() {
        Phawk_AutoClickSpeed clickSpeed = Robolectric.buildActivity(Phawk_AutoClickSpeed.class).setup().get();
        EditText delay = clickSpeed.findViewById(R.id.click_delay_edt);
        delay.setText("250");
        // Clearing the field must keep the last typed delay, 250, in both the static field and the
        // preferences.
        delay.setText("");
        Phawk_AutoSwipeSpeed swipeSpeed = Robolectric.buildActivity(Phawk_AutoSwipeSpeed.class).setup().get();
        swipeSpeed.durationEdit.setText("700");

        assertEquals(250, Phawk_AutoClickSpeed.clickDelay, 0);
        assertEquals(700, Phawk_AutoClickSpeed.swipeDuration, 0);
        assertEquals(250, AppState.preferences.getInt("click_delay", 0));
        assertEquals(700, AppState.preferences.getInt("swipe_duration", 0));

        // the floating control starts with the stored speeds
        Phawk_AutoClickSpeed.clickDelay = 1;
        Phawk_AutoClickSpeed.swipeDuration = 1;
        Robolectric.buildService(Phawk_FloatingViewService.class).create();
        assertEquals(250, Phawk_AutoClickSpeed.clickDelay, 0);
        assertEquals(700, Phawk_AutoClickSpeed.swipeDuration, 0);
    }

    @Test
    public void swipePadDrawsTheSwipe() {
        Phawk_AutoSwipeSpeed swipeSpeed = Robolectric.buildActivity(Phawk_AutoSwipeSpeed.class).setup().get();
        Phawk_AutoSwipeSpeed.SwipeView pad = (Phawk_AutoSwipeSpeed.SwipeView) swipeSpeed.drawView;
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 200, 10, 0));

        RectF drawn = new RectF();
        pad.mStrokes.get(0).path.computeBounds(drawn, true);
        assertEquals(new RectF(10, 10, 200, 10), drawn);
    }

    @Test
    public void playTapsAndSwipesTheTargetsAtTheSetSpeedUntilPlayedAgain() {
        AppState.preferences.edit().putInt("click_delay", 500).putInt("swipe_duration", 400).commit();
        connectClicker();
        // The service gets startCommand(flags 0, startId 1) after create, then one tap and one
        // swipe target are added.
        Phawk_FloatingViewService control = Robolectric.buildService(Phawk_FloatingViewService.class).create().startCommand(0, 1).get();
        control.controlView.findViewById(R.id.float_add_tap).performClick();
        control.controlView.findViewById(R.id.float_add_swipe).performClick();
        // Overlays minus the control view leave three markers for the tap and swipe targets.
        assertEquals(3, views(control).size() - 1);

        // drag the tap marker 30 px right
        View tapMarker = control.markers.get(0);
        int markerX = ((WindowManager.LayoutParams) tapMarker.getLayoutParams()).x;
        tapMarker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        tapMarker.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, 130, 100, 0));
        // The tap point is the marker's centre: x plus half the marker size. For example, x = 100
        // and size 60 give 130, and dragging 30 px right moves both by 30.
        int tapX = ((WindowManager.LayoutParams) tapMarker.getLayoutParams()).x + control.markerSize / 2;
        assertEquals(markerX + 30, tapX - control.markerSize / 2);

        control.playButton.performClick();
        tick(0);
        assertTrue(control.playButton.isSelected());
        // While playing, the button is selected and the markers are not touchable, so the
        // dispatched taps are not caught by them.
        assertTrue((((WindowManager.LayoutParams) tapMarker.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
        // The first target is played at once, with no wait.
        assertEquals(1, gestures().size());
        // one target every 500 ms, in turn: 9 more in the next 4750 ms
        tick(4750);
        assertEquals(10, gestures().size());
        // Targets alternate by index. Gesture 0 is the tap at tapX lasting 1 ms, gesture 1 is the
        // swipe lasting the stored 400 ms over the target's bounds, and gesture 2 is the tap
        // again.
        assertEquals(tapX, bounds(gestures().get(0)).left, 0);
        assertEquals(1, gestures().get(0).getStroke(0).getDuration());
        GestureDescription swipe = gestures().get(1);
        assertEquals(400, swipe.getStroke(0).getDuration());
        PointStore.Target target = PointStore.targets.get(1);
        assertEquals(new RectF(target.x, target.y, target.endX, target.endY), bounds(swipe));
        assertEquals(tapX, bounds(gestures().get(2)).left, 0);

        // A second press on play stops it: 5000 ms more adds nothing, and the button is no longer
        // selected.
        control.playButton.performClick();
        tick(5000);
        assertEquals(10, gestures().size());
        assertFalse(control.playButton.isSelected());
    }

    @Test
    public void screenOffStopsTheClicking() {
        connectClicker();
        ServiceController<Phawk_FloatingViewService> service = Robolectric.buildService(Phawk_FloatingViewService.class).create();
        service.get().controlView.findViewById(R.id.float_add_tap).performClick();
        service.get().playButton.performClick();
        // One delay's worth of time lets at least one click run before the count is taken.
        tick((long) Phawk_AutoClickSpeed.clickDelay);
        int clicked = gestures().size();

        // After the screen-off broadcast, clicking stops, and ten more delays add no gestures.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        tick(10 * (long) Phawk_AutoClickSpeed.clickDelay);

        assertFalse(Phawk_FloatingViewService.autoClickRunning);
        assertEquals(clicked, gestures().size());
        // Destroying the service removes every overlay it added.
        service.destroy();
        assertTrue(views(service.get()).isEmpty());
    }

    @Test
    public void withoutTheClickerOrTargetsNothingIsDispatched() {
        // No clicker is connected here, yet play still sets running and ticking does not throw.
        Phawk_FloatingViewService control = Robolectric.buildService(Phawk_FloatingViewService.class).create().get();
        control.controlView.findViewById(R.id.float_add_tap).performClick();
        control.playButton.performClick();
        tick(3 * (long) Phawk_AutoClickSpeed.clickDelay);
        assertTrue(Phawk_FloatingViewService.autoClickRunning);

        connectClicker();
        // After remove, the marker list is empty. With a connected clicker but no targets, no
        // gesture is dispatched.
        control.controlView.findViewById(R.id.float_remove).performClick();
        assertTrue(control.markers.isEmpty());
        tick(3 * (long) Phawk_AutoClickSpeed.clickDelay);
        assertTrue(gestures().isEmpty());
    }
}
