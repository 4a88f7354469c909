package nl.brimetix.mymedia.processor.token;

/*
 * Basic token for storing plain text data. Token data usually consists of either a word of 
 * a sentence
 */
public class TextToken {
	private String originalText;
	private String text;
	private String type;
	private int begin;
	private int end;
	
	/**
	 * begin and end are offsets into originalText, as from Matcher start and end (end exclusive).
	 * The text field holds that substring.
	 */
	public TextToken(String text, int begin, int end, String type, String originalText) {
		this.text = text;
		this.begin = begin;
		this.end = end;
		this.type = type;
		this.originalText = originalText;
	}
	
	public String getText() {
		return text;
	}
	
	public int getBegin() {
		return begin;
	}
	
	public int getEnd() {
		return end;
	}
	
	public String getOriginalText() {
		return originalText;
	}
	
	public String getType() {
		return type;
	}
}
