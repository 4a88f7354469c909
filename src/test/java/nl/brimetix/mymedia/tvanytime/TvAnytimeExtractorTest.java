/*
 * Runs the synopsis and comment extractors on the example TV-Anytime file, each into a fresh
 * temporary folder, and checks the names and UTF-8 contents of the files they write.
 */
package nl.brimetix.mymedia.tvanytime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TvAnytimeExtractorTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static String read(File f) throws Exception {
		return new String(Files.readAllBytes(f.toPath()), "UTF-8");
	}

	@Test
	public void synopsisExtractorWritesAFilePerProgramme() throws Exception {
		File dir = tmp.newFolder();
		TvAnytimeSynopsisExtractor.main(new String[] {"examples/tvanytime.xml", dir.getPath()});
		String[] names = dir.list();
		// File.list returns names in no fixed order, so they are sorted before the comparison.
		Arrays.sort(names);
		// One file is written per programme, with the title part followed by a running number, 0
		// and then 1.
		assertArrayEquals(new String[] {"Synopsis_Rivers_of_Europe_0.txt", "Synopsis_Who_Votes_1.txt"}, names);
		// The synopsis text is followed by two line breaks.
		assertEquals("Voters in New York decide on a new mayor.\n\n", read(new File(dir, names[1])));
	}

	@Test
	public void commentExtractorWritesOnlyProgrammesWithReviews() throws Exception {
		File dir = tmp.newFolder();
		TvAnytimeCommentExtractor.main(new String[] {"examples/tvanytime.xml", dir.getPath()});
		String[] names = dir.list();
		// Only one programme has reviews, so exactly one file is expected.
		assertEquals(1, names.length);
		// Only the prefix is checked, which leaves the rest of the name free to vary.
		assertEquals(true, names[0].startsWith("Comment_Rivers_of_Europe_"));
		// Each review is written on its own line, ending with a line break.
		assertEquals("Beautiful pictures of the lakes and rivers.\nToo slow for my taste.\n",
				read(new File(dir, names[0])));
	}
}
