/*
 * Checks SparseVector arithmetic and the Jensen-Shannon divergence in Statistics, using small
 * vectors built by the vector helper.
 */
package nl.brimetix.mymedia.analysis.infgain;

import static org.junit.Assert.assertEquals;

import nl.brimetix.mymedia.uima.annotator.Statistics;

import org.junit.Test;

public class SparseVectorTest {

	/**
	 * Stores only the nonzero entries at their array index, so (0.5, 0, 0.2) sets positions 0 and
	 * 2 and leaves position 1 absent.
	 */
	private static SparseVector<Float> vector(float... values) {
		SparseVector<Float> v = new SparseVector<Float>();
		for (int i = 0; i < values.length; i++) {
			if (values[i] != 0) {
				v.setAt(i, values[i]);
			}
		}
		return v;
	}

	@Test
	public void addToAndDivideElementsBy() {
		SparseVector<Float> v = new SparseVector<Float>();
		v.addTo(2, 1);
		v.addTo(2, 1);
		v.addTo(5, 2.5f);
		v.addTo(5, 1.5f);
		// Repeated addTo calls sum at a position: 1+1 gives 2 at position 2, and 2.5+1.5 gives 4.0
		// at position 5.
		assertEquals(2, v.getIntegerAt(2).intValue());
		assertEquals(4.0f, v.getFloatAt(5), 0);
		// Dividing by 4 gives 0.5 and 1.0, while the unset position 7 still reads as 0.
		v.divideElementsBy(4);
		assertEquals(0.5f, v.getFloatAt(2), 1e-6);
		assertEquals(1.0f, v.getFloatAt(5), 1e-6);
		assertEquals(0f, v.getFloatAt(7), 0);

	}

	@Test
	public void positiveDiffKeepsNormalizedPositiveDifferences() {
		SparseVector<Float> v = vector(0.5f, 0.3f, 0.2f);
		// The differences are 0.3, -0.1 and 0.1; the negative one is dropped, and dividing by the
		// sum 0.4 leaves 0.75 and 0.25.
		v.positiveDiff(vector(0.2f, 0.4f, 0.1f));
		assertEquals(2, v.getNrOfNonZeroValues());
		assertEquals(0.75f, v.getFloatAt(0), 1e-6);
		assertEquals(0.25f, v.getFloatAt(2), 1e-6);
	}

	@Test
	public void jsDivergenceIsZeroForEqualAndTwoLnTwoForDisjoint() {
		assertEquals(0f, Statistics.JSDivergence(vector(0.25f, 0.75f), vector(0.25f, 0.75f)), 1e-6);
		// Fully disjoint vectors give 2 ln 2, about 1.386.
		assertEquals(2 * Math.log(2), Statistics.JSDivergence(vector(1f, 0f), vector(0f, 1f)), 1e-6);
	}
}
