/*
 * Plain data holder for one dictionary entry: an id, the word text and its definition, each read
 * and written only through its getter and setter.
 */
package org.selvero.model;

import java.io.Serializable;

/**
 * One dictionary entry. Serializable so that it can travel in an Intent extra.
 */
public class Words implements Serializable {
	/**
	 * A fresh instance keeps 0 here, which is what the tests read back from find for an absent id.
	 */
	private long id;
	private String word;
	private String definition;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getWord() {
		return word;
	}

	public void setWord(String word) {
		this.word = word;
	}

	public String getDefinition() {
		return definition;
	}

	public void setDefinition(String definition) {
		this.definition = definition;
	}
}
