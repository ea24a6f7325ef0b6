/*
 * Lists dictionary entries in a ListView filtered by a search field, and opens a tapped entry in
 * ViewActivity. showWords rebuilds the list whenever the field's text changes and on every resume.
 * It queries the data source, which is opened in onResume and closed in onPause, so it relies on
 * running between those two calls.
 */
package org.selvero.words;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import java.util.List;

import org.selvero.db.WordsDataSource;
import org.selvero.model.Words;

/**
 * The launcher: lists every word, or the matches of the search field while it holds text. A tap
 * opens the word in ViewActivity.
 */
public class MainActivity extends ActionBarActivity {
	private EditText search;
	private ListView list;
	private WordsDataSource dataSource;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		this.search = (EditText) this.findViewById(R.id.search);
		this.list = (ListView) this.findViewById(R.id.list);
		this.search.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				showWords();
			}
		});

		this.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent i = new Intent(MainActivity.this, ViewActivity.class);
				// Takes the entry from the adapter's backing list by position, ignoring the id
				// argument, and sends it whole as the serializable "child" extra.
				i.putExtra("child", ((CustomAdapter) list.getAdapter()).getValues().get(position));
				startActivity(i);
			}
		});

		// Only created here; onResume, which follows onCreate, opens it before the first showWords
		// call.
		dataSource = new WordsDataSource(this);
	}

	private void showWords() {
		String text = search.getText().toString();
		// An empty field lists every word; any other text, even a single space, goes to search.
		List<Words> words = text.isEmpty() ? dataSource.findAll() : dataSource.search(text);
		// A new adapter is built on every call, so each keystroke replaces the list's contents
		// instead of filtering the old adapter.
		list.setAdapter(new CustomAdapter(this, R.layout.row, words));
	}

	@Override
	protected void onResume() {
		super.onResume();
		dataSource.open();
		showWords();
	}

	@Override
	protected void onPause() {
		super.onPause();
		dataSource.close();
	}
}
