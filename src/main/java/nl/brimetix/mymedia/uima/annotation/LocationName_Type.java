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
public class LocationName_Type extends Annotation_Type {
  /** @generated */
  @Override
  protected FSGenerator getFSGenerator() {return fsGenerator;}
  /** @generated */
  private final FSGenerator fsGenerator = 
    new FSGenerator() {
      public FeatureStructure createFS(int addr, CASImpl cas) {
        if (LocationName_Type.this.useExistingInstance) {
          // Return eq fs instance if already created
          TOP existing = LocationName_Type.this.jcas.getJfsFromCaddr(addr);
          if (null == existing) {
            FeatureStructure fs = new LocationName(addr, LocationName_Type.this);
            LocationName_Type.this.jcas.putJfsFromCaddr(addr, fs);
            return fs;
          }
          return existing;
        } else return new LocationName(addr, LocationName_Type.this);
      }
    };
  /** @generated */
  public final static int typeIndexID = LocationName.typeIndexID;
  /** @generated 
     @modifiable */
  @SuppressWarnings ("hiding")
  public final static boolean featOkTst = JCasRegistry.getFeatOkTst("nl.brimetix.mymedia.uima.annotation.LocationName");

  /** initialize variables to correspond with Cas Type and Features
	* @generated */
  public LocationName_Type(JCas jcas, Type casType) {
    super(jcas, casType);
    casImpl.getFSClassRegistry().addGeneratorForType((TypeImpl)this.casType, getFSGenerator());
  }
}
