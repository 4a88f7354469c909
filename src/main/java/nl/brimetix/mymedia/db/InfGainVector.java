/*
 * A JPA entity for the InfGainVector table that pairs an integer id with a SparseVector stored as
 * a large object and a one-to-one Lemma reference held in the lemma_id column. The annotations sit
 * on the getters, so Hibernate reads and writes it through these properties.
 */
package nl.brimetix.mymedia.db;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import nl.brimetix.mymedia.analysis.infgain.SparseVector;

@Entity
@Table(name = "InfGainVector")
public class InfGainVector {
	private Integer index;
	private SparseVector vector;
	private Lemma lemma;
	
	public InfGainVector() {
		
	}
	
	public InfGainVector(Integer index, SparseVector vector, Lemma lemma) {
		this.index = index;
		this.vector = vector;
		this.lemma = lemma;
	}
	
	@Id
	@Column(name = "id")
	public Integer getIndex() {
		return index;
	}
	
	public void setIndex(Integer index) {
		this.index = index;
	}
	
	@Lob
	public SparseVector getVector() {
		return vector;
	}
	
	public void setVector(SparseVector vector) {
		this.vector = vector;
	}
	
	/**
	 * HibernateUtil.findInfGainVector(Lemma) filters on this lemma_id column.
	 */
	@OneToOne (targetEntity=Lemma.class)
	@JoinColumn(name="lemma_id")
	public Lemma getLemma() {
		return lemma;
	}
	
	public void setLemma(Lemma lemma) {
		this.lemma = lemma;
	}
}
