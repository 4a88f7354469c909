/*
 * Static helpers over one Hibernate SessionFactory, built when the class loads from the annotated
 * Lemma, Stats and InfGainVector classes plus the default configuration file. Most helpers open
 * their own session, run one query or one transaction and close the session before returning, so
 * the entities they hand back are detached. The lemma filters first read the document count from
 * the Stats row named 'documents' and then delete lemma rows against a threshold derived from it.
 */
package nl.brimetix.mymedia.db.util;

import java.util.Iterator;
import java.util.List;

import nl.brimetix.mymedia.db.InfGainVector;
import nl.brimetix.mymedia.db.Lemma;
import nl.brimetix.mymedia.db.Stats;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.cfg.AnnotationConfiguration;

public class HibernateUtil {
	private static long timeInFind = 0;
	private static long timeInSave = 0;
	private static final SessionFactory sessionFactory;

	static {
		try {
			// Create the SessionFactory
			sessionFactory = new AnnotationConfiguration().addAnnotatedClass(
					Lemma.class).addAnnotatedClass(Stats.class)
					.addAnnotatedClass(InfGainVector.class).configure()
					.buildSessionFactory();
		} catch (Throwable ex) {
			// A configuration failure surfaces as ExceptionInInitializerError, and later uses of
			// the class then fail with NoClassDefFoundError.
			throw new ExceptionInInitializerError(ex);
		}
	}

	public static Session getSession() throws HibernateException {
		return sessionFactory.openSession();
	}

	public static void shutdown() throws HibernateException {
		sessionFactory.close();

	}

	public static List<Lemma> getAllLemma() {
		Session s = getSession();
		List lemmas = s.createQuery("from Lemma p").list();
		s.close();
		return lemmas;
	}

	public static Lemma findLemma(String lemma) {
		Session s = getSession();
		// uniqueResult gives null when no lemma matches and throws when more than one row does.
		Lemma lq = (Lemma) s.createQuery("from Lemma lq where lemma = :lemma")
				.setString("lemma", lemma).uniqueResult();
		s.close();
		return lq;
	}
	
	public static Lemma saveLemma(Lemma lf) {
		Session s = getSession();
		Transaction newTransaction = s.beginTransaction();
		s.saveOrUpdate(lf);
		newTransaction.commit();
		s.close();
		return lf;
	}

	public static Stats findDocCount() {
		Session s = getSession();
		Stats stats = (Stats) s.createQuery(
				"from Stats stats where name = 'documents'").uniqueResult();
		s.close();
		return stats;
	}
	
	public static void updateDocCount(Stats stats) {
		Session s = getSession();
		Transaction newTransaction = s.beginTransaction();
		s.saveOrUpdate(stats);
		newTransaction.commit();
		s.close();
	}

	/**
	 * The caller's session stays open here because iterate loads each row as the iterator
	 * advances.
	 */
	public static Iterator getAllDocFreq(Session s) {
		return s.createQuery("from DocFreq").iterate();
	}

	public static void removeAll() {
		Session s = getSession();
		Transaction newTransaction = s.beginTransaction();
		s.createSQLQuery("delete from lemma").executeUpdate();
		newTransaction.commit();
		s.close();
	}
	
	public static void removeAllInfGain() {
		Session s = getSession();
		Transaction newTransaction = s.beginTransaction();
		s.createSQLQuery("delete from InfGainVector").executeUpdate();
		newTransaction.commit();
		s.close();
	}
	
	public static InfGainVector saveCODistr(InfGainVector vector) {
		Session s = getSession();
		Transaction newTransaction = s.beginTransaction();
		s.save(vector);
		newTransaction.commit();
		s.close();
		return vector;
	}

	public static int getLemmaCount() {
		Session s = getSession();
		Transaction newTransaction = s.beginTransaction();
		// count(*) comes back as a driver-dependent numeric type, hence the cast to Number.
		int count = ((Number) s.createSQLQuery("select count(*) from lemma")
				.uniqueResult()).intValue();
		newTransaction.commit();
		s.close();
		return count;
	}
	
	public static void filterCommonLemma() {
		// findDocCount returns null when no 'documents' row exists, and this line then throws a
		// NullPointerException.
		Integer docs = findDocCount().getValue();
		Session s = getSession();
		Transaction newTransaction = s.beginTransaction();
		try {
			// Drops lemmas found in more than half of the documents: with 1000 documents the
			// threshold is 500, so a lemma with docs 501 is deleted and one with 500 stays.
			s.createSQLQuery("delete from lemma where docs > ?")
					.setInteger(0, docs.intValue() / 2).executeUpdate();
			newTransaction.commit();
		} catch (Exception e) {
			newTransaction.rollback();
			// The rethrow needs no throws clause because the try block can only throw unchecked
			// exceptions.
			throw e;
		} finally {
			s.close();
		}
	}
	
	public static void filterSpecificLemma() {
		Integer docs = findDocCount().getValue();
		Session s = getSession();
		Transaction newTransaction = s.beginTransaction();
		try {
			// Drops lemmas found in fewer than one document in a thousand: 5000 documents give a
			// threshold of 5, while under 1000 documents integer division gives 0, so no row with
			// a non-negative count is deleted.
			s.createSQLQuery("delete from lemma where docs < ?")
					.setInteger(0, docs.intValue() / 1000).executeUpdate();
			newTransaction.commit();
		} catch (Exception e) {
			newTransaction.rollback();
			throw e;
		} finally {
			s.close();
		}
	}

	public static InfGainVector findInfGainVector(Lemma l) {
		Session s = getSession();
		// The filter names the lemma_id column and binds the lemma's id; a null lemma throws
		// NullPointerException.
		InfGainVector lq = (InfGainVector) s.createQuery("from InfGainVector v where lemma_id = :lemma")
				.setInteger("lemma", l.getId()).uniqueResult();
		s.close();
		return lq;
	}

	public static InfGainVector findInfGainVector(Integer id) {
		Session s = getSession();
		InfGainVector lq = (InfGainVector) s.createQuery("from InfGainVector v where id = :id")
				.setInteger("id", id).uniqueResult();
		s.close();
		return lq;
	}
	
	


}
