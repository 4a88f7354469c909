/*
 * Checks that RegExpTokenizer.initialize refuses an incomplete parameter map and a rule file
 * containing a malformed line. It does this by reading the message of the
 * ProcessorInitializeException it throws.
 */
package nl.brimetix.mymedia.processor.token;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import nl.brimetix.mymedia.processor.ProcessorInitializeException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RegExpTokenizerTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Returns the message of the refusal and fails the test when initialize succeeds. The return
	 * after fail is never reached, but the method needs one to compile.
	 */
	private static String initializeError(Map<String, String> params) {
		try {
			new RegExpTokenizer().initialize(params);
		} catch (ProcessorInitializeException e) {
			return e.getMessage();
		}
		fail("initialize accepted " + params);
		return null;
	}

	@Test
	public void missingParameterAndBadRuleLineAreRefused() throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		params.put(RegExpTokenizer.PARAM_WORDEXPRFILE, "desc/tokenizer-rules.txt");
		// Only the rule file is given and the sentence expression is absent, which is why it is
		// refused.
		assertTrue(initializeError(params).startsWith("Missing initialize parameters"));

		File rules = tmp.newFile("rules.txt");
		// The first line, a letter pattern with type WORD, passes, while the second must be
		// refused and quoted whole at the end of the message.
		Files.write(rules.toPath(), "\\p{L}+ WORD\n[a b] PUNC\n".getBytes("UTF-8"));
		params.put(RegExpTokenizer.PARAM_WORDEXPRFILE, rules.getPath());
		params.put(RegExpTokenizer.PARAM_SENTENCEEXPR, "[^.]+\\.");
		assertTrue(initializeError(params).endsWith("rule: [a b] PUNC"));
	}
}
