/*
 * Streams an XML file and writes synopsis text into one file per Title, as it parses. A single
 * writer is open at a time: a Title closes any open one and opens a new numbered file named after
 * the cleaned title, each following Synopsis is appended, and the end of a ProgramInformation
 * element closes the writer. A Title with no synopsis therefore still leaves an empty file.
 */
package nl.brimetix.mymedia.tvanytime;

import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class TvAnytimeSynopsisExtractor {

   private String inputFile;
   private String outputDir;

   public TvAnytimeSynopsisExtractor(String inputFile, String outputDir) {
      this.inputFile = inputFile;
      this.outputDir = outputDir;
   }

   public void run() {
      try (FileInputStream fileInputStream = new FileInputStream(inputFile)) {
         XMLInputFactory xmlInputFactory = XMLInputFactory.newInstance();
         // External entity resolution is turned off, so entity references to outside resources are
         // not loaded.
         xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
         XMLStreamReader xmlStreamReader = xmlInputFactory.createXMLStreamReader(fileInputStream);

         int code;
         int count = 0;
         String docName = null;
         String filename = null;

         FileWriter writer = null;

         while (xmlStreamReader.hasNext()) {
            code = xmlStreamReader.next();

            switch (code) {
               case XMLStreamReader.START_ELEMENT:
                  if (xmlStreamReader.getLocalName().equals("Title")) {
                     docName = xmlStreamReader.getElementText();
                     // Strips ?, backslash and slash and turns spaces into underscores, so the
                     // title is usable inside a file name.
                     docName = docName.replace("?", "");
                     docName = docName.replace("\\", "");
                     docName = docName.replace("/", "");
                     docName = docName.replace(" ", "_");
                     // The counter rises with each Title, so two programmes titled News become
                     // Synopsis_News_0.txt and Synopsis_News_1.txt.
                     filename = outputDir + "/Synopsis_" + docName + "_" + count++ + ".txt";
                     // A further Title in the same programme starts a new file.
                     if (writer != null) {
                        writer.close();
                     }
                     writer = new FileWriter(filename);
                  } else if (xmlStreamReader.getLocalName().equals("Synopsis")) {
                     // getElementText reads up to the matching end tag and throws if the Synopsis
                     // holds child elements.
                     String text = xmlStreamReader.getElementText();

                     writer.write(text);
                     // Two newlines leave a blank line between consecutive synopses in one file.
                     writer.write("\n");
                     writer.write("\n");
                  }
                  break;

               case XMLStreamReader.CHARACTERS:
                  break;

               case XMLStreamReader.END_ELEMENT:
            	   // Closing here flushes the file as soon as its programme ends.
            	   if (xmlStreamReader.getLocalName().equals("ProgramInformation")) {
                   writer.close();
            	   }
                  break;

               default:
                  break;
            }
         }
         xmlStreamReader.close();
      } catch (IOException e) {
    	  // Failures end the run. Files already closed stay.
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

       TvAnytimeSynopsisExtractor ext = new TvAnytimeSynopsisExtractor(args[0], args[1]);
       ext.run();
    }

    private static void printUsage() {
       System.out.println("Usage: java TvAnytimeSynopsisExtractor [input.xml] [output_dir]");
    }
}
