package nl.brimetix.mymedia.uima.annotator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.brimetix.mymedia.db.Lemma;
import nl.brimetix.mymedia.db.Stats;
import nl.brimetix.mymedia.db.util.HibernateUtil;
import nl.brimetix.mymedia.uima.annotation.TfidfAnnotation;

import org.apache.uima.TokenAnnotation;
import org.apache.uima.analysis_engine.ResultSpecification;
import org.apache.uima.analysis_engine.annotator.AnnotatorConfigurationException;
import org.apache.uima.analysis_engine.annotator.AnnotatorContext;
import org.apache.uima.analysis_engine.annotator.AnnotatorContextException;
import org.apache.uima.analysis_engine.annotator.AnnotatorInitializationException;
import org.apache.uima.analysis_engine.annotator.AnnotatorProcessException;
import org.apache.uima.analysis_engine.annotator.JTextAnnotator_ImplBase;
import org.apache.uima.cas.FSIterator;
import org.apache.uima.cas.Type;
import org.apache.uima.cas.TypeSystem;
import org.apache.uima.jcas.JCas;
import org.apache.uima.util.Logger;

/**
 * An annotator that identifies the most important lemmas in a document.
 * The term <i>importance</i> used here is <i>tfidf-score</i>, a product
 * of term frequency and inverse document frequency. Simply speaking,
 * a <i>tfidf-score</i> is high if a term is frequent in the document
 * but <i>not</i> in other documents.
 */
public class TfidfAnnotator 
	extends JTextAnnotator_ImplBase 
{
	/** link to XRE for logging */
	private Logger logger;

	/** the name of the TokenAnnotation type */
	private static final String TT_ANNOTATION_NAME = "org.apache.uima.TokenAnnotation";

	/** a reference to the TokenAnnotation type */
	private Type ttAnnotation;

	@Override
	public void initialize(AnnotatorContext context)
		throws AnnotatorInitializationException,
		AnnotatorConfigurationException 
	{
		super.initialize(context);

		try {
			logger = getContext().getLogger();
		} catch (AnnotatorContextException e) {
			throw new AnnotatorConfigurationException(e);
		}
	}

	@Override
	public void typeSystemInit(TypeSystem aTypeSystem)
		throws AnnotatorInitializationException,
		AnnotatorConfigurationException 
	{
		ttAnnotation = aTypeSystem.getType(TT_ANNOTATION_NAME);
	}

	public void process(JCas jCas, ResultSpecification resultSpec)
		throws AnnotatorProcessException 
	{
		// create annotations for determined tfidf scores

		// basic information for every annotation to keep track of
		String input = jCas.getDocumentText();
		// every annotation spans the whole text
		int start = 0, end = input.length();

		// This counts every WORD token, so tf below is relative to all words, not to distinct
		// lemmas.
		int totalCount = 0;			// total number of words / lemmas found in document
		// collect frequencies of lemmas
		Map<String, Integer> count = new HashMap<>();
		// collect tfidf scores of lemmas
		Map<String, Double> score = new HashMap<>();

		FSIterator ttIterator = jCas.getCas().getAnnotationIndex(ttAnnotation).iterator();
		while (ttIterator.hasNext()) {
			TokenAnnotation annot = (TokenAnnotation) ttIterator.next();
			if ("WORD".equals(annot.getTokentype())) { // annotate words only
				String lemma = annot.getLemma();
				totalCount++;

				if (lemma == null || "".equals(lemma))
					lemma = annot.getCoveredText();
				lemma = lemma.toLowerCase();	// consistency!

				// increase the lemma's frequency count
				Integer c = count.get(lemma);
				if (c == null)
					c = new Integer(0);
				c = c + 1;
				count.put(lemma, c);
			}
		}

		// count has now been filled with freqs, so calculate scores
		
		// go over found tokens
		for (Map.Entry<String, Integer> entry : count.entrySet()) {
			Integer c = entry.getValue();
			String lemma = entry.getKey();

			// save score in map
			Double s = score(lemma, c, totalCount);
			score.put(lemma, s);
		}

		// determine what score is in this sample "large enough"
		List<Double> l = new ArrayList<>();
		l.addAll(score.values());
		Collections.sort(l);
		Collections.reverse(l);
		// make annotation for every score higher than some sample threshold;
		// HEURISTIC: the score at rank ln(lemma count) is taken as threshold
		if (l.size() > 0) {
			// Scores are sorted descending, and the entry at index round(ln n) is the threshold.
			// With 20 lemmas, ln 20 ≈ 3.0 gives index 3, so at most the top 3 scores pass the
			// strict test below. With one lemma the index is 0 and nothing is annotated. Because
			// ln n < n, the index always lies within the list.
			int size = (int) Math.round(Math.log(l.size()));
			double minScore = l.get(size);
			for (Map.Entry<String, Double> entry : score.entrySet()) {
				Double d = entry.getValue();
				String lemma = entry.getKey();
	
				// Scores equal to minScore are left out, so ties at the threshold are dropped.
				if (d > minScore) {
					// create annotation with score value
					TfidfAnnotation newAnnot = new TfidfAnnotation(
							jCas, start, end);
					newAnnot.setLemma(lemma);
					newAnnot.setScore(d);
					newAnnot.addToIndexes();
				}
			}
		}
	}

	private double score(String lemma, int freq, int totalCount) {
	/*
	 * Tfidf-score is term frequency in the document times the logarithm of
	 * (number of docs divided by frequency of lemma).
	 * The frequency of lemma is taken from the Stats/Lemma
	 * tables.
	 */
	
		Lemma lf = HibernateUtil.findLemma(lemma);
		// The document count is looked up again for every lemma.
		Stats docCount   = HibernateUtil.findDocCount();
	
		// For example, 3 occurrences among 150 words give tf 0.02.
		double tf = ((double) freq) / totalCount;
	
		// An unknown lemma gets the largest possible frequency, so its idf is never larger than
		// that of any known lemma.
		Integer lc = lf == null ? Integer.MAX_VALUE : 
				lf.getFreq();	// if lemma is not in our table,
								// Integer.MAX_VALUE is used as its frequency
		double idf = Math.log(docCount.getValue() / lc);
	
		return idf * tf;
	}
}
