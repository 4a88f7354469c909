/*
 * Counts, through HibernateUtil, how often each content-word lemma occurs and in how many
 * documents, and keeps a stored document count. initialize clears stored InfGain and lemma data
 * and resets that count to 0. For each CAS, processCas filters tokens as the InfGain trainer does,
 * finds or creates a Lemma per token and raises its frequency, then raises the document count and
 * each lemma's document count once. After the collection, collectionProcessComplete calls the two
 * lemma filters.
 */
package nl.brimetix.mymedia.uima.trainer;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.brimetix.mymedia.db.Lemma;
import nl.brimetix.mymedia.db.Stats;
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
public class TfIdfTrainer extends CasConsumer_ImplBase {
	private static int count = 0;
	private static final String TOKEN_ANNOTATION_NAME = "org.apache.uima.TokenAnnotation";
	private Type tokenAnnotation;
	/**
	 * Per-document cache from the matched string to its Lemma, rebuilt for each CAS.
	 */
	private Map<String, Lemma> lemmas;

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
		HibernateUtil.removeAllInfGain();
		HibernateUtil.removeAll();
		Stats stat = HibernateUtil.findDocCount();
		if(stat==null){
			stat = new Stats("documents", 0);
		}
		// The count is reset to 0 even when an earlier record exists.
		stat.setValue(0);
		HibernateUtil.updateDocCount(stat);
	}

	public void processCas(CAS acas) throws ResourceProcessException {
		tokenAnnotation = acas.getTypeSystem().getType(TOKEN_ANNOTATION_NAME);

		FSIterator tokenIterator = acas.getAnnotationIndex(tokenAnnotation)
				.iterator();
		lemmas = new HashMap<String, Lemma>();
		int tokens=0;
		while (tokenIterator.hasNext()) {
			TokenAnnotation currentToken = (TokenAnnotation) tokenIterator.next();
			if (	"WORD".equals(currentToken.getTokentype()) && currentToken.getCoveredText().length()>1) {
					if(semanticLemma(currentToken)){
						Lemma lemma = findExistingLemma(currentToken);
						// Frequency rises once per counted token; a lemma seen 3 times in a
						// document gets +3 here but only +1 docs below.
						lemma.setFreq(lemma.getFreq()+1);
						tokens++;
						}			
				}
		}
		// Relies on initialize having stored the document-count record.
		Stats stat = HibernateUtil.findDocCount();
		stat.setValue(stat.getValue()+1);
		HibernateUtil.updateDocCount(stat);
		for(Lemma l:lemmas.values()){
			l.setDocs(l.getDocs()+1);
			HibernateUtil.saveLemma(l);
		}
	}
	private boolean semanticLemma(TokenAnnotation currentToken){
		boolean rc=false;
		String POS = currentToken.getPos();
		if(semPos.contains(POS) && !auxVerb(currentToken) ){
			rc=true;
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

	public void collectionProcessComplete(ProcessTrace trace)
			throws ResourceProcessException, IOException {
		
		// Printing the stored lemma count before and after the two filters shows how they change
		// it.
		System.out.println(HibernateUtil.getLemmaCount());
		HibernateUtil.filterCommonLemma();
		HibernateUtil.filterSpecificLemma();
		System.out.println(HibernateUtil.getLemmaCount());
	}

	private Lemma findExistingLemma(TokenAnnotation token) {
		// A missing lemma becomes an empty string so toLowerCase is never called on null.
		String lemmaString = token.getLemma() != null ? token.getLemma().toLowerCase() : "";
		String normalString = token.getCoveredText().toLowerCase();
		String theString=null;

			// Lookup order: cache by lemma, cache by covered text, database by lemma, database by
			// covered text, else a new Lemma named by the lemma or, failing that, the covered
			// text.
			Lemma lt = lemmas.get(lemmaString);
			Lemma st = lemmas.get(normalString);
			Lemma lemma = null;
			if(lt!=null){ // found lemma
				lemma=lt;
				theString=lemmaString;
			}else{
				if(st!=null) { // found normalized lemma
					lemma=st;
					theString=normalString;
				}else{ // not cached yet, look it up in the database
					lt = HibernateUtil.findLemma(lemmaString);
					st = HibernateUtil.findLemma(normalString);
					if(lt!=null){
						lemma=lt;
						theString=lemmaString;
					}else{
						if(st!=null){
							lemma=st;
							theString=normalString;
							}else{
								// fall back to the covered text when there is no lemma
								if(!"".equals(lemmaString) && lemmaString!=null){
									theString=lemmaString;
								}else
									theString=normalString;
								lemma = new Lemma(theString, 0, 0);
							}
					}
				}
			}
			// Saved on every call, and cached under whichever string matched, so later tokens find
			// it without a database lookup.
			HibernateUtil.saveLemma(lemma);
			lemmas.put(theString, lemma);
		return lemma;
	}

}
