package nl.brimetix.mymedia.uima.annotation;

import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.JCasRegistry;
import org.apache.uima.jcas.cas.TOP_Type;
import org.apache.uima.jcas.tcas.Annotation;

/**
 * Annotation indicating the details of an entity found
 * in a UIMA document
 */
public class PersonAnnotation extends Annotation 
{
    /** 
     * @generated register the type in the JCasRegistry
     */
    public final static int typeIndexID = JCasRegistry.register(PersonAnnotation.class);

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
    protected PersonAnnotation() {/* intentionally empty block */}

    /** 
     * Internal - constructor used by generator 
     * 
     * @generated
     */
    public PersonAnnotation(int addr, TOP_Type type) {
        super(addr, type);
        readObject();
    }

    /** 
     * @generated
     */
    public PersonAnnotation(JCas jcas) {
        super(jcas);
        readObject();   
    }

    /** 
     * @generated
     */
    public PersonAnnotation(JCas jcas, int begin, int end) {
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
}
