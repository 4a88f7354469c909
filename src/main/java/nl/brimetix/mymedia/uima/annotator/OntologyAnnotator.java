/*
 * Wraps an Apolda instance as a UIMA text annotator. initialize reads four configuration
 * parameters and uses them to build and initialize the Apolda; typeSystemInit resolves the token
 * type and its lemma feature; process passes each CAS with those two to Apolda.analyze. The
 * framework's initialize and typeSystemInit calls must come before process, since both fields are
 * used there.
 */
package nl.brimetix.mymedia.uima.annotator;

import nl.brimetix.mymedia.apolda.Apolda;

import org.apache.uima.analysis_engine.ResultSpecification;
import org.apache.uima.analysis_engine.annotator.AnnotatorConfigurationException;
import org.apache.uima.analysis_engine.annotator.AnnotatorContext;
import org.apache.uima.analysis_engine.annotator.AnnotatorContextException;
import org.apache.uima.analysis_engine.annotator.AnnotatorInitializationException;
import org.apache.uima.analysis_engine.annotator.AnnotatorProcessException;
import org.apache.uima.analysis_engine.annotator.JTextAnnotator_ImplBase;
import org.apache.uima.cas.Feature;
import org.apache.uima.cas.Type;
import org.apache.uima.cas.TypeSystem;
import org.apache.uima.jcas.JCas;

public class OntologyAnnotator extends JTextAnnotator_ImplBase {
	Apolda annotator;

	private static final String TOKEN_ANNOTATION_NAME = "org.apache.uima.TokenAnnotation";
	private Type tokenAnnotation;
	private Feature lemmaFeature;


	@Override
	public void initialize(AnnotatorContext context)
		  throws AnnotatorInitializationException,
				 AnnotatorConfigurationException {
	   super.initialize(context);
	   try {
		  String OntURI	= (String)getContext().getConfigParameterValue("ONTOLOGY");
		  String prefLabel	= (String)getContext().getConfigParameterValue("PREF_LABEL");
		  String altLabel	= (String)getContext().getConfigParameterValue("ALT_LABEL");
		  String language = (String)getContext().getConfigParameterValue("LANGUAGE");
		  annotator = new Apolda();
		  annotator.initialize(OntURI, prefLabel, altLabel, language);
	   } catch(AnnotatorContextException e) {
		  // A failed context lookup is rethrown as a configuration error, leaving annotator unset.
		  throw new AnnotatorConfigurationException(e);

	   }
	}

	@Override
	public void typeSystemInit(TypeSystem aTypeSystem)
		  throws AnnotatorInitializationException,
				 AnnotatorConfigurationException {
	   tokenAnnotation = aTypeSystem.getType(TOKEN_ANNOTATION_NAME);
	   // The lemma feature is found by base name on the token type resolved just above, so that
	   // type must exist in the type system.
	   lemmaFeature = tokenAnnotation.getFeatureByBaseName("lemma");
	}

	public void process(JCas jCas, ResultSpecification resultSpec)
		  throws AnnotatorProcessException {
	   // All annotation work is left to Apolda; this class adds nothing to the CAS itself.
	   annotator.analyze(jCas, lemmaFeature, tokenAnnotation);
	}
}
