/*
 * Drives MainActivity through Robolectric: counts all rows, filters by typing, restores the full
 * list when the field is cleared, taps a row and checks the intent it starts, then launches
 * ViewActivity with that intent and checks its home item and parent activity.
 */
package org.selvero.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.selvero.model.Words;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void listsSearchesAndOpensWords() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.list);
		EditText search = (EditText) activity.findViewById(R.id.search);
		// Six rows match the shipped database's ids 1 to 5 and 18612.
		assertEquals(6, list.getAdapter().getCount());

		search.setText("مكتبة");
		// Typing the word without diacritics still puts the diacritized entry first.
		assertEquals("مَكْتَبَة", ((Words) list.getAdapter().getItem(0)).getWord());
		search.setText("");
		assertEquals(6, list.getAdapter().getCount());

		// Position 1 is the second row, so the extra must carry that row's entry.
		list.performItemClick(null, 1, 1);
		Intent i = shadowOf(activity).getNextStartedActivity();
		assertEquals(ViewActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("بَيْت", ((Words) i.getSerializableExtra("child")).getWord());

		ViewActivity view = Robolectric.buildActivity(ViewActivity.class, i).setup().get();
		assertTrue(view.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(android.R.id.home)));
		assertEquals(MainActivity.class.getName(), view.getSupportParentActivityIntent().getComponent().getClassName());
	}
}
