package nl.brimetix.mymedia.uima.annotation;

import org.apache.uima.cas.Feature;
import org.apache.uima.cas.FeatureStructure;
import org.apache.uima.cas.Type;
import org.apache.uima.cas.impl.CASImpl;
import org.apache.uima.cas.impl.FSGenerator;
import org.apache.uima.cas.impl.FeatureImpl;
import org.apache.uima.cas.impl.TypeImpl;
import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.JCasRegistry;
import org.apache.uima.jcas.cas.TOP;
import org.apache.uima.jcas.tcas.Annotation_Type;

/** 
 * @generated */
public class CarrotAnnotation_Type extends Annotation_Type {
  /** @generated 
   * @return the generator for this type
   */
  @Override
  protected FSGenerator getFSGenerator() {return fsGenerator;}
  /** @generated */
  private final FSGenerator fsGenerator = 
    new FSGenerator() {
      public FeatureStructure createFS(int addr, CASImpl cas) {
 			  if (CarrotAnnotation_Type.this.useExistingInstance) {
 			    // Return eq fs instance if already created
  		      TOP fs = CarrotAnnotation_Type.this.jcas.getJfsFromCaddr(addr);
  		      if (null == fs) {
  		        fs = new CarrotAnnotation(addr, CarrotAnnotation_Type.this);
  			      CarrotAnnotation_Type.this.jcas.putJfsFromCaddr(addr, fs);
  			      return fs;
  		      }
  		      return fs;
        } else return new CarrotAnnotation(addr, CarrotAnnotation_Type.this);
  	  }
    };
  /** @generated */
  @SuppressWarnings ("hiding")
  public final static int typeIndexID = CarrotAnnotation.typeIndexID;
  /** @generated 
     @modifiable */
  @SuppressWarnings ("hiding")
  public final static boolean featOkTst = JCasRegistry.getFeatOkTst("nl.brimetix.mymedia.uima.annotation.CarrotAnnotation");
 
  /** @generated */
  final Feature casFeat_rank;
  /** @generated */
  final int     casFeatCode_rank;
  /** @generated */ 
  public int getRank(int addr) {
        if (featOkTst && casFeat_rank == null)
      jcas.throwFeatMissing("rank", "nl.brimetix.mymedia.uima.annotation.CarrotAnnotation");
    return ll_cas.ll_getIntValue(addr, casFeatCode_rank);
  }
  /** @generated */    
  public void setRank(int addr, int v) {
        if (featOkTst && casFeat_rank == null)
      jcas.throwFeatMissing("rank", "nl.brimetix.mymedia.uima.annotation.CarrotAnnotation");
    ll_cas.ll_setIntValue(addr, casFeatCode_rank, v);}
    
  
 
  /** @generated */
  final Feature casFeat_subject;
  /** @generated */
  final int     casFeatCode_subject;
  /** @generated */ 
  public String getSubject(int addr) {
        if (featOkTst && casFeat_subject == null)
      jcas.throwFeatMissing("subject", "nl.brimetix.mymedia.uima.annotation.CarrotAnnotation");
    return ll_cas.ll_getStringValue(addr, casFeatCode_subject);
  }
  /** @generated */    
  public void setSubject(int addr, String v) {
        if (featOkTst && casFeat_subject == null)
      jcas.throwFeatMissing("subject", "nl.brimetix.mymedia.uima.annotation.CarrotAnnotation");
    ll_cas.ll_setStringValue(addr, casFeatCode_subject, v);}
    
  
 
  /** @generated */
  final Feature casFeat_prefLabel;
  /** @generated */
  final int     casFeatCode_prefLabel;
  /** @generated */ 
  public String getPrefLabel(int addr) {
        if (featOkTst && casFeat_prefLabel == null)
      jcas.throwFeatMissing("prefLabel", "nl.brimetix.mymedia.uima.annotation.CarrotAnnotation");
    return ll_cas.ll_getStringValue(addr, casFeatCode_prefLabel);
  }
  /** @generated */    
  public void setPrefLabel(int addr, String v) {
        if (featOkTst && casFeat_prefLabel == null)
      jcas.throwFeatMissing("prefLabel", "nl.brimetix.mymedia.uima.annotation.CarrotAnnotation");
    ll_cas.ll_setStringValue(addr, casFeatCode_prefLabel, v);}
    
  



  /** initialize variables to correspond with Cas Type and Features
	 * @generated
	 * @param jcas JCas
	 * @param casType Type 
	 */
  public CarrotAnnotation_Type(JCas jcas, Type casType) {
    super(jcas, casType);
    casImpl.getFSClassRegistry().addGeneratorForType((TypeImpl)this.casType, getFSGenerator());

 
    casFeat_rank = jcas.getRequiredFeatureDE(casType, "rank", "uima.cas.Integer", featOkTst);
    casFeatCode_rank  = (null == casFeat_rank) ? JCas.INVALID_FEATURE_CODE : ((FeatureImpl)casFeat_rank).getCode();
 
    casFeat_subject = jcas.getRequiredFeatureDE(casType, "subject", "uima.cas.String", featOkTst);
    casFeatCode_subject  = (null == casFeat_subject) ? JCas.INVALID_FEATURE_CODE : ((FeatureImpl)casFeat_subject).getCode();
 
    casFeat_prefLabel = jcas.getRequiredFeatureDE(casType, "prefLabel", "uima.cas.String", featOkTst);
    casFeatCode_prefLabel  = (null == casFeat_prefLabel) ? JCas.INVALID_FEATURE_CODE : ((FeatureImpl)casFeat_prefLabel).getCode();
  }
}
