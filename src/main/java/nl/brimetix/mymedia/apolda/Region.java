package nl.brimetix.mymedia.apolda;

/**
 * A span of document text given by the begin and end offsets of annotations.
 */
public class Region {

	private int begin;
	private int end;

	public Region(int begin, int end) {
		this.begin = begin;
		this.end = end;
	}

	public int getBegin() {
		return begin;
	}

	public int getEnd() {
		return end;
	}

	/**
	 * True when the other region lies within this one, bounds included.
	 */
	public boolean contains(Region r) {
		return begin <= r.getBegin() && r.getEnd() <= end;
	}
}
