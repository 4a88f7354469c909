package nl.brimetix.mymedia.apolda;

import com.hp.hpl.jena.ontology.OntModel;
import com.hp.hpl.jena.ontology.OntModelSpec;
import com.hp.hpl.jena.rdf.model.InfModel;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.ResIterator;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.rdf.model.StmtIterator;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import nl.brimetix.mymedia.uima.annotation.OntologyAnnotation;

import org.apache.uima.analysis_engine.annotator.AnnotatorProcessException;
import org.apache.uima.cas.Feature;
import org.apache.uima.cas.Type;
import org.apache.uima.jcas.JCas;

/**
 * This class is the core of the lookup algorithm performed by the UIMA wrapper.
 * Its main responsibility is access to the ontology via the Jena Framework.
 * The lookup tree is stored in <code>fsmStates</code>.
 */
public class Apolda {

	private static final String DOCPROP_NROFTOK = "Number of tokens";
	private static final String DOCPROP_NROFCONCEPTS = "Number of recognized concepts";

	private static final String STATUS_STARTDOC = "Doing ontology lookup in";
	private static final String STATUS_ENDDOC = "Ontology lookup complete!";
	private static final String STATUS_STARTREADONT = "Reading ontology";
	private static final String STATUS_ENDREADONT = "term representations read";

	private Locale language = null;

	private Property prefRepresentationAP = null;
	private Property altRepresentationAP = null;

	private InfModel ontology = null;
	private String sURI = null;

	protected FSMState initialState;
	protected Set<FSMState> fsmStates;

	/**
	 * Must run before analyze, since it builds the lookup tree. It returns false only when the
	 * file cannot be read; other exceptions propagate.
	 */
	public boolean initialize(String ontologyURI, String prefRepresentation, String altRepresentation, String sLanguage) {
		boolean success = true;

		// store the ontology location
		sURI = ontologyURI;

		// set the language
		language = new Locale(sLanguage);

		// create the state machine
		fsmStates = new HashSet<FSMState>();
		
		// load the ontology
		OntModel model = ModelFactory.createOntologyModel( OntModelSpec.OWL_MEM );   // using an in-memory ontology model 
		if (model == null) return false;
		try {
			try (BufferedReader reader = new BufferedReader(
					new FileReader(ontologyURI))) {
				// ontologyURI is opened with FileReader, so it has to be a local file path.
				model.read(reader, "RDF/XML");
			}

			// The RDFS inference model lets readOntology see inferred statements as well as
			// asserted ones.
			ontology = ModelFactory.createRDFSModel(model);
			
			// convert representation to a property
			if (prefRepresentation != null && !prefRepresentation.isEmpty()) {
				// A name without '#' is taken as local to the default namespace: "label" becomes
				// the default prefix followed by "label".
				if (!prefRepresentation.contains("#")) {
					String prefix = ontology.getNsPrefixURI("");
					prefRepresentation = prefix + prefRepresentation;
				}
				prefRepresentationAP = ontology.createProperty(prefRepresentation);
			}
			if (altRepresentation != null && !altRepresentation.isEmpty()) {
				if (!altRepresentation.contains("#")) {
					String prefix = ontology.getNsPrefixURI("");
					altRepresentation = prefix + altRepresentation;
				}
				altRepresentationAP = ontology.createProperty(altRepresentation);
			}
			
			// create the initial state
			initialState = new FSMState();
			// and store it in the list of states
			fsmStates.add(initialState);
			
			// read in the ontology
			readOntology();
		} 
		catch (IOException e) {
			e.printStackTrace();
			success = false;
		}

		return success;
	}

	private int readOntology() {
		int nrOfStrings = 0;

		ResIterator iter = ontology.listSubjects();

		while (iter.hasNext()) {
			Resource resource = iter.next();

			// Read the name of the concept and store it with its representation in the lookup tree

			// create two terms: one standard and one literal
			Term termLit = new Term(resource.getLocalName(), resource.getLocalName(), resource.getURI(), Term.LITERAL);
			// Each concept gets two terms with the same names. The LITERAL one matches only exact
			// document text, the STANDARD one matches in any case.
			Term termGlob = new Term(resource.getLocalName(), resource.getLocalName(), resource.getURI(), Term.STANDARD);

			// Read all different representations listed in the ontology for this concept and add them to the
			// lookup tree
			List<String> representationsLit = new ArrayList<String>();
			List<String> representationsStandard = new ArrayList<String>();

			// find all representations for this concept and store them in the appropriate term instance
			getRepresentations(resource, representationsLit, representationsStandard);
			// Only the literal term keeps its representations, because checkMatchingTerms compares
			// document text against them only for LITERAL terms.
			termLit.setRepresentations(representationsLit);
			
			nrOfStrings += addTermRepresentations(termLit, representationsLit);
			nrOfStrings += addTermRepresentations(termGlob, representationsStandard);
			
		}


		System.err.println("[APOLDA] " + (new Integer(nrOfStrings)).toString() + " " + STATUS_ENDREADONT);

		return nrOfStrings;

	}

	private void getRepresentations (Resource concept, List<String> representationsLit, List<String> representationsStand){
		String strRepresentation;
		Statement prop;
		Locale lang = null;

		// With no representation property configured, the trimmed local name is the only
		// representation.
		if (prefRepresentationAP == null && altRepresentationAP == null) {
			// without representation properties the local name of the concept is used
			strRepresentation = concept.getLocalName();

			if (strRepresentation != null) {
				strRepresentation = strRepresentation.trim();
				addRepresentationToList(representationsLit,representationsStand,strRepresentation); 
			}
		}

		if (prefRepresentationAP != null) {
			StmtIterator propIt = concept.listProperties(prefRepresentationAP);

			while (propIt.hasNext()) {
				prop = propIt.nextStatement();

				if (language != null) {
					lang = new Locale(prop.getLanguage());
				} 
				else {
					lang = null;
				}

				// skip representations in a language other than the configured one
				if ((lang != null) && (lang.getLanguage() != "") && (lang.getLanguage() != language.getLanguage())) {
					continue;
				}

				strRepresentation = prop.getString();
				addRepresentationToList(representationsLit,representationsStand,strRepresentation);
			}

			// try to find the alternate representations for this concept
			if (altRepresentationAP != null) {
				// Alternate representations are read only when a preferred property is also
				// configured.
				propIt = concept.listProperties(altRepresentationAP);

				while (propIt.hasNext()) {
					prop = propIt.nextStatement();

					if (language != null) {
						lang = new Locale(prop.getLanguage());
					} 
					else {
						lang = null;
					}

					if ((lang != null) && (lang.getLanguage() != "") && (lang.getLanguage() != language.getLanguage())) {
						continue;
					}

					strRepresentation = prop.getString();
					addRepresentationToList(representationsLit,representationsStand,strRepresentation);
				}

			}
		}

		return;

	}

	/**
	 * Adds one path to the trie. Letters are upper-cased and each run of whitespace becomes a
	 * single ' ' edge, so "New  york" follows N,E,W,' ',Y,O,R,K, and the term is stored on the
	 * last state.
	 */
	private void addTermRepresentation(String representation, Term term) {
		FSMState nextState, currentState;
		char currentChar;
		boolean isSpace;

		currentState = initialState;

		for (int i = 0; i < representation.length(); i++) {
			currentChar = representation.charAt(i);

			isSpace = Character.isWhitespace(currentChar);

			if (isSpace) {
				// skip if previous char is also whitespace
				if (i > 0) {
					// Only the first of consecutive whitespace chars makes a transition.
					if (Character.isWhitespace(representation.charAt(i - 1)) == true) {
						continue;
					}
				}

				currentChar = ' ';
			} 
			else {
				currentChar = Character.toUpperCase(currentChar);
			}

			nextState = currentState.next(currentChar);
			if (nextState == null) {
				// no transition exists for this char, create a new transition
				nextState = new FSMState();
				fsmStates.add(nextState);
				currentState.put(currentChar, nextState);

				// The self-loop lets the state after a space also consume further spaces. States
				// that already exist keep the loop they were given when created.
				if (isSpace) {
					// add self-transition for space char
					nextState.put(' ', nextState);
				}
			}

			currentState = nextState;
		}

		// Several terms can end in the same state, for example a LITERAL and a STANDARD term that
		// share a representation.
		currentState.addTerm(term);
	}

	private void addRepresentationToList(List<String> representationsLit,
			List<String> representationsStand, String representation) {
		int len = representation.length();
		// A representation wrapped in double quotes and longer than two chars is literal and loses
		// its quotes: "\"NASA\"" is stored as "NASA". A bare "\"\"" stays standard.
		if (len > 2 && representation.charAt(0) == '"' && representation.charAt(len -1) == '"') {
			//remove quotes
			representation = representation.substring(1, len -1);
			representationsLit.add(representation);
		}
		else {
			representationsStand.add(representation);
		}
	}

	private int addTermRepresentations(Term term, List<String> representations) {
		Iterator<String> representation;	
		int rc = 0;


		if (representations != null) {
			representation = representations.iterator();

			while (representation.hasNext()) {
				addTermRepresentation(representation.next(), term);

				rc++;
			}
		}

		return rc;
	}

	/**
	 * Longest-match search. It remembers the last final state reached at a word end and emits its
	 * terms once the path dies with no choicepoint left to retry.
	 */
	private int findConcepts(Content theContent, JCas jCas) throws AnnotatorProcessException {
		int nrOfAnnotations = 0;
		char currentChar;
		FSMState nextState, currentState;
		Set<Term> termSet;
		FSMState lastMatchingState = null;
		Region lastMatchingRegion = null, r;

		// start at initial state
		currentState = initialState;

		// run the state machine over the characters of the tokens
		while(theContent.more()) {
			// get next character
			currentChar = theContent.getNextChar(currentState);

			currentChar = Character.toUpperCase(currentChar);
			nextState = currentState.next(currentChar);

			if (nextState == null) { // no match - try to put state machine back to a previous state
				// Restores the state saved with a lemma choicepoint, so the lemma is tried from
				// where the covered text branched off.
				currentState = theContent.redo();

				if (currentState == null) { // check if there are alternative paths through the data
					// no choicepoints available anymore, return to initial state and move forward
					currentState = initialState;
					theContent.forward(currentState);

					if (lastMatchingState != null && lastMatchingRegion != null) {
						// check if the previous path has a matching term
						termSet = checkMatchingTerms(jCas, lastMatchingRegion, 
								lastMatchingState.getTermSet());

						if (termSet != null) { // found a term => add it and reset
							nrOfAnnotations += addAnnotation(jCas, termSet, lastMatchingRegion);
							lastMatchingState = null;
						}
					}
				}
			} 
			else {
				currentState = nextState;

				// check whether this state is final and we are at a word boundary in the document
				if (currentState.isFinal() &&
						(theContent.atEndOfWord() == true)) {
					r = theContent.getCurrentRegion();

					// A region inside the previous match is a shorter overlapping match and is
					// ignored, so the longest match wins.
					if ((lastMatchingRegion == null) ||
							(lastMatchingRegion.contains(r) == false)) {
						// this match is not fully included in previous match => consider it a
						// (possible) long match
						lastMatchingState = currentState;
						lastMatchingRegion = r;
					} 
				}
			}
		}

		// The last pending match is emitted here after the input is exhausted.
		if (lastMatchingState != null) {
			// add annotations for the last match
			termSet = checkMatchingTerms(jCas, lastMatchingRegion, 
					lastMatchingState.getTermSet());

			if (termSet != null) { // found a term => add it
				nrOfAnnotations += addAnnotation(jCas, termSet, lastMatchingRegion);
			}
		}

		return nrOfAnnotations;
	}

	private Set<Term> checkMatchingTerms(JCas jCas, Region matchingRegion,
			Set<Term> termSet) throws AnnotatorProcessException {
		Iterator<Term> termSetIt;
		Set<Term> newTermSet = new HashSet<Term>();
		Term term;
		String literalText = null;
		List<String> representations;
		int begin, end;
		

		termSetIt = termSet.iterator();

		while (termSetIt.hasNext()) {
			term = termSetIt.next();

			if (term.type == Term.STANDARD) {
				newTermSet.add(term);
			} else {
				if (literalText == null) { // determine the text covered
					begin = matchingRegion.getBegin();
					end = matchingRegion.getEnd();

					// Computed once per call, since every term in the set shares the same region.
					literalText = jCas.getDocumentText().substring(begin, end);
				}
				
				// Get all known representations of current term form here,
				// and only add it to term match if the literal found in the document matches
				// one of the represenations
				representations = term.getRepresentations();
				if (representations != null) {
						// This comparison is case-sensitive, unlike the upper-cased trie walk,
						// which is what sets LITERAL terms apart.
						if (representations.contains(literalText)) {
							newTermSet.add(term);
						}					
				}
			}

		}

		return newTermSet;
	}


	public int analyze(JCas jCas, Feature lemmaFeature, Type tokenAnnotation)
			throws AnnotatorProcessException {
		int nrOfAnnotations = 0;

		try {
			Content theContent;
			theContent = new Content(jCas, lemmaFeature, tokenAnnotation);

			// Positions the content on the first token before the search starts.
			theContent.forward(initialState);
			nrOfAnnotations = findConcepts(theContent, jCas);
		} catch (Exception e) {
			// Any failure, checked or not, reaches the caller as AnnotatorProcessException.
			throw new AnnotatorProcessException(e);
		}

		return nrOfAnnotations;
	}

	private int addAnnotation(JCas jCas, Set<Term> lookupSet, Region matchedRegion) {
		int nrOfAnnotations = 0;
		Iterator<Term> lookupIter = lookupSet.iterator();
		Term currentTerm;

		while (lookupIter.hasNext()) {
			currentTerm = lookupIter.next();

			// One annotation per term, all over the same region.
			OntologyAnnotation newAnnot = new OntologyAnnotation(jCas, matchedRegion.getBegin(), matchedRegion.getEnd());
			newAnnot.setOntologyURI(currentTerm.ontology);
			newAnnot.setConceptName(currentTerm.oClass);
			// The instance name is set only when the identifier is non-empty.
			if (currentTerm.oIdentifier != null && !currentTerm.oIdentifier.equals("")) {
				newAnnot.setInstanceName(currentTerm.oIdentifier);
			}
			
			newAnnot.addToIndexes();
			nrOfAnnotations++;
		}

		return nrOfAnnotations;
	}

}
