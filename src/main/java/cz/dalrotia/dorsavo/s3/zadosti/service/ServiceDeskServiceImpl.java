/*
 * Submits a request to a ServiceDesk SOAP web service and turns the reply into a
 * ServiceDeskRequestResultDTO. makeSdRequest builds a fresh port, points it at the test or
 * production endpoint according to the testInstance database property, and attaches
 * SecurityHandler, which writes a WS-Security username and password header into each outbound
 * message. populateSdRequest copies the DTO into the WS request and maps usernames to S3 user IDs
 * through getUserIdFromUsername. An unknown username ends the call with a failure result. The web
 * service is called only on Oracle databases, and any failure of the call is logged and returned
 * as an unsuccessful result rather than thrown.
 */
package cz.dalrotia.dorsavo.s3.zadosti.service;

import cz.dalrotia.dorsavo.s3.common.service.NastaveniService;
import cz.dalrotia.dorsavo.s3.common.utils.BaseMethods;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.sa.entity.CduUzivatel;
import cz.dalrotia.dorsavo.s3.st.dao.CduUzivatelDAO;
import cz.dalrotia.dorsavo.s3.support.dao.SupportedDB;
import cz.dalrotia.dorsavo.s3.zadosti.dto.ServiceDeskRequestDTO;
import cz.dalrotia.dorsavo.s3.zadosti.dto.ServiceDeskRequestResultDTO;
import cz.dalrotia.dorsavo.s3.zadosti.service.ws.SdMakeRequestRequest;
import cz.dalrotia.dorsavo.s3.zadosti.service.ws.SdMakeRequestResponse;
import cz.dalrotia.dorsavo.s3.zadosti.service.ws.ServicedeskPort;
import cz.dalrotia.dorsavo.s3.zadosti.service.ws.ServicedeskPortService;
import cz.dalrotia.dorsavo.s3.zadosti.service.ws.Users;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.soap.Detail;
import javax.xml.soap.DetailEntry;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPFault;
import javax.xml.soap.SOAPHeader;
import javax.xml.ws.Binding;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.handler.Handler;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;
import javax.xml.ws.soap.SOAPFaultException;

import org.apache.commons.lang.ObjectUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Spring wraps each public method in a transaction, so the DAO lookups made while filling the
 * request run inside it.
 */
@Transactional
public class ServiceDeskServiceImpl implements ServiceDeskService {

	/**
	 * Logovaci objekt.
	 */
	private static final Logger log = Logger.getLogger(ServiceDeskServiceImpl.class);

	private static final String SD_WSDL_URL_PRODUCTION = "http://servicedesk.example/sd/sdws/servicedesk.wsdl";

	private static final String SD_WSDL_URL_TEST = "http://servicedesk-test.example/sd/sdws/servicedesk.wsdl";

	private static final String SD_WS_ENDPOINT_URL_PRODUCTION = "http://servicedesk.example/sd/sdws/";
	
	private static final String SD_WS_ENDPOINT_URL_TEST = "http://servicedesk-test.example/sd/sdws/";
		
	/**
	 * Written as the UsernameToken Username by SecurityHandler on every outbound message.
	 */
	private static final String SD_WS_USERNAME = "<SD_WS_USERNAME>";

	private static final String SD_WS_PASSWORD = "<SD_WS_PASSWORD>";
	
	/**
	 * Resolves usernames to user entities, whose IDs are sent to ServiceDesk.
	 */
	private CduUzivatelDAO cduUzivatelDAO;
	private NastaveniService nastaveniService;

	@Override
	public ServiceDeskRequestResultDTO makeSdRequest(ServiceDeskRequestDTO request) {
		// A new service and port are created on every call, so the endpoint and handler set below
		// apply only to this invocation.
		ServicedeskPortService sps = new ServicedeskPortService();
		ServicedeskPort sp = sps.getServicedeskPortSoap11();
	
		//nastaveni endpointu
		String endpointUrl;
		// Boolean.parseBoolean returns false for null or any text other than "true"
		// (case-insensitive), so a missing property selects production.
		if (Boolean.parseBoolean(PropertiesFactory.getDB("testInstance"))) {
			endpointUrl = SD_WS_ENDPOINT_URL_TEST;
		} else {
			endpointUrl = SD_WS_ENDPOINT_URL_PRODUCTION;
		}
	    BindingProvider bp = (BindingProvider) sp;
	    // Overrides the address taken from the WSDL, so the request goes to the chosen endpoint.
	    bp.getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, endpointUrl);
	    bp.getRequestContext().put( BindingProvider.ENDPOINT_ADDRESS_PROPERTY, endpointUrl);
	    
	    //nastaveni security handleru
	    Binding binding = bp.getBinding();
	    // In JAX-WS, getHandlerChain returns a copy, so the added handler takes effect only
	    // through setHandlerChain below.
	    @SuppressWarnings("unchecked")
	    List<Handler> handlerList = binding.getHandlerChain();
	    if (handlerList == null) {
	    	handlerList = new ArrayList<Handler>();
	    }
	    handlerList.add(new SecurityHandler());
	    binding.setHandlerChain(handlerList);
	    
	    //vytvoreni WS requestu
	    SdMakeRequestRequest sdRequest = new SdMakeRequestRequest();
        //naplneni requestu dle WSDL
        try { 
			// Population runs before the database check, so unknown usernames are reported even
			// when the service is not called. The partly filled request is then discarded.
			populateSdRequest(request, sdRequest);
		} catch (UsernameNotFoundException e) {
			return new ServiceDeskRequestResultDTO(null, false, PropertiesFactory.getText(
					"zadosti.servicedesk.error.username.not.found", e.getUsername()));
		}
        //mimo Oracle se SD nevola, vraci se pevny uspesny vysledek
        if (!BaseMethods.getDB().equals(SupportedDB.ORACLE)){
        	
        	return new ServiceDeskRequestResultDTO("153", true, null);
        }
        
		SdMakeRequestResponse response;
		// The generated port reports service faults as SOAPFaultException, a runtime exception,
		// which is why Exception is caught here.
		try {
        	response = sp.sdMakeRequest(sdRequest);
        } catch (Exception e) {
        	log.error("Chyba pri volani SD WS", e);
        	// For SOAP faults, the fault string and the text of each detail entry are logged. Only
        	// e.getMessage() goes back to the caller.
        	if (e instanceof SOAPFaultException) {
        		SOAPFault fault = ((SOAPFaultException) e).getFault();
        		log.error("Fault: " + fault.getFaultString());
        		log.error("Detail entries:");
        		Detail detail = fault.getDetail();
        		if (detail != null) {
        			Iterator detailEntries = detail.getDetailEntries();
        			while (detailEntries.hasNext()) {
        				DetailEntry entry = (DetailEntry) detailEntries.next();
        				log.error("    " + entry.getTextContent());
        			}
        		}
        	}
        	return new ServiceDeskRequestResultDTO(null, false, e.getMessage());
        }
        // A missing idrequest stays null instead of failing on toString. The success flag and
        // error text are passed through from the response.
        return new ServiceDeskRequestResultDTO(response.getIdrequest() == null ? null : response.getIdrequest().toString(), 
        		response.isSuccess(), response.getError());
	}
	
	/**
	 * Naplni SD request.
	 * @param request	request z APP S3
	 * @param sdRequest	request do SD
	 * @throws UsernameNotFoundException	nenalezeni usernames
	 */
	private void populateSdRequest(ServiceDeskRequestDTO request, SdMakeRequestRequest sdRequest) throws UsernameNotFoundException {
		// The customer, info and sign users are resolved by username. A blank username leaves the
		// ID null. The first unknown one throws and stops filling the request.
		sdRequest.setIdcustomer(getUserIdFromUsername(request.getZakaznikUsername()));
		// Category, solver and solver group IDs are not looked up. They are converted with
		// ObjectUtils.toString.
		sdRequest.setIdcategory(ObjectUtils.toString(request.getIdSdCategory()));
		sdRequest.setIdsolver(ObjectUtils.toString(request.getIdSdSolverUser()));
		sdRequest.setIdsolvergroup(ObjectUtils.toString(request.getIdSdSolverGroup()));
		sdRequest.setIdinfouser(getUserIdFromUsername(request.getInfoUsername()));
		sdRequest.setIdsignuser(getUserIdFromUsername(request.getZapsalUsername()));
		sdRequest.setSubject(request.getPredmet());
		sdRequest.setDescription(request.getPopis());
		sdRequest.setDescriptionchild(request.getPopisChild());
		sdRequest.setIdstatiis(request.getIdZadosti());
		sdRequest.setRequestnumber(request.getCisloZadosti());
		// A null or empty list leaves users unset. Each listed username is resolved in turn, so a
		// blank entry adds null and a duplicate is added twice.
		if (!CollectionUtils.isEmpty(request.getUsers())) {
			Users users = new Users();
			for (String username : request.getUsers()) {
				users.getIduser().add(getUserIdFromUsername(username));
			}
			sdRequest.setUsers(users);
		}
	}
	
	/**
	 * Najde ID usera podle loginu.
	 * @param username	login
	 * @return ID usera
	 * @throws UsernameNotFoundException	nenalezeno username
	 */
	private String getUserIdFromUsername(String username) throws UsernameNotFoundException {
		// hasText is false for null, "" and whitespace such as "  ", so these return null without
		// a database lookup.
		if (!StringUtils.hasText(username)) {
			return null;
		}
		CduUzivatel uzivatel = cduUzivatelDAO.getByUsername(username);
		if (uzivatel == null) {
			// Carries the username so the caller can put it into the localized error message.
			throw new UsernameNotFoundException(username);
		}
		return uzivatel.getId().toString();
	}
	
	/**
	 * Doplni DAO.
	 * @param cduUzivatelDAO DAO
	 */
	@Autowired
	public void setCduUzivatelDAO(CduUzivatelDAO cduUzivatelDAO) {
		this.cduUzivatelDAO = cduUzivatelDAO;
	}

	/**
	 * Nastavi service pro nastaveni.
	 * @param nastaveniService 	service pro nastaveni
	 */
	@Autowired
	public void setNastaveniService(NastaveniService nastaveniService) {
		this.nastaveniService = nastaveniService;
	}

	/**
	 * Adds a WS-Security UsernameToken header to outgoing SOAP messages and lets incoming ones
	 * through unchanged.
	 */
	public static final class SecurityHandler implements SOAPHandler<SOAPMessageContext> {

		@Override
		public boolean handleMessage(SOAPMessageContext msgCtx) {
			// The outbound flag is true for the request sent to ServiceDesk and false for the
			// response, so only requests get the header.
			Boolean outInd = (Boolean) msgCtx.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY);
            if (outInd){
            	// add security headers
            	try{

                	SOAPEnvelope envelope = msgCtx.getMessage().getSOAPPart().getEnvelope();
                    SOAPHeader header = envelope.getHeader();
                    // The envelope may have no header element, so one is created before the
                    // Security element is appended.
                    if (header == null){
                    	header = envelope.addHeader();
                    }

                    // The wsse prefix is bound to the OASIS WS-Security 1.0 namespace. The child
                    // elements below reuse that prefix.
                    SOAPElement security = header.addChildElement("Security", "wsse", "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd");
                    SOAPElement userToken = security.addChildElement("UsernameToken", "wsse");
                    SOAPElement userNameElement = userToken.addChildElement("Username", "wsse");
                    userNameElement.addTextNode(SD_WS_USERNAME);

                    SOAPElement passwordElement = userToken.addChildElement("Password", "wsse");
                    passwordElement.addTextNode(SD_WS_PASSWORD);
            	} catch( Exception ex) {
            		log.error("Chyba pri pridavani autentizacni hlavicky", ex);
            		// Returning false stops the remaining handler processing for this message, per
            		// JAX-WS handler rules.
            		return false;
            	}
            }
	        return true;
		}

		@Override
		public boolean handleFault(SOAPMessageContext soapMessageContext) {
	        // Returning false stops other handlers from processing the fault.
	        return false;
		}

		/**
		 * Nothing is held between messages, so there is nothing to release.
		 */
		@Override
		public void close(MessageContext messageContext) {
		}

		@Override
		public Set<QName> getHeaders() {
			// No header QNames are declared as understood by this handler.
			return null;
		}		    
	}

}
