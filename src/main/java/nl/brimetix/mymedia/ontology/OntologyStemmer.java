/*
 * Adds a singular-form label to an RDF model: for each skos prefLabel and altLabel literal whose
 * last word before any parenthesised part ends in "s", it asks an external TreeTagger process for
 * that word's lemma and adds a skos altLabelSg statement with the lemma swapped in. The expected
 * order is loadModel, processAll, then saveModel, as main does. Each stem call starts a tagger
 * process, feeds it the word and reads the answer on a helper thread that stores it in the shared
 * currentLemma field.
 */
package nl.brimetix.mymedia.ontology;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Selector;
import com.hp.hpl.jena.rdf.model.SimpleSelector;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.rdf.model.StmtIterator;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Iterator;

public class OntologyStemmer {

    private Model model;
    /**
     * Written by the TaggerOutput thread and read by stem only after join, which makes the write
     * visible.
     */
    private String currentLemma;

    public void loadModel(String fileName) throws IOException {
        // read the file into a jena model.
        try (InputStream stream = new FileInputStream(fileName)) {
            model = ModelFactory.createDefaultModel();

            model.read(stream, "");

        } catch (IOException e) {
            throw e;
        }
    }

    public void saveModel(String outputFile) throws IOException {
        try (OutputStream stream = new FileOutputStream(outputFile)) {
            model.write(stream);

        } catch (IOException e) {
            throw e;
        }
    }

    private void addAltLabelSg(Selector query) {
        // A copy of the matching statements, because statements are added to the model below.
        Iterator<Statement> iter = model.listStatements(query).toList().iterator();
        while (iter.hasNext()) {
            Statement stmt = iter.next();
            int label = 0;
            
            // Splits at the first "(" only: "Red apples (fruit)" gives left "Red apples " and
            // right "(fruit)".
            String[] split = stmt.getString().split("\\(", 2);
            String left = split[0];
            String right = "";
            if (split.length > 1) {
                right = "(" + split[1];
            }

            split = left.trim().split(" ");
            // label is the index of the last word, 1 for ["Red", "apples"]; a label starting with
            // "(" leaves [""], which does not end in "s" and is skipped.
            label = split.length - 1;


            if (split[label].endsWith("s")) {
                System.out.println(split[label]);
                String stem = stem(split[label]);
                // If the tagger gives no lemma the word is kept, so the added altLabelSg just
                // repeats the label with normalised spacing.
                if (stem != null) {
                    split[label] = stem;
                }
                System.out.println(split[label]);

                // Words are rejoined with single spaces and the bracketed part appended, giving
                // "Red apple (fruit)" when the lemma is "apple".
                String altLabel = "";
                for (String s : split) {
                    altLabel = altLabel.concat(s).concat(" ");
                }

                altLabel = altLabel.concat(right);
                altLabel = altLabel.trim();                
				model.add(model.createStatement(stmt.getSubject(),
                        model.createProperty("http://www.w3.org/2004/02/skos/core#", "altLabelSg"), altLabel));
            }

        }
    }
    
    /**
     * Returns the lemma of the word as given by TreeTagger, or null if none was found
     * @param word
     * @return
     */
    private String stem(String word) {
    	
    	String ttPath = System.getProperty("treetagger.path", "D:/TreeTagger/bin/tree-tagger.exe");
		String ttLib = System.getProperty("treetagger.lib", "D:/TreeTagger/lib/english.par");
		String ttArg = "-token -lemma -sgml -no-unknown";
        try {
			Runtime runtime = Runtime.getRuntime();
			Process p = runtime.exec(ttPath + " " + ttLib + " " + ttArg);
			
			// Reset first so a run that yields no lemma returns null instead of the previous
			// word's lemma.
			currentLemma = null;
			BufferedReader input = new BufferedReader(new InputStreamReader(p.getInputStream()));
			PrintWriter output = new PrintWriter(new BufferedOutputStream(p.getOutputStream()));
			// Output is read concurrently, so the tagger cannot stall on a full pipe while this
			// thread waits for it to exit.
			Thread tagged = new Thread(new TaggerOutput(input));
			tagged.start();
			output.write(word);
			output.write("\n");
			output.write(".");
			output.flush();
			output.close();
			p.waitFor();
			tagged.join();
	        return currentLemma;
	        
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// Errors are printed and null is returned, which makes the caller keep the original word.
		return null;
    }

    public void processAll() {

        Selector query = new SimpleSelector(null,
                    model.createProperty("http://www.w3.org/2004/02/skos/core#", "prefLabel"),
                    (String) null);

        addAltLabelSg(query);

        query = new SimpleSelector(null,
                                    model.createProperty("http://www.w3.org/2004/02/skos/core#", "altLabel"),
                                    (String) null);
        addAltLabelSg(query);
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            printUsage();
            System.exit(1);
        }

        OntologyStemmer stemmer = new OntologyStemmer();
        stemmer.loadModel(args[0]);
        stemmer.processAll();
        stemmer.saveModel(args[1]);

    }

    private static void printUsage() {
        System.out.println("Usage: java OntologyStemmer [input] [output]");
    }
	private class TaggerOutput implements Runnable {
		BufferedReader reader;
		public TaggerOutput(BufferedReader reader){
			this.reader = reader;
		}

		public void run() {
			try {
				// Only the first output line, the one for the word, is read; its third
				// tab-separated field is the lemma.
				String line = reader.readLine();
	            String[] info = line.split("\t");
	            currentLemma = info[2];
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}

	}

}
