/*
 * Checked exception raised when a processor cannot be set up, such as missing parameters or an
 * unreadable rule file.
 */
package nl.brimetix.mymedia.processor;

public class ProcessorInitializeException extends Exception {
	public ProcessorInitializeException() {
		super();
	}

	public ProcessorInitializeException(String message, Throwable cause) {
		super(message, cause);
	}

	public ProcessorInitializeException(String message) {
		super(message);
	}

	public ProcessorInitializeException(Throwable cause) {
		super(cause);
	}
}
