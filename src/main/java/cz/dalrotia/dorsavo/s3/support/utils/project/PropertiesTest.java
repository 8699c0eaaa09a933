/*
 * Reports which keys of each listed properties file occur nowhere in the project's source and web
 * trees. main loads each file with getProperties and passes its keys to isPropertyInDirs, which
 * walks every root through the recursive isPropertyInDir. At each regular file, isPropertyInFile
 * removes the keys found in that file's text. The list of unfound keys is replaced by each call's
 * result, so it only shrinks as the walk goes on. The keys that remain are printed under the
 * file's name, followed by a blank line.
 */
package cz.dalrotia.dorsavo.s3.support.utils.project;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.PropertyResourceBundle;

public class PropertiesTest { 
	
	public static final String path = "G:\\workarea\\e-invent\\statiis\\project\\";
	public static final String propertiesPath = "conf\\messages\\";
		
	/**
	 * Roots are searched in order, and each must exist; otherwise a FileNotFoundException ends the
	 * search for the current properties file.
	 */
	public static final List<String> dirs =									
			Arrays.asList(
					path + "src", 
					path + "web");
	
	/**
	 * Entries are matched by exact absolute path, so only an entry at exactly this path, together
	 * with everything below it, is skipped.
	 */
	public static final List<String> exclude = 
			Arrays.asList(
					path + "web\\WEB-INF\\classes");
	
	public static final List<String> properties = 
			Arrays.asList(
					"textResources.properties", 
					"exceptions.properties",
					"system.properties");
	
	/**
	 * A missing file throws from the stream constructor before the try is entered; a file that
	 * fails to load is reported and gives null.
	 */
	public static PropertyResourceBundle getProperties(String file) throws FileNotFoundException {
		
		InputStream is = new BufferedInputStream(new FileInputStream(file));
		
		try {
			return new PropertyResourceBundle(is);
		} catch(Exception e) {
			System.out.println("exception: " + e.getMessage());
		}finally{
			try {
				is.close();
			} catch (Exception e2) {
			}
		}
		
		return null;
	}

	public static List<String> isPropertyInFile(List<String> keys, File file) throws IOException {
		
		// This is a copy, so the caller's list is left unchanged; a null file returns every key.
		List<String> notused = new ArrayList<String>(keys);
		
		if(file != null) {
			
			BufferedReader br = new BufferedReader(new FileReader(file));
			StringBuffer sb = new StringBuffer();
			
			String line;			
			try {
				// Lines are joined without separators, and a key counts as used if it occurs
				// anywhere in the text as a substring.
				while((line=br.readLine())!=null) 
					sb.append(line);
			} finally {
				br.close();
			}
			
			for(String key : keys) {				
				if(sb.indexOf(key) >= 0)
					notused.remove(key);
			}
		}	
			
		return notused;
	}
	
	public static List<String> isPropertyInDirs(Enumeration<String> keys, List<String> dirs) throws IOException {
		
		List<String> notused = Collections.list(keys);
		
		for(String dir : dirs) {
			File dirf = new File(dir);

			if(!dirf.exists())
				throw new FileNotFoundException("Soubor neexistuje: "+dir);
			
			notused = isPropertyInDir(notused, new File(dir));			
		}
		
		return notused;
	}

	
	public static List<String> isPropertyInDir(List<String> keys, File file) throws IOException{
		
		List<String> notused = new ArrayList<String>(keys);
		
		// A null, missing or excluded entry returns the incoming keys unchanged.
		if (file == null || !file.exists() || exclude.contains(file.getAbsolutePath())) {}
		
		else if (file.isDirectory()) {		    
		    
			for (File f : file.listFiles()) {
		        notused = isPropertyInDir(notused, f);
		    }
		    
		} else if (file.isFile()) {
			notused = isPropertyInFile(keys, file);
		}
		  		
		return notused;
	}
	
	public static void main(String[] args) {
		
		for(String file : properties) {
			try {
				PropertyResourceBundle prop = getProperties(path + propertiesPath + file);				
				if(prop != null) {
					System.out.println(file);
					for(String key : isPropertyInDirs(prop.getKeys(), dirs)) 
						System.out.println(key);
					System.out.println("");
				}				
			} catch (FileNotFoundException e) {
				System.out.printf("Soubor nenalezen: %s.\n", file);
			} catch (IOException e) {
				e.printStackTrace();				
			}
		}
	}
}
