package nl.brimetix.mymedia.uima.annotator;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import nl.brimetix.mymedia.analysis.infgain.SparseVector;
import nl.brimetix.mymedia.db.InfGainVector;
import nl.brimetix.mymedia.db.Lemma;
import nl.brimetix.mymedia.db.util.HibernateUtil;
import nl.brimetix.mymedia.uima.annotation.InfGainAnnotation;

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
import org.apache.uima.cas.text.AnnotationIndex;
import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.tcas.Annotation;
import org.apache.uima.util.Logger;

/**
 * An annotator that identifies the most important lemmas in a document, using
 * the concept of information gain. What information gain
 * measures is the distance between 2 probability distributions: the word
 * distribution in the document and the overall word distribution in the corpus.
 * Using the Jensen-Shannon distance (JSDivergence), lemmas whose occurrences in
 * a document are most discriminative, can be identified.
 * <br><br>
 * In this class, the word distribution of the document is computed first. Then,
 * for each keyword lemma in the document, its cooccurrence vector (probability
 * distribution) is read from the database and compared both to the document
 * distribution and to the general (corpus-wide) distribution.
 * <br><br>
 * The importance (discriminative strength) of a lemma in a document is 
 * thought to be the 'document-level' discriminativeness, modulated by the 'corpus-
 * level' discriminativeness.
 */
public class InfGainAnnotator extends JTextAnnotator_ImplBase {
	/** link to XRE for logging */
	private Logger logger;

	/** the name of the TokenAnnotation type */
	private static final String TT_ANNOTATION_NAME = "org.apache.uima.TokenAnnotation";
	/**
	 * The person and location types only keep tokens out of the keyword set. Tokens inside them
	 * still count in the document distribution.
	 */
	private static final String PT_ANNOTATION_NAME = "nl.brimetix.mymedia.uima.annotation.PersonAnnotation";
	private static final String LT_ANNOTATION_NAME = "nl.brimetix.mymedia.uima.annotation.LocationAnnotation";

	/** a reference to the TokenAnnotation type */
	private Type ttAnnotation;
	/** references to the PersonAnnotation and LocationAnnotation types */
	private Type ptAnnotation;
	private Type ltAnnotation;

	/**
	 * This caps the number of InfGainAnnotations per document. It is also the size the keywords
	 * set is trimmed to.
	 */
	private static final int MAX_RESULTS = 5;

	/** Container class for Lemma-score combinations */
	private class Keyword implements Comparable<Keyword> {
		private Lemma lem;
		private Float fit;

		public Keyword(Lemma lem, Float fit) {
			super();
			this.lem = lem;
			this.fit = fit;
		}

		@Override
		public int compareTo(Keyword o) {
			return fit.compareTo(o.getFit());
		}

		public Lemma getLem() {
			return lem;
		}

		public Float getFit() {
			return fit;
		}
	}

	/**
	 * keywordPos is semPos without the verb tags, so every token that passes kwLemma's POS test
	 * also passes semanticLemma's.
	 */
	private static Set<String> semPos;	/** POSs that may constitute a semantic word */
	private static Set<String> keywordPos;	/** POSs that may constitute a keyword */
	private static Set<String> auxList;	/** auxiliary verb list */

	/** Initializes sets of Penn Tree Bank POS values for words.
	 *  DET   DT DO EX FW IN JJ (JJR JJS) MD NN 
	 *  NN (NNS NP NPS) PRP (PRP$ RB) RP VB (VBD VBG VBN VBP VBZ) WH (WP WP$ WRB)
	 */
	static {
		// POSs for any 'semantic' content word
		semPos = new HashSet<>();
		semPos.add("NN");	// Noun, Singular/Mass
		semPos.add("NNP");	// Noun, Proper, Singular
		semPos.add("VBG");	// Verb, gerund/present participle
		semPos.add("VBD");	// Verb, past tense
		semPos.add("VBN");	// Verb, past participle
		semPos.add("VBP");	// Verb, sing present, non-3d
		semPos.add("VB");	// Verb, infinitive
		semPos.add("VBZ");	// Verb, 3rd person sing. present
		semPos.add("FW");	// Foreign word
		semPos.add("NNS");	// Noun, Plural
		semPos.add("NNPS");	// Noun, Proper, Plural
		semPos.add("NP");	// Noun, Proper, Singular (also Named Entity)
		semPos.add("NPS");	// Noun, Proper, Plural (also Named Entity)

		// POSs for keywords, i.e., "semantic" content words that remain after 1)
		// stripping persons and locations from input text and 2) setting
		// aside auxiliary verbs.
		keywordPos = new HashSet<>();
		keywordPos.add("NN");	// Noun, Singular/Mass
		keywordPos.add("NNP");	// Noun, Proper, Singular
		keywordPos.add("FW");	// Foreign word
		keywordPos.add("NNS");	// Noun, Plural
		keywordPos.add("NNPS");	// Noun, Proper, Plural
		keywordPos.add("NP");	// Noun, Proper, Singular (also Named Entity)
		keywordPos.add("NPS");	// Noun, Proper, Plural (also Named Entity)

		// list of auxiliary verbs
		auxList = new HashSet<>();
		// These are matched against the token's lemma exactly as given: case-sensitive, and
		// without the covered-text fallback used in process.
		auxList.add("do");
		auxList.add("be");
		auxList.add("have");
		auxList.add("will");
		auxList.add("shall");
		auxList.add("can");
		auxList.add("may");
		auxList.add("go");
		auxList.add("make");
		auxList.add("let");
		auxList.add("try");
		auxList.add("get");
	}

	@Override
	public void initialize(AnnotatorContext context)
			throws AnnotatorInitializationException,
			AnnotatorConfigurationException {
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
			AnnotatorConfigurationException {
		// dereference types once for performance
		ttAnnotation = aTypeSystem.getType(TT_ANNOTATION_NAME);
		// Both names must be declared in the type system for kwLemma to find person and location
		// spans.
		ptAnnotation = aTypeSystem.getType(PT_ANNOTATION_NAME);
		ltAnnotation = aTypeSystem.getType(LT_ANNOTATION_NAME);
	}

	public void process(JCas jCas, ResultSpecification resultSpec)
			throws AnnotatorProcessException {

		// text processing variables: to avoid too much object creation in the token loop
		// and for readability...
		String input = jCas.getDocumentText();
		// Every annotation written below spans the whole text.
		int start = 0, end = input.length();

		// fetch overall documents count
		int corpusSize = HibernateUtil.findDocCount().getValue();

		// Get general (corpus-wide) infgain vector, stored under index -1
		SparseVector<Float> generalDistr = HibernateUtil.findInfGainVector(-1).getVector();

		FSIterator ttIterator = jCas.getCas().getAnnotationIndex(ttAnnotation).iterator();
		// Iterate over all tokens in text and get probability distribution:
		// that is, sequence the docDistr sparse vector by token ID (integer), and set
		// as values the (maximum-likelihood) probability scores.
		SparseVector<Float> docDistr = new SparseVector<>(); 
		// This counts every semantic token found in the lemma table, keyword or not, and is the
		// denominator for docDistr. For example, with 8 counted tokens, a lemma seen twice
		// normalizes to 0.25.
		int nrOfWords = 0;
		// Only keyword lemmas are scored later, but verbs and tokens inside person or location
		// annotations still shape docDistr.
		HashSet<Lemma> lemset = new HashSet<>();	// all relevant lemmas
		while (ttIterator.hasNext()) {
			TokenAnnotation annot = (TokenAnnotation) ttIterator.next();
			if ("WORD".equals(annot.getTokentype()) 			// Only process word tokens,
					&& semanticLemma(annot)) 	// ...with a semantic POS
			{
				String lemStr = annot.getLemma();		// lemmatize, prefer WAS lemma
				if (lemStr == null || lemStr.isEmpty()) // ...unless not present
					lemStr = annot.getCoveredText();
				lemStr = lemStr.toLowerCase();

				// Get lemma from database
				Lemma l = HibernateUtil.findLemma(lemStr);
				// Words missing from the lemma table add nothing to docDistr or nrOfWords.
				if (l != null) {	// the word is in the lemma list
					// Get the lemma's ID
					int lvIndex = l.getVectorId();
					// Add this lemma to the 'relevant' lemmas also, if it is a keyword
					if (kwLemma(annot, jCas))
						lemset.add(l);
	
					// (Re)set docDistr[ID(l)] to docDistr[ID(l)] + 1
					docDistr.addTo(lvIndex, 1);
					nrOfWords++;
				}
			}
		}
		// Normalize docDistr to arrive at maximum-likelihood score for all lemmas
		docDistr.divideElementsBy(nrOfWords);

		// Prepare information for determining the relevant lemmas with
		// lowest scores for the document. Will contain only the MAX_RESULTS terms
		// with lowest score.
		SortedSet<Keyword> keywords = new TreeSet<>();
		// iterate over all relevant lemmas (i.e. occurring in text)
		Iterator<Lemma> lemIt = lemset.iterator();
		// HashSet iteration order is unspecified, and it decides which of two equal-score lemmas
		// is kept.
		while (lemIt.hasNext()) {
			// corpusSize / 1000 is integer division. With 2500 documents a lemma needs docs > 2.
			// Below 1000 documents the limit is 0, so any lemma seen in at least one document
			// passes.
			Lemma l = lemIt.next();
			// Only score lemmas that occur in more than one in 1000 documents
			// of the corpus.
			if (l.getDocs() > corpusSize / 1000) {
				int lvIndex = l.getVectorId();
				InfGainVector lv;
				// Only score lemmas that have an infgain vector in the database
				if ((lv = HibernateUtil.findInfGainVector(lvIndex)) != null) {
					// The first divergence lies in [0, 2 ln 2] and the subtracted term is at most
					// ln 2, so dist falls between about -0.69 and 1.39. Lower ranks better.
					SparseVector<Float> lvCoocDistr = lv.getVector();
	
					// JS-divergence between (a) document distribution and (b) lemma
					// distribution minus discriminativeness of (b), the lemma cooccurrence
					// distribution, in the general corpus.
					float dist = Statistics.JSDivergence(docDistr, lvCoocDistr) 
							- .5f * Statistics.JSDivergence(lvCoocDistr, generalDistr);
					// keep only the MAX_RESULTS lemmas with the lowest scores
					if (keywords.size() < MAX_RESULTS)
						keywords.add(new Keyword(l, dist));
					else {
						// Once the set is full, a new lemma replaces the current worst only if its
						// score is strictly lower. Adding before removing keeps the size at
						// MAX_RESULTS.
						if (dist < keywords.last().fit) {
							keywords.add(new Keyword(l, dist));
							keywords.remove(keywords.last());
						}
					}
				}
			}
		}

		// ascending score (lower is better), order representing rank
		LinkedList<Keyword> list = new LinkedList<>();
		// Copying to a list gives index access in ascending fit order, so rank 1 is the lowest
		// score.
		list.addAll(keywords);

		// write the (at most) 5 best lemmas as annotations. Note that the annotations
		// have beginning and ending positions that wrap the complete text. This can
		// be interpreted as a convention for 'topics' or 'ranks' of words in a
		// document.
		for (int i = 0; i < MAX_RESULTS && (i < list.size()); i++) {
			InfGainAnnotation annot = new InfGainAnnotation(jCas, start, end);
			annot.setLemma(list.get(i).getLem().getLemma());
			annot.setScore(list.get(i).getFit());
			annot.setRank(i + 1);
			annot.addToIndexes();
		}
	}

	/**
	 * Returns true if any annotation in the index fully contains the token's span, with both
	 * bounds inclusive. Each call scans the whole index.
	 */
	private boolean coveredByOneOf(TokenAnnotation annot, AnnotationIndex annotIndex) {
		FSIterator it = annotIndex.iterator();
		while (it.hasNext()) {
			Annotation cov = (Annotation) it.next();
			if (cov.getBegin() <= annot.getBegin() &&
					cov.getEnd() >= annot.getEnd())
				return true;
		}

		return false;
	}

	/**
	 * The POS must be in semPos, and the token's lemma must not be an auxiliary.
	 */
	private boolean semanticLemma(TokenAnnotation currentToken) {
		String POS = currentToken.getPos();
		if (semPos.contains(POS) && !auxVerb(currentToken))
			return true;
		return false;
	}

	/**
	 * Both indexes are fetched anew on each call, which happens once per word token with a
	 * semantic POS whose lemma is in the lemma table.
	 */
	private boolean kwLemma(TokenAnnotation annot, JCas jCas) {
		String POS = annot.getPos();
		AnnotationIndex persIndex = jCas.getCas().getAnnotationIndex(ptAnnotation);
		AnnotationIndex locIndex = jCas.getCas().getAnnotationIndex(ltAnnotation);
		if (keywordPos.contains(POS) && !auxVerb(annot) &&
				!coveredByOneOf(annot, persIndex) &&
				!coveredByOneOf(annot, locIndex))
			return true;
		return false;
	}

	/**
	 * A null lemma is never in auxList, so such a token never counts as auxiliary.
	 */
	private boolean auxVerb(TokenAnnotation token) {
		boolean rc = false;
		String lemma = token.getLemma();
		if (auxList.contains(lemma))
			rc = true;
		return rc;
	}
}
