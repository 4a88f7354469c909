/*
 * Records a state machine state, and optionally a copy of the token iterator, to which lookup can
 * later return.
 */
package nl.brimetix.mymedia.apolda;

import org.apache.uima.cas.FSIterator;

public class Choicepoint {

	private FSIterator tokIterator;
	private FSMState state;

	Choicepoint(FSIterator tokIdx, FSMState state) {
		// Copying keeps this token position fixed while the caller's iterator moves on.
		tokIterator = tokIdx.copy();
		this.state = state;
	}

	Choicepoint(FSMState state) {
		tokIterator = null;
		this.state = state;
	}

	public FSMState getState() {
		return state;
	}

	public FSIterator getIterator() {
		return tokIterator;
	}

}
