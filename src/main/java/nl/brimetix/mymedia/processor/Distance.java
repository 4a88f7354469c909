/*
 * Holds two counts for one subject: neighbours that are also text terms, and all ontology
 * neighbours found.
 */
package nl.brimetix.mymedia.processor;

public class Distance {

   private int textRel;
   private int ontRel;

   public Distance(int textRel, int ontRel) {
      this.textRel = textRel;
      this.ontRel = ontRel;
   }

   public int getTextRel() {
      return textRel;
   }

   public void setTextRel(int textRel) {
      this.textRel = textRel;
   }

   public int getOntRel() {
      return ontRel;
   }

   public void setOntRel(int ontRel) {
      this.ontRel = ontRel;
   }
}
