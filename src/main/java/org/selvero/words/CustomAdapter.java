/*
 * Adapts a list of Words to list rows that show only each word's text, reusing recycled row views
 * through a holder kept in the view's tag.
 */
package org.selvero.words;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import org.selvero.model.Words;

public class CustomAdapter extends ArrayAdapter<Words> {
	private Context context;
	private int resource;
	private List<Words> values;
	static class WordsHolder {
		TextView wordsTitle;
	}

	public CustomAdapter(Context context, int res, List<Words> objects) {
		super(context, res, objects);
		this.resource = res;
		this.context = context;
		this.values = objects;
	}

	public List<Words> getValues() {
		return values;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		View row = convertView;
		WordsHolder holder = null;
		// inflate the layout
		if (row == null) {
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(this.resource, parent, false);
			holder = new WordsHolder();
			holder.wordsTitle = (TextView) row.findViewById(R.id.title);
			row.setTag(holder);
		} else {
			holder = (WordsHolder) row.getTag();
		}
		Words w = values.get(pos);

		holder.wordsTitle.setText(w.getWord());

		return row;
	}

}
