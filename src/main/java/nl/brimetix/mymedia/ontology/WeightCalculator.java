/*
 * Gives each ontology subject a weight equal to the number of subjects within two steps of it over
 * skos related, narrower and broader links, stores it as a skos relations literal on that subject
 * and writes the model out. main calls loadModel, computeWeights and writeModel in that order;
 * loadModel fills terms and the RDFS inference view, and computeWeights builds the one-step and
 * then the two-step neighbour maps and sums the matching counts.
 */
package nl.brimetix.mymedia.ontology;

import com.hp.hpl.jena.rdf.model.InfModel;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.ResIterator;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Selector;
import com.hp.hpl.jena.rdf.model.SimpleSelector;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.rdf.model.StmtIterator;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class WeightCalculator {

    /**
     * RDFS view over model used for every neighbour query, so inferred triples count too.
     */
    private InfModel ontologyInf;
    private Set<String> terms = new HashSet<String>();
    Map<String,Double> weights;
    private Map<String,Set<String>> distance1;
    /**
     * Per subject, the neighbours of its neighbours that are neither itself nor a direct
     * neighbour.
     */
    private Map<String,Set<String>> distance2;
    private Model model;

    public static void main(String [] args) throws Exception {
        WeightCalculator wc = new WeightCalculator();
        // Needs exactly the input ontology path and the output path.
        if (args.length != 2) {
            printUsage();
            System.exit(1);
        }

        
        wc.loadModel(args[0]);
        wc.computeWeights();
        wc.writeModel(args[1]);
    }

    public static void printUsage() {
        System.out.println("Usage: ");
        System.out.println("java WeightCalculator PATH_TO_ONTOLOGY OUTPUT");
    }

    /**
     * Writes the base model, which holds the added relations triples but none of the inferred
     * ones.
     */
    public void writeModel(String outputFile) throws IOException {
        try (FileWriter writer = new FileWriter(outputFile)) {
            model.write(writer);
        }
    }

     public void loadModel(String ontology) throws FileNotFoundException {
        /// read the file into a jena model.
        try (InputStream stream =  new FileInputStream(ontology)) {
            model = ModelFactory.createDefaultModel();

            model.read(stream, "");
            
            //Save a list of all the terms
            ontologyInf = ModelFactory.createRDFSModel(model);
            ResIterator iter = model.listSubjects();
            while (iter.hasNext()) {
                Resource resource = iter.next();
                terms.add(resource.getURI());
            }
            
        } catch (FileNotFoundException e) {
            throw e;
        } catch (IOException e) {
            // only closing the file can fail here
            throw new UncheckedIOException(e);
        }
    }

     public void computeWeights() {

        
        findAllDistance1Subjects();
        // Must follow findAllDistance1Subjects, since the two-step sets are built from the
        // one-step map.
        findAllDistance2Subjects();

        for (String subject : terms) {
            //Find the relations from this Subject.
            double weight = distance1Relations(subject) + distance2Relations(subject);

            //now store that as a triple
            model.add(model.createStatement(model.createResource(subject),
                    model.createProperty("http://www.w3.org/2004/02/skos/core#", "relations"),
                    (new Double(weight)).toString()));

        
        }
        
        
        
    }

    private int distance1Relations(String subject) {

        int rc = 0;

        Set<String> relatedTerms = distance1.get(subject);

        // Counts only neighbours that are subjects; literal objects and outside URIs are ignored.
        for (String term : relatedTerms) {
            if (terms.contains(term)) {
                rc++;
            }
        }

        return rc;
    }

    private int distance2Relations(String subject) {

        int rc = 0;

        Set<String> relatedTerms = distance2.get(subject);

        for (String term : relatedTerms) {
            if (terms.contains(term)) {
                rc++;
            }
        }

        return rc;
    }

    private void findAllDistance1Subjects() {
        distance1 = new HashMap<String,Set<String>>();

        for (String subject : terms) {
            distance1.put(subject, getDistance1Subjects(subject));
        }
    }

    private void findAllDistance2Subjects() {
        distance2 = new HashMap<String,Set<String>>();

        for (String subject : terms) {
            distance2.put(subject, getDistance2Subjects(subject));
        }
    }


    private Set<String> getDistance1Subjects(String subject) {

        Set<String> result = new HashSet<String>();

        Selector query = new SimpleSelector(ontologyInf.createResource(subject),
                ontologyInf.createProperty("http://www.w3.org/2004/02/skos/core#", "related"),
                    (String) null);

        StmtIterator iter = ontologyInf.listStatements(query);

        while (iter.hasNext()) {
            Statement stmt = iter.nextStatement();

            // A URI resource's toString is its URI, so it can match entries in terms.
            result.add(stmt.getObject().toString());
        }

         query = new SimpleSelector(ontologyInf.createResource(subject),
                ontologyInf.createProperty("http://www.w3.org/2004/02/skos/core#", "narrower"),
                    (String) null);

         iter = ontologyInf.listStatements(query);

        while (iter.hasNext()) {
            Statement stmt = iter.nextStatement();

            result.add(stmt.getObject().toString());
        }

          query = new SimpleSelector(ontologyInf.createResource(subject),
                ontologyInf.createProperty("http://www.w3.org/2004/02/skos/core#", "broader"),
                    (String) null);

        iter = ontologyInf.listStatements(query);

        while (iter.hasNext()) {
            Statement stmt = iter.nextStatement();

            result.add(stmt.getObject().toString());
        }

        

        result.remove(subject);

        return result;
    }

    private Set<String> getDistance2Subjects(String subject) {

        Set<String> result = new HashSet<String>();


        Set<String> l1 = distance1.get(subject);

        for (String s : l1) {
            // Calls getDistance1Subjects directly because a neighbour that is not itself a subject
            // has no entry in distance1.
            result.addAll(getDistance1Subjects(s));
        }

        result.remove(subject);
        // Example: with links A–B and B–C, l1 for A is {B} and B's neighbours are {A, C}; removing
        // A and then B leaves {C}.
        result.removeAll(l1);

        return result;
    }

}
