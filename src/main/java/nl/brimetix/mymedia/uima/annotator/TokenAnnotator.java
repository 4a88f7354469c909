/*
 * Splits the document text into sentence and word spans with US-locale break iterators and indexes
 * a sentence or token annotation for each span holding a non-whitespace character. process stores
 * the CAS and its text in fields, then runs makeAnnotations once per iterator with the Maker that
 * builds the matching annotation type.
 */
package nl.brimetix.mymedia.uima.annotator;

import java.text.BreakIterator;
import java.text.ParsePosition;
import java.util.Locale;

import org.apache.uima.SentenceAnnotation;
import org.apache.uima.TokenAnnotation;
import org.apache.uima.analysis_component.JCasAnnotator_ImplBase;
import org.apache.uima.analysis_engine.AnalysisEngineProcessException;
import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.tcas.Annotation;

public class TokenAnnotator extends JCasAnnotator_ImplBase {
    JCas jcas;
    String input;

    static abstract class Maker {
        abstract Annotation newAnnotation(JCas jcas, int start, int end);
    }

    ParsePosition pp;

    public TokenAnnotator() {
        pp = new ParsePosition(0);
    }

    /**
     * Each instance has its own iterators, and each makeAnnotations call rebinds one of them to the
     * current text with setText.
     */
    final BreakIterator sentenceBreak = BreakIterator.getSentenceInstance(Locale.US);
    final BreakIterator wordBreak = BreakIterator.getWordInstance(Locale.US);

    final static Maker sentenceAnnotationMaker = new Maker() {
        Annotation newAnnotation(JCas jcas, int start, int end) {
            return new SentenceAnnotation(jcas, start, end);
        }
    };

    final static Maker tokenAnnotationMaker = new Maker() {
        Annotation newAnnotation(JCas jcas, int start, int end) {
            return new TokenAnnotation(jcas, start, end);
        }
    };

    @Override
    public void process(JCas aJCas) throws AnalysisEngineProcessException {
        // jcas and input must be set here before makeAnnotations reads them.
        jcas = aJCas;
        input = jcas.getDocumentText();

        makeAnnotations(sentenceAnnotationMaker, sentenceBreak);
        makeAnnotations(tokenAnnotationMaker, wordBreak);
    }

    /**
     * For "Hi there." the word iterator yields boundaries 0, 2, 3, 8 and 9, giving tokens "Hi",
     * "there" and "." while the space at [2, 3) is dropped; empty text returns DONE at once and
     * adds nothing.
     */
    void makeAnnotations(final Maker m, final BreakIterator b) {
        b.setText(input);
        int end = b.next();
        // first() moves back to 0, so the loop's first next() returns end again; that empty span
        // keeps isWhitespace true and is skipped.
        int start = b.first();
        while (end != BreakIterator.DONE) {
            // spans consisting only of whitespace get no annotation
            boolean isWhitespace = true;
            for (int i = start; i < end; ++i) {
                if (!Character.isWhitespace(input.charAt(i))) {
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
