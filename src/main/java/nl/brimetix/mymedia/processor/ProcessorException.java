package nl.brimetix.mymedia.processor;

/**
 * Thrown by process when the input cannot be processed.
 */
public class ProcessorException extends Exception {
	public ProcessorException(Throwable cause) {
		super(cause);
	}
}
