/**
 * Puts the classes of this package in the sd namespace, with qualified child elements.
 */
@XmlSchema(namespace = "http://helpdesk.example/ws/schema/sd", elementFormDefault = XmlNsForm.QUALIFIED)
package cz.dalrotia.dorsavo.s3.zadosti.service.ws;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
