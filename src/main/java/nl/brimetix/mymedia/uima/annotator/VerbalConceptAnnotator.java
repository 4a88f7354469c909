package nl.brimetix.mymedia.uima.annotator;

import java.util.LinkedList;
import java.util.Queue;

import org.apache.uima.TokenAnnotation;
import org.apache.uima.analysis_engine.ResultSpecification;
import org.apache.uima.analysis_engine.annotator.AnnotatorConfigurationException;
import org.apache.uima.analysis_engine.annotator.AnnotatorInitializationException;
import org.apache.uima.analysis_engine.annotator.AnnotatorProcessException;
import org.apache.uima.analysis_engine.annotator.JTextAnnotator_ImplBase;
import org.apache.uima.cas.FSIterator;
import org.apache.uima.cas.Type;
import org.apache.uima.cas.TypeSystem;
import org.apache.uima.jcas.JCas;

public class VerbalConceptAnnotator extends JTextAnnotator_ImplBase {
	
	private static final String TOKEN_ANNOTATION_NAME = "org.apache.uima.TokenAnnotation";
	private Type tokenAnnotation;
	private Queue<TokenAnnotation> tokenQueue;

	public void typeSystemInit(TypeSystem aTypeSystem)
			throws AnnotatorInitializationException,
			AnnotatorConfigurationException {
		this.tokenAnnotation = aTypeSystem.getType(TOKEN_ANNOTATION_NAME);
		this.tokenQueue = new LinkedList<TokenAnnotation>();
	}
	
	@Override
	public void process(JCas cas, ResultSpecification resultSpec)
			throws AnnotatorProcessException {
		FSIterator tokenIterator = cas.getCas().getAnnotationIndex(tokenAnnotation).iterator();
		while (tokenIterator.hasNext()) {
			TokenAnnotation annot = (TokenAnnotation) tokenIterator.next();
			// Only these three tags are changed. Tokens with any other tag, or no tag or lemma, keep
			// their lemma.
			if(annot.getPos()!= null && annot.getLemma() != null && (annot.getPos().equals("VBD") || annot.getPos().equals("VBZ") || annot.getPos().equals("VB"))) { // Verb was tagged as past tense | 3rd person singular present | verb base form
				String lemma = annot.getLemma();
				lemma = makeGerund(lemma);
				annot.setLemma(lemma);
			}
		}
	}

	/**
	 * This is lowest effort implementation of making a verb a gerund. It is based
	 * on simple rules. The main purpose is to convert a verbal concept in a noun.
	 * TODO: the implementation can be improved by the following rules:
	 * TODO: double consonant
	 * TODO: 1 vowel followed by one consonant (stopt)
	 * TODO: irregular verbs
	 */
	private String makeGerund(String lemma) {
		//Last character of the lemma is "e"
		if(lemma.endsWith("e")) {
			char secLast = lemma.charAt(lemma.length()-2); // character before the final e
			//second last character of lemma "k, l, m, n, r, s, t": drop the final "e" before adding "ing"
			if("klmnrst".indexOf(secLast)>=0) {
				lemma = lemma.substring(0, lemma.length()-1);
			}
		} 
		return lemma+"ing";
	}

}
