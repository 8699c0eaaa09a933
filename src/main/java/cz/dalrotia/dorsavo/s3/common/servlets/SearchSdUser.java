/*
 * Finds solver users that findSdUserContaining on the saService bean returns for the "term"
 * parameter. Up to ten of them are printed as a JSON array, and nothing is written for an empty
 * term or an empty result. The "byId" flag picks which fields fill each entry, and POST is routed
 * to the same handler.
 */
package cz.dalrotia.dorsavo.s3.common.servlets;

import cz.dalrotia.dorsavo.s3.sa.entity.SdSolverUser;
import cz.dalrotia.dorsavo.s3.sa.service.SaService;
import cz.dalrotia.dorsavo.s3.support.servlets.BaseServlet;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Vyhledavani hledaneho textu v resitelich:
 * 
 * JSON struktura
	oznaceni: username (pri "byId" id uzivatele)
	popis: jmeno (pri "byId" username)
	
 * */
public class SearchSdUser extends BaseServlet {
    
    public void doGet( HttpServletRequest request, HttpServletResponse response )
	    throws IOException, ServletException {

	String search = request.getParameter("term");
	// parseBoolean yields true only for "true", in any letter case. A missing parameter or any
	// other value gives false, so by default the output is username and name.
	boolean byId = Boolean.parseBoolean(request.getParameter("byId"));
	if (StringUtils.hasLength(search))  {

	    SaService saService = (SaService)getAppContext().getBean( "saService" );
	    List<SdSolverUser> users = saService.findSdUserContaining( search);

	    if (!CollectionUtils.isEmpty(users)) {
		if (users.size() > 10) {
		    users = users.subList(0, 10);
		}
		JSONArray resultObjects = new JSONArray();
		for ( SdSolverUser user : users)  {
		    JSONObject jJ = new JSONObject();
		    // With byId=true an entry is {oznaceni: id, popis: username}. Otherwise it is
		    // {oznaceni: username, popis: name}.
		    jJ.put("oznaceni", byId ? user.getId() : user.getUsername());
		    jJ.put("popis", byId ? user.getUsername() : user.getName() );
		    resultObjects.add(jJ);
		}
		response.getWriter().print(resultObjects);
	    }
	}
    }

    public void doPost( HttpServletRequest request, HttpServletResponse response )
	    throws IOException, ServletException {
	    doGet( request, response);
    }

}
