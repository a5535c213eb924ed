/*
 * Detects horizontal swipes on a view. onTouch logs each action and passes the event to a
 * GestureDetector, whose private listener checks every fling and calls onSwipeLeft or
 * onSwipeRight. Both hooks are empty here, so they do nothing unless a subclass overrides them.
 */
package com.beldaro.smalc.widget;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class CstmOnTouchLstnr implements View.OnTouchListener {
    private final GestureDetector gestureDetector;

    public CstmOnTouchLstnr() {
        gestureDetector = new GestureDetector(new CstmOnGestureLstnr());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        Log.d("test", "onTouch:"+event.getAction());
        return gestureDetector.onTouchEvent(event);
    }

    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }

    private final class CstmOnGestureLstnr extends GestureDetector.SimpleOnGestureListener {

        private static final int SWIPE_MIN_DISTANCE = 120;
        private static final int SWIPE_MAX_OFF_PATH = 250;
        private static final int SWIPE_THRESHOLD_VELOCITY = 200;

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                float diffYAbs = Math.abs(e1.getY() - e2.getY());
                float diffX = e1.getX() - e2.getX();
                // A fling that drifts more than 250 pixels vertically is not treated as a swipe.
                if (diffYAbs > SWIPE_MAX_OFF_PATH)
                    return false;

                // Left swipe
                if (diffX > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    // diffX is start minus end, so a finger moving from x=400 to x=200 gives 200.
                    // That is above 120, and with a horizontal speed over 200 it counts as a left
                    // swipe; a negative diffX of the same size is a right swipe.
                    onSwipeLeft();

                    // Right swipe
                } else if (-diffX > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    onSwipeRight();
                }
            } catch (Exception e) {
            }
            // Any exception thrown above ends the check with no callback, and the result is false
            // either way.
            return false;
        }
    }
}
