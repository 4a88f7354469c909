package nl.brimetix.mymedia.uima.annotation;

import org.apache.uima.cas.FeatureStructure;
import org.apache.uima.cas.Type;
import org.apache.uima.cas.impl.CASImpl;
import org.apache.uima.cas.impl.FSGenerator;
import org.apache.uima.cas.impl.TypeImpl;
import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.JCasRegistry;
import org.apache.uima.jcas.cas.TOP;
import org.apache.uima.jcas.tcas.Annotation_Type;

/**
 * @generated */
public class PersonAnnotation_Type extends Annotation_Type {
  /** @generated */
  @Override
  protected FSGenerator getFSGenerator() {return fsGenerator;}
  /** @generated */
  private final FSGenerator fsGenerator = 
    new FSGenerator() {
      public FeatureStructure createFS(int addr, CASImpl cas) {
        if (PersonAnnotation_Type.this.useExistingInstance) {
          // Return eq fs instance if already created
          TOP existing = PersonAnnotation_Type.this.jcas.getJfsFromCaddr(addr);
          if (null == existing) {
            FeatureStructure fs = new PersonAnnotation(addr, PersonAnnotation_Type.this);
            PersonAnnotation_Type.this.jcas.putJfsFromCaddr(addr, fs);
            return fs;
          }
          return existing;
        } else return new PersonAnnotation(addr, PersonAnnotation_Type.this);
      }
    };
  /** @generated */
  public final static int typeIndexID = PersonAnnotation.typeIndexID;
  /** @generated 
     @modifiable */
  @SuppressWarnings ("hiding")
  public final static boolean featOkTst = JCasRegistry.getFeatOkTst("nl.brimetix.mymedia.uima.annotation.PersonAnnotation");

  /** initialize variables to correspond with Cas Type and Features
	* @generated */
  public PersonAnnotation_Type(JCas jcas, Type casType) {
    super(jcas, casType);
    casImpl.getFSClassRegistry().addGeneratorForType((TypeImpl)this.casType, getFSGenerator());
  }
}
