/*
 * Activity that only inflates activity_about as its content view and keeps no state of its own.
 */
package org.selvero.words;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

/**
 * Shows the about text, opened from ViewActivity's menu.
 */
public class AboutUs extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
	}
}
