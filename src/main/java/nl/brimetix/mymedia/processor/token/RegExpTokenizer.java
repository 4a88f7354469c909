/*
 * Splits text into sentences and typed tokens with regular expressions, then groups the tokens by
 * sentence. initialize must run first: it stores the sentence pattern and reads a rule file
 * mapping each pattern to a token type. process finds every sentence match, gathers matches of all
 * rule patterns into one list sorted by end offset, then gives each sentence, in order, the tokens
 * ending at or before its end that earlier sentences did not take.
 */
package nl.brimetix.mymedia.processor.token;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nl.brimetix.mymedia.processor.AbstractProcessor;
import nl.brimetix.mymedia.processor.ProcessorException;
import nl.brimetix.mymedia.processor.ProcessorInitializeException;

/* 
 * Split plain text into tokens by using regular expressions
 */ 
public class RegExpTokenizer extends AbstractProcessor<String, List<List<TextToken>>>  {
	public static final String PARAM_WORDEXPRFILE = "PARAM_WORDEXPRFILE"; 
	public static final String PARAM_SENTENCEEXPR = "PARAM_SENTENCEEXPR";
	
	
	private Map<String, String> expressions = null;
	private String sentenceExpr = null;
	
	@Override
	public void initialize(Map<String, String> params) throws ProcessorInitializeException {
		expressions = new HashMap<String, String>();
		
		String path = params.get(PARAM_WORDEXPRFILE);
		sentenceExpr = params.get(PARAM_SENTENCEEXPR);
		
		// Both parameters are checked before the rule file is read.
		if(path == null || sentenceExpr == null) throw new ProcessorInitializeException("Missing initialize parameters: " + PARAM_WORDEXPRFILE + ", " + PARAM_SENTENCEEXPR);
		
		parseExpressions(path);
	}
	
	@Override
	public List<List<TextToken>> process(String text) throws ProcessorException {
		List<TextToken> sentences = new ArrayList<TextToken>();
		List<List<TextToken>> result = new ArrayList<List<TextToken>>();
		Pattern pattern = Pattern.compile(sentenceExpr);
		
		Matcher matcher = pattern.matcher(text);
		
		try {
			while (matcher.find()) {
				int begin = matcher.start();
				int end = matcher.end();
				
				sentences.add(new TextToken(text.substring(begin, end), begin, end, "SENT", text));
			}
		} catch (Error e) {
			// Errors raised while matching the sentence pattern are wrapped so callers see a
			// ProcessorException.
			throw new ProcessorException(e);
		}
		
		LinkedList<TextToken> queue = new LinkedList<TextToken>();
		
		// Rule matches may overlap; every match of every pattern becomes its own token.
		for (String s : expressions.keySet()) {
			String type = expressions.get(s);
			pattern = Pattern.compile(s);
			matcher = pattern.matcher(text);
			
			while (matcher.find()) {
				int begin = matcher.start();
				int end = matcher.end();
				String t = text.substring(begin, end);
				
				queue.add(new TextToken(t, begin, end, type, text));
			}
		}
		
		// Collections.sort is stable, so tokens with equal ends keep the order in which rules were
		// visited, which follows the HashMap and is not fixed.
		Collections.sort(queue, new TextTokenComparator());
		
		for (TextToken tt : sentences) {
			// Once all tokens are taken, later sentences get no list at all, so the result can
			// hold fewer lists than there are sentences.
			if (queue.isEmpty())
				break;
			
			List<TextToken> words = new ArrayList<TextToken>();
			int end = tt.getEnd();
			
			// poll all tokens that end within this sentence from queue
			TextToken token = queue.peek();
			// Tokens are placed by end offset only: with sentences [0,10) and [10,20), a token
			// spanning [8,12) lands in the second. Tokens ending after the last sentence are never
			// returned.
			while (token != null && token.getEnd() <= end) {
				words.add(queue.poll());
				token = queue.peek();
			}
			
			result.add(words);
		}
		
		return result;
	}
	
	private void parseExpressions(String path) throws ProcessorInitializeException {
		try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
			String line = null;

			while ((line = reader.readLine()) != null) {
				// Each line needs exactly one space, pattern first and type second, e.g. "[0-9]+
				// NUM"; a blank line or a pattern containing a space fails, and a repeated pattern
				// keeps its last type.
				String[] splitted = line.split(" ");
				
				if (splitted.length != 2)
					throw new ProcessorInitializeException("Error parsing regular expression rule: " + line);
				
				expressions.put(splitted[0], splitted[1]);
			}
		} catch (IOException e) {
			throw new ProcessorInitializeException(e);
		}
	}
}
