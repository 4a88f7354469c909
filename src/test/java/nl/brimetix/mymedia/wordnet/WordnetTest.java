/*
 * Tests the WordNet data-file reader, the Synlink constructor and WordnetEnricher.main, which
 * takes a noun data file, an adjective data file, an input RDF file and an output path, in that
 * order. The enricher tests check the output text for skos:altLabelAdj elements. The reader test
 * writes a one-synset file to a temporary folder and checks the parsed lemmas and kept pointers.
 */
package nl.brimetix.mymedia.wordnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WordnetTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void enricherAddsAdjectivesFromDerivationPointers() throws Exception {
		File out = tmp.newFile("enriched.rdf");
		WordnetEnricher.main(new String[] {"examples/wordnet/data.noun", "examples/wordnet/data.adj",
				"examples/ontology.rdf", out.getPath()});
		String rdf = new String(Files.readAllBytes(out.toPath()), "UTF-8");
		assertTrue(rdf.contains("<skos:altLabelAdj>riverine</skos:altLabelAdj>"));
		// water's pointer leads to a satellite adjective, which is not followed
		assertEquals(1, rdf.split("altLabelAdj>").length / 2);
	}

	@Test
	public void enricherMatchesALabelBeforeItsQualifier() throws Exception {
		File in = tmp.newFile("label.rdf");
		// The prefLabel carries a parenthesised qualifier, yet "river" is still matched and gets
		// its adjective.
		Files.write(in.toPath(), ("<rdf:RDF xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\""
				+ " xmlns:skos=\"http://www.w3.org/2004/02/skos/core#\"><rdf:Description rdf:about=\"http://x/#R\">"
				+ "<skos:prefLabel>river (stream)</skos:prefLabel></rdf:Description></rdf:RDF>")
				.getBytes("UTF-8"));
		File out = tmp.newFile("out.rdf");
		WordnetEnricher.main(new String[] {"examples/wordnet/data.noun", "examples/wordnet/data.adj", in.getPath(),
				out.getPath()});
		assertTrue(new String(Files.readAllBytes(out.toPath()), "UTF-8").contains("<skos:altLabelAdj>riverine<"));
	}

	@Test
	public void readerParsesHexWordCountPointersAndGloss() throws Exception {
		File f = tmp.newFile("data.noun");
		String words = "";
		// Ten words, each followed by a lex id of 0, to match the hex word count 0a.
		for (int i = 0; i < 10; i++) {
			words += "w" + i + " 0 ";
		}
		// The leading-space header line gives no synset. Of the four pointers, only the "+" ones
		// to type "a" at offsets 200 and 500 are kept. The "s" target and the "@" pointer are
		// dropped, and the pointer text inside the gloss after "|" is ignored.
		Files.write(f.toPath(), ("  1 header line\n"
				+ "00000100 05 n 0a " + words + "004 + 00000200 a 0a01 + 00000300 s 0101 @ 00000400 a 0101 "
				+ "+ 00000500 a 0102 | a gloss with + 00000600 a 0101 in it\n").getBytes("UTF-8"));
		Map<Integer, Synset> synsets = new WordnetReader(f).read();
		assertEquals(1, synsets.size());
		// The synset is keyed by its offset read as decimal, so "00000100" becomes 100.
		Synset s = synsets.get(100);
		assertEquals(10, s.getLemmas().size());
		assertEquals("w9", s.getLemmas().get(9));
		assertEquals(2, s.getLinks().size());
		assertEquals(200, s.getLinks().get(0).getTargetByteOffset());
		assertEquals(500, s.getLinks().get(1).getTargetByteOffset());
	}

	@Test
	public void synlinkSplitsHexWordPair() {
		// The offset is read as decimal, giving 123. The word pair is two hex bytes: "0a" gives
		// from-word 10 and "03" gives to-word 3.
		Synlink l = new Synlink("00000123", "0a03");
		assertEquals(123, l.getTargetByteOffset());
		assertEquals(10, l.getFromWord());
		assertEquals(3, l.getToWord());
	}
}
