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
public class GivenName_Type extends Annotation_Type {
  /** @generated */
  @Override
  protected FSGenerator getFSGenerator() {return fsGenerator;}
  /** @generated */
  private final FSGenerator fsGenerator = 
    new FSGenerator() {
      public FeatureStructure createFS(int addr, CASImpl cas) {
        if (GivenName_Type.this.useExistingInstance) {
          // Return eq fs instance if already created
          TOP existing = GivenName_Type.this.jcas.getJfsFromCaddr(addr);
          if (null == existing) {
            FeatureStructure fs = new GivenName(addr, GivenName_Type.this);
            GivenName_Type.this.jcas.putJfsFromCaddr(addr, fs);
            return fs;
          }
          return existing;
        } else return new GivenName(addr, GivenName_Type.this);
      }
    };
  /** @generated */
  public final static int typeIndexID = GivenName.typeIndexID;
  /** @generated 
     @modifiable */
  @SuppressWarnings ("hiding")
  public final static boolean featOkTst = JCasRegistry.getFeatOkTst("nl.brimetix.mymedia.uima.annotation.GivenName");

  /** initialize variables to correspond with Cas Type and Features
	* @generated */
  public GivenName_Type(JCas jcas, Type casType) {
    super(jcas, casType);
    casImpl.getFSClassRegistry().addGeneratorForType((TypeImpl)this.casType, getFSGenerator());
  }
}
