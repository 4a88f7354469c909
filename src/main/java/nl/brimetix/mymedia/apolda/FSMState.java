/*
 * Node of the character lookup tree: transitions map each character to a successor state, and
 * attached terms mark the node as an accepting state.
 */
package nl.brimetix.mymedia.apolda;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class FSMState implements Serializable {

	protected CharMap transitionFunction = new CharMap();
	
	protected Set termSet;
	
	/**
	 * Taken from a static counter, so states are numbered in creation order; getEdgesGML uses
	 * these numbers as node ids.
	 */
	protected int myIndex = index++;
	
	private static int index = 0;

	public FSMState() {
	}

	public void put(char chr, FSMState state) {
		transitionFunction.put(chr, state);
	}

	public FSMState next(char chr) {
		return (FSMState) transitionFunction.get(chr);
	}

	/**
	 * Writes one GML edge line for each stored transition character.
	 */
	public String getEdgesGML() {

		String res = "";

		for (int i = 0; i < transitionFunction.itemsKeys.length; i++) {
			char currentChar = transitionFunction.itemsKeys[i];
			FSMState nextState = next(currentChar);
			res += "edge [ source " + myIndex + " target " 
			+ nextState.getIndex() + " label \"'" + currentChar + "'\" ]\n";
		}

		return res;

	}

	/**
	 * True only when at least one term is attached.
	 */
	public boolean isFinal() {
		if (termSet == null) {
			return false;
		} else 
			return !(termSet.isEmpty());
	}

	public Set<Term> getTermSet() {
		return termSet;
	}

	public void addTerm(Term term) {
		if (termSet == null) {
			termSet = new HashSet<Term>(4);
		}

		termSet.add(term);

		return;
	}

	/**
	 * Requires an earlier addTerm; until then termSet is null.
	 */
	public void removeTerm(Term term) {
		termSet.remove(term);
		
		return;
	}

	public int getIndex() {
		return myIndex;
	}

}
