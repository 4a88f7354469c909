/*
 * Feeds the characters of token annotations, one at a time, to the lookup state machine, starting
 * at a start token and running on into the tokens that follow. Between tokens getNextChar yields a
 * single space. forward moves the start on by one token and drops all choicepoints. When a token's
 * lemma differs from its text, a choicepoint is pushed, and redo can then reread that token as its
 * lemma. forward must be called before more or getNextChar, because tokenIterator stays null until
 * then.
 */
package nl.brimetix.mymedia.apolda;

import java.util.Stack;

import org.apache.uima.TokenAnnotation;
import org.apache.uima.cas.FSIterator;
import org.apache.uima.cas.Feature;
import org.apache.uima.cas.Type;
import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.tcas.Annotation;

public class Content {

	private Annotation tokArray[];

	JCas jCas;
	private int charIdx = 0;
	private String tokenString = "";
	private Feature lemmaFeature;
	private Type tokenAnnotation;

	private Stack<Choicepoint> choicepoints;
	FSIterator tokenIterator;
	FSIterator startTokenIterator;

	public Content(JCas jCas, Feature lemmaFeature, Type tokenAnnotation) {
		this.lemmaFeature = lemmaFeature;
		this.tokenAnnotation = tokenAnnotation;
		this.jCas = jCas;

		choicepoints = new Stack<Choicepoint>();

	}

	/**
	 * True while the current token has unread characters or later tokens exist.
	 */
	public boolean more() {
		if ((charIdx < tokenString.length()) ||
				 (tokenIterator.hasNext())) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * On the first call, creates an iterator positioned at the first token; each later call moves
	 * the start on by one token. The saved state is stored in any lemma choicepoint.
	 */
	public void forward(FSMState state) {

		if (startTokenIterator == null) {
			startTokenIterator = jCas.getCas().getAnnotationIndex(tokenAnnotation).iterator();
		}
		else {
			startTokenIterator.moveToNext();
		}

		tokenIterator = startTokenIterator.copy();

		choicepoints.clear();

		if (startTokenIterator.isValid()) {
			TokenAnnotation ta = (TokenAnnotation)startTokenIterator.get();
			tokenString = ta.getCoveredText();
			if (lemmaFeature != null) {
				String lemmaString = ta.getLemma();
				if ((lemmaString != null) && (lemmaString.equalsIgnoreCase(tokenString) == false))
					choicepoints.push(new Choicepoint(tokenIterator, state));
			}
		}
		else
			tokenString = "";
		charIdx = 0;
	}

	/**
	 * Returns null when nothing is left to retry. Otherwise it swaps in the lemma text, restarts
	 * at its first character and returns the state that was saved.
	 */
	public FSMState redo() {

		// restore the most recent choicepoint
		if (choicepoints.isEmpty()) {
			return null;
		}
		Choicepoint p = choicepoints.pop();

		if ((p.getIterator() != null) && (lemmaFeature != null)) {
			tokenIterator = p.getIterator();
			TokenAnnotation ta = (TokenAnnotation)tokenIterator.get();
			tokenString = ta.getLemma();
		}

		charIdx = 0;
		return p.getState();
	}

	/**
	 * True once every character of the current token has been read; for example, "cat" ends after
	 * three getNextChar calls.
	 */
	public boolean atEndOfWord() {
		if (charIdx == tokenString.length()) {
			return true;
		} else
			return false;
	}

	public char getNextChar(FSMState state) {
		char rc = ' ';

		if (charIdx < tokenString.length()) {
			rc = tokenString.charAt(charIdx);
			charIdx++;
		} 
		else {
			// end of token
			tokenIterator.moveToNext();
			if (tokenIterator.isValid()) {
				TokenAnnotation ta = (TokenAnnotation)tokenIterator.get();
				tokenString = ta.getCoveredText();
				if (lemmaFeature != null) {
					String lemmaString = ta.getLemma();
					if ((lemmaString != null) && (lemmaString.equals("") == false) &&
							(lemmaString.equalsIgnoreCase(tokenString) == false))
						// lemma != original string => put lemma choicepoint on the stack
						choicepoints.push(new Choicepoint(tokenIterator, state));
				}
			}
			else
				tokenString = "";
			charIdx = 0;

		}
		
		return rc;
	}

	/**
	 * Spans from the begin of the start token to the end of the token being read.
	 */
	public Region getCurrentRegion() {
		TokenAnnotation taB = (TokenAnnotation)startTokenIterator.get();
		TokenAnnotation taE = (TokenAnnotation)tokenIterator.get();

		return new Region(taB.getBegin(), taE.getEnd());
	}


}
