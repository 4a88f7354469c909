package nl.brimetix.mymedia.wordnet;

/**
 * Class representing a link within WordNet.
 */
public class Synlink {
	private int targetByteOffset;
	private int fromWord;
	private int toWord;
	
	/**
	 * Creates a new Synlink
	 * @param targetByteOffset Target synset byte offset
	 * @param fromWord fromword
	 * @param toWord toword
	 */
	public Synlink(int targetByteOffset, int fromWord, int toWord) {
		this.targetByteOffset = targetByteOffset;
		this.fromWord = fromWord;
		this.toWord = toWord;
	}
	
	/**
	 * Creates a new Synlink
	 * @param targetByteOffset Target synset byte offset
	 * @param fromToWord Combined from/to word field  
	 */
	public Synlink(final String targetByteOffset, final String fromToWord) {
		// The offset is parsed as decimal, and a non-numeric value throws NumberFormatException.
		this.targetByteOffset = Integer.parseInt(targetByteOffset);
		// The first two hex digits are the source word and the rest the target, so "0a03" gives
		// fromWord 10 and toWord 3, and "0000" gives 0 for both.
		this.fromWord = Integer.parseInt(fromToWord.substring(0, 2), 16);
		this.toWord = Integer.parseInt(fromToWord.substring(2), 16);
	}
	
	/**
	 * @return Target byte offset
	 */
	public int getTargetByteOffset() {
		return this.targetByteOffset;
	}

	/**
	 * @return From word
	 */
	public int getFromWord() {
		return this.fromWord;
	}
	
	/**
	 * @return To word
	 */
	public int getToWord() {
		return this.toWord;
	}
}
