package nl.brimetix.mymedia.processor;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class CarrotProcessorTest {
	private static final String NS = "http://example.org/media#";

	@Test
	public void recomputeWeightsCombinesTfRelatedTermsAndNeighbourCount() throws Exception {
		CarrotProcessor p = new CarrotProcessor();
		p.loadModel("examples/ontology.rdf", NS);
		Set<String> terms = new HashSet<String>();
		terms.add(NS + "River");
		terms.add(NS + "Lake");
		Map<String, Double> weights = new HashMap<String, Double>();
		weights.put(NS + "River", 1.0);
		weights.put(NS + "Lake", Math.E);
		p.setTerms(terms, weights);
		Map<String, Double> result = p.recomputeWeights();
		// River: tf 1, one of its two neighbours (Water, Lake) is a term, nothing at distance 2
		assertEquals(7.0 / 6 * (1 + 2 * Math.exp(-0.25)), result.get(NS + "River"), 1e-9);
		// Lake: tf 2, its one neighbour River is a term, Water at distance 2 is not
		assertEquals(2 * 7.0 / 6 * (1 + Math.exp(-0.125)), result.get(NS + "Lake"), 1e-9);
		assertEquals("lake", p.getPrefLabel(NS + "Lake"));
	}
}
