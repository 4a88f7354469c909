package nl.brimetix.mymedia.wordnet;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads WordNet database files.
 */
public class WordnetReader {
	// map containing <byteoffset, synset>
	private Map<Integer, Synset> synsets;
	private File input;
	
	/**
	 * Constructor
	 * @param f	Input file
	 */
	public WordnetReader(File f) {
		this.input = f;
		this.synsets = new HashMap<Integer, Synset>();
	}
	  
	/**
	 * Reads input and analyzes it.
	 * @return Map with byte offset -> Synset.
	 * @throws IOException
	 */
	public Map<Integer, Synset> read() throws IOException {
		BufferedReader buf = new BufferedReader(new FileReader(this.input));
        String line = "";

		try {
			// Header lines of WordNet data files begin with a space.
			while ((line = buf.readLine()) != null) {
				// disregard first multiline items
				if(!line.startsWith(" ")) {
					analyseLine(line);
				}
			}
		} finally {
			buf.close();
		}
		
		return this.synsets;
	}
	
	/**
	 * Returns all loaded synsets
	 * @return Map with byte offset -> Synset.
	 */
	public Map<Integer, Synset> getSynsets() {
		return this.synsets;
	}
	
	/**
	 * Analyzes a single line from the input file. 
	 * @param line the exact line from the input file
	 */
	private void analyseLine(final String line) {
		// ignore comments
		String dataPart = line;
		List<String> lemmas = new ArrayList<String>();
		
		// Text after "|" is the gloss. It is cut off so its words are not read as fields.
		if(line.indexOf("|") != -1) {
			dataPart = line.substring(0, line.indexOf("|"));
		}

		// Fields are offset, lexicographer file, synset type, hex word count, then word and lex-id
		// pairs.
		String[] parts = dataPart.split(" ");
		String wordCountPart = parts[3];
		
		// convert hexed letters to decimal
		int words = 0;
		try {
			// The word count is hex, so "0a" means 10 words.
			words = Integer.parseInt(wordCountPart, 16);
		}
		catch(NumberFormatException e) {
			// Lines that fail to parse are skipped, and no synset is registered for them.
			System.out.println("Can't process line due to NFE: " + line);
			return;
		}
		
		for(int i = 0; i < words; i++) {
			// Lemmas sit at 4, 6, 8 and so on, which skips the lex ids. Underscores become spaces
			// to match label text.
			lemmas.add(parts[4 + 2 * i].replace('_', ' '));
		}
		
		int ptrCount = 0;	// Token identifying the number of pointers in this line
		// Pointers are read only for noun lines, so synsets from the adjective file never get
		// links.
		if("n".equals(parts[2])) {
			int ptrOffset = 4 + 2 * words;
			try {
				ptrCount = Integer.parseInt(parts[ptrOffset]);
				ptrOffset++;
			}
			catch(NumberFormatException e) {
				System.out.println("Can't process line due to NFE: " + line);
				return;
			}
			
			// Each pointer takes four fields: symbol, offset, part of speech, and source/target.
			for(int i = 0; i < ptrCount; i++) {
				String id = parts[ptrOffset + 1];	// adjective byte offset
				String targetPos = parts[ptrOffset + 2];	// part of speech of the target
				String wordMapping = parts[ptrOffset + 3];	// wordmapping
				String pointerSymbol = parts[ptrOffset];	// pointer symbol
				
				// Only "+" pointers to "a" synsets are kept, and pointers to "s" satellites are
				// ignored.
				if("a".equals(targetPos) && "+".equals(pointerSymbol)) {
					addSynlink(parts[0], lemmas, id, wordMapping);
				}
				
				ptrOffset+=4;
			}	
		}
		
		// don't use addSynlink as it might've already been generated
		addSynset(parts[0], lemmas);
	}
	
	/**
	 * Registers this Synset with the reader. Doesnot put it if already available
	 * @param byteOffset Byte offset of the synset
	 * @param lemmas List of lemmas that can be identifed
	 */
	private void addSynset(final String byteOffset, final List<String> lemmas) {
		// get synset, if available
		int id = Integer.parseInt(byteOffset);
		Synset s = this.synsets.get(id);
		
		// On a duplicate offset the first registration and its lemmas stay.
		if(s == null) {
			s = new Synset(id, lemmas);
			this.synsets.put(id, s);
		}
	}
	
	/**
	 * Registers this Synset with the reader. If already available, just adds the synlink
	 * @param byteOffset Byte offset of the synset
	 * @param lemmas List of lemmas that can be identifed
	 * @param adjByteOffset Byte offset of the adjective synset that is related to this one
	 * @param wordMapping Combined source/target word numbers of the link
	 */
	private void addSynlink(final String byteOffset, final List<String> lemmas, final String adjByteOffset, final String wordMapping) {
		// get synset, if available
		int id = Integer.parseInt(byteOffset);
		Synset s = this.synsets.get(id);
		
		// Only the first link creates the synset, and later links are added to the same object.
		if(s == null) {
			s = new Synset(id, lemmas);
		}

		// put link
		s.addSynlink(new Synlink(adjByteOffset, wordMapping));
		this.synsets.put(id, s);
	}
	
	
}
