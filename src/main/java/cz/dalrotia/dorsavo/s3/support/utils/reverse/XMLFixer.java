package cz.dalrotia.dorsavo.s3.support.utils.reverse;

import java.io.File;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Rewrites every 'generator' in the given mapping files
 * to a 'sequence' generator whose sequence name is
 * the table name followed by '_SEQ'.
 */
public class XMLFixer {

	/**
	 * Each argument is a mapping file path, and each file is overwritten in place. The first
	 * exception stops all remaining files.
	 */
	public static void main(String[] args) {

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		try {
			DocumentBuilder db = dbf.newDocumentBuilder();
			TransformerFactory transformerFactory = TransformerFactory.newInstance();
			Transformer transformer = transformerFactory.newTransformer();

			for (String fileName : args) {
				System.out.print("Processing " + fileName + ": ");
				Document xmlDoc = db.parse(new File(fileName));
				
				// Changing attribute 'class' to 'sequence'
				NodeList idGeneratorNodes = xmlDoc.getElementsByTagName("generator");
				System.out.print(idGeneratorNodes.getLength()+" node(s)...");
				// The NodeList is live, but the loop adds only "param" elements, so the generator
				// count stays fixed while iterating.
				for (int i = 0; i < idGeneratorNodes.getLength(); i++) {
				 Element idElement = (Element) idGeneratorNodes.item(i);
				 	// Setting 'sequence' as class
					idElement.setAttribute("class", "sequence");		
					// creating new 'param' tag representing sequence
					Element param = xmlDoc.createElement("param");
					// appending param as child of generator tag
					idElement.appendChild(param);
					// Setting 'sequence' name
					param.setAttribute("name", "sequence");
					
					// extracting table name from the generator's grandparent element
					Element clazz = (Element)idElement.getParentNode().getParentNode();
					// The table attribute is read from the element two levels above the generator,
					// so the nesting must stay element, then id, then generator.
					String sequenceName = clazz.getAttribute("table");
					sequenceName += "_SEQ";
					// writing sequence name in param tag.
					param.appendChild(xmlDoc.createTextNode(sequenceName));
				}
								
				DOMSource source = new DOMSource(xmlDoc);
				// The same Transformer serves every file, and its output replaces the source file.
				StreamResult result = new StreamResult(new File(fileName));
				transformer.transform(source, result);
				System.out.println("done");
			}
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("ERROR!");
		}

	}

}
