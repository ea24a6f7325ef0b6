/*
 * Opens the words SQLite database through SQLiteAssetHelper, which supplies it from a database
 * file packaged in the app's assets instead of creating tables in code. It also publishes the
 * table and column names that the data source queries.
 */
package org.selvero.db;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class WordsDBOpenHelper extends SQLiteAssetHelper {

      
    private static Context context;

      private static final int DATABASE_VERSION = 1;
      private static final String DATABASE_NAME = "words";


      public static final String TABLE_WORDS = "words";
      public static final String COLUMN_ID = "_id";
      public static final String COLUMN_WORD = "wrd";
      public static final String COLUMN_WORD_STRIP = "wrd_strip";
      public static final String COLUMN_DEF = "definition";

      public static String DB_PATH;

      public WordsDBOpenHelper(Context ctx) {
          super(ctx, DATABASE_NAME, null, DATABASE_VERSION);
          this.context = ctx;

      }

}
