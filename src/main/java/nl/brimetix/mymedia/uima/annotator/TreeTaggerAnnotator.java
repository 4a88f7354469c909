/*
 * Adds part-of-speech tags and lemmas to existing token annotations by piping each document's
 * tokens through an external tagger process. initialize reads the command parts from
 * configuration, typeSystemInit resolves the token type and creates the shared queue, and process
 * then starts the tagger, writes one token per line to its input and queues each annotation. A
 * reader thread matches the tab-separated output lines against the queue head, while a second
 * thread echoes the tagger's error stream.
 */
package nl.brimetix.mymedia.uima.annotator;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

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
import org.apache.uima.jcas.JCas;
import org.apache.uima.util.Logger;

public class TreeTaggerAnnotator extends JTextAnnotator_ImplBase {

	private static final String TOKEN_ANNOTATION_NAME = "org.apache.uima.TokenAnnotation";
	private Type tokenAnnotation;
	/**
	 * Filled by process in document order and drained by AnnotateTaggerOutput on another thread.
	 * The queue is created once in typeSystemInit and emptied at the start of each document.
	 */
	private Queue<TokenAnnotation> tokenQueue;
	
	private String ttPath;
	private String ttLib;
	private String ttArg;
	private Logger logger;
	

	public void initialize(AnnotatorContext context) throws AnnotatorInitializationException, AnnotatorConfigurationException {
		super.initialize(context);
		try {
			logger = getContext().getLogger();
			// The three values are joined with spaces into the command line that process executes.
			ttPath = (String)getContext().getConfigParameterValue("TreeTaggerPath");
			ttLib = (String)getContext().getConfigParameterValue("TreeTaggerLib");
			ttArg = (String)getContext().getConfigParameterValue("TreeTaggerOptions");
		} catch (AnnotatorContextException e) {
			throw new AnnotatorConfigurationException(e);
		}

	}

	
	public void typeSystemInit(TypeSystem aTypeSystem) throws AnnotatorInitializationException, AnnotatorConfigurationException {
		this.tokenAnnotation = aTypeSystem.getType(TOKEN_ANNOTATION_NAME);
		this.tokenQueue = new ConcurrentLinkedQueue<TokenAnnotation>();
	}

	
	/**
	 * Apply the TreeTagger to all tokens and store the lemma and the tag in the token annotation.
	 **/
	@Override
	public void process(JCas jCas, ResultSpecification resultSpec) throws AnnotatorProcessException {
		try {
			FSIterator tokenIterator = jCas.getCas().getAnnotationIndex(tokenAnnotation).iterator();
			// Clearing before the reader thread starts keeps annotations left from an earlier
			// document from being matched to this document's output.
			tokenQueue.clear();
			// Start TreeTagger
			Runtime runtime = Runtime.getRuntime();
			Process p = runtime.exec(ttPath + " " + ttLib + " " + ttArg);
			BufferedReader input = new BufferedReader(new InputStreamReader(p.getInputStream()));
			BufferedReader error = new BufferedReader(new InputStreamReader(p.getErrorStream()));
			PrintWriter output = new PrintWriter(new BufferedOutputStream(p.getOutputStream()));
			
			Thread tagged = new Thread(new AnnotateTaggerOutput(input, jCas));
			tagged.start();
			new Thread(new AnnotateDebugOutput(error)).start();
			
			
			while (tokenIterator.hasNext()) {
				TokenAnnotation annot = (TokenAnnotation) tokenIterator.next();
				String span = annot.getCoveredText();
				//Add a queue, with the token we are going to process
				tokenQueue.add(annot);
				output.write(span);
				output.write("\n"); // Important to flush the buffer with output: only a few tokens are written to output without that.
				output.flush(); 
			}
			// Closing the input signals end of data; the tagger then finishes and exits, which
			// lets waitFor return.
			output.close();
			
			
			p.waitFor();
			// The tagger can exit before its last lines are annotated.
			tagged.join();

		} catch (IOException e) {
			throw new AnnotatorProcessException(e);
		} catch (InterruptedException e) {
			throw new AnnotatorProcessException(e);
		}
	}

	
	private class AnnotateTaggerOutput implements Runnable {
		BufferedReader reader;
		JCas jCas;
		public AnnotateTaggerOutput(BufferedReader reader, JCas jCas){
			this.reader = reader;
			this.jCas = jCas;
		}
		@Override
		public void run() {
			String line;
			try{
				// Each line is read as token, tag and lemma separated by tabs; info[1] becomes the
				// pos and info[2] the lemma.
				while((line = reader.readLine()) != null) {
					String[] info = line.split("\t");
					TokenAnnotation queuedAnnot = null;
					String token= null;
					// Polls until an annotation whose covered text equals the tagger's token,
					// discarding unmatched ones untagged: with "New" and "York" queued, a line for
					// York drops "New" and tags "York". If the queue empties first, the last
					// polled annotation still gets this line's values.
					while(!info[0].equals(token) && tokenQueue.peek() != null){
						queuedAnnot = tokenQueue.poll();
						token = queuedAnnot.getCoveredText();
					}
					if(queuedAnnot != null){
						queuedAnnot.setLemma(info[2]);
						queuedAnnot.setPos(info[1]);
					}
				}
			} catch (IOException e){
				// The exception ends only this thread; process does not see it.
				throw new RuntimeException(e);
			}
		}
	}
	
	private class AnnotateDebugOutput implements Runnable {
		BufferedReader reader;
		public AnnotateDebugOutput(BufferedReader reader){
			this.reader = reader;
		}
		public void run() {
			String line;
			try {
				// Draining the error stream until it closes keeps the tagger from blocking on a
				// full pipe.
				while((line = reader.readLine()) != null) {
					System.err.println("[TREETAGGER] " + line);
				}
			} catch (IOException e){
				throw new RuntimeException(e);
			}
		}
	}

}
