package nl.brimetix.mymedia.uima.annotator;

import java.util.Iterator;

import nl.brimetix.mymedia.analysis.infgain.SparseVector;

/**
 * Some statistical functions for usage in various places.
 *
 */
public class Statistics {
	/**
	 * Calculates the entropy for a given probability distribution
	 * @param probabilities : a probability vector as float array;
	 * 		  this vector must sum to 1.
	 * @return entropy (natural logarithm).
	 */
	public static float Entropy(float[] probabilities) {
		// For example, {0.5, 0.5} gives ln 2, about 0.693. Zero entries add nothing.
		float E = 0;
		int s = probabilities.length;
		for (int i = 0; i < s; i++) {
			float p = probabilities[i];
			if (p > 0)	// Can't otherwise calculate log(p) -> -INF
				E += p * Math.log(1/p);
		}
		return E;
	}

	/**
	 * Calculates the Jensen-Shannon divergence of probability distributions
	 * p1, and p2.
	 * @param p1 : a probability distribution, i.e. all values should sum to 1.
	 * @param p2 : another probability distribution, i.e. all values should
	 * 		  sum to 1.
	 * @return the Jensen-Shannon divergence (called <i>distance</i> in this project)
	 * 	between p1 and p2, i.e. 0 means that the vectors' contents are _exactly_
	 * 	identical; max distance is 2 ln(2), i.e. they are totally different.
	 */
	public static float JSDivergence(SparseVector<Float> p1, SparseVector<Float> p2) {
	   // E starts at the maximum and each shared key lowers it. For identical p1 and p2, each key
	   // adds 2p ln(1/2); summed over all keys this is -2 ln 2, so the result is 0. With no shared
	   // key, the result stays at 2 ln 2.
	   float E = 1.3862943611198906f;	// 2 ln(2); maximum divergence
	   Iterator<Integer> it;
	   /*
	    * Only entries that are non-zero in both vectors contribute, so it is
	    * enough to iterate over the keys of the vector with fewer non-zero values.
	    */
	   if (p1.getNrOfNonZeroValues() < p2.getNrOfNonZeroValues())
		   it = p1.getKeyIterator();
	   else
		   it = p2.getKeyIterator();
	   while (it.hasNext()) {
		   int t = it.next();
		   float p1_t = p1.getFloatAt(t);
		   float p2_t = p2.getFloatAt(t);
		   if (p1_t > 0 && p2_t > 0) {
			   float sum = p1_t + p2_t;
			   E += p1_t * Math.log(p1_t/sum);
			   E += p2_t * Math.log(p2_t/sum);
		   }
	   }
	   return E;
	}
}
