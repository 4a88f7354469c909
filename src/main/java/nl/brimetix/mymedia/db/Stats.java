package nl.brimetix.mymedia.db;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A named counter, such as the number of documents trained on ('documents').
 */
@Entity
@Table(name = "Stats")
public class Stats {
	private String name;
	private Integer value;

	public Stats() {

	}

	public Stats(String name, int value) {
		this.name = name;
		this.value = value;
	}

	@Id
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getValue() {
		return value;
	}

	public void setValue(Integer value) {
		this.value = value;
	}
}
