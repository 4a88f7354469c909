package nl.brimetix.mymedia.processor.token;

import java.util.Comparator;

/**
 * Orders tokens by end offset, ascending; tokens ending at the same offset compare equal.
 */
public class TextTokenComparator implements Comparator<TextToken> {

	@Override
	public int compare(TextToken o1, TextToken o2) {
		
		return new Integer(o1.getEnd()).compareTo(o2.getEnd());
	}
}
