package nl.brimetix.mymedia.uima.annotation;

import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.JCasRegistry;
import org.apache.uima.jcas.cas.TOP_Type;
import org.apache.uima.jcas.tcas.Annotation;

/**
 * @generated */
public class CarrotAnnotation extends Annotation {
  /** @generated
   * @ordered 
   */
  @SuppressWarnings ("hiding")
  public final static int typeIndexID = JCasRegistry.register(CarrotAnnotation.class);
  /** @generated
   * @ordered 
   */
  @SuppressWarnings ("hiding")
  public final static int type = typeIndexID;
  /** @generated  */
  @Override
  public              int getTypeIndexID() {return typeIndexID;}
 
  /** Never called.  Disable default constructor
   * @generated */
  protected CarrotAnnotation() {/* intentionally empty block */}
    
  /** Internal - constructor used by generator 
   * @generated */
  public CarrotAnnotation(int addr, TOP_Type type) {
    super(addr, type);
    readObject();
  }
  
  /** @generated */
  public CarrotAnnotation(JCas jcas) {
    super(jcas);
    readObject();   
  } 

  /** @generated */  
  public CarrotAnnotation(JCas jcas, int begin, int end) {
    super(jcas);
    setBegin(begin);
    setEnd(end);
    readObject();
  }   

  /** <!-- begin-user-doc -->
    * Write your own initialization here
    * <!-- end-user-doc -->
  @generated modifiable */
  private void readObject() {/*default - does nothing empty block */}
     
 
    
  //*--------------*
  //* Feature: rank

  /** getter for rank - gets 
   * @generated */
  public int getRank() {
    if (CarrotAnnotation_Type.featOkTst && ((CarrotAnnotation_Type)jcasType).casFeat_rank == null)
      jcasType.jcas.throwFeatMissing("rank", "nl.brimetix.mymedia.uima.annotation.CarrotAnnotation");
    return jcasType.ll_cas.ll_getIntValue(addr, ((CarrotAnnotation_Type)jcasType).casFeatCode_rank);}
    
  /** setter for rank - sets  
   * @generated */
  public void setRank(int v) {
    if (CarrotAnnotation_Type.featOkTst && ((CarrotAnnotation_Type)jcasType).casFeat_rank == null)
      jcasType.jcas.throwFeatMissing("rank", "nl.brimetix.mymedia.uima.annotation.CarrotAnnotation");
    jcasType.ll_cas.ll_setIntValue(addr, ((CarrotAnnotation_Type)jcasType).casFeatCode_rank, v);}    
   
    
  //*--------------*
  //* Feature: subject

  /** getter for subject - gets 
   * @generated */
  public String getSubject() {
    if (CarrotAnnotation_Type.featOkTst && ((CarrotAnnotation_Type)jcasType).casFeat_subject == null)
      jcasType.jcas.throwFeatMissing("subject", "nl.brimetix.mymedia.uima.annotation.CarrotAnnotation");
    return jcasType.ll_cas.ll_getStringValue(addr, ((CarrotAnnotation_Type)jcasType).casFeatCode_subject);}
    
  /** setter for subject - sets  
   * @generated */
  public void setSubject(String v) {
    if (CarrotAnnotation_Type.featOkTst && ((CarrotAnnotation_Type)jcasType).casFeat_subject == null)
      jcasType.jcas.throwFeatMissing("subject", "nl.brimetix.mymedia.uima.annotation.CarrotAnnotation");
    jcasType.ll_cas.ll_setStringValue(addr, ((CarrotAnnotation_Type)jcasType).casFeatCode_subject, v);}    
   
    
  //*--------------*
  //* Feature: prefLabel

  /** getter for prefLabel - gets 
   * @generated */
  public String getPrefLabel() {
    if (CarrotAnnotation_Type.featOkTst && ((CarrotAnnotation_Type)jcasType).casFeat_prefLabel == null)
      jcasType.jcas.throwFeatMissing("prefLabel", "nl.brimetix.mymedia.uima.annotation.CarrotAnnotation");
    return jcasType.ll_cas.ll_getStringValue(addr, ((CarrotAnnotation_Type)jcasType).casFeatCode_prefLabel);}
    
  /** setter for prefLabel - sets  
   * @generated */
  public void setPrefLabel(String v) {
    if (CarrotAnnotation_Type.featOkTst && ((CarrotAnnotation_Type)jcasType).casFeat_prefLabel == null)
      jcasType.jcas.throwFeatMissing("prefLabel", "nl.brimetix.mymedia.uima.annotation.CarrotAnnotation");
    jcasType.ll_cas.ll_setStringValue(addr, ((CarrotAnnotation_Type)jcasType).casFeatCode_prefLabel, v);}    
  }
