/*
 * Persists one lemma row in the lemma table together with its frequency counts and vector index.
 * The mapping annotations sit on getId, so JPA reads and writes every field through the getters
 * and setters. The provider fills in the id when the row is first stored.
 */
package nl.brimetix.mymedia.db;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A lemma with its total frequency, the number of documents it occurs in and the index of its
 * information-gain vector.
 */
@Entity
@Table(name = "lemma")
public class Lemma {
	private Integer id;
	private String lemma;
	private int freq;
	private int docs;
	private int vectorId;

	/**
	 * JPA uses this no-argument constructor when it builds instances from loaded rows.
	 */
	public Lemma() {

	}

	/**
	 * Leaves id null until the row is persisted, and vectorId at 0 until setVectorId is called.
	 */
	public Lemma(String lemma, int freq, int docs) {
		this.lemma = lemma;
		this.freq = freq;
		this.docs = docs;
	}

	@Id
	@GeneratedValue
	@Column(name = "id")
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getLemma() {
		return lemma;
	}

	public void setLemma(String lemma) {
		this.lemma = lemma;
	}

	public int getFreq() {
		return freq;
	}

	public void setFreq(int freq) {
		this.freq = freq;
	}

	public int getDocs() {
		return docs;
	}

	public void setDocs(int docs) {
		this.docs = docs;
	}

	public int getVectorId() {
		return vectorId;
	}

	public void setVectorId(int vectorId) {
		this.vectorId = vectorId;
	}
}
