/*
 * Supplies a handler chain holding one SOAP handler that writes the header of each passing message
 * to the debug log, marked "out" or "in". The handler lets every message and fault go on and never
 * changes them.
 */
package cz.dalrotia.dorsavo.s3.wsdl.sap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.ws.handler.Handler;
import javax.xml.ws.handler.HandlerResolver;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.PortInfo;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import org.apache.log4j.Logger;


/**
 * Handler chain of the ticket service client: one handler that logs the SOAP headers of each
 * message, inbound and outbound.
 * 
 */
public class HeaderHandlerResolver implements HandlerResolver {

    @SuppressWarnings("rawtypes")
    public List<Handler> getHandlerChain(PortInfo portInfo) {
        // Each call builds a new list and a new handler, so ports never share a handler instance;
        // portInfo is not read.
        List<Handler> handlerChain = new ArrayList<Handler>();
        handlerChain.add(new HeaderHandler());
        return handlerChain;
    }

    public static class HeaderHandler implements SOAPHandler<SOAPMessageContext> {

        private static final Logger log = Logger.getLogger(HeaderHandler.class);

        public boolean handleMessage(SOAPMessageContext context) {
            try {
                // Boolean.TRUE.equals makes a missing outbound property count as "in" rather than
                // failing on unboxing.
                log.debug((Boolean.TRUE.equals(context.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY)) ? "out" : "in")
                        + " header: " + context.getMessage().getSOAPHeader());
            } catch (Exception e) {
                // If the header can't be read, the exception is only logged and the message still
                // goes on, because true is returned below.
                log.debug("SOAP header unreadable", e);
            }
            return true;
        }

        public boolean handleFault(SOAPMessageContext context) {
            return true;
        }

        public void close(MessageContext context) {
        }

        public Set<QName> getHeaders() {
            return Collections.emptySet();
        }
    }
}
