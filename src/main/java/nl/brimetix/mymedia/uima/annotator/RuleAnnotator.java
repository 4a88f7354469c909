package nl.brimetix.mymedia.uima.annotator;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.brimetix.mymedia.uima.annotation.DeletedAnnotation;
import nl.brimetix.mymedia.uima.annotation.GivenName;
import nl.brimetix.mymedia.uima.annotation.LocationAnnotation;
import nl.brimetix.mymedia.uima.annotation.LocationName;
import nl.brimetix.mymedia.uima.annotation.OntologyAnnotation;
import nl.brimetix.mymedia.uima.annotation.PersonAnnotation;
import nl.brimetix.mymedia.uima.annotation.Surname;

import org.apache.uima.TokenAnnotation;
import org.apache.uima.analysis_engine.ResultSpecification;
import org.apache.uima.analysis_engine.annotator.AnnotatorConfigurationException;
import org.apache.uima.analysis_engine.annotator.AnnotatorContext;
import org.apache.uima.analysis_engine.annotator.AnnotatorContextException;
import org.apache.uima.analysis_engine.annotator.AnnotatorInitializationException;
import org.apache.uima.analysis_engine.annotator.AnnotatorProcessException;
import org.apache.uima.analysis_engine.annotator.JTextAnnotator_ImplBase;
import org.apache.uima.cas.CASException;
import org.apache.uima.cas.FSIterator;
import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.tcas.Annotation;
import org.apache.uima.util.Level;
import org.apache.uima.util.Logger;

/**
 * Linguistic processing rules for the myMedia pipeline
 */
public class RuleAnnotator extends JTextAnnotator_ImplBase {
	/** link to XRE for logging */
	private Logger logger;
	/**
	 * Indexed by character offset. Slot i holds every annotation that begins at i, or null if none
	 * does.
	 */
	private Set<Annotation>[] annotationList;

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

	public void process(JCas cas, ResultSpecification resultSpec)
			throws AnnotatorProcessException {

		// The default annotation index holds annotations of all types. Types not matched in
		// doIntelligentStuff are bucketed but ignored by the rules.
		FSIterator ttIterator = cas.getCas().getAnnotationIndex().iterator();
		// One slot more than the text has characters, for annotations that begin at its end.
		annotationList = new HashSet[cas.getDocumentText().length() + 1];
		// An empty text gives a one-slot array, so no rules run.
		if (annotationList.length > 1) {
			while (ttIterator.hasNext()) {
				Annotation a = (Annotation) ttIterator.next();
				Set<Annotation> s = annotationList[a.getBegin()];
				if (s == null)
					s = new HashSet<>();
				s.add(a);
				annotationList[a.getBegin()] = s;
			}

			// Annotations the rules add are not in the array built above, so no rule ever builds
			// on another rule's output.
			doIntelligentStuff(annotationList);
		}
	}

	/**
	 * Walks offsets left to right. sPrev holds the per-type annotations of the last offset that
	 * had annotations and was not whitespace, so empty offsets and blank punctuation are skipped
	 * when looking back.
	 */
	private void doIntelligentStuff(Set<Annotation>[] annotationList) {
		Map<String, Annotation> sPrev = new HashMap<>();
		for (int i = 0; i < annotationList.length; i++) {
			// get annotations starting at position i
			Set<Annotation> s = annotationList[i];
			// The rules below form an else-if chain: at most one fires per offset, and the first
			// match wins, so reordering them changes results.
			if (s != null && !isWhiteSpaceToken(s)) {
				// annotations per type at the current position, null if absent
				TokenAnnotation token = null;
				OntologyAnnotation ontology = null;
				Surname surName = null;
				GivenName givenName = null;
				LocationName locationName = null;
				
				// Insert real values for variables if there are annotations
				if (s != null) {
					// pick up the discovered annotations per type
					for (Annotation a : s) {
						// If two annotations of one type start at this offset, the one seen last
						// in HashSet order is kept.
						if (a instanceof TokenAnnotation)
							token = (TokenAnnotation) a;
						else if (a instanceof OntologyAnnotation)
							ontology = (OntologyAnnotation) a;
						else if (a instanceof Surname)
							surName = (Surname) a;
						else if (a instanceof GivenName)
							givenName = (GivenName) a;
						else if (a instanceof LocationName)
							locationName = (LocationName) a;

					}
					// Rule:  Check for givenName followed by an NNP ontology annotation
					// => we can conclude: Person
					if (ontology != null && 
							sPrev.get("givenName") != null && 
							token != null && "NNP".equals(token.getPos())) {
						try {
							// make an "ontology rejected" annotation
							DeletedAnnotation newAnnot = new DeletedAnnotation(ontology.getCAS().getJCas(), ontology.getBegin(), ontology.getEnd());
							// The DeletedAnnotation marks the ontology span as rejected. The
							// ontology annotation is then removed from the CAS indexes, but it is
							// still stored in sPrev below.
							newAnnot.addToIndexes();
							// and make a person annotation from the given name's
							// begin to the ontology annotation's end
							PersonAnnotation pAnnot = 
									new PersonAnnotation(
											ontology.getCAS().getJCas(),
											sPrev.get("givenName").getBegin(), ontology.getEnd());
							// The person span runs from the previous offset's given name to the
							// end of the ontology annotation.
							pAnnot.addToIndexes();
							// remove "ontology" annotation already present
							ontology.removeFromIndexes();
						} catch (CASException e) {
							logger.log(Level.SEVERE, "Error creating deletedAnnotation", e);
						}
					}
					// Rule: GivenName Surname is a full Person name 
					else if (surName != null && sPrev.get("givenName") != null) {
						try {
							PersonAnnotation pAnnot = 
									new PersonAnnotation(
											surName.getCAS().getJCas(),
											sPrev.get("givenName").getBegin(),
											surName.getEnd());
							pAnnot.addToIndexes();
						} catch (CASException e) {
							logger.log(Level.SEVERE, "Error creating deletedAnnotation", e);
						}
					}
					// Rule: Givenname NNP makes Person
					else if (token != null && "NNP".equals(token.getPos()) && sPrev.get("givenName") != null) {
						try {
							PersonAnnotation pAnnot = 
									new PersonAnnotation(
											token.getCAS().getJCas(),
											sPrev.get("givenName").getBegin(),
											token.getEnd());
							pAnnot.addToIndexes();
						} catch (CASException e) {
							logger.log(Level.SEVERE, "Error creating deletedAnnotation", e);
						}
					}
					// Rule: two consecutive NNP tokens with empty (or no) lemmas and
					// no given name or location name make a Person
					else if (token != null 
							&& "NNP".equals(token.getPos()) 
							&& sPrev.get("token") != null 
							&& "NNP".equals(((TokenAnnotation) sPrev.get("token")).getPos()) 
							&& givenName == null 
							&& locationName == null
							&& (((TokenAnnotation) sPrev.get("token")).getLemma() == null || ((TokenAnnotation) sPrev.get("token")).getLemma().isEmpty())
							&& (token.getLemma() == null || token.getLemma().isEmpty())
							) {
						try {
							// The person span runs from the previous NNP token's begin to this
							// token's end.
							Annotation prev = sPrev.get("token");
							PersonAnnotation pAnnot = new PersonAnnotation(
									token.getCAS().getJCas(),
									prev.getBegin(),
									token.getEnd());
							pAnnot.addToIndexes();
						} catch (CASException e) {
							logger.log(Level.SEVERE,
									"Error creating deletedAnnotation", e);
						}
					}
					// Rule: a location name preceded by a TO or IN token
					// is a Location
					else if (locationName != null 
							&& sPrev.get("token") != null && 
							("TO".equals(((TokenAnnotation) sPrev.get("token")).getPos()) || 
							"IN".equals(((TokenAnnotation) sPrev.get("token")).getPos()))) {
						try {
							LocationAnnotation lAnnot = 
									new LocationAnnotation(
											locationName.getCAS().getJCas(), 
											locationName.getBegin(), 
											locationName.getEnd());
							lAnnot.addToIndexes();
						} catch (CASException e) {
							logger.log(Level.SEVERE,
									"Error creating deletedAnnotation", e);
						}
					}
				}
				// clear sPrev and refill it with the current values
				sPrev.clear();
				// Null values are stored too, and sPrev.get returns null both for a stored null
				// and for a missing key.
				sPrev.put("token", token);
				sPrev.put("ontology", ontology);
				sPrev.put("surName", surName);
				sPrev.put("givenName", givenName);
				sPrev.put("locationName", locationName);
			}
		}
	}

	/**
	 * Only an offset with exactly one annotation can count as whitespace. Any other annotation
	 * starting there keeps the offset.
	 */
	private boolean isWhiteSpaceToken(Set<Annotation> annotations) {
		// a position holding only a PUNC token with a null or blank
		// lemma counts as whitespace
		if (annotations.size() == 1) {
			Annotation a = annotations.iterator().next();
			if (a instanceof TokenAnnotation) {
				TokenAnnotation token = (TokenAnnotation) a;
				if ("PUNC".equals(token.getTokentype()) &&
						(token.getLemma() == null || token.getLemma().trim().isEmpty()))
					return true;
			}
		}
		return false;
	}
}
