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
import org.apache.uima.jcas.tcas.Annotation_Type;

/** 
 * UIMA type definition
 * 
 * @generated
 */
public class TfidfAnnotation_Type extends Annotation_Type {
    @Override
    protected FSGenerator getFSGenerator() {
        return fsGenerator;
    }
    
    private final FSGenerator fsGenerator = new FSGenerator() {
        public FeatureStructure createFS(int addr, CASImpl cas) {
            if (TfidfAnnotation_Type.this.useExistingInstance) {
                // Return eq fs instance if already created
                FeatureStructure fs = TfidfAnnotation_Type.this.jcas.getJfsFromCaddr(addr);
                if (null == fs) {
                    fs = new TfidfAnnotation(addr, TfidfAnnotation_Type.this);
                    TfidfAnnotation_Type.this.jcas.putJfsFromCaddr(addr, fs);
                    return fs;
                }
                return fs;
            } else {
                return new TfidfAnnotation(addr, TfidfAnnotation_Type.this);
            }
        }
    };
    
    /** 
     * @generated
     * @modifiable 
     */
    public final static int typeIndexID = TfidfAnnotation.typeIndexID;
    
    /** 
     * @generated
     * @modifiable 
     */
    public final static boolean featOkTst = 
            JCasRegistry.getFeatOkTst("nl.brimetix.mymedia.uima.annotation.TfidfAnnotation");
 
    /** 
     * @generated
     * @modifiable 
     */
    final Feature casFeat_lemma;
    
    /** 
     * @generated
     * @modifiable 
     */
    final int casFeatCode_lemma;
    
    /** 
     * getter for lemma - gets lemma of the word
     * 
     * @generated
     */
    public String getLemma(int addr) {
        if (featOkTst && casFeat_lemma == null) {
            jcas.throwFeatMissing("lemma", "nl.brimetix.mymedia.uima.annotation.TfidfAnnotation");
        }
        return ll_cas.ll_getStringValue(addr, casFeatCode_lemma);
    }
    
    /** 
     * setter for lemma - sets lemma of the word
     * 
     * @generated
     */
    public void setLemma(int addr, String v) {
        if (featOkTst && casFeat_lemma == null) {
            jcas.throwFeatMissing("lemma", "nl.brimetix.mymedia.uima.annotation.TfidfAnnotation");
        }
        ll_cas.ll_setStringValue(addr, casFeatCode_lemma, v);}
    
    /** 
     * @generated
     * @modifiable 
     */
    final Feature casFeat_rank;
    
    /** 
     * @generated
     * @modifiable 
     */
    final int casFeatCode_rank;
    
    /** 
     * getter for rank - gets rank of the word
     * 
     * @generated
     */
    public int getRank(int addr) {
        if (featOkTst && casFeat_rank == null) {
            jcas.throwFeatMissing("rank", "nl.brimetix.mymedia.uima.annotation.TfidfAnnotation");
        }
        return ll_cas.ll_getIntValue(addr, casFeatCode_rank);
    }
    
    /** 
     * setter for rank - sets rank of the word
     * 
     * @generated
     */
    public void setRank(int addr, int v) {
        if (featOkTst && casFeat_rank == null) {
            jcas.throwFeatMissing("rank", "nl.brimetix.mymedia.uima.annotation.TfidfAnnotation");
        }
        ll_cas.ll_setIntValue(addr, casFeatCode_rank, v);}
    
    /** 
     * @generated
     * @modifiable 
     */
    final Feature casFeat_score;
    
    /** 
     * @generated
     * @modifiable 
     */
    final int casFeatCode_score;
    
    /** 
     * getter for score - gets TFIDF score of a term
     * 
     * @generated
     */
    public double getScore(int addr) {
        if (featOkTst && casFeat_score == null) {
            jcas.throwFeatMissing("score", "nl.brimetix.mymedia.uima.annotation.TfidfAnnotation");
        }
        return ll_cas.ll_getDoubleValue(addr, casFeatCode_score);
    }
    
    /** 
     * setter for score - sets TFIDF score of a term
     * 
     * @generated
     */
    public void setScore(int addr, double v) {
        if (featOkTst && casFeat_score == null) {
            jcas.throwFeatMissing("score", "nl.brimetix.mymedia.uima.annotation.TfidfAnnotation");
        }
        ll_cas.ll_setDoubleValue(addr, casFeatCode_score, v);
    }
    
    /** 
     * initialize variables to correspond with Cas Type and Features
     * 
     * @generated
     */
    public TfidfAnnotation_Type(JCas jcas, Type casType) {
        super(jcas, casType);
        casImpl.getFSClassRegistry().addGeneratorForType((TypeImpl)this.casType, getFSGenerator());

         
        casFeat_lemma = jcas.getRequiredFeatureDE(casType, "lemma", "uima.cas.String", featOkTst);
        casFeatCode_lemma  = (null == casFeat_lemma) ? -1 : ((FeatureImpl)casFeat_lemma).getCode();

        
        casFeat_rank = jcas.getRequiredFeatureDE(casType, "rank", "uima.cas.Integer", featOkTst);
        casFeatCode_rank  = (null == casFeat_rank) ? -1 : ((FeatureImpl)casFeat_rank).getCode();

        
        casFeat_score = jcas.getRequiredFeatureDE(casType, "score", "uima.cas.Double", featOkTst);
        casFeatCode_score  = (null == casFeat_score) ? -1 : ((FeatureImpl)casFeat_score).getCode();

}
}
