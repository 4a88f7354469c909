package nl.brimetix.mymedia.uima.multiplier;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.uima.UimaContext;
import org.apache.uima.analysis_component.JCasMultiplier_ImplBase;
import org.apache.uima.analysis_engine.AnalysisEngineProcessException;
import org.apache.uima.cas.AbstractCas;
import org.apache.uima.jcas.JCas;
import org.apache.uima.resource.ResourceInitializationException;

public class SQLServerMultiplier extends JCasMultiplier_ImplBase {
	private String connectionString;
	private String tableName;
	private String columnName;
	private Connection conn;
	private Statement st;
	private ResultSet rs;
	private int maxResults=10000;
	private int currentcount=0;
	/**
	 * Only the first process call of a collection run opens the result set;
	 * collectionProcessComplete clears the flag for the next run.
	 */
	private boolean ranOnce=false;
	
	public void initialize(UimaContext aContext) throws ResourceInitializationException {
		super.initialize(aContext);

		connectionString = (String) aContext.getConfigParameterValue("connectionString");
		tableName = (String) aContext.getConfigParameterValue("tableName");
		columnName = (String) aContext.getConfigParameterValue("columnName");

		try {
			Class.forName("com.microsoft.sqlserver.jdbc.SQLServerDriver");
		} catch (ClassNotFoundException e) {
			throw new ResourceInitializationException(e);
		}
	}
	
	private boolean dbIsOpen(){
		if(conn!=null)
			return true;
		return false;
	}
	
	private void openDb() throws SQLException{
		conn = DriverManager.getConnection(connectionString);
		// A scrollable type lets hasNext call isLast, which JDBC drivers need not support on
		// forward-only result sets.
		st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
		// Only the first selected column is read, in next().
		try {
			rs = st.executeQuery("select "+columnName+" from "+tableName);
		} catch (SQLException e) {
			st.close();
			conn.close();
			conn = null;
			throw e;
		}
	}

	public boolean hasNext() throws AnalysisEngineProcessException {
		boolean hasNext=false;
		try {
			// rs stays null until process has opened it, so no CAS is produced before that.
			// An empty result set is neither before its first row nor on a row.
			if(rs!=null && (rs.isBeforeFirst() || rs.getRow()>0 && !rs.isLast()))
			{
				hasNext=true;
			}
		} catch (SQLException e) {
			throw new AnalysisEngineProcessException(e);
		}
		// currentcount is incremented in next, so at most maxResults (10000) CASes are returned.
		if(currentcount>=maxResults)
			hasNext=false;
		return hasNext;
	}

	public void process(JCas cas) throws AnalysisEngineProcessException {
		if(!ranOnce){
			try {
				if(!dbIsOpen())
				{
					openDb();
				}
			} catch (SQLException e) {
				throw new AnalysisEngineProcessException(e);
			}
			ranOnce=true;
		}
	}
	public AbstractCas next() throws AnalysisEngineProcessException {
		JCas jcas = getEmptyJCas();
		currentcount++;
		try {
			// Moves the cursor before reading, so the first call reads the first row.
			rs.next();
			jcas.setDocumentText(rs.getString(1));

		} catch (SQLException e) {
			throw new AnalysisEngineProcessException(e);
		}		
		return jcas;
	}
	@Override
	public void collectionProcessComplete() throws AnalysisEngineProcessException {
		super.collectionProcessComplete();
		try {
			if(dbIsOpen()){
				rs.close();
				st.close();
				conn.close();
				conn=null;
			}
			ranOnce=false;
			currentcount=0;
		} catch (SQLException e) {
			throw new AnalysisEngineProcessException(e);
		}		
	}
}
