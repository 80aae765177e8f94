import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class Disk 
{
   private File outfile;
   public PrintWriter out;
   private File infile;
   private BufferedReader in;
 
   /**
    * io "out" opens the file for writing and replaces its contents. "in" opens it for reading, and
    * any other value opens nothing. On failure only a message is printed and the stream stays
    * null.
    */
   public Disk(String filename, String io)
   {
   
      if (io.equals("out"))
      {
         outfile = new File(filename);
        
           try 
            {
               out = new PrintWriter(new FileWriter(outfile));
            }
           catch (Exception e1)
            {
               System.out.println("Disk Constructor: Error");
            }
            
         
 
      }
      
      if (io.equals("in"))
      {
         infile = new File(filename);
         
            try 
            {   
               in = new BufferedReader(new FileReader(infile));
            }
            catch (Exception e2)
            {
               System.out.println(filename + " not found"); 
            }
            
       
        
          
      }     
   
   }
   
   /**
    * Returns the next line, or null at end of file or after a read error. Needs a Disk built with
    * "in". The file is closed when its end is read.
    */
   public String readLine()
   {
      String line = null;
      
      try
      {
         line = in.readLine();
         if (line == null) in.close();
      }
      catch (IOException e)
      {
         System.out.println("input line not valid");
      }
      
      return line;
        
   }

   
}
