/*
 * Describes one ontology concept that a state can report: its ontology URI, class and identifier
 * names, and a type. A STANDARD term matches whatever text reaches its state, while a LITERAL term
 * also keeps representations that the covered text must equal exactly.
 */
package nl.brimetix.mymedia.apolda;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class Term implements Serializable {

	public static final int STANDARD = 0;
	public static final int LITERAL = 1;

	public String oIdentifier;
	public String oClass;
	public String ontology;
	public int type;
	private List<String> representations;


	public Term(String oClass, String oIdentifier, String ontology, int type) {
		this.oClass = oClass;
		this.oIdentifier = oIdentifier;
		this.ontology = ontology;
		this.type = type;
		representations = null;
	}


	/**
	 * For ontology "o", class "C" and identifier "i", gives "o:C.i"; a null identifier drops ".i".
	 */
	public String toString() {
		StringBuffer b = new StringBuffer();

		b.append(ontology);
		b.append(":");
		b.append(oClass);

		if (oIdentifier != null) {
			b.append(".");
			b.append(oIdentifier);
		}

		return b.toString();
	}

	/**
	 * Compares ontology, class, identifier and type, and ignores representations. A concept's
	 * LITERAL and STANDARD terms are therefore never equal. Names may be null, as for a blank node.
	 */
	public boolean equals(Object obj) {
		if (obj instanceof Term) {
			Term t = (Term) obj;

			if (Objects.equals(ontology, t.ontology) && Objects.equals(oClass, t.oClass) && 
					Objects.equals(oIdentifier, t.oIdentifier) && (type == t.type)) {
				return true;
			} else
				return false;
		} 
		else
			return false;
	}

	/**
	 * Built from the same fields as equals, so terms held in a state's HashSet are deduplicated
	 * consistently.
	 */
	public int hashCode() {
		return Objects.hash(ontology, oClass, oIdentifier, type);
	}


	public List<String> getRepresentations() {
		return representations;
	}


	/**
	 * Keeps the given list itself, so later changes to that list show here.
	 */
	public void setRepresentations(List<String> representations) {
		this.representations = representations;
	}
	
	


}
