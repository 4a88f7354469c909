/*
 * Tests that drive the Training, Keywords and TableTraining descriptors and check what training
 * stored by querying HibernateUtil. `train` feeds texts through one reused JCas and then ends the
 * collection. `trainOnExamples` trains on every file under examples/training before keyword
 * scoring. `trainFromTable` edits the SQL multiplier delegate's parameters in the parsed
 * description before producing the engine, and sends one trigger CAS to start the row reading. The
 * database is read only after collectionProcessComplete has run.
 */
package nl.brimetix.mymedia.uima.trainer;

import static nl.brimetix.mymedia.uima.annotator.TextPipelineTest.engine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import nl.brimetix.mymedia.db.InfGainVector;
import nl.brimetix.mymedia.db.Lemma;
import nl.brimetix.mymedia.db.util.HibernateUtil;
import nl.brimetix.mymedia.uima.annotation.InfGainAnnotation;
import nl.brimetix.mymedia.uima.annotation.TfidfAnnotation;

import org.apache.uima.UIMAFramework;
import org.apache.uima.analysis_engine.AnalysisEngine;
import org.apache.uima.analysis_engine.AnalysisEngineDescription;
import org.apache.uima.analysis_engine.JCasIterator;
import org.apache.uima.cas.FSIterator;
import org.apache.uima.jcas.JCas;
import org.apache.uima.resource.metadata.ConfigurationParameterSettings;
import org.apache.uima.util.XMLInputSource;
import org.junit.Test;

/**
 * Training and keyword scoring through the shipped descriptors, on the test database.
 */
public class KeywordTrainingTest {

	/**
	 * A single JCas serves all texts. reset() is needed before each text because UIMA refuses to
	 * set document text twice on the same CAS.
	 */
	private static void train(AnalysisEngine training, List<String> texts) throws Exception {
		JCas jcas = training.newJCas();
		for (String text : texts) {
			jcas.reset();
			jcas.setDocumentText(text);
			training.process(jcas);
		}
		training.collectionProcessComplete();
		training.destroy();
	}

	private static void trainOnExamples() throws Exception {
		List<String> texts = new ArrayList<String>();
		// listFiles gives no fixed order, so files are trained in whatever order the file system
		// returns. A missing directory gives null and a NullPointerException.
		for (File f : new File("examples/training").listFiles()) {
			texts.add(new String(Files.readAllBytes(f.toPath()), "UTF-8"));
		}
		train(engine("Training"), texts);
	}

	@Test
	public void trainingStoresCountsFiltersCommonLemmasAndSavesVectors() throws Exception {
		train(engine("Training"), Arrays.asList("The show about rivers and a river.", "The show about lakes.",
				"The show about boats."));
		assertEquals(3, HibernateUtil.findDocCount().getValue().intValue());
		Lemma river = HibernateUtil.findLemma("river");
		// "rivers" and "river" share the lemma "river", giving frequency 2 within a single
		// document.
		assertEquals(2, river.getFreq());
		assertEquals(1, river.getDocs());
		// "show" is in more than half of the documents; "the" and "about" are not semantic
		assertNull(HibernateUtil.findLemma("show"));
		assertNull(HibernateUtil.findLemma("the"));
		// Only "river", "lake" and "boat" are left after the filters.
		assertEquals(3, HibernateUtil.getLemmaCount());
		for (String l : new String[] {"river", "lake", "boat"}) {
			InfGainVector v = HibernateUtil.findInfGainVector(HibernateUtil.findLemma(l).getVectorId());
			assertEquals(l, v.getLemma().getLemma());
			// with itself and with "show", which the trainer counted before the filter
			assertEquals(2, v.getVector().getNrOfNonZeroValues());
		}
		// Vector id -1 holds the general vector. It has no lemma and one nonzero value for each of
		// the three kept lemmas.
		InfGainVector general = HibernateUtil.findInfGainVector(-1);
		assertNull(general.getLemma());
		assertEquals(3, general.getVector().getNrOfNonZeroValues());
	}

	@Test
	public void keywordsScoreTheTrainedLemmas() throws Exception {
		trainOnExamples();
		AnalysisEngine keywords = engine("Keywords");
		JCas jcas = keywords.newJCas();
		jcas.setDocumentText(new String(Files.readAllBytes(new File("examples/texts/news.txt").toPath()), "UTF-8"));
		keywords.process(jcas);

		// about 20 lemmas: the threshold is the score at rank round(ln 20) = 3, so the top 3 pass
		Set<String> tfidf = new HashSet<String>();
		FSIterator it = jcas.getAnnotationIndex(TfidfAnnotation.type).iterator();
		while (it.hasNext()) {
			TfidfAnnotation a = (TfidfAnnotation) it.next();
			// Every emitted tf-idf annotation has a positive score.
			assertTrue(a.getScore() > 0);
			tfidf.add(a.getLemma());
		}
		assertEquals(new HashSet<String>(Arrays.asList("new", "voter", "river")), tfidf);

		List<String> ranked = new ArrayList<String>();
		double last = Double.NEGATIVE_INFINITY;
		it = jcas.getAnnotationIndex(InfGainAnnotation.type).iterator();
		while (it.hasNext()) {
			InfGainAnnotation a = (InfGainAnnotation) it.next();
			// Ranks start at 1 and rise by one in index order, while scores never fall, so the
			// lowest score gets rank 1.
			assertEquals(ranked.size() + 1, a.getRank());
			assertTrue(a.getScore() >= last);
			last = a.getScore();
			ranked.add(a.getLemma());
		}
		assertEquals(Arrays.asList("voter", "new", "river", "lake"), ranked);
	}

	@Test
	public void infGainKeepsAtMostFiveLowestScores() throws Exception {
		trainOnExamples();
		AnalysisEngine keywords = engine("Keywords");
		JCas jcas = keywords.newJCas();
		jcas.setDocumentText("The mayor of the city opened a bridge over the river near the lake. "
				+ "Voters, farmers and fishermen watched the boats.");
		keywords.process(jcas);
		List<Double> scores = new ArrayList<Double>();
		FSIterator it = jcas.getAnnotationIndex(InfGainAnnotation.type).iterator();
		while (it.hasNext()) {
			scores.add(((InfGainAnnotation) it.next()).getScore());
		}
		assertEquals(5, scores.size());
		List<Double> sorted = new ArrayList<Double>(scores);
		sorted.sort(null);
		assertEquals(sorted, scores);
	}

	private static void trainFromTable(String url, String table) throws Exception {
		// The description is parsed rather than produced directly, so the delegate keyed
		// "SQLServerMultiplier" can get a connection string, table and column before the engine is
		// built.
		AnalysisEngineDescription spec = UIMAFramework.getXMLParser()
				.parseAnalysisEngineDescription(new XMLInputSource("desc/TableTraining.xml"));
		AnalysisEngineDescription multiplier = (AnalysisEngineDescription) spec.getDelegateAnalysisEngineSpecifiers()
				.get("SQLServerMultiplier");
		ConfigurationParameterSettings settings = multiplier.getAnalysisEngineMetaData().getConfigurationParameterSettings();
		settings.setParameterValue("connectionString", url);
		settings.setParameterValue("tableName", table);
		settings.setParameterValue("columnName", "body");
		AnalysisEngine ae = UIMAFramework.produceAnalysisEngine(spec);
		// This CAS only starts the multiplier. Its own text is later shown not to be trained.
		JCas trigger = ae.newJCas();
		trigger.setDocumentText("Only the rows are trained.");
		JCasIterator out = ae.processAndOutputNewCASes(trigger);
		// Each output CAS must be released to return it to the pool. Otherwise the multiplier can
		// run out of CASes while the rows are read.
		while (out.hasNext()) {
			out.next().release();
		}
		ae.collectionProcessComplete();
	}

	@Test
	public void multiplierTrainsOnEveryTableRow() throws Exception {
		// H2 keeps this database in a file under target/test-db, relative to the working
		// directory.
		String url = "jdbc:h2:./target/test-db/documents";
		try (Connection c = DriverManager.getConnection(url)) {
			// Dropping first means a rerun starts from empty tables. H2 runs the two statements in
			// one execute call.
			c.createStatement().execute("DROP TABLE IF EXISTS docs; CREATE TABLE docs (id INT, body VARCHAR(200))");
			c.createStatement().execute("DROP TABLE IF EXISTS nodocs; CREATE TABLE nodocs (body VARCHAR(200))");
			PreparedStatement insert = c.prepareStatement("INSERT INTO docs VALUES (?, ?)");
			String[] rows = {"Rivers flow.", "Lakes freeze.", "Boats sail on rivers."};
			for (int i = 0; i < rows.length; i++) {
				insert.setInt(1, i);
				insert.setString(2, rows[i]);
				insert.execute();
			}
		}
		// an empty table gives no CAS, and a second multiplier in the same JVM still reads its table
		trainFromTable(url, "nodocs");
		trainFromTable(url, "docs");
		// Only the three rows from docs are counted: nodocs added nothing, and the trigger is left
		// out.
		assertEquals(3, HibernateUtil.findDocCount().getValue().intValue());
		// "boat" appears only in the third row.
		assertEquals(1, HibernateUtil.findLemma("boat").getDocs());
		// the trigger document is not trained
		assertNull(HibernateUtil.findLemma("row"));
	}
}
