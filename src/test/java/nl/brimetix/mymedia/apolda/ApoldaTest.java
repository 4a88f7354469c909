/*
 * Runs text through the Tokenizer and TreeTaggerAnnotator pipeline, then through Apolda loaded
 * with the SKOS preferred and alternative labels of a test ontology, and checks which spans become
 * OntologyAnnotations and with which concept. The lookup helper does the whole run and returns
 * each match as covered text=concept name, in annotation index order. The last test also drives
 * FSMState and Term directly.
 */
package nl.brimetix.mymedia.apolda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.List;

import nl.brimetix.mymedia.uima.annotation.OntologyAnnotation;

import org.apache.uima.TokenAnnotation;
import org.apache.uima.cas.FSIterator;
import org.apache.uima.cas.Type;
import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.tcas.Annotation;
import org.junit.Test;

import static nl.brimetix.mymedia.uima.annotator.TextPipelineTest.run;

public class ApoldaTest {
	private static final String SKOS = "http://www.w3.org/2004/02/skos/core#";

	/**
	 * Passing the token lemma feature lets Apolda also try lemmas, and passing null limits it to
	 * the text. The count that analyze returns must equal the number of annotations in the index.
	 */
	private static List<String> lookup(String text, boolean withLemmas) throws Exception {
		JCas jcas = run(text, "Tokenizer", "TreeTaggerAnnotator");
		Apolda apolda = new Apolda();
		apolda.initialize("src/test/resources/apolda.rdf", SKOS + "prefLabel", SKOS + "altLabel", "en");
		Type token = jcas.getTypeSystem().getType(TokenAnnotation.class.getName());
		int count = apolda.analyze(jcas, withLemmas ? token.getFeatureByBaseName("lemma") : null, token);
		List<String> found = new ArrayList<String>();
		FSIterator it = jcas.getAnnotationIndex(OntologyAnnotation.type).iterator();
		while (it.hasNext()) {
			OntologyAnnotation a = (OntologyAnnotation) it.next();
			found.add(a.getCoveredText() + "=" + a.getConceptName());
		}
		assertEquals(found.size(), count);
		return found;
	}

	@Test
	public void longestMatchWins() throws Exception {
		// The York inside New York City is covered by the longer match, so only the later
		// standalone York matches on its own.
		assertEquals(List.of("New York City=NewYorkCity", "York=York"), lookup("New York City and York", true));
		assertEquals(List.of("New York=NewYork"), lookup("New York", true));
	}

	@Test
	public void literalLabelsMatchCaseSensitivelyAndStandardOnesInAnyCase() throws Exception {
		// NEW YORK matches despite its case, while of the three spellings of NYC only the exact
		// uppercase one matches.
		assertEquals(List.of("NEW YORK=NewYork", "NYC=NewYorkCity"), lookup("NEW YORK, NYC, Nyc and nyc.", true));
	}

	@Test
	public void lemmaIsTriedWhereTheTextFails() throws Exception {
		assertEquals(List.of("rivers=River"), lookup("Two rivers.", true));
		// Without the lemma feature the plural rivers finds nothing, so the match comes from its
		// lemma alone.
		assertEquals(List.of(), lookup("Two rivers.", false));
	}

	@Test
	public void labelsInAnotherLanguageAreSkipped() throws Exception {
		// Only river matches, because the label that stroom would match is not in the requested
		// language en.
		assertEquals(List.of("river=River"), lookup("The stroom and the river.", true));
	}

	@Test
	public void equalTermsAreOneEntryAndMayLackNames() throws Exception {
		FSMState state = new FSMState();
		state.addTerm(new Term("River", "River", "http://x/#River", Term.STANDARD));
		// Adding an equal Term a second time keeps one entry, and removing it leaves the state
		// non-final.
		state.addTerm(new Term("River", "River", "http://x/#River", Term.STANDARD));
		assertEquals(1, state.getTermSet().size());
		state.removeTerm(new Term("River", "River", "http://x/#River", Term.STANDARD));
		assertFalse(state.isFinal());
		// Terms whose names are all null still compare equal.
		assertEquals(new Term(null, null, null, Term.LITERAL), new Term(null, null, null, Term.LITERAL));
		// a labelled blank node has no names
		assertEquals(List.of("Thames=null"), lookup("The Thames.", true));
	}
}
