/*
 * Turns coordinates into dispatched gestures. onServiceConnected publishes the connected service
 * in the static instance field and onUnbind clears it, so callers such as the floating control's
 * ClickLoop check it for null before calling tap or swipe. Both build a Path and hand it to
 * dispatch, which wraps it in a single stroke that starts at once. Accessibility events and
 * interrupts are ignored.
 */
package com.tl.auto.clicker.autoclicker.service;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;
import android.content.Intent;
import android.graphics.Path;
import android.view.accessibility.AccessibilityEvent;

import com.tl.auto.clicker.autoclicker.servicecontrol.Phawk_AutoClickSpeed;

/**
 * The accessibility service that performs the taps and swipes; instance is set while it is
 * connected.
 */
public class Phawk_AutoClicker extends AccessibilityService {

    public static Phawk_AutoClicker instance;

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        instance = this;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        instance = null;
        return super.onUnbind(intent);
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }

    public void tap(int x, int y) {
        Path path = new Path();
        path.moveTo(x, y);
        // A tap is one point held for 1 ms.
        dispatch(path, 1);
    }

    // lasts Phawk_AutoClickSpeed.swipeDuration milliseconds
    public void swipe(int x, int y, int endX, int endY) {
        Path path = new Path();
        path.moveTo(x, y);
        path.lineTo(endX, endY);
        dispatch(path, (long) Phawk_AutoClickSpeed.swipeDuration);
    }

    public void dispatch(Path path, long duration) {
        GestureDescription gesture = new GestureDescription.Builder()
                .addStroke(new GestureDescription.StrokeDescription(path, 0, duration))
                .build();
        // No callback is given, so whether the gesture completed or was cancelled is not observed.
        dispatchGesture(gesture, null, null);
    }
}
