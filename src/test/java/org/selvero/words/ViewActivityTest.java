/*
 * Starts ViewActivity with the entry for id 1 in the "child" extra, then checks what its word and
 * def views show after button clicks, synthetic flings and the about menu item. The shown helper
 * joins both TextViews, so every expected string includes the " : " separator the activity writes
 * into them.
 */
package org.selvero.words;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.selvero.model.Words;

@RunWith(RobolectricTestRunner.class)
public class ViewActivityTest {
	private ViewActivity activity;

	@Before
	public void start() {
		Words w = new Words();
		w.setId(1);
		w.setWord("أَسَد");
		w.setDefinition("حيوان مفترس");
		Intent i = new Intent().putExtra("child", w);
		activity = Robolectric.buildActivity(ViewActivity.class, i).setup().get();
	}

	private String shown() {
		return ((TextView) activity.findViewById(R.id.word)).getText().toString()
				+ ((TextView) activity.findViewById(R.id.def)).getText();
	}

	private void fling(float dx, float dy) {
		long t = SystemClock.uptimeMillis();
		// Builds a drag from (150, 300) that moves by dx, dy in three steps 10 ms apart and lifts
		// at 40 ms, so a 200 px move counts as a fast fling.
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 150, 300, 0));
		for (int i = 1; i <= 3; i++) {
			activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE,
					150 + dx * i / 3, 300 + dy * i / 3, 0));
		}
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 150 + dx, 300 + dy, 0));
		// Runs queued main-looper work so that anything the gesture posted has finished before the
		// views are read.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void showsTheWordItWasGiven() {
		assertEquals("أَسَد : حيوان مفترس", shown());
	}

	@Test
	public void nextAndPrevStepAndWrapAtBothEnds() {
		// Prev from the first entry wraps to the last one; two Nexts then wrap past the end to the
		// first entry and on to the second.
		activity.findViewById(R.id.buttonPrev).performClick();
		assertEquals("يَوْم : من طلوع الشمس إلى غروبها", shown());
		activity.findViewById(R.id.buttonNext).performClick();
		activity.findViewById(R.id.buttonNext).performClick();
		assertEquals("بَيْت : مكان السكن", shown());
	}

	@Test
	public void horizontalFlingsStepBackAndForward() {
		// A rightward fling shows the next entry and a leftward one goes back to id 1, while a
		// vertical fling leaves the shown entry unchanged.
		fling(200, 0);
		assertEquals("بَيْت : مكان السكن", shown());
		fling(-200, 0);
		assertEquals("أَسَد : حيوان مفترس", shown());
		fling(0, 200);
		assertEquals("أَسَد : حيوان مفترس", shown());
	}

	@Test
	public void aboutItemStartsAboutUs() {
		// The about item is looked up in the toolbar's menu, which setup has already inflated.
		Toolbar bar = (Toolbar) activity.findViewById(R.id.action_bar);
		activity.onOptionsItemSelected(bar.getMenu().findItem(R.id.action_settings));
		assertEquals(AboutUs.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
