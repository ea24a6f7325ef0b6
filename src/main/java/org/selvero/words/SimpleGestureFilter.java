/*
 * Turns touch events, which the owner must pass to onTouchEvent, into direction codes and
 * double-tap callbacks for a SimpleGestureListener. The GestureDetector built in the constructor
 * calls back into this class's onFling and onDoubleTap, which forward to the listener.
 */
package org.selvero.words;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Feeds touch events to a GestureDetector and reports flings as swipes (1 up, 2 down, 3 left,
 * 4 right) and double taps to its listener.
 */
public class SimpleGestureFilter extends GestureDetector.SimpleOnGestureListener {
	private static final int SWIPE_MIN_DISTANCE = 100;
	private static final int SWIPE_MIN_VELOCITY = 100;

	public interface SimpleGestureListener {
		void onSwipe(int direction);

		void onDoubleTap();
	}

	private GestureDetector detector;
	private SimpleGestureListener listener;

	public SimpleGestureFilter(Activity context, SimpleGestureListener listener) {
		this.detector = new GestureDetector(context, this);
		this.listener = listener;
	}

	public void onTouchEvent(MotionEvent event) {
		this.detector.onTouchEvent(event);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		float dx = e2.getX() - e1.getX();
		float dy = e2.getY() - e1.getY();
		// The larger axis decides, and equal movement counts as vertical; dx 200 with dy -50 is
		// horizontal and, being positive, reports 4.
		boolean horizontal = Math.abs(dx) > Math.abs(dy);
		float distance = horizontal ? dx : dy;
		float velocity = horizontal ? velocityX : velocityY;
		// Both the movement along the chosen axis and the speed on it must reach 100, so a long
		// slow drag or a short fast flick is ignored; returning false leaves the fling unconsumed.
		if (Math.abs(distance) < SWIPE_MIN_DISTANCE || Math.abs(velocity) < SWIPE_MIN_VELOCITY) {
			return false;
		}
		if (horizontal) {
			listener.onSwipe(dx < 0 ? 3 : 4);
		} else {
			listener.onSwipe(dy < 0 ? 1 : 2);
		}
		return true;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		listener.onDoubleTap();
		return true;
	}
}
