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
public class DeletedAnnotation_Type extends Annotation_Type {
  /** @generated */
  @Override
  protected FSGenerator getFSGenerator() {return fsGenerator;}
  /** @generated */
  private final FSGenerator fsGenerator = 
    new FSGenerator() {
      public FeatureStructure createFS(int addr, CASImpl cas) {
        if (DeletedAnnotation_Type.this.useExistingInstance) {
          // Return eq fs instance if already created
          TOP existing = DeletedAnnotation_Type.this.jcas.getJfsFromCaddr(addr);
          if (null == existing) {
            FeatureStructure fs = new DeletedAnnotation(addr, DeletedAnnotation_Type.this);
            DeletedAnnotation_Type.this.jcas.putJfsFromCaddr(addr, fs);
            return fs;
          }
          return existing;
        } else return new DeletedAnnotation(addr, DeletedAnnotation_Type.this);
      }
    };
  /** @generated */
  public final static int typeIndexID = DeletedAnnotation.typeIndexID;
  /** @generated 
     @modifiable */
  @SuppressWarnings ("hiding")
  public final static boolean featOkTst = JCasRegistry.getFeatOkTst("nl.brimetix.mymedia.uima.annotation.DeletedAnnotation");

  /** initialize variables to correspond with Cas Type and Features
	* @generated */
  public DeletedAnnotation_Type(JCas jcas, Type casType) {
    super(jcas, casType);
    casImpl.getFSClassRegistry().addGeneratorForType((TypeImpl)this.casType, getFSGenerator());
  }
}
