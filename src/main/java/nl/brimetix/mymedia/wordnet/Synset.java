package nl.brimetix.mymedia.wordnet;

import java.util.ArrayList;
import java.util.List;

public class Synset {
	private int byteOffset;
	private List<String> lemmas;
	private List<Synlink> links;
	
	/**
	 * Creates a new Synset
	 * @param byteOffset Byte offset of this synset
	 * @param lemmas List of lemmas
	 */
	public Synset(int byteOffset, List<String> lemmas) {
		this.byteOffset = byteOffset;
		// The given list is stored as is, so later changes to it by the caller show up in this
		// synset.
		this.lemmas = lemmas;
		this.links = new ArrayList<Synlink>();
	}

	/**
	 * Returns the byte offset
	 * @return Byte offset of this synset
	 */
	public int getByteOffset() {
		return this.byteOffset;
	}
	
	/**
	 * Returns List of lemmas
	 * @return List of lemmas
	 */
	public List<String> getLemmas() {
		return this.lemmas;
	}
	
	/**
	 * Returns List of links
	 * @return List of links
	 */
	public List<Synlink> getLinks() {
		// Returns the live list, so changes made through it alter this synset.
		return this.links;
	}
	
	/**
	 * Adds a link
	 * @param link Synlink object to add
	 */
	public void addSynlink(final Synlink link) {
		this.links.add(link);
	}
	
	/**
	 * Determines whether this Object is equal to obj
	 */
	@Override
	public boolean equals(final Object obj) {
		// Also false for null. Equality uses only the byte offset, so lemmas and links are
		// ignored.
		if(!(obj instanceof Synset)) {
			return false;
		}
		// compare offsets for equality
		if(((Synset) obj).getByteOffset() == this.byteOffset) {
			return true;
		}
		return false;
	}
	
	/**
	 * Returns hashcode for this object: the byteoffset of the synset
	 */
	@Override
	public int hashCode() {
		// Matches equals: synsets with the same offset share a hash code.
		return this.byteOffset;
	}
	
	/**
	 * Creates String representation of this object
	 */
	@Override
	public String toString() {
		// Offset 123 with lemmas "dog" and "domestic dog" gives "123 dog domestic dog".
		StringBuilder s = new StringBuilder(String.valueOf(this.byteOffset));
		for(String lemma : this.lemmas) {
			s.append(" ");
			s.append(lemma);
		}
		return s.toString();
	}
}
