package nl.brimetix.mymedia.uima.annotation;

import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.JCasRegistry;
import org.apache.uima.jcas.cas.TOP_Type;
import org.apache.uima.jcas.tcas.Annotation;

/**
 * @generated */
public class InfGainAnnotation extends Annotation {
  /** @generated
   * @ordered 
   */
  @SuppressWarnings ("hiding")
  public final static int typeIndexID = JCasRegistry.register(InfGainAnnotation.class);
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
  protected InfGainAnnotation() {/* intentionally empty block */}
    
  /** Internal - constructor used by generator 
   * @generated */
  public InfGainAnnotation(int addr, TOP_Type type) {
    super(addr, type);
    readObject();
  }
  
  /** @generated */
  public InfGainAnnotation(JCas jcas) {
    super(jcas);
    readObject();   
  } 

  /** @generated */  
  public InfGainAnnotation(JCas jcas, int begin, int end) {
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
  //* Feature: lemma

  /** getter for lemma - gets 
   * @generated */
  public String getLemma() {
    if (InfGainAnnotation_Type.featOkTst && ((InfGainAnnotation_Type)jcasType).casFeat_lemma == null)
      jcasType.jcas.throwFeatMissing("lemma", "nl.brimetix.mymedia.uima.annotation.InfGainAnnotation");
    return jcasType.ll_cas.ll_getStringValue(addr, ((InfGainAnnotation_Type)jcasType).casFeatCode_lemma);}
    
  /** setter for lemma - sets  
   * @generated */
  public void setLemma(String v) {
    if (InfGainAnnotation_Type.featOkTst && ((InfGainAnnotation_Type)jcasType).casFeat_lemma == null)
      jcasType.jcas.throwFeatMissing("lemma", "nl.brimetix.mymedia.uima.annotation.InfGainAnnotation");
    jcasType.ll_cas.ll_setStringValue(addr, ((InfGainAnnotation_Type)jcasType).casFeatCode_lemma, v);}    
   
    
  //*--------------*
  //* Feature: rank

  /** getter for rank - gets 
   * @generated */
  public int getRank() {
    if (InfGainAnnotation_Type.featOkTst && ((InfGainAnnotation_Type)jcasType).casFeat_rank == null)
      jcasType.jcas.throwFeatMissing("rank", "nl.brimetix.mymedia.uima.annotation.InfGainAnnotation");
    return jcasType.ll_cas.ll_getIntValue(addr, ((InfGainAnnotation_Type)jcasType).casFeatCode_rank);}
    
  /** setter for rank - sets  
   * @generated */
  public void setRank(int v) {
    if (InfGainAnnotation_Type.featOkTst && ((InfGainAnnotation_Type)jcasType).casFeat_rank == null)
      jcasType.jcas.throwFeatMissing("rank", "nl.brimetix.mymedia.uima.annotation.InfGainAnnotation");
    jcasType.ll_cas.ll_setIntValue(addr, ((InfGainAnnotation_Type)jcasType).casFeatCode_rank, v);}    
   
    
  //*--------------*
  //* Feature: score

  /** getter for score - gets 
   * @generated */
  public double getScore() {
    if (InfGainAnnotation_Type.featOkTst && ((InfGainAnnotation_Type)jcasType).casFeat_score == null)
      jcasType.jcas.throwFeatMissing("score", "nl.brimetix.mymedia.uima.annotation.InfGainAnnotation");
    return jcasType.ll_cas.ll_getDoubleValue(addr, ((InfGainAnnotation_Type)jcasType).casFeatCode_score);}
    
  /** setter for score - sets  
   * @generated */
  public void setScore(double v) {
    if (InfGainAnnotation_Type.featOkTst && ((InfGainAnnotation_Type)jcasType).casFeat_score == null)
      jcasType.jcas.throwFeatMissing("score", "nl.brimetix.mymedia.uima.annotation.InfGainAnnotation");
    jcasType.ll_cas.ll_setDoubleValue(addr, ((InfGainAnnotation_Type)jcasType).casFeatCode_score, v);}    
  }
