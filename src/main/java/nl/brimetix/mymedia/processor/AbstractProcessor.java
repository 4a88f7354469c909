/*
 * Base type for processors: initialize with string parameters, then turn each E into T.
 */
package nl.brimetix.mymedia.processor;

import java.util.Map;

public abstract class AbstractProcessor<E, T> {
	public abstract void initialize(Map<String, String> params) throws ProcessorInitializeException;
	public abstract T process(E input) throws ProcessorException;
}
