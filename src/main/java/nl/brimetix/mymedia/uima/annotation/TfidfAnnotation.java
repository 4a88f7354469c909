package nl.brimetix.mymedia.uima.annotation;

import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.JCasRegistry;
import org.apache.uima.jcas.cas.TOP_Type;
import org.apache.uima.jcas.tcas.Annotation;

/**
 * Annotation based on Term Frequency- Inverse Document Frequency of a term
 */
public class TfidfAnnotation extends Annotation 
{
    /** 
     * @generated register the type in the JCasRegistry
     */
    public final static int typeIndexID = JCasRegistry.register(TfidfAnnotation.class);

    /** 
     * @generated
     * @ordered 
     */
    public final static int type = typeIndexID;

    /**
     * @generated
     * @return index of the type  
     */
    @Override
    public int getTypeIndexID() {
        return typeIndexID;
    }

    /** 
     * @generated
     * @ordered 
     */
    protected TfidfAnnotation() {/* intentionally empty block */}

    /** 
     * Internal - constructor used by generator 
     * 
     * @generated
     */
    public TfidfAnnotation(int addr, TOP_Type type) {
        super(addr, type);
        readObject();
    }

    /** 
     * @generated
     */
    public TfidfAnnotation(JCas jcas) {
        super(jcas);
        readObject();   
    }

    /** 
     * @generated
     */
    public TfidfAnnotation(JCas jcas, int begin, int end) {
        super(jcas);
        setBegin(begin);
        setEnd(end);
        readObject();
    }

    /** 
     * <!-- begin-user-doc -->
     * Write your own initialization here
     * <!-- end-user-doc -->
     * 
     * @generated modifiable 
     */
    private void readObject() {/*default - does nothing empty block */}
     
    //*--------------*
    //* Feature: lemma   
    
    /** getter for lemma - gets lemma of the word
     * @generated
     * @return value of the feature 
     */
    public String getLemma() {
        if (TfidfAnnotation_Type.featOkTst 
                && ((TfidfAnnotation_Type)jcasType).casFeat_lemma == null) {
            jcasType.jcas.throwFeatMissing("lemma", "nl.brimetix.mymedia.uima.annotation.TfidfAnnotation");
        }
        return jcasType.ll_cas.ll_getStringValue(addr, 
                ((TfidfAnnotation_Type)jcasType).casFeatCode_lemma);
    }

    /** setter for lemma - sets lemma of the word 
     * @generated
     * @param v value to set into the feature 
     */
    public void setLemma(final String v) {
        if (TfidfAnnotation_Type.featOkTst 
                && ((TfidfAnnotation_Type)jcasType).casFeat_lemma == null) {
            jcasType.jcas.throwFeatMissing("lemma", "nl.brimetix.mymedia.uima.annotation.TfidfAnnotation");
        }
        jcasType.ll_cas.ll_setStringValue(addr, 
                ((TfidfAnnotation_Type)jcasType).casFeatCode_lemma, v);}
           
    //*--------------*
    //* Feature: rank   
    
    /** getter for rank - gets rank of the word 
     * @generated
     * @return value of the feature 
     */
    public int getRank() {
        if (TfidfAnnotation_Type.featOkTst
                && ((TfidfAnnotation_Type)jcasType).casFeat_rank == null) {
            jcasType.jcas.throwFeatMissing("rank", "nl.brimetix.mymedia.uima.annotation.TfidfAnnotation");
        }
        return jcasType.ll_cas.ll_getIntValue(addr,
                ((TfidfAnnotation_Type)jcasType).casFeatCode_rank);
    }

    /** setter for rank - sets rank of the word 
     * @generated
     * @param v value to set into the feature 
     */
    public void setRank(int v) {
        if (TfidfAnnotation_Type.featOkTst
                && ((TfidfAnnotation_Type)jcasType).casFeat_rank == null) {
            jcasType.jcas.throwFeatMissing("rank", "nl.brimetix.mymedia.uima.annotation.TfidfAnnotation");
        }
        jcasType.ll_cas.ll_setIntValue(addr,
                ((TfidfAnnotation_Type)jcasType).casFeatCode_rank, v);}
           
    //*--------------*
    //* Feature: score   
    
    /** getter for score - gets TFIDF score of a term 
     * @generated
     * @return value of the feature 
     */
    public double getScore() {
        if (TfidfAnnotation_Type.featOkTst
                && ((TfidfAnnotation_Type)jcasType).casFeat_score == null) {
            jcasType.jcas.throwFeatMissing("score",
                    "nl.brimetix.mymedia.uima.annotation.TfidfAnnotation");
        }
        return jcasType.ll_cas.ll_getDoubleValue(addr,
                ((TfidfAnnotation_Type)jcasType).casFeatCode_score);
    }

    /** setter for score - sets TFIDF score of a term 
     * @generated
     * @param v value to set into the feature 
     */
    public void setScore(final double v) {
        if (TfidfAnnotation_Type.featOkTst
                && ((TfidfAnnotation_Type)jcasType).casFeat_score == null) {
            jcasType.jcas.throwFeatMissing("score", "nl.brimetix.mymedia.uima.annotation.TfidfAnnotation");
        }
        jcasType.ll_cas.ll_setDoubleValue(addr, 
                ((TfidfAnnotation_Type)jcasType).casFeatCode_score, v);}
}
