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
public class Surname_Type extends Annotation_Type {
  /** @generated */
  @Override
  protected FSGenerator getFSGenerator() {return fsGenerator;}
  /** @generated */
  private final FSGenerator fsGenerator = 
    new FSGenerator() {
      public FeatureStructure createFS(int addr, CASImpl cas) {
        if (Surname_Type.this.useExistingInstance) {
          // Return eq fs instance if already created
          TOP existing = Surname_Type.this.jcas.getJfsFromCaddr(addr);
          if (null == existing) {
            FeatureStructure fs = new Surname(addr, Surname_Type.this);
            Surname_Type.this.jcas.putJfsFromCaddr(addr, fs);
            return fs;
          }
          return existing;
        } else return new Surname(addr, Surname_Type.this);
      }
    };
  /** @generated */
  public final static int typeIndexID = Surname.typeIndexID;
  /** @generated 
     @modifiable */
  @SuppressWarnings ("hiding")
  public final static boolean featOkTst = JCasRegistry.getFeatOkTst("nl.brimetix.mymedia.uima.annotation.Surname");

  /** initialize variables to correspond with Cas Type and Features
	* @generated */
  public Surname_Type(JCas jcas, Type casType) {
    super(jcas, casType);
    casImpl.getFSClassRegistry().addGeneratorForType((TypeImpl)this.casType, getFSGenerator());
  }
}
