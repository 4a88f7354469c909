/*
 * Streams an XML file and writes the free-text reviews of each programme into its own text file.
 * While parsing it tracks the latest id, taken from a ProgramInformation or UserReview element. A
 * Title starts an empty comment list under that id and records a cleaned file name, and each
 * FreeTextReview joins the list of the current id. Only after the whole input is read is one file
 * written per id with at least one comment.
 */
package nl.brimetix.mymedia.tvanytime;

import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class TvAnytimeCommentExtractor {

   private String inputFile;
   private String outputDir;

   private Map<String, String> titles;
   private Map<String, List<String>> comments;

   public TvAnytimeCommentExtractor(String inputFile, String outputDir) {
      this.inputFile = inputFile;
      this.outputDir = outputDir;

      titles = new HashMap<String, String>();
      comments = new HashMap<String, List<String>>();
   }

   public void run() {
      try (FileInputStream fileInputStream = new FileInputStream(inputFile)) {
         XMLInputFactory xmlInputFactory = XMLInputFactory.newInstance();
         // External entity resolution is turned off, so entity references to outside resources are
         // not loaded.
         xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
         XMLStreamReader xmlStreamReader = xmlInputFactory.createXMLStreamReader(fileInputStream);

         int code;
         String docName = null;
         String id = null;

         while (xmlStreamReader.hasNext()) {
            code = xmlStreamReader.next();

            switch (code) {
               case XMLStreamReader.START_ELEMENT:
                  if (xmlStreamReader.getLocalName().equals("Title")) {
                     // getElementText reads up to the matching end tag and throws if the Title
                     // holds child elements.
                     docName = xmlStreamReader.getElementText();
                     // Strips ?, backslash and slash and turns spaces into underscores: "Is it /
                     // true?" becomes "Is_it__true".
                     docName = docName.replace("?", "");
                     docName = docName.replace("\\", "");
                     docName = docName.replace("/", "");
                     docName = docName.replace(" ", "_");

                     // A second Title under the same id replaces the name and starts an empty
                     // list, so reviews gathered before it are dropped.
                     titles.put(id, docName);
                     comments.put(id, new ArrayList<String>());
                  } else if (xmlStreamReader.getLocalName().equals("ProgramInformation")) {
                     // The first attribute is taken whatever its name, so the id must come first
                     // on the element.
                     id = xmlStreamReader.getAttributeValue(0);
                  } else if (xmlStreamReader.getLocalName().equals("UserReview")) {
                     // Reviews are filed under the UserReview's id, which must match an id whose
                     // Title came earlier in the stream.
                     id = xmlStreamReader.getAttributeValue(0);
                  }else if (xmlStreamReader.getLocalName().equals("FreeTextReview")) {
                     // add comment to comment list; reviews of a programme without a Title are skipped
                     if (comments.containsKey(id)) {
                        comments.get(id).add(xmlStreamReader.getElementText());
                     }
                  } 
                  break;

               case XMLStreamReader.CHARACTERS:
                  break;

               case XMLStreamReader.END_ELEMENT:
                  break;

               default:
                  break;
            }
         }
         xmlStreamReader.close();
         
         int count = 0;
         FileWriter writer = null;
         
         // write all comments
         for(String docId : comments.keySet()) {
        	 String title = titles.get(docId);
        	 // The counter rises for every id, even ones with no file, so numbers may have gaps,
        	 // but equal titles never share a file name.
        	 String filename = outputDir + "/Comment_" + title + "_" + count++ + ".txt";
        
        	 // Programmes without comments produce no file.
        	 if(comments.get(docId).size() > 0) {        		 
        		 // An existing file with the same name is overwritten.
        		 writer = new FileWriter(filename);
        		 
        		 for(String comment : comments.get(docId)) {
        			 writer.write(comment);
        			 writer.write("\n");
        		 }
        		 writer.close();
        	 }	 
         }
      } catch (IOException e) {
    	  // Failures end the run. Files already written stay.
    	  throw new UncheckedIOException(e);
      } catch (XMLStreamException e) {
    	   // Malformed XML ends the run as an unchecked exception.
    	   throw new RuntimeException(e);
      }
   }
   
   public static void main(String[] args)  throws Exception {
       // Fewer than two arguments print usage and exit with status 1; extra arguments are ignored.
       if(args.length < 2) {
           printUsage();
           System.exit(1);
       }

       TvAnytimeCommentExtractor ext = new TvAnytimeCommentExtractor(args[0], args[1]);
       ext.run();
    }

    private static void printUsage() {
       System.out.println("Usage: java TvAnytimeCommentExtractor [input.xml] [output_dir]");
    }
}
