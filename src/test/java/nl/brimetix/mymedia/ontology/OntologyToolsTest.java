/*
 * Runs the main methods of RelationCounter, WeightCalculator and OntologyStemmer on the example
 * ontology or on a small generated one, and checks their printed or written output. Standard
 * output is swapped for a buffer while RelationCounter runs and restored in finally, so a failure
 * cannot leave later tests printing into the buffer. Output files go to a TemporaryFolder that is
 * cleared after each test.
 */
package nl.brimetix.mymedia.ontology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OntologyToolsTest {
	private static final String ONTOLOGY = "examples/ontology.rdf";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void relationCounterPrintsHistogramOfNeighbourCounts() throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// The PrintStream flushes automatically, so everything printed reaches the buffer before
		// it is read.
		System.setOut(new PrintStream(buf, true));
		try {
			RelationCounter.main(new String[] {ONTOLOGY});
		} finally {
			System.setOut(old);
		}
		// Water-River and River-Lake are linked; New York and Washington are not.
		assertEquals(new HashSet<String>(Arrays.asList("0, 2", "1, 2", "2, 1")),
				new HashSet<String>(Arrays.asList(buf.toString().trim().split("\\R"))));
	}

	@Test
	public void weightCalculatorCountsDistanceOneAndTwo() throws Exception {
		File out = tmp.newFile("weights.rdf");
		WeightCalculator.main(new String[] {ONTOLOGY, out.getPath()});
		String rdf = new String(Files.readAllBytes(out.toPath()), "UTF-8");
		// Splitting on the tag yields one piece more than there are occurrences. In the chain
		// Water–River–Lake each node reaches two others within two steps: River has two
		// neighbours, and Water and Lake each have one neighbour and one node at distance two.
		// That gives 2.0 three times, while the two unlinked concepts give 0.0.
		assertEquals(3, rdf.split("<skos:relations>2.0<").length - 1);
		assertEquals(2, rdf.split("<skos:relations>0.0<").length - 1);
	}

	@Test
	public void weightCalculatorCountsATermAtOneDistanceOnly() throws Exception {
		// A triangle: every node has two direct neighbours and none left at distance two.
		File in = tmp.newFile("triangle.rdf");
		StringBuilder rdf = new StringBuilder("<rdf:RDF xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\""
				+ " xmlns:skos=\"http://www.w3.org/2004/02/skos/core#\">");
		// Each row is a node followed by its two related nodes, so every pair is linked in both
		// directions.
		String[][] links = {{"A", "B", "C"}, {"B", "A", "C"}, {"C", "A", "B"}};
		for (String[] l : links) {
			rdf.append("<rdf:Description rdf:about=\"http://x/#" + l[0] + "\">"
					+ "<skos:related rdf:resource=\"http://x/#" + l[1] + "\"/>"
					+ "<skos:related rdf:resource=\"http://x/#" + l[2] + "\"/></rdf:Description>");
		}
		Files.write(in.toPath(), rdf.append("</rdf:RDF>").toString().getBytes("UTF-8"));
		File out = tmp.newFile("out.rdf");
		WeightCalculator.main(new String[] {in.getPath(), out.getPath()});
		String result = new String(Files.readAllBytes(out.toPath()), "UTF-8");
		// All three nodes get 2.0, their two direct neighbours, because a node already reached
		// directly adds nothing at distance two.
		assertEquals(3, result.split("<skos:relations>2.0<").length - 1);
	}

	@Test
	public void ontologyStemmerAddsSingularLabelKeepingTheBracketedPart() throws Exception {
		// Sets the tagger location to a stub before the stemmer runs.
		System.setProperty("treetagger.path", "stubs/tree-tagger");
		File out = tmp.newFile("stemmed.rdf");
		OntologyStemmer.main(new String[] {ONTOLOGY, out.getPath()});
		String rdf = new String(Files.readAllBytes(out.toPath()), "UTF-8");
		// The singular label keeps the bracketed part after the singular form, as in big river
		// (Europe).
		assertTrue(rdf.contains("<skos:altLabelSg>big river (Europe)</skos:altLabelSg>"));
		assertTrue(rdf.contains("<skos:altLabelSg>lake</skos:altLabelSg>"));
		// labels whose last word does not end in "s" get none
		assertEquals(2, rdf.split("altLabelSg>").length / 2);
		assertFalse(rdf.contains("altLabelSg>river<"));
	}
}
