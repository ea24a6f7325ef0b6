/*
 * Exercises WordsDataSource on a database opened before each test and closed after it, covering
 * search order and diacritic-free matching, prefix lookup, lookup of a missing id, and insert. The
 * ids helper reduces each result to its sequence of ids, so order is checked as well as
 * membership.
 */
package org.selvero.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.selvero.model.Words;

/** Runs on the database shipped in the assets: ids 1 to 5 and 18612. */
@RunWith(RobolectricTestRunner.class)
public class WordsDataSourceTest {
	private WordsDataSource dataSource;

	@Before
	public void open() {
		dataSource = new WordsDataSource(RuntimeEnvironment.getApplication());
		dataSource.open();
	}

	@After
	public void close() {
		dataSource.close();
	}

	private static List<Long> ids(List<Words> words) {
		List<Long> ids = new ArrayList<Long>();
		for (Words w : words) {
			ids.add(w.getId());
		}
		return ids;
	}

	@Test
	public void searchListsPrefixMatchesFirstOnceAndMatchesWithoutDiacritics() {
		// "كت" starts only the stripped form of كِتَاب (4) and stands inside مكتبة (5).
		assertEquals(Arrays.asList(4L, 5L), ids(dataSource.search("كت")));
		// A query carrying diacritics still finds entry 5, so the marks are ignored on the query
		// side as well.
		assertEquals(Arrays.asList(5L), ids(dataSource.search("مَكْ")));
	}

	@Test
	public void findAllStartByMatchesPrefixAndTheFirstLetterKey() {
		assertEquals(Arrays.asList(4L), ids(dataSource.findAllStartBy("كِ")));
		// The key "الف" must give exactly the ids of findAll, in the same order.
		assertEquals(ids(dataSource.findAll()), ids(dataSource.findAllStartBy("الف")));
	}

	@Test
	public void findOfAnAbsentIdGivesDefaultFields() {
		// An absent id yields an empty Words rather than null, so callers get no null to check.
		Words w = dataSource.find(100);
		assertEquals(0, w.getId());
		assertNull(w.getWord());
	}

	@Test
	public void insertSetsTheNewIdOrGivesNull() {
		Words w = new Words();
		w.setWord("زَهْرَة");
		w.setDefinition("نبتة");
		// The expected id is the next one after the highest shipped id, 18612.
		assertEquals(18613, dataSource.insert(w).getId());
		assertEquals("نبتة", dataSource.find(18613).getDefinition());
		// wrd is NOT NULL, so a word without text fails to insert.
		assertNull(dataSource.insert(new Words()));
	}
}
