package nl.brimetix.mymedia.wordnet;

import com.hp.hpl.jena.ontology.OntModelSpec;
import com.hp.hpl.jena.ontology.impl.OntModelImpl;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Selector;
import com.hp.hpl.jena.rdf.model.SimpleSelector;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.rdf.model.StmtIterator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads WordNet data files, reads ontology, enriches ontology and writes
 * result to file.
 */
public class WordnetEnricher {
	
	private Model model;
	private Model outputModel;
	
	private Map<Integer, Synset> nouns;
	private Map<Integer, Synset> adjs;
	
	private Map<String, Integer> lemmaMap;
	
	/**
	 * Given 4 parameters; the locations of the WordNet noun data, the WordNet
	 * adjective data, the ontology and the outputfile, builds a new extended
	 * ontology containing relations from WordNet; related adjectives are added
	 * with altLabelAdj property 
	 * @param args noun data, adjective data, ontology and output locations
	 */
	public void enrich(final String[] args) {
		// Expects at least four entries; main enforces exactly four, and direct callers must do
		// the same.
		String dataNounLocation = args[0];
		String dataAdjLocation = args[1];
		String ontologyLocation = args[2];
		String outputLocation = args[3];

	try {
		WordnetReader readerNouns = new WordnetReader(new File(dataNounLocation));
		WordnetReader readerAdjs = new WordnetReader(new File(dataAdjLocation));
		
		
		// Noun links carry adjective byte offsets, which are looked up in this map.
		this.nouns = readerNouns.read();
		this.adjs = readerAdjs.read();
        
        // Only noun lemmas are indexed, so labels are matched against nouns alone.
        this.lemmaMap = createLemmaMap(this.nouns);
        
        try (InputStream in = new FileInputStream(ontologyLocation)) {
            // create an empty model
            this.model = ModelFactory.createDefaultModel();
        
            this.model.read(in, "");
        }
        
        // The output model is built over the loaded model, so the written file holds the loaded
        // statements plus the added altLabelAdj ones.
        this.outputModel = new OntModelImpl(OntModelSpec.RDFS_MEM, this.model);
        
        enhanceAll();

        try (OutputStream out = new FileOutputStream(outputLocation)) {
            this.outputModel.write(out);
        }
        this.outputModel.close();

        this.model.close();
	}
	catch(IOException e) {
		throw new UncheckedIOException(e);
	}
	}

	/**
	 * Iterate over prefLabels, altLabels and altLabelsSg in ontology and 
	 * try to enhance the ontology with information from WordNet 
	 * (how generalized words can be related to certain lemmas))
	 */
	public void enhanceAll() {
		// Each label property gets its own pass. A subject reached through several labels can
		// yield the same altLabelAdj, but the model stores each statement only once.
		SimpleSelector selector = new SimpleSelector(
    			null,
    			this.model.createProperty("http://www.w3.org/2004/02/skos/core#", 
				"prefLabel"),
				(RDFNode) null);
    	enhanceOntology(selector);
    	
    	selector = new SimpleSelector(
    			null,
    			this.model.createProperty("http://www.w3.org/2004/02/skos/core#", 
				"altLabel"),
				(RDFNode) null);
    	enhanceOntology(selector);
    	
    	selector = new SimpleSelector(
    			null,
    			this.model.createProperty("http://www.w3.org/2004/02/skos/core#", 
				"altLabelSg"),
				(RDFNode) null);
    	enhanceOntology(selector);
    }

    /**
     * For each lemma, look for corresponding entry in WordNet find all
     * links where the fromWord points to the lemma and add relation to
     * the output. In this way, we create the "altLabelAdj" link.
     * @param selector Selector containing the desired ontology
     *                 field that needs to be processed
     */
    private void enhanceOntology(final Selector selector) {
        StmtIterator iter = this.model.listStatements(selector);

    	while(iter.hasNext()) {
    		Statement stmt = iter.nextStatement();
    		
    		// split based on parentheses
        	String[] split = stmt.getString().split("\\(");
        	
        	// Keeps the text before the first "(", without the space before it. A label without "("
        	// is used whole.
        	String word = split[0].trim();
        	
        	// first part is word itself; match case
        	word = word.toLowerCase();
        	
        	// check if word is in wordnet
        	Integer id = this.lemmaMap.get(word);
        	if(id != null) {
        		if(word.startsWith("elect")) {
        			System.out.println(word);
        		}
        		// The id came from the noun lemma map, so it always names a noun synset.
        		Synset s = this.nouns.get(id);
        		
        		List<Synlink> links = s.getLinks();
        	    		
        		if(links.size() == 0) {
        			continue;
        		}

        		for(Synlink link : links) {
        			int fromWord = link.getFromWord();
        			int toWord = link.getToWord();
        			
        			// we donot need the zero links
        			if(fromWord == 0) {
        				continue;
        			}
        			
        			// Map the wordnet pointers to actual listings
        			fromWord--;
        			toWord--;
        			
        			// Keeps only links whose source word is this label itself, not another lemma
        			// of the synset.
        			if(!word.equalsIgnoreCase(s.getLemmas().get(fromWord))) {
        				continue;
        			}
        			
        			// add data to output model
        			String altLabel = this.adjs.get(link.getTargetByteOffset()).getLemmas().get(toWord);
        			// Skips an adjective spelled the same as the label.
        			if(!altLabel.equals(word)) {
        				this.outputModel.add(this.outputModel.createStatement(stmt.getSubject(), 
        						this.outputModel.createProperty("http://www.w3.org/2004/02/skos/core#",
        						"altLabelAdj"), 
        						altLabel));
        			}
        			
        		}
        	} 
        	
    	}
	}

    /**
     * Creates a Map containing all unique lemmans in the WordNet data
     * with their synset offset. 
     * @param synsets Map of synsets
     * @return Map with lemma-synset ID pairs
     */
    private Map<String, Integer> createLemmaMap(final Map<Integer, Synset> synsets) {
        // A lemma found in several synsets keeps whichever synset is iterated last.
        Map<String, Integer> lemmaMap = new HashMap<String, Integer>();
        
        for(Map.Entry<Integer, Synset> entry : synsets.entrySet()) {
        	for(String s : entry.getValue().getLemmas()) {
        		// Keyed in lower case, as the labels are looked up.
        		lemmaMap.put(s.toLowerCase(), entry.getKey());
        	}
        }
        
        return lemmaMap;
    }
    
    /**
     * Prints correct usage
     */
    public static void printUsage() {
        System.out.println("Usage: ");
        
        System.out.println("java WordnetEnricher PATH_TO_WORDNET_DATA_NOUN PATH_TO_WORDNET_DATA_ADJ PATH_TO_ONTOLOGY OUTPUT");
    }
    
    /**
     * Main function
     * @param args Location of dataNoun, dataAdj, ontology and output respectively
     */
    public static void main(String[] args) {
        if(args.length != 4) {
            printUsage();
            System.exit(1);
        }

        WordnetEnricher enricher = new WordnetEnricher();
        
        // start processing
        enricher.enrich(args);
    }
}
