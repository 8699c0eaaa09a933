/**
 * Qualifies this package's JAXB-bound types with the ticket service namespace.
 */
@XmlSchema(namespace = "http://sso.sap.dalrotia.cz/")
package cz.dalrotia.dorsavo.s3.wsdl.sap;

import javax.xml.bind.annotation.XmlSchema;
