/*
 * Wraps the words table in a small data-access object that turns rows into Words instances for the
 * app's screens. A caller builds it with a Context, calls open() to get the writable database,
 * runs inserts and queries, then calls close(). The database field is set only by open(), so any
 * insert or query made before it fails. Every read method selects the same three columns and
 * copies each row into a fresh Words the same way. search() runs two queries in turn.
 */
package org.selvero.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.selvero.model.Words;

public class WordsDataSource {

       SQLiteDatabase database;
       WordsDBOpenHelper  dbhelper;
       /**
        * Only these three columns are read back; the stripped-word column is used in search
        * filters but never loaded into Words.
        */
       private static final String[] allColumns = {WordsDBOpenHelper.COLUMN_ID, WordsDBOpenHelper.COLUMN_WORD,
           WordsDBOpenHelper.COLUMN_DEF};
       public static final String LOGTAG = "NKW";

       public WordsDataSource(Context context) {
           dbhelper = new WordsDBOpenHelper(context);
       }

       public void open() {
           Log.i(LOGTAG, "Database opened");
           // Paired with close(); ViewActivity calls the two from onResume and onPause, so the
           // connection is held only while that screen is in front.
           database = dbhelper.getWritableDatabase(); // open the database
       }

       public void close() {
           Log.i(LOGTAG, "Database closed");
           // Closing the helper closes the database it opened, but the database field still points
           // at that closed connection until open() runs again.
           dbhelper.close(); // close the database
       }
       public Words insert(Words w) {
           ContentValues cv = new ContentValues();
           cv.put(WordsDBOpenHelper.COLUMN_WORD, w.getWord());
           cv.put(WordsDBOpenHelper.COLUMN_DEF, w.getDefinition());

           // Only the word and definition are written; the id comes from SQLite and is -1 when the
           // row could not be inserted.
           long insertid = database.insert(WordsDBOpenHelper.TABLE_WORDS,
                   null, cv);
           if(insertid == -1){
               Log.e(LOGTAG, "Error in inserting words into db");
               // On failure the caller gets null rather than the object it passed in, so the
               // result must be checked before use.
               w = null;
           }else{
               w.setId(insertid);
               Log.i(LOGTAG, "Words inserted with id:" + insertid);
           }
           return w;

       }
       public Words find(long currentId) {
           Words w = new Words();
           Cursor cursor = database.query(WordsDBOpenHelper.TABLE_WORDS, allColumns,
                   WordsDBOpenHelper.COLUMN_ID + " = ?", new String[] {currentId+""},
                   null, null, null);

           Log.i(LOGTAG, "Cursor returned " + cursor.getCount() + " row(s).");

           // With no matching row the method still returns a new Words whose fields were never
           // set, not null, so callers such as ViewActivity display that empty object.
           if (cursor.getCount() > 0) {
               // The cursor starts before the first row; one move reaches it, and any further rows
               // with the same id are ignored.
               cursor.moveToNext();
               w.setId(cursor.getLong(cursor.getColumnIndex(WordsDBOpenHelper.COLUMN_ID)));
               w.setWord(cursor.getString(cursor.getColumnIndex(WordsDBOpenHelper.COLUMN_WORD)));
               w.setDefinition(cursor.getString(cursor.getColumnIndex(WordsDBOpenHelper.COLUMN_DEF)));
           }

           cursor.close();
           return w;
       }

      public List<Words> findAll() {
          List<Words> list = new ArrayList<Words>();
          
          // No selection, order or limit is given, so every row is loaded into the list at once,
          // in whatever order SQLite returns them.
          Cursor cursor = database.query(WordsDBOpenHelper.TABLE_WORDS,
                  allColumns, null, null, null, null, null);

          Log.i(LOGTAG, "Cursor returned " + cursor.getCount() + " row(s).");

          if (cursor.getCount() > 0) {
              while (cursor.moveToNext()) {
                  Words w = new Words();
                  w.setId(cursor.getLong(cursor.getColumnIndex(WordsDBOpenHelper.COLUMN_ID)));
                  w.setWord(cursor.getString(cursor.getColumnIndex(WordsDBOpenHelper.COLUMN_WORD)));
                  w.setDefinition(cursor.getString(cursor.getColumnIndex(WordsDBOpenHelper.COLUMN_DEF)));

                list.add(w);
              }
          }
          cursor.close();
          return list;
      }
      public List<Words> findAllStartBy(String word) {
          List<Words> list = new ArrayList<Words>();
          String limit = null;
          
          // Exactly this string switches off filtering: the prefix becomes empty, so the pattern
          // is just % and matches every row with a non-null word, and the limit caps the result at
          // 2194 rows. Any other word is a plain prefix match with no limit; a null word throws
          // here.
          if(word.equals("الف")){
      	    limit = "2194";
      	    word = "";
          }
          
          Cursor cursor = database.query(WordsDBOpenHelper.TABLE_WORDS,
                  allColumns, WordsDBOpenHelper.COLUMN_WORD + " LIKE ?", new String[]{word+"%"}, null, null, null, limit);

          Log.i(LOGTAG, "Cursor returned " + cursor.getCount() + " row(s).");

          if (cursor.getCount() > 0) {
              while (cursor.moveToNext()) {
                  Words w = new Words();
                  w.setId(cursor.getLong(cursor.getColumnIndex(WordsDBOpenHelper.COLUMN_ID)));
                  w.setWord(cursor.getString(cursor.getColumnIndex(WordsDBOpenHelper.COLUMN_WORD)));
                  w.setDefinition(cursor.getString(cursor.getColumnIndex(WordsDBOpenHelper.COLUMN_DEF)));

                list.add(w);
              }
          }
          cursor.close();
          return list;
      }
      /**
       * Matches against both the word and stripped-word columns. Prefix matches come first, then
       * the other matches anywhere in the text are appended after them, so each word comes once.
       */
      public List<Words> search(final String word) {
          List<Words> list = new ArrayList<Words>();
          // Both placeholders get the same pattern, so a row matches when either the word or its
          // stripped form starts with the search text.
          final String where = WordsDBOpenHelper.COLUMN_WORD +" LIKE ? or "+WordsDBOpenHelper.COLUMN_WORD_STRIP+" LIKE ? ";
          String[] args = new String[] { word + "%",word + "%" };
          Cursor cursor = database.query(WordsDBOpenHelper.TABLE_WORDS, allColumns, where, args, null, null,
                  null);

          Log.i(LOGTAG, "Cursor returned " + cursor.getCount() + " row(s).");

          if (cursor.getCount() > 0) {
              while (cursor.moveToNext()) {
                  Words w = new Words();
                  w.setId(cursor.getLong(cursor.getColumnIndex(WordsDBOpenHelper.COLUMN_ID)));
                  w.setWord(cursor.getString(cursor.getColumnIndex(WordsDBOpenHelper.COLUMN_WORD)));
                  w.setDefinition(cursor.getString(cursor.getColumnIndex(WordsDBOpenHelper.COLUMN_DEF)));

                  list.add(w);
              }
          }

          cursor.close();

          // The subquery repeats the first query's where clause, so the not in test removes
          // exactly the rows already added to the list; its two placeholders come after the outer
          // pair.
          final String whereAnywhere = "(" + WordsDBOpenHelper.COLUMN_WORD +" LIKE ? or "+WordsDBOpenHelper.COLUMN_WORD_STRIP+" LIKE ?) and "
                  + WordsDBOpenHelper.COLUMN_ID + " not in (select " + WordsDBOpenHelper.COLUMN_ID + " from " + WordsDBOpenHelper.TABLE_WORDS + " where " + where + ")";
          // For word "ab" the first query uses "ab%" and this one uses "%ab%", leaving out the rows the first one found.
          String[] argsAnywhere = new String[] { "%" + word + "%","%" + word + "%", word + "%", word + "%" };
          // Placeholders bind left to right, so the two anywhere patterns fill the outer test and
          // the two prefix patterns fill the subquery.
          cursor = database.query(WordsDBOpenHelper.TABLE_WORDS, allColumns, whereAnywhere, argsAnywhere, null, null,
                  null);

          Log.i(LOGTAG, "Cursor returned " + cursor.getCount() + " row(s).");

          if (cursor.getCount() > 0) {
              while (cursor.moveToNext()) {
                  Words w = new Words();
                  w.setId(cursor.getLong(cursor.getColumnIndex(WordsDBOpenHelper.COLUMN_ID)));
                  w.setWord(cursor.getString(cursor.getColumnIndex(WordsDBOpenHelper.COLUMN_WORD)));
                  w.setDefinition(cursor.getString(cursor.getColumnIndex(WordsDBOpenHelper.COLUMN_DEF)));

                  list.add(w);
              }
          }
          cursor.close();
          return list;
      }
}
