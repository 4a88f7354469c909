/*
 * Tokenizes the document text with a RegExpTokenizer configured from the sentRegExp and regExpFile
 * parameters, then turns its output, a list of sentences each holding a list of tokens, into
 * sentence and token annotations. initialize must run before process, since it builds the
 * tokenizer that process calls. makeAnnotations is a break-iterator routine that reads the text
 * and jcas fields, which process sets.
 */
package nl.brimetix.mymedia.uima.annotator;

import java.text.BreakIterator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.brimetix.mymedia.processor.ProcessorException;
import nl.brimetix.mymedia.processor.ProcessorInitializeException;
import nl.brimetix.mymedia.processor.token.RegExpTokenizer;
import nl.brimetix.mymedia.processor.token.TextToken;

import org.apache.uima.SentenceAnnotation;
import org.apache.uima.TokenAnnotation;
import org.apache.uima.analysis_engine.ResultSpecification;
import org.apache.uima.analysis_engine.annotator.AnnotatorConfigurationException;
import org.apache.uima.analysis_engine.annotator.AnnotatorContext;
import org.apache.uima.analysis_engine.annotator.AnnotatorContextException;
import org.apache.uima.analysis_engine.annotator.AnnotatorInitializationException;
import org.apache.uima.analysis_engine.annotator.AnnotatorProcessException;
import org.apache.uima.analysis_engine.annotator.JTextAnnotator_ImplBase;
import org.apache.uima.cas.TypeSystem;
import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.tcas.Annotation;
import org.apache.uima.util.Logger;

public class Tokenizer extends JTextAnnotator_ImplBase {
	
	private static final String TT_ANNOTATION_NAME = "org.apache.uima.TokenAnnotation";
	//the tokenizer
	private RegExpTokenizer tokenizer;
	private Logger logger;
	private String text;
	private JCas jcas;
	
	static abstract class Maker {
	    abstract Annotation newAnnotation(JCas jcas, int start, int end);
	}
	
	public void initialize(AnnotatorContext context) throws AnnotatorInitializationException, AnnotatorConfigurationException {
		super.initialize(context);
		try {
			logger = getContext().getLogger();
			//tokenizer is initialized
			tokenizer = new RegExpTokenizer();
			Map<String, String> params = new HashMap<String, String>();
			// Config values are cast to String and handed to tokenizer.initialize under the PARAM_
			// keys; failures in the context lookup or in tokenizer setup both surface as a
			// configuration exception.
			params.put("PARAM_SENTENCEEXPR", (String)getContext().getConfigParameterValue("sentRegExp"));
			params.put("PARAM_WORDEXPRFILE", (String)getContext().getConfigParameterValue("regExpFile"));
			tokenizer.initialize(params);
			
		} catch (AnnotatorContextException e) {
			throw new AnnotatorConfigurationException(e);
		} catch (ProcessorInitializeException e) {
			throw new AnnotatorConfigurationException(e);
		}

	}

	public void typeSystemInit(TypeSystem aTypeSystem) throws AnnotatorInitializationException,
			AnnotatorConfigurationException {
	
	}

	/**
	 *  Process the text and tokenize it. Each non-empty sentence is stored as a sentence annotation
	 *  and each of its words as a token annotation.
	 */
	@Override
	public void process(JCas cas, ResultSpecification res) throws AnnotatorProcessException {
		text = cas.getDocumentText();
		jcas = cas;
		try {
			List<List<TextToken>> tokens = tokenizer.process(text);
			for(List<TextToken> sentence  : tokens) {
				// Empty sentences are skipped because a sentence spans from its first token's
				// begin to its last token's end, which needs at least one token; tokens at [0,3),
				// [4,7) and [7,8) give a sentence at [0,8).
				if(!sentence.isEmpty()) {
					SentenceAnnotation sentenceAnnotation  = new SentenceAnnotation(cas,sentence.get(0).getBegin(),sentence.get(sentence.size()-1).getEnd());
					sentenceAnnotation.addToIndexes();
					for(TextToken word : sentence) {
						TokenAnnotation wt = new TokenAnnotation(cas,word.getBegin(),word.getEnd());
						// Besides its span, each token annotation carries the type the tokenizer
						// gave that token.
						wt.setTokentype(word.getType());
						wt.addToIndexes();
					}
				}
			}
		} catch (ProcessorException e) {
			// The failing text is printed to standard output before the error is rethrown wrapped
			// for the framework.
			System.out.println("Can't process: "+text);
			throw new AnnotatorProcessException(e);
		}
	}

	/**
	 * Finalize the annotator
	 */
	public void destroy() {
		System.out.println("Finalizing RegExpTokenizer");
	}
	
    /**
     * Same loop as in TokenAnnotator: boundaries of b over text become spans, and spans made only
     * of whitespace are dropped; text and jcas must already be set by process.
     */
    void makeAnnotations(final Maker m, final BreakIterator b) {
        b.setText(text);
        int end = b.next();
        // Resetting to 0 after next() makes the loop's first next() return end again, an empty
        // span that the whitespace check skips.
        int start = b.first();
        while (end != BreakIterator.DONE) {
            // spans consisting only of whitespace get no annotation
            boolean isWhitespace = true;
            for (int i = start; i < end; ++i) {
                if (!Character.isWhitespace(text.charAt(i))) {
                    isWhitespace = false;
                    break;
                }
            }
            if (!isWhitespace) {
                final Annotation s = m.newAnnotation(jcas, start, end);
                s.addToIndexes();
            }
            start = end;
            end = b.next();
        }
    }
}
