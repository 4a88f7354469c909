package nl.brimetix.mymedia.analysis.infgain;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A basic implementation of a sparse vector using the java.util.HashMap class.
 * If elements with value 0 are not stored, the vector represents a sparse vector. 
 *  
 */
public class SparseVector<K extends Number> implements Serializable {
	
	private static final long serialVersionUID = -1767222368029239345L;
	/**
	 * Highest position ever set, not the number of stored values. It never shrinks, even when
	 * positiveDiff removes entries, and negative positions leave it at 0.
	 */
	private int size = 0;
	// HashMap containing the elements of this SparseVector. Integer => Position in this SparseVector<K>, K => value (count) for this position
	private HashMap<Integer,K> data = new HashMap<Integer,K> (8, 0.75F);

	
	

	/**
	 * @return the highest position that has been set in this vector.
	 */
	public int getSize() {
		return size;
	}

	/**
	 * @return the current number of elements in the hashmap.
	 */
	public int getNrOfNonZeroValues() {
		return data.size();
	}

	
	
	
	/**
	 * Inserts a new value into the SparseVector<K>.
	 * @param position
	 * @param value
	 * @return always true.
	 */
	public boolean setAt(int position, K value) {
		
		boolean added = true;
		
		// Replaces any earlier value at this position. A stored 0 still counts in
		// getNrOfNonZeroValues.
		data.put(position, value);
		
		if ( position > size ) {
			size = position;
		}
		
		return added;
		
	}

	/**
	 * Gets the value which is stored at the given position.
	 * @param position
	 * @return the value at the given position, or 0 if none is stored
	 */
	public Float getFloatAt(int position) {
		
		
		// Only valid when the stored values are Float.
		Float rc = (Float) data.get(position);
		if(rc == null) {
			rc = new Float(0);
		}
		
		return rc;
	}

	
	/**
	 * Gets the value which is stored at the given position.
	 * @param position
	 * @return the value at the given position, or 0 if none is stored
	 */
	public Integer getIntegerAt(int position) {
		
		// Only valid when the stored values are Integer.
		K number = data.get(position);
		Integer rc;
		
		if(number == null) {
			rc = new Integer(0);
		}
		else {
			rc = (Integer) (Object) number;
		}
		
		return rc;
	}

	
	/**
	 * adds the value a to the number currently associated with position
	 * in this sparse vector. Values are automatically converted to their
	 * "float" form
	 * @param position
	 * @param a
	 * @return the new value at the positions position
	 */
	public Float addTo(int position, Float a) {
		
		Float value = (Float) data.get(position);
		
		if(value == null) {
			// An absent position counts as 0, so the first add stores a itself.
			value = a;	
		}
		else {
			// Example: 2.5 stored plus 1.5 stores and returns 4.0.
			float temp = value.floatValue() + a.floatValue();
			value = new Float(temp);
		}
		
		data.put(position, (K)(Object) value);
		
		if ( position > size ) {
			size = position;
		}
		
		return value;
		
		
	}
	
	
	/**
	 * adds the value a to the number currently associated with position
	 * in this sparse vector. Values are automatically converted to their
	 * "Integer" form
	 * @param position
	 * @param a
	 * @return the new value at the positions position
	 */
	public Integer addTo(int position, Integer a) {
		
		Integer value = (Integer) data.get(position);
		
		if(value == null) {
			value = a;	
		}
		else {
			int temp = value.intValue() + a.intValue();
			value = new Integer(temp);
		}
		
		data.put(position, (K)(Object) value);
		
		if ( position > size ) {
			size = position;
		}
		
		return value;
		
		
	}

	
	/**
	 * Gets an iterator over this the keys of the Integers in this SparseVector.
	 * The keys are iterated in no specific order.
	 * @return an Iterator over this the keys of the Integers in this SparseVector in no specific order.
	 */
	public Iterator<Integer> getKeyIterator() {
		
		return data.keySet().iterator();
	}

	
	/**
	 * Divides each element in the SparseVector by the provided integer
	 */
	public void divideElementsBy(int fraction) {
		
		for(Map.Entry<Integer, K> e : data.entrySet()) {
			
			// Values become Float whatever K was, so read them back with getFloatAt. The division
			// is in double, so 3 / 4 gives 0.75, and dividing by 0 gives Infinity or NaN rather
			// than an exception.
			Float val = new Float(e.getValue().doubleValue() / fraction);
			// setValue during entrySet iteration is allowed because it does not change the map's
			// structure.
			e.setValue((K)(Object)val);
			
		}
		
	}
	
	/**
	 * Divides each element in the SparseVector by the provided float
	 */
	public void divideElementsBy(float fraction) {
		
		for(Map.Entry<Integer, K> e : data.entrySet()) {
			
			Float val = new Float(e.getValue().doubleValue() / fraction);
			e.setValue((K)(Object)val);
			
		}
		
	}
	
	
	/**
	 * Compares the current SparseVector with values taken from the provided SparseVector (e.g., a probability distribution).
	 * Elements whose difference with the provided vector is not positive are removed;
	 * the remaining elements are divided by the sum of the positive differences.
	 */
	public void positiveDiff(SparseVector<Float> distr) {
		
		Iterator<Map.Entry<Integer, K>> it = data.entrySet().iterator();
		float sum = 0;
		
		while(it.hasNext()) {
			
			Map.Entry<Integer, K> e = it.next();
			
			// A position absent from distr counts as 0, so the difference is the full value.
			Float val = new Float(e.getValue().doubleValue() - distr.getFloatAt(e.getKey()));
			
			if(val > 0) {
				e.setValue((K)(Object)val);
				sum += val;
			}
			else {
				// Removing through the iterator keeps the loop valid, where data.remove would end
				// it with a ConcurrentModificationException.
				it.remove();
			}
			
		}
		
		// normalize the resulting values
		if(sum > 0) {
			// Example: differences 0.3 and 0.1 become 0.75 and 0.25. If no difference is positive,
			// the vector ends empty and nothing is divided.
			divideElementsBy(sum);
		}
		
	}


	
	
	
}
