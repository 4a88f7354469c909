/*
 * Scores text terms against a SKOS-style ontology held in an RDFS inference model. loadModel must
 * run first to parse the ontology file, and setTerms must supply the term URIs and their raw
 * weights before recomputeWeights runs. recomputeWeights caches each term's direct neighbours over
 * related, narrower and broader links and its neighbours two steps away. It then combines the raw
 * weight, how many neighbours are also terms and how many direct neighbours exist into a new
 * weight, written back into the same map. getPrefLabel reads labels from the same model.
 */
package nl.brimetix.mymedia.processor;

import com.hp.hpl.jena.rdf.model.InfModel;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Selector;
import com.hp.hpl.jena.rdf.model.SimpleSelector;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.rdf.model.StmtIterator;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class CarrotProcessor {

	private String defaultNS;
	
	/**
	 * RDFS inference over the loaded model, so the queries below also see statements the RDFS
	 * rules entail.
	 */
	private InfModel ontologyInf;
	
	private Set<String> terms;
	Map<String, Double> weights;
	
	/**
	 * Per term, its direct neighbours; rebuilt on every recomputeWeights call and read by
	 * getDistance2Subjects, so it must be filled first.
	 */
	private Map<String, Set<String>> distance1;
	/**
	 * Per term, the neighbours exactly two links away, excluding the term itself and its direct
	 * neighbours.
	 */
	private Map<String, Set<String>> distance2;
	
	
	public void loadModel(String ontology, String defaultNS) throws FileNotFoundException {	
		this.defaultNS = defaultNS;
		try (InputStream stream = new FileInputStream(ontology)) {
			Model model = ModelFactory.createDefaultModel();
			model.read(stream, "");
			
			ontologyInf = ModelFactory.createRDFSModel(model);
		} catch (FileNotFoundException e) {
			throw e;
		} catch (IOException e) {
			// only closing the file can fail here
			throw new UncheckedIOException(e);
		}
	}
	
	public void setTerms(Set<String> terms, Map<String, Double> weights) {
		this.terms = terms;
		this.weights = weights;
	}
	
	public Map<String, Double> recomputeWeights() {
		double avlinks = 3.0; // average number of links
		double sd = 8; // magic number for standard deviation of number of links
		
		// Order matters: the distance-2 pass reads the distance-1 map built here.
		findAllDistance1Subjects();
		findAllDistance2Subjects();
		
		for (String subject: terms) {
			Distance l1r = distance1Relations(subject);
			Distance l2r = distance2Relations(subject);
			
			// Logarithmic term frequency: a raw weight of 1 gives 1 and e (about 2.718) gives 2;
			// each term needs a positive entry in weights for this to be finite.
			double tf = 1.0 + Math.log(weights.get(subject));
			
			double q = 1.0 / 6.0;
			
			double rr;
			double pr1 = l1r.getOntRel();
			double rr1 = l1r.getTextRel();
			double rr2 = l2r.getTextRel();
			
			// Direct neighbours that are also terms add q each, two-step ones q squared; with 3
			// and 6 such neighbours, rr = 1 + (3 + 6/6)/6 ≈ 1.667.
			rr = 1.0 + q * (rr1 + q * rr2);

			double alpha = 3.0 / 8.0;
			// Grows with the number of direct ontology neighbours but is damped exponentially;
			// with 8 neighbours the exponent is -(3/8)(8/3) = -1, so cw = 1 + 8·e^-1 ≈ 3.94, and
			// with none cw is 1.
			double cw = 1.0 + pr1 * Math.exp(-1*alpha*pr1 / avlinks);
			
			double weight = tf * rr * cw;
			
			// Overwrites the entry in the map given to setTerms, so the caller's map holds the new
			// weights and a repeated call starts from them.
			weights.put(subject, weight);
		}
		
		return weights;
	}
	
	/**
	 * Counts a term's direct neighbours: the first count is those that are also terms, the second
	 * is all of them; neighbours {B, C, D} with only B a term give Distance(1, 3).
	 */
	private Distance distance1Relations(String subject) {
		int textualRel = 0;
		int ontologyRel = 0;
		
		Set<String> relatedTerms = distance1.get(subject);
		for (String term : relatedTerms) {
			if (terms.contains(term))
				textualRel++;
			ontologyRel++;
		}
	
		return new Distance(textualRel, ontologyRel);
	}
	
	/**
	 * Same counts over the two-step neighbour set; only its text count feeds the weight.
	 */
	private Distance distance2Relations(String subject) {
		int textualRel = 0;
		int ontologyRel = 0;
			
		Set<String> relatedTerms = distance2.get(subject);
		
		for (String term : relatedTerms) {
			if (terms.contains(term))
				textualRel++;
			ontologyRel++;
		}		
		
		return new Distance(textualRel, ontologyRel);
	}
	
	private void findAllDistance1Subjects() { 
		distance1 = new HashMap<String, Set<String>>();
		for (String subject : terms)
			distance1.put(subject, getDistance1Subjects(subject));
	}
	
	private void findAllDistance2Subjects() {
		distance2 = new HashMap<String, Set<String>>();
		for (String subject : terms)
			distance2.put(subject, getDistance2Subjects(subject));
	}
	
	/**
	 * Gathers the objects of related, narrower and broader statements with this URI as subject;
	 * the null object in each selector matches any object, and the set merges duplicates across
	 * the three links.
	 */
	private Set<String> getDistance1Subjects(String subject) {
		Set<String> result = new HashSet<String>();
		
		Selector query = new SimpleSelector(ontologyInf.createResource(subject), ontologyInf.createProperty("http://www.w3.org/2004/02/skos/core#", "related"), (Resource) null);
		
		StmtIterator iter = ontologyInf.listStatements(query);
		while (iter.hasNext()) {
			Statement stmt = iter.nextStatement();
			result.add(stmt.getObject().toString());
		}
		
		query = new SimpleSelector(ontologyInf.createResource(subject), ontologyInf.createProperty("http://www.w3.org/2004/02/skos/core#", "narrower"), (Resource) null);
		iter = ontologyInf.listStatements(query);
		while (iter.hasNext()) {
			Statement stmt = iter.nextStatement();
			result.add(stmt.getObject().toString());
		}
		
		query = new SimpleSelector(ontologyInf.createResource(subject), ontologyInf.createProperty("http://www.w3.org/2004/02/skos/core#", "broader"), (Resource) null);
		iter = ontologyInf.listStatements(query);
		while (iter.hasNext()) {
			Statement stmt = iter.nextStatement();
			result.add(stmt.getObject().toString());
		}
		
		// Drops the subject in case a link points back to it.
		result.remove(subject);
		return result;
	}
	
	/**
	 * Neighbours of neighbours are queried afresh because they need not be terms; with A related B
	 * and B narrower C, A gets {C}, since A and its direct neighbour B are removed.
	 */
	private Set<String> getDistance2Subjects(String subject) {
		Set<String> result = new HashSet<String>();

		// Needs findAllDistance1Subjects to have filled this subject's entry.
		Set<String> l1 = distance1.get(subject);
		
		for (String s : l1) {
			result.addAll(getDistance1Subjects(s));
		}
		
		result.remove(subject);
		result.removeAll(l1);
		
		return result;
	}
	
	/**
	 * Returns the first prefLabel's text, without its language tag, or null when there is none.
	 */
	public String getPrefLabel(String subject) {
		Selector query = new SimpleSelector(ontologyInf.createResource(subject), ontologyInf.createProperty("http://www.w3.org/2004/02/skos/core#", "prefLabel"), (Resource) null);
		StmtIterator iter = ontologyInf.listStatements(query);
		// Only the first match is used; with several prefLabels, which one comes first is not set
		// here.
		if (iter.hasNext()) {
			Statement stmt = iter.nextStatement();
			return stmt.getString();
		}
		
		return null;
	}
}
