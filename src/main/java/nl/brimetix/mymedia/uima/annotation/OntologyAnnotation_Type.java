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
public class OntologyAnnotation_Type extends Annotation_Type {
    @Override
    protected FSGenerator getFSGenerator() {
        return fsGenerator;
    }
    
    private final FSGenerator fsGenerator = new FSGenerator() {
        public FeatureStructure createFS(int addr, CASImpl cas) {
            if (OntologyAnnotation_Type.this.useExistingInstance) {
                // Return eq fs instance if already created
                FeatureStructure fs = OntologyAnnotation_Type.this.jcas.getJfsFromCaddr(addr);
                if (null == fs) {
                    fs = new OntologyAnnotation(addr, OntologyAnnotation_Type.this);
                    OntologyAnnotation_Type.this.jcas.putJfsFromCaddr(addr, fs);
                    return fs;
                }
                return fs;
            } else {
                return new OntologyAnnotation(addr, OntologyAnnotation_Type.this);
            }
        }
    };
    
    /** 
     * @generated
     * @modifiable 
     */
    public final static int typeIndexID = OntologyAnnotation.typeIndexID;
    
    /** 
     * @generated
     * @modifiable 
     */
    public final static boolean featOkTst 
                        = JCasRegistry.getFeatOkTst("nl.brimetix.mymedia.uima.annotation.OntologyAnnotation");
 
    /** 
     * @generated
     * @modifiable 
     */
    final Feature casFeat_id;
    
    /** 
     * @generated
     * @modifiable 
     */
    final int     casFeatCode_id;
    
    /** 
     * getter for id - gets unique annotation id
     * 
     * @generated
     */
    public String getId(int addr) {
        if (featOkTst && casFeat_id == null) {
            jcas.throwFeatMissing("id", "nl.brimetix.mymedia.uima.annotation.OntologyAnnotation");
        }
        return ll_cas.ll_getStringValue(addr, casFeatCode_id);
    }
    
    /** 
     * setter for id - sets unique annotation id
     * 
     * @generated
     */
    public void setId(int addr, String v) {
        if (featOkTst && casFeat_id == null) {
            jcas.throwFeatMissing("id", "nl.brimetix.mymedia.uima.annotation.OntologyAnnotation");
        }
        ll_cas.ll_setStringValue(addr, casFeatCode_id, v);        
    }
    
    /** 
     * @generated
     * @modifiable 
     */
    final Feature casFeat_OntologyURI;
    
    /** 
     * @generated
     * @modifiable 
     */
    final int     casFeatCode_OntologyURI;
    
    /** 
     * getter for OntologyURI - gets the URI of the ontology
     * 
     * @generated
     */
    public String getOntologyURI(int addr) {
        if (featOkTst && casFeat_OntologyURI == null) {
            jcas.throwFeatMissing("OntologyURI", "nl.brimetix.mymedia.uima.annotation.OntologyAnnotation");
        }
        return ll_cas.ll_getStringValue(addr, casFeatCode_OntologyURI);
        }
    
    /** 
     * setter for OntologyURI - sets the URI of the ontology
     * 
     * @generated
     */
    public void setOntologyURI(int addr, String v) {
        if (featOkTst && casFeat_OntologyURI == null) {
            jcas.throwFeatMissing("OntologyURI", "nl.brimetix.mymedia.uima.annotation.OntologyAnnotation");
        }
        ll_cas.ll_setStringValue(addr, casFeatCode_OntologyURI, v);}
    
    /** 
     * @generated
     * @modifiable 
     */
    final Feature casFeat_ConceptName;
    
    /** 
     * @generated
     * @modifiable 
     */
    final int     casFeatCode_ConceptName;
    
    /** 
     * getter for ConceptName - gets the concept name
     * 
     * @generated
     */
    public String getConceptName(int addr) {
        if (featOkTst && casFeat_ConceptName == null) {
            jcas.throwFeatMissing("ConceptName", "nl.brimetix.mymedia.uima.annotation.OntologyAnnotation");
        }
        return ll_cas.ll_getStringValue(addr, casFeatCode_ConceptName);
        }
    
    /** 
     * setter for ConceptName - sets the concept name
     * 
     * @generated
     */
    public void setConceptName(int addr, String v) {
        if (featOkTst && casFeat_ConceptName == null) {
            jcas.throwFeatMissing("ConceptName", "nl.brimetix.mymedia.uima.annotation.OntologyAnnotation");
        }
        ll_cas.ll_setStringValue(addr, casFeatCode_ConceptName, v);}
    
    /** 
     * @generated
     * @modifiable 
     */
    final Feature casFeat_InstanceName;
    
    /** 
     * @generated
     * @modifiable 
     */
    final int     casFeatCode_InstanceName;
    
    /** 
     * getter for InstanceName - gets the instance name
     * 
     * @generated
     */
    public String getInstanceName(int addr) {
        if (featOkTst && casFeat_InstanceName == null) {
            jcas.throwFeatMissing("InstanceName", "nl.brimetix.mymedia.uima.annotation.OntologyAnnotation");
        }
        return ll_cas.ll_getStringValue(addr, casFeatCode_InstanceName);
        }
    
    /** 
     * setter for InstanceName - sets the instance name
     *
     * @generated
     */
    public void setInstanceName(int addr, String v) {
        if (featOkTst && casFeat_InstanceName == null) {
            jcas.throwFeatMissing("InstanceName", "nl.brimetix.mymedia.uima.annotation.OntologyAnnotation");
        }
        ll_cas.ll_setStringValue(addr, casFeatCode_InstanceName, v);
    }
    
    /** 
     * initialize variables to correspond with Cas Type and Features
     * 
     * @generated
     */
    public OntologyAnnotation_Type(JCas jcas, Type casType) {
        super(jcas, casType);
        casImpl.getFSClassRegistry().addGeneratorForType((TypeImpl)this.casType, getFSGenerator());

         
        casFeat_id = jcas.getRequiredFeatureDE(casType, "id", "uima.cas.String", featOkTst);
        casFeatCode_id  = (null == casFeat_id) ? -1 : ((FeatureImpl)casFeat_id).getCode();

        
        casFeat_OntologyURI = jcas.getRequiredFeatureDE(casType, "OntologyURI", "uima.cas.String", featOkTst);
        casFeatCode_OntologyURI  = (null == casFeat_OntologyURI) ? -1 : ((FeatureImpl)casFeat_OntologyURI).getCode();

        
        casFeat_ConceptName = jcas.getRequiredFeatureDE(casType, "ConceptName", "uima.cas.String", featOkTst);
        casFeatCode_ConceptName  = (null == casFeat_ConceptName) ? -1 : ((FeatureImpl)casFeat_ConceptName).getCode();

        
        casFeat_InstanceName = jcas.getRequiredFeatureDE(casType, "InstanceName", "uima.cas.String", featOkTst);
        casFeatCode_InstanceName  = (null == casFeat_InstanceName) ? -1 : ((FeatureImpl)casFeat_InstanceName).getCode();

}
}
