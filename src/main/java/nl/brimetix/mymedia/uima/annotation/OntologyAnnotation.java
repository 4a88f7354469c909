package nl.brimetix.mymedia.uima.annotation;

import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.JCasRegistry;
import org.apache.uima.jcas.cas.TOP_Type;
import org.apache.uima.jcas.tcas.Annotation;

/**
 * Annotation indicating the details of an entity found
 * in a UIMA document
 */
public class OntologyAnnotation extends Annotation 
{
    /** 
     * @generated register the type in the JCasRegistry
     */
    public final static int typeIndexID = JCasRegistry.register(OntologyAnnotation.class);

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
    protected OntologyAnnotation() {/* intentionally empty block */}

    /** 
     * Internal - constructor used by generator 
     * 
     * @generated
     */
    public OntologyAnnotation(int addr, TOP_Type type) {
        super(addr, type);
        readObject();
    }

    /** 
     * @generated
     */
    public OntologyAnnotation(JCas jcas) {
        super(jcas);
        readObject();   
    }

    /** 
     * @generated
     */
    public OntologyAnnotation(JCas jcas, int begin, int end) {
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
    //* Feature: id   
    
    /** getter for id - gets unique annotation id
     * @generated
     * @return value of the feature 
     */
    public String getId() {
        if (OntologyAnnotation_Type.featOkTst 
                && ((OntologyAnnotation_Type)jcasType).casFeat_id == null) {
            jcasType.jcas.throwFeatMissing("id", "nl.brimetix.mymedia.uima.annotation.OntologyAnnotation");
        }
        return jcasType.ll_cas.ll_getStringValue(addr, 
                ((OntologyAnnotation_Type)jcasType).casFeatCode_id);
    }

    /** setter for id - sets unique annotation id
     * @generated
     * @param v value to set into the feature 
     */
    public void setId(String v) {
        if (OntologyAnnotation_Type.featOkTst 
                && ((OntologyAnnotation_Type)jcasType).casFeat_id == null) {
            jcasType.jcas.throwFeatMissing("id", "nl.brimetix.mymedia.uima.annotation.OntologyAnnotation");
        }
        jcasType.ll_cas.ll_setStringValue(addr, 
                ((OntologyAnnotation_Type)jcasType).casFeatCode_id, v);}
           
    //*--------------*
    //* Feature: OntologyURI   
    
    /** getter for OntologyURI - gets the URI of the ontology
     * @generated
     * @return value of the feature 
     */
    public String getOntologyURI() {
        if (OntologyAnnotation_Type.featOkTst 
                && ((OntologyAnnotation_Type)jcasType).casFeat_OntologyURI == null) {
            jcasType.jcas.throwFeatMissing("OntologyURI",
                    "nl.brimetix.mymedia.uima.annotation.OntologyAnnotation");
        }
        return jcasType.ll_cas.ll_getStringValue(addr,
                ((OntologyAnnotation_Type)jcasType).casFeatCode_OntologyURI);
    }

    /** setter for OntologyURI - sets the URI of the ontology
     * @generated
     * @param v value to set into the feature 
     */
    public void setOntologyURI(String v) {
        if (OntologyAnnotation_Type.featOkTst
                && ((OntologyAnnotation_Type)jcasType).casFeat_OntologyURI == null) {
            jcasType.jcas.throwFeatMissing("OntologyURI",
                    "nl.brimetix.mymedia.uima.annotation.OntologyAnnotation");
        }
        jcasType.ll_cas.ll_setStringValue(addr,
                ((OntologyAnnotation_Type)jcasType).casFeatCode_OntologyURI, v);
    }
           
    //*--------------*
    //* Feature: ConceptName   
    
    /** getter for ConceptName - gets the concept name
     * @generated
     * @return value of the feature 
     */
    public String getConceptName() {
        if (OntologyAnnotation_Type.featOkTst
                && ((OntologyAnnotation_Type)jcasType).casFeat_ConceptName == null) {
            jcasType.jcas.throwFeatMissing("ConceptName",
                    "nl.brimetix.mymedia.uima.annotation.OntologyAnnotation");
        }
        return jcasType.ll_cas.ll_getStringValue(addr,
                ((OntologyAnnotation_Type)jcasType).casFeatCode_ConceptName);
    }

    /** setter for ConceptName - sets the concept name
     * @generated
     * @param v value to set into the feature 
     */
    public void setConceptName(String v) {
        if (OntologyAnnotation_Type.featOkTst
                && ((OntologyAnnotation_Type)jcasType).casFeat_ConceptName == null) {
            jcasType.jcas.throwFeatMissing("ConceptName", 
                    "nl.brimetix.mymedia.uima.annotation.OntologyAnnotation");
        }
        jcasType.ll_cas.ll_setStringValue(addr,
                ((OntologyAnnotation_Type)jcasType).casFeatCode_ConceptName, v);
    }
           
    //*--------------*
    //* Feature: InstanceName   
    
    /** getter for InstanceName - gets the instance name
     * @generated
     * @return value of the feature 
     */
    public String getInstanceName() {
        if (OntologyAnnotation_Type.featOkTst
                && ((OntologyAnnotation_Type)jcasType).casFeat_InstanceName == null) {
            jcasType.jcas.throwFeatMissing("InstanceName",
                    "nl.brimetix.mymedia.uima.annotation.OntologyAnnotation");
        }
        return jcasType.ll_cas.ll_getStringValue(addr,
                ((OntologyAnnotation_Type)jcasType).casFeatCode_InstanceName);
    }

    /** setter for InstanceName - sets the instance name
     * @generated
     * @param v value to set into the feature 
     */
    public void setInstanceName(String v) {
        if (OntologyAnnotation_Type.featOkTst
                && ((OntologyAnnotation_Type)jcasType).casFeat_InstanceName == null) {
            jcasType.jcas.throwFeatMissing("InstanceName",
                    "nl.brimetix.mymedia.uima.annotation.OntologyAnnotation");
        }
        jcasType.ll_cas.ll_setStringValue(addr,
                ((OntologyAnnotation_Type)jcasType).casFeatCode_InstanceName, v);
    }
}
