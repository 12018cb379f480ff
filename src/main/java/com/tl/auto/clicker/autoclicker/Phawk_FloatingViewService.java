/*
 * Keeps a floating control over other apps as a started service. onCreate loads the click delay
 * and swipe duration from the default preferences into Phawk_AutoClickSpeed, adds the control
 * window, wires its buttons and registers a screen on/off receiver. Each onStartCommand draws one
 * overlay window per point of PointStore.targets. A marker holds its Target object itself, so
 * dragging the marker rewrites that target's coordinates in place. Play flips the static
 * autoClickRunning and posts ClickLoop, which re-posts itself every clickDelay ms until the flag
 * is false. onDestroy undoes all of this.
 */
package com.tl.auto.clicker.autoclicker;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import app.moreapps.ScreenStateReceiver;
import app.moreapps.core.base.common.store.PointStore;

import com.tl.auto.clicker.autoclicker.service.Phawk_AutoClicker;
import com.tl.auto.clicker.autoclicker.servicecontrol.Phawk_AutoClickSpeed;

import java.util.ArrayList;

/**
 * The floating control shown over other apps: play/stop, add a tap or a swipe target, remove the
 * last target. Targets are markers the user drags; while autoClickRunning holds they are tapped or
 * swiped in turn, one every click delay, through Phawk_AutoClicker.
 */
public class Phawk_FloatingViewService extends Service {

    /**
     * Read by ClickLoop and showRunning; onDestroy sets it false so clicking stops with the
     * service.
     */
    public static boolean autoClickRunning;

    public WindowManager windowManager;
    public View controlView;
    public ImageView playButton;
    /**
     * The marker windows now added to the window manager; removeMarkers removes them and clears
     * the list.
     */
    public ArrayList<View> markers = new ArrayList<>();
    public ScreenStateReceiver screenStateReceiver = new ScreenStateReceiver();
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single instance, so removeCallbacks(clickLoop) can cancel it and its next index carries
     * over from one run to the next.
     */
    public ClickLoop clickLoop = new ClickLoop();
    /**
     * 48 dp in pixels; at a density of 2.0 this is 96 px.
     */
    public int markerSize;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The stored value is an int, while the default is the double field cast down, so 1000.0
        // becomes 1000.
        Phawk_AutoClickSpeed.clickDelay = preferences.getInt("click_delay", (int) Phawk_AutoClickSpeed.clickDelay);
        Phawk_AutoClickSpeed.swipeDuration = preferences.getInt("swipe_duration", (int) Phawk_AutoClickSpeed.swipeDuration);

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        markerSize = (int) (48 * getResources().getDisplayMetrics().density);
        controlView = LayoutInflater.from(this).inflate(R.layout.floating_control, null);
        // WRAP_CONTENT is used for both width and height, with the control at the top-left corner.
        windowManager.addView(controlView, overlayParams(WindowManager.LayoutParams.WRAP_CONTENT, 0, 0));

        playButton = controlView.findViewById(R.id.float_play);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoClickRunning = !autoClickRunning;
                showRunning();
                if (autoClickRunning) {
                    // Removing first keeps a delayed run, still queued from before a quick off and
                    // on, from running alongside the new one and clicking twice per delay.
                    // Switching off removes nothing: the queued run sees the flag is false,
                    // updates the button and stops.
                    handler.removeCallbacks(clickLoop);
                    handler.post(clickLoop);
                }
            }
        });
        controlView.findViewById(R.id.float_add_tap).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new tap target goes at the screen centre; on a 1080x2400 screen that is (540,
                // 1200).
                int x = getResources().getDisplayMetrics().widthPixels / 2;
                int y = getResources().getDisplayMetrics().heightPixels / 2;
                PointStore.targets.add(new PointStore.Target(false, x, y, x, y));
                showTargets();
            }
        });
        controlView.findViewById(R.id.float_add_swipe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int x = getResources().getDisplayMetrics().widthPixels / 2;
                int y = getResources().getDisplayMetrics().heightPixels / 2;
                // The swipe is horizontal, four marker sizes long and centred on the screen; with
                // markerSize 96 on 1080x2400 it runs from (348, 1200) to (732, 1200).
                PointStore.targets.add(new PointStore.Target(true, x - markerSize * 2, y, x + markerSize * 2, y));
                showTargets();
            }
        });
        controlView.findViewById(R.id.float_remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the most recently added target; with no targets the click does nothing.
                if (!PointStore.targets.isEmpty()) {
                    PointStore.targets.remove(PointStore.targets.size() - 1);
                    showTargets();
                }
            }
        });

        // SCREEN_OFF reaches only receivers registered at run time
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        registerReceiver(screenStateReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY: if the process is killed, the system does not restart the service by
        // itself.
        showTargets();
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // The loop is stopped before the windows go, so a queued run cannot click or touch markers
        // after the service is destroyed.
        autoClickRunning = false;
        handler.removeCallbacks(clickLoop);
        removeMarkers();
        windowManager.removeView(controlView);
        unregisterReceiver(screenStateReceiver);
        super.onDestroy();
    }

    /**
     * With gravity TOP|START, x and y are offsets from the top-left corner, the same frame as the
     * raw touch coordinates used when dragging. FLAG_NOT_FOCUSABLE leaves key input to the app
     * below.
     */
    public WindowManager.LayoutParams overlayParams(int size, int x, int y) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(size, size,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = x;
        params.y = y;
        return params;
    }

    // One marker for a tap, a start and an end marker for a swipe, each centred on its point
    public void showTargets() {
        // Old markers are removed first, so redrawing never stacks duplicate windows.
        removeMarkers();
        for (PointStore.Target target : PointStore.targets) {
            addMarker(target, false, target.swipe ? R.drawable.marker_swipe_start : R.drawable.marker_tap);
            if (target.swipe) {
                addMarker(target, true, R.drawable.marker_swipe_end);
            }
        }
        // Applies the current running state to the new markers, so they let touches through if
        // clicking is already on.
        showRunning();
    }

    public void addMarker(final PointStore.Target target, final boolean end, int drawable) {
        final ImageView marker = new ImageView(this);
        marker.setImageResource(drawable);
        // The window's corner is put half a marker up and left of the point; with markerSize 96,
        // point (540, 1200) gives (492, 1152).
        final WindowManager.LayoutParams params = overlayParams(markerSize,
                (end ? target.endX : target.x) - markerSize / 2, (end ? target.endY : target.y) - markerSize / 2);
        marker.setOnTouchListener(new View.OnTouchListener() {
            // These fields live in the listener, so the values taken at ACTION_DOWN last through
            // the whole drag.
            float touchX, touchY;
            int startX, startY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchX = event.getRawX();
                    touchY = event.getRawY();
                    // On MOVE, the finger's offset since DOWN is added to the window's starting
                    // corner, so the marker follows without jumping. Down at raw (500, 1000) with
                    // the corner at (492, 1152), then a move to (530, 990), gives corner (522,
                    // 1142) and point (570, 1190).
                    startX = params.x;
                    startY = params.y;
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    params.x = startX + (int) (event.getRawX() - touchX);
                    params.y = startY + (int) (event.getRawY() - touchY);
                    windowManager.updateViewLayout(marker, params);
                    if (end) {
                        // Turns the corner back into the centre point, the reverse of the
                        // placement in addMarker.
                        target.endX = params.x + markerSize / 2;
                        target.endY = params.y + markerSize / 2;
                    } else {
                        target.x = params.x + markerSize / 2;
                        target.y = params.y + markerSize / 2;
                    }
                }
                // Consuming every event, ACTION_DOWN included, keeps the MOVE events of the drag
                // coming to this listener.
                return true;
            }
        });
        windowManager.addView(marker, params);
        markers.add(marker);
    }

    public void removeMarkers() {
        for (View marker : markers) {
            windowManager.removeView(marker);
        }
        markers.clear();
    }

    // Shows play or stop; while running, the markers let taps through to the app below
    public void showRunning() {
        playButton.setSelected(autoClickRunning);
        for (View marker : markers) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) marker.getLayoutParams();
            if (autoClickRunning) {
                // FLAG_NOT_TOUCHABLE is set or cleared bit by bit, leaving the other flags alone;
                // updateViewLayout applies the change.
                params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            } else {
                params.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            }
            windowManager.updateViewLayout(marker, params);
        }
    }

    // Taps or swipes the next target, then waits the click delay; stops once autoClickRunning is false
    public class ClickLoop implements Runnable {
        /**
         * Only grows; the modulo below turns it into a position. With 3 targets, next 0, 1, 2, 3
         * picks targets 0, 1, 2, 0.
         */
        public int next;

        @Override
        public void run() {
            if (!autoClickRunning) {
                showRunning();
                return;
            }
            // While the accessibility service is not connected, or there are no targets, nothing
            // is sent but the loop keeps re-posting, so clicking begins once either changes.
            if (Phawk_AutoClicker.instance != null && !PointStore.targets.isEmpty()) {
                PointStore.Target target = PointStore.targets.get(next++ % PointStore.targets.size());
                if (target.swipe) {
                    Phawk_AutoClicker.instance.swipe(target.x, target.y, target.endX, target.endY);
                } else {
                    Phawk_AutoClicker.instance.tap(target.x, target.y);
                }
            }
            // The delay is counted from when the gesture is sent; 1000.0 becomes 1000 ms.
            handler.postDelayed(this, (long) Phawk_AutoClickSpeed.clickDelay);
        }
    }
}
