/*
 * Counts content-word lemmas in each document into per-lemma sparse vectors keyed by document
 * number, then at the end of the collection turns these counts into stored distributions. A token
 * is counted when its type is WORD, its text is longer than one character, its POS tag is in
 * semPos and its lemma is not in auxList. After the last CAS, computeWordProbabilities fills
 * wordCounts, computeAndSaveCoocDistr saves a P(t|z) vector for each lemma the database records in
 * enough documents, and computeGeneralDistribution saves one vector of stored frequency over
 * nrOfOccurrences. destroy runs the same end steps only if wordCounts is still null.
 */
package nl.brimetix.mymedia.uima.trainer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import nl.brimetix.mymedia.analysis.infgain.SparseVector;
import nl.brimetix.mymedia.db.InfGainVector;
import nl.brimetix.mymedia.db.Lemma;
import nl.brimetix.mymedia.db.util.HibernateUtil;

import org.apache.uima.TokenAnnotation;
import org.apache.uima.cas.CAS;
import org.apache.uima.cas.FSIterator;
import org.apache.uima.cas.Type;
import org.apache.uima.collection.CasConsumer_ImplBase;
import org.apache.uima.resource.ResourceInitializationException;
import org.apache.uima.resource.ResourceProcessException;
import org.apache.uima.util.ProcessTrace;

/**
 * First GenerationCas consumer using UIMA built-in datastructures.
 */
public class InfGainTrainer extends CasConsumer_ImplBase {
	/**
	 * Number of CASes processed so far; it is also the key of the current document in every sparse
	 * vector and in totalOccurences.
	 */
	private int docs = 0;
	/**
	 * Together with invLemmaList this gives each distinct lowercased lemma a dense index 0, 1, 2,
	 * ... in the order first seen, and that index is also its position in index.
	 */
	private List<String> lemmaList;
	private Map<String, Integer> invLemmaList;
	/**
	 * One sparse vector per lemma index, mapping document number to the lemma's count in that
	 * document.
	 */
	private ArrayList<SparseVector<Integer>> index;
	/**
	 * Document number to the number of counted tokens in that document, the F(d) of
	 * wordProbsForKeyword.
	 */
	private Map<Integer, Integer> totalOccurences;
	/**
	 * Per-lemma total count over all documents, the F(z) divisor; it is null until
	 * computeWordProbabilities runs.
	 */
	private float[] wordCounts;
	int nrOfOccurrences;

	private Type tokenAnnotation;
	private static final String TOKEN_ANNOTATION_NAME = "org.apache.uima.TokenAnnotation";
	
	private static Set<String> semPos = new HashSet<String>();
	static {
		semPos.add("NN");
		semPos.add("NNP");
		semPos.add("JJ");
		semPos.add("VBG");
		semPos.add("VBD");
		semPos.add("VBN");
		semPos.add("VBP");
		semPos.add("VB");
		semPos.add("VBZ");
		semPos.add("FW");
		semPos.add("JJR");
		semPos.add("JJS");
		semPos.add("NNS");
		semPos.add("NNPS");
		semPos.add("NP");
		semPos.add("NPS");
	}
	private static Set<String> verbPos = new HashSet<String>();
	static {
		verbPos.add("VBG");
		verbPos.add("VBD");
		verbPos.add("VBN");
		verbPos.add("VBP");
		verbPos.add("VB");
		verbPos.add("VBZ");
	}
	/**
	 * Lemmas left out even when their tag is in semPos; the raw token lemma is matched, not a
	 * lowercased one.
	 */
	private static Set<String> auxList = new HashSet<String>();
	static {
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
	public void initialize() throws ResourceInitializationException {
		super.initialize();
		lemmaList = new ArrayList<String>();
		invLemmaList = new HashMap<String, Integer>();
		totalOccurences = new HashMap<Integer, Integer>();
		index = new ArrayList<SparseVector<Integer>>(100);
		nrOfOccurrences=0;
		HibernateUtil.removeAllInfGain();
	}

	public void processCas(CAS acas) throws ResourceProcessException {
		tokenAnnotation = acas.getTypeSystem().getType(TOKEN_ANNOTATION_NAME);

		FSIterator tokenIterator = acas.getAnnotationIndex(tokenAnnotation)
				.iterator();
		while (tokenIterator.hasNext()) {

			TokenAnnotation currentToken = (TokenAnnotation) tokenIterator.next();

			if ("WORD".equals(currentToken.getTokentype())&& currentToken.getCoveredText().length() > 1 ) {
				if(semanticLemma(currentToken)){
					String lemma = currentToken.getLemma();
					if (lemma == null) {
						lemma = currentToken.getCoveredText();
					}
					lemma = lemma.toLowerCase();
					addCount(lemma);
				}
				
			}
		}
		// Incremented only after the loop, so every token of a document shares one key; the first
		// document is 0.
		docs++;
	}
	
	private boolean semanticLemma(TokenAnnotation currentToken){
		boolean rc=false;
		String POS = currentToken.getPos();
		if(semPos.contains(POS)){
			rc=true;
			if(auxVerb(currentToken))
				rc=false;
		}
		return rc;
	}
	
	private boolean auxVerb(TokenAnnotation token){
		boolean rc=false;
		String lemma = token.getLemma();
		if(auxList.contains(lemma))
			rc=true;
		return rc;
	}

	/**
	 * Runs the same steps as collectionProcessComplete, unless that has already run them.
	 */
	public void destroy() {
		if (wordCounts != null) {
			return;
		}
		System.out.println("Computing InfGain");
		computeWordProbabilities();
		computeAndSaveCoocDistr();
		computeGeneralDistribution();
		HibernateUtil.shutdown();
	}

	public void collectionProcessComplete(ProcessTrace trace)
			throws ResourceProcessException, IOException {
		computeWordProbabilities();
		computeAndSaveCoocDistr();
		computeGeneralDistribution();
		HibernateUtil.shutdown();
	}

	private void computeGeneralDistribution() {
		List<Lemma> lemmata = HibernateUtil.getAllLemma();
		SparseVector<Float> generalDistr = new SparseVector<Float>();
		for(Lemma lemma:lemmata){
			InfGainVector iv = HibernateUtil.findInfGainVector(lemma);
			if(iv!=null){
				int index = iv.getIndex();
				// Example: a stored frequency of 50 with 1000 counted occurrences stores 0.05 at
				// the lemma's vector index; lemmas with no saved vector are left out.
				generalDistr.setAt(index,(float)lemma.getFreq()/nrOfOccurrences);
			}
		}
		// Index -1 keeps this vector apart from per-lemma vectors, whose indices start at 0.
		InfGainVector vector = new InfGainVector(-1, generalDistr, null);
		HibernateUtil.saveCODistr(vector);
	}

	private void addCount(String lemma) {
		Integer lemIndex = invLemmaList.get(lemma);
		if (lemIndex == null) {
			lemIndex = lemmaList.size(); // new index
			lemmaList.add(lemma);
			invLemmaList.put(lemma, lemIndex);
		}
		// A new lemma's index equals index.size(), so this branch only skips existing vectors and
		// index stays aligned with lemmaList.
		if (lemIndex < index.size()) { // index already exists
			SparseVector<Integer> w = index.get(lemIndex);
			w.addTo(docs, 1);
		} else { // new index is necessary
			SparseVector<Integer> w = new SparseVector<Integer>();
			w.setAt(docs, 1);
			index.add(w);
		}
		Integer docCnt = totalOccurences.get(docs);
		if(docCnt==null)
			docCnt=0;
		docCnt++;
		totalOccurences.put(docs,docCnt);
		nrOfOccurrences++;
	}

	private void computeAndSaveCoocDistr() {
		// save a co-occurrence distribution for every lemma that occurs in enough documents
		int i=0;
		for(Integer w:invLemmaList.values()){
			String lemma = lemmaList.get(w);
			Lemma l = HibernateUtil.findLemma(lemma);
			// Integer division: with 2500 documents the stored doc count must be above 2; with
			// fewer than 1000 documents any count of at least 1 passes.
			if( l!=null && l.getDocs()>docs/1000){
				SparseVector<Float> cODistr = wordProbsForKeyword(w);
				InfGainVector vector = new InfGainVector(w, cODistr, l);
				HibernateUtil.saveCODistr(vector);
				// The lemma's vector id is its local index, the same index the saved vector
				// carries.
				l.setVectorId(w);
				HibernateUtil.saveLemma(l);
				System.out.println(++i + " saved " + lemma);
			}
		}
	}

	private void computeWordProbabilities() {
		// compute the wordCount for every lemma
		int nrOfWords = lemmaList.size();
		wordCounts = new float[nrOfWords];
		for (int i = 0; i < nrOfWords; i++) {
			int total = 0;
			SparseVector<Integer> w = index.get(i);
			Iterator<Integer> it = w.getKeyIterator();
			while (it.hasNext()) {
				int j = it.next();
				total += w.getIntegerAt(j);
			}
			wordCounts[i] = total;
		}
	}


	/**
	 * Compute P(t|z) for all t :
	 * P(t|z) = sum(d): P(z|d)*P(t|d)
	 * P(z|d) = f(z,d)/F(z)
	 * P(t|d) = f(t,d)/F(d)
	 */
	private SparseVector<Float> wordProbsForKeyword(int z) {
		SparseVector<Float> p = new SparseVector<Float>();
		SparseVector<Integer> distrZ = index.get(z);
		int nrOfWords = lemmaList.size();
		for (int t = 0; t < nrOfWords; t++) {
			SparseVector<Integer> distrT = index.get(t);
			float p_t = 0; // p(t|z)
			Iterator<Integer> it;
			// for performance reasons, iterate over the smallest distribution
			if (distrT.getNrOfNonZeroValues() < distrZ.getNrOfNonZeroValues()) {
				it = distrT.getKeyIterator();
			} else {
				it = distrZ.getKeyIterator();
			}
			while (it.hasNext()) {
				int d = it.next();
				int Nzd = distrZ.getIntegerAt(d);
				int Ntd = distrT.getIntegerAt(d);
				// Only documents holding both lemmas add to the sum; example: z occurs 2 of its 4
				// times in d and t occurs 3 times among F(d)=10 tokens, adding 0.5 * 0.3 = 0.15.
				if (Nzd > 0 && Ntd > 0) {
					// f(z,d)/F(z) * f(t,d)/F(d)
					p_t += (Nzd / wordCounts[z])
							* (((float) Ntd / totalOccurences.get(d)));
				}
			}
			// Zero probabilities are not stored, keeping the vector sparse.
			if (p_t > 0)
				p.setAt(t, p_t);
		}
		return p;
	}
}
