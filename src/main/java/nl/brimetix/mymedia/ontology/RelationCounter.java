/*
 * Prints a histogram of how many ontology subjects have each number of direct neighbours.
 * loadModel reads the file, wraps it in an RDFS inference model and records every subject URI;
 * count then collects, for each subject, the objects of its skos related, narrower and broader
 * statements, counts those that are themselves subjects and tallies the counts. count relies on
 * the terms set filled by loadModel, so loadModel must run first.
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

public class RelationCounter {

    /**
     * Queries go through this RDFS view so they also see triples inferred from the schema, not
     * just those stated in the file.
     */
    private InfModel ontologyInf;
    /**
     * Maps a neighbour count to the number of subjects that have it.
     */
    private Map<Integer,Integer> count = new HashMap<Integer,Integer>();
    /**
     * Subject URIs from the base model; a blank-node subject has no URI and adds null.
     */
    private Set<String> terms = new HashSet<String>();
    private Map<String,Set<String>> distance1;
    private Model model;

    public static void main(String [] args) throws Exception {
        RelationCounter wc = new RelationCounter();
        if (args.length != 1) {
            printUsage();
            System.exit(1);
        }

        
        wc.loadModel(args[0]);
        wc.count();
    }

    public static void printUsage() {
        System.out.println("Usage: ");
        System.out.println("java WeightCalculator PATH_TO_ONTOLOGY");
    }

    /**
     * Writes only the base model, without inferred triples, in Jena's default RDF/XML syntax.
     */
    public void writeModel(String outputFile) throws IOException {
        try (FileWriter writer = new FileWriter(outputFile)) {
            model.write(writer);
        }
    }

     public void loadModel(String ontology) throws FileNotFoundException {
        // read the file into a jena model.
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

     public void count() {

        
        findAllDistance1Subjects();

        for (String subject : terms) {
            //Find the relations from this Subject.
            int c = distance1Relations(subject);

            // Example: if A's neighbours are B and C and only B is a subject, c is 1 and the tally
            // under key 1 goes up by one.
            Integer c2 = count.get(c);
            if (c2 == null) {
                c2 = new Integer(0);
            }

            c2 = c2 + 1;

            count.put(c, c2);
        }
        
        // HashMap order, so the "count, subjects" lines come out unsorted.
        for (Map.Entry<Integer,Integer> entry : count.entrySet()) {
        	System.out.println(entry.getKey() + ", " + entry.getValue());
        }
        
        
        
    }

    private int distance1Relations(String subject) {

        int rc = 0;

        Set<String> relatedTerms = distance1.get(subject);

        // Objects that are literals, or URIs never seen as a subject, are not counted.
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

    private Set<String> getDistance1Subjects(String subject) {

        Set<String> result = new HashSet<String>();

        Selector query = new SimpleSelector(ontologyInf.createResource(subject),
                ontologyInf.createProperty("http://www.w3.org/2004/02/skos/core#", "related"),
                    (String) null);

        StmtIterator iter = ontologyInf.listStatements(query);

        while (iter.hasNext()) {
            Statement stmt = iter.nextStatement();

            // For a URI resource toString gives the URI, which is what lets it match entries in
            // terms.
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

        

        // Removes self-links so a subject is never counted as its own neighbour.
        result.remove(subject);

        return result;
    }

}
