/*
 * Tests that build UIMA engines from the XML descriptors under desc/ and chain them over one JCas,
 * then read back the annotations. `run` creates the JCas from the first engine and passes it
 * through each named engine in order, so later engines see what earlier ones added. `covered` and
 * `tokens` collect an annotation index in index order. The RuleAnnotator tests build GivenName,
 * Surname, LocationName, OntologyAnnotation and token annotations by hand, so that engine gets
 * controlled input instead of tagger output.
 */
package nl.brimetix.mymedia.uima.annotator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import nl.brimetix.mymedia.uima.annotation.DeletedAnnotation;
import nl.brimetix.mymedia.uima.annotation.GivenName;
import nl.brimetix.mymedia.uima.annotation.LocationAnnotation;
import nl.brimetix.mymedia.uima.annotation.LocationName;
import nl.brimetix.mymedia.uima.annotation.OntologyAnnotation;
import nl.brimetix.mymedia.uima.annotation.PersonAnnotation;
import nl.brimetix.mymedia.uima.annotation.Surname;

import org.apache.uima.SentenceAnnotation;
import org.apache.uima.TokenAnnotation;
import org.apache.uima.UIMAFramework;
import org.apache.uima.analysis_engine.AnalysisEngine;
import org.apache.uima.cas.FSIterator;
import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.tcas.Annotation;
import org.apache.uima.util.XMLInputSource;
import org.junit.Test;

/**
 * Runs the shipped descriptors from desc/ over small texts, as RunAE does.
 */
public class TextPipelineTest {

	/**
	 * The path is relative, so it resolves against the working directory and the tests must run
	 * from the project root.
	 */
	public static AnalysisEngine engine(String name) throws Exception {
		return UIMAFramework.produceAnalysisEngine(UIMAFramework.getXMLParser()
				.parseResourceSpecifier(new XMLInputSource("desc/" + name + ".xml")));
	}

	/**
	 * Only the first engine creates the JCas and sets the text, so the CAS has that engine's type
	 * system. With no descriptors the result is null.
	 */
	public static JCas run(String text, String... descriptors) throws Exception {
		JCas jcas = null;
		for (String d : descriptors) {
			AnalysisEngine ae = engine(d);
			if (jcas == null) {
				jcas = ae.newJCas();
				jcas.setDocumentText(text);
			}
			ae.process(jcas);
		}
		return jcas;
	}

	/**
	 * The annotation index is sorted by begin offset ascending, then end descending, so the list
	 * comes out in document order.
	 */
	static List<String> covered(JCas jcas, int type) {
		List<String> result = new ArrayList<String>();
		FSIterator it = jcas.getAnnotationIndex(type).iterator();
		while (it.hasNext()) {
			result.add(((Annotation) it.next()).getCoveredText());
		}
		return result;
	}

	static List<TokenAnnotation> tokens(JCas jcas) {
		List<TokenAnnotation> result = new ArrayList<TokenAnnotation>();
		FSIterator it = jcas.getAnnotationIndex(TokenAnnotation.type).iterator();
		while (it.hasNext()) {
			result.add((TokenAnnotation) it.next());
		}
		return result;
	}

	@Test
	public void tokenizerMakesSentencesAndTypedTokens() throws Exception {
		// The Tokenizer's sentences end at their closing punctuation and leave out the space
		// between them. Each punctuation mark becomes its own PUNC token.
		JCas jcas = run("Rivers flow, boats float. Lakes stay!", "Tokenizer");
		assertEquals(List.of("Rivers flow, boats float.", "Lakes stay!"), covered(jcas, SentenceAnnotation.type));
		List<String> types = new ArrayList<String>();
		for (TokenAnnotation t : tokens(jcas)) {
			types.add(t.getCoveredText() + "/" + t.getTokentype());
		}
		assertEquals(List.of("Rivers/WORD", "flow/WORD", ",/PUNC", "boats/WORD", "float/WORD", "./PUNC",
				"Lakes/WORD", "stay/WORD", "!/PUNC"), types);
	}

	@Test
	public void tokenAnnotatorUsesBreakIterator() throws Exception {
		// Unlike the Tokenizer, the break-iterator sentences keep their trailing space, so the
		// first one is "Rivers flow. ".
		JCas jcas = run("Rivers flow. Lakes stay.", "TokenAnnotator");
		assertEquals(List.of("Rivers flow. ", "Lakes stay."), covered(jcas, SentenceAnnotation.type));
		assertEquals(List.of("Rivers", "flow", ".", "Lakes", "stay", "."), covered(jcas, TokenAnnotation.type));
	}

	@Test
	public void treeTaggerSetsLemmaAndPos() throws Exception {
		// The TreeTaggerAnnotator needs the Tokenizer's tokens first, because it only fills pos
		// and lemma on existing TokenAnnotations.
		JCas jcas = run("The rivers flowed.", "Tokenizer", "TreeTaggerAnnotator");
		List<String> tagged = new ArrayList<String>();
		for (TokenAnnotation t : tokens(jcas)) {
			tagged.add(t.getCoveredText() + "/" + t.getPos() + "/" + t.getLemma());
		}
		assertEquals(List.of("The/DT/the", "rivers/NNS/river", "flowed/VBD/flow", "./SENT/."), tagged);
	}

	@Test
	public void verbalConceptsBecomeGerunds() throws Exception {
		JCas jcas = run("They voted to make a vote and to see it.", "Tokenizer", "TreeTaggerAnnotator",
				"VerbalConceptAnnotator");
		List<String> lemmas = new ArrayList<String>();
		for (TokenAnnotation t : tokens(jcas)) {
			lemmas.add(t.getLemma());
		}
		// VBD "voted" (lemma "vot"), VB "make" drops its e after k, VB "see" keeps it; the noun stays
		assertEquals(List.of("they", "voting", "to", "making", "a", "vote", "and", "to", "seeing", "it", "."), lemmas);
		// a verb that got no lemma keeps none
		AnalysisEngine verbs = engine("VerbalConceptAnnotator");
		// The engine runs alone on a hand-built VB token with a null lemma, so there is no tagger
		// output to fill it.
		jcas = verbs.newJCas();
		jcas.setDocumentText("Go");
		token(jcas, 0, 2, "VB", null);
		verbs.process(jcas);
		assertNull(tokens(jcas).get(0).getLemma());
	}

	@Test
	public void ontologyAnnotatorMatchesLabelsLiteralsAndLemmas() throws Exception {
		// The double space stays inside the matched "New  York". Lowercase "nyc" gets no match,
		// and "rivers" matches through its lemma.
		JCas jcas = run("New  York and NYC, not nyc. The rivers flowed into NYC", "Tokenizer", "TreeTaggerAnnotator",
				"OntologyAnnotator");
		assertEquals(List.of("New  York", "NYC", "rivers", "NYC"), covered(jcas, OntologyAnnotation.type));
		// get() returns the annotation at the iterator's start, which is the earliest match in the
		// text.
		OntologyAnnotation first = (OntologyAnnotation) jcas.getAnnotationIndex(OntologyAnnotation.type).iterator().get();
		assertEquals("http://example.org/media#NewYork", first.getOntologyURI());
	}

	@Test
	public void ruleAnnotatorFindsPersonsAndLocations() throws Exception {
		// The Tokenizer's engine creates the CAS, and the names are added before any engine runs.
		// "George" sits at 15–21 because "John Smith met " is 15 characters long, and "Washington"
		// has no Surname annotation.
		AnalysisEngine first = engine("Tokenizer");
		JCas jcas = first.newJCas();
		String text = "John Smith met George Washington on a trip to Paris and in New Delhi.";
		jcas.setDocumentText(text);
		new GivenName(jcas, 0, 4).addToIndexes();
		new Surname(jcas, 5, 10).addToIndexes();
		new GivenName(jcas, 15, 21).addToIndexes();
		new LocationName(jcas, text.indexOf("Paris"), text.indexOf("Paris") + 5).addToIndexes();
		new LocationName(jcas, text.indexOf("New Delhi"), text.indexOf("New Delhi") + 9).addToIndexes();
		first.process(jcas);
		// Each engine is produced fresh and processes the same CAS in tagger, ontology, rules
		// order.
		for (String d : new String[] {"TreeTaggerAnnotator", "OntologyAnnotator", "RuleAnnotator"}) {
			engine(d).process(jcas);
		}
		assertEquals(List.of("John Smith", "George Washington"), covered(jcas, PersonAnnotation.type));
		// the ontology match on the surname is rejected
		assertEquals(List.of("Washington"), covered(jcas, DeletedAnnotation.type));
		assertTrue(covered(jcas, OntologyAnnotation.type).isEmpty());
		// "to" is TO and "in" is IN
		assertEquals(List.of("Paris", "New Delhi"), covered(jcas, LocationAnnotation.type));
	}

	/**
	 * Builds a WORD token directly, so a test can give the RuleAnnotator any pos and lemma,
	 * including a null lemma.
	 */
	private static void token(JCas jcas, int begin, int end, String pos, String lemma) {
		TokenAnnotation t = new TokenAnnotation(jcas, begin, end);
		t.setTokentype("WORD");
		t.setPos(pos);
		t.setLemma(lemma);
		t.addToIndexes();
	}

	@Test
	public void ruleAnnotatorTakesNamesWithoutTokensAndTokensWithoutLemmas() throws Exception {
		// Offsets in "Ann NYC went to Rio with Bo Li": Ann 0–3, NYC 4–7, went 8–12, to 13–15, Rio
		// 16–19, with 20–24, Bo 25–27, Li 28–30.
		AnalysisEngine rules = engine("RuleAnnotator");
		JCas jcas = rules.newJCas();
		jcas.setDocumentText("Ann NYC went to Rio with Bo Li");
		new GivenName(jcas, 0, 3).addToIndexes();
		token(jcas, 0, 3, "NNP", "Ann");
		// an ontology match and a location name where no token begins
		new OntologyAnnotation(jcas, 4, 7).addToIndexes();
		token(jcas, 8, 12, "VBD", "go");
		token(jcas, 13, 15, "TO", "to");
		new LocationName(jcas, 16, 19).addToIndexes();
		token(jcas, 20, 24, "IN", "with");
		token(jcas, 25, 27, "NNP", null);
		token(jcas, 28, 30, "NNP", null);
		rules.process(jcas);
		// "Rio" becomes a location after the TO token even though no token covers it.
		assertEquals(List.of("Rio"), covered(jcas, LocationAnnotation.type));
		// "Bo Li" is a person from two adjacent NNP tokens with null lemmas and no GivenName.
		// "Ann" has a GivenName, but alone it gives no person.
		assertEquals(List.of("Bo Li"), covered(jcas, PersonAnnotation.type));
	}
}
