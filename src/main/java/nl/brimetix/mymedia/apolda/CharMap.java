package nl.brimetix.mymedia.apolda;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Transition table of an FSMState: maps a character to the next state. itemsKeys holds exactly
 * the keys put, in the order they were first put.
 */
public class CharMap implements Serializable {

	public char[] itemsKeys = new char[0];
	private Object[] itemsValues = new Object[0];

	public void put(char key, Object value) {
		int i = indexOf(key);
		if (i >= 0) {
			itemsValues[i] = value;
			return;
		}
		itemsKeys = Arrays.copyOf(itemsKeys, itemsKeys.length + 1);
		itemsValues = Arrays.copyOf(itemsValues, itemsValues.length + 1);
		itemsKeys[itemsKeys.length - 1] = key;
		itemsValues[itemsValues.length - 1] = value;
	}

	/**
	 * Returns the value put for the key, or null when there is none.
	 */
	public Object get(char key) {
		int i = indexOf(key);
		return i >= 0 ? itemsValues[i] : null;
	}

	private int indexOf(char key) {
		for (int i = 0; i < itemsKeys.length; i++) {
			if (itemsKeys[i] == key) {
				return i;
			}
		}
		return -1;
	}
}
