/*
 * Shows one word and its definition and lets the user step to neighbouring ids with the Next and
 * Previous buttons or with swipes. The first word arrives as a serialized Words in the intent
 * extra child and is shown without touching the database. Later words are looked up by id through
 * WordsDataSource, which is opened in onResume and closed in onPause. currentId holds the id on
 * screen and is the base for each step.
 */
package org.selvero.words;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.selvero.db.WordsDataSource;
import org.selvero.model.Words;

public class ViewActivity extends ActionBarActivity implements SimpleGestureFilter.SimpleGestureListener {
	private Button buttonNext;
	private Button buttonPrev;
	private TextView title;
	private TextView content;
	private long currentId;
	private WordsDataSource dataSource;
	private SimpleGestureFilter detector;


        @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view);

		this.buttonNext = (Button) this.findViewById(R.id.buttonNext);
		this.buttonPrev = (Button) this.findViewById(R.id.buttonPrev);
		this.buttonNext.setOnClickListener(new View.OnClickListener() {
                    @Override
			public void onClick(View v) {
				fetchNextWord(1);
			}
		});

		this.buttonPrev.setOnClickListener(new View.OnClickListener() {
                    @Override
			public void onClick(View v) {
				fetchNextWord(-1);
			}
		});

		detector = new SimpleGestureFilter(this, this);

		dataSource = new WordsDataSource(this);

		// The extra must be present and hold a Words, or display fails on the null or the cast
		// throws.
		Words word = (Words) getIntent().getSerializableExtra("child");

		title = (TextView) findViewById(R.id.word);
		content = (TextView) findViewById(R.id.def);

		display(word);
		
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}
	
	private void display(Words word) {
		currentId = word.getId();
		title.setText(word.getWord() + " : ");
		content.setText(word.getDefinition());
	}

        @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.view, menu);
		return true;
	}

        @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retVal;

		if (item.getItemId() == R.id.action_settings) {
			startActivity(new Intent(this, AboutUs.class));
			retVal = true;
		} else {
			retVal = super.onOptionsItemSelected(item);
		}
		return retVal;
	}

    @Override
	public void onSwipe(int direction) {
		switch (direction) {
		// Direction code 3 steps back and 4 steps forward; any other code is ignored.
		case 3:
			fetchNextWord(-1);
			break;
		case 4:
			fetchNextWord(1);
			break;
		}
	}

        @Override
	public void onDoubleTap() {
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent me) {
		// Every touch goes to the detector first and then through normal dispatch, so the buttons
		// keep working while swipes are watched.
		this.detector.onTouchEvent(me);
		return super.dispatchTouchEvent(me);
	}

	private void fetchNextWord(int step) {
		currentId = currentId + step;
		// Ids wrap around: stepping back from 1 gives 0 and jumps to 18612, and stepping forward
		// from 18612 gives 18613 and jumps to 1.
		if (currentId == 0) {
			currentId = 18612;
		} else if (currentId == 18613)
			currentId = 1;

		display(dataSource.find(currentId));
	}

    @Override
	protected void onResume() {
		super.onResume();
		dataSource.open();
	}

    @Override
	protected void onPause() {
		super.onPause();
		dataSource.close();
	}


}
