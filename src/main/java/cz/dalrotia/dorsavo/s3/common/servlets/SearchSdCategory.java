/*
 * Answers an autocomplete lookup of categories by name. The "term" parameter goes to
 * findSdCategoriesByName on the saService bean, and at most the first ten matches are printed as a
 * JSON array. Each entry holds the category id under "oznaceni" and its name under "popis". An
 * empty or missing term, or no matches, leaves the response body empty, and POST is handled the
 * same way as GET.
 */
package cz.dalrotia.dorsavo.s3.common.servlets;

import cz.dalrotia.dorsavo.s3.sa.entity.SdCategory;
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
 * Vyhledavani hledaneho textu v kategoriich podle nazvu
 * 
 * JSON struktura
	oznaceni: id kategorie
	popis: nazev kategorie
 *
 */
public class SearchSdCategory extends BaseServlet {
    
    public void doGet( HttpServletRequest request, HttpServletResponse response )
	    throws IOException, ServletException {

	String search = request.getParameter("term");
	if (StringUtils.hasLength(search))  {
	    
	    SaService saService = (SaService)getAppContext().getBean( "saService" );
	    List<SdCategory> categories = saService.findSdCategoriesByName(search);
    	    if (!CollectionUtils.isEmpty(categories)) {
    		// Truncation keeps the order the service returned. With 25 matches, subList(0, 10)
    		// keeps items 0 through 9 and drops the rest.
    		if (categories.size() > 10) {
    		    categories = categories.subList(0, 10);
    		}
    		JSONArray resultObjects = new JSONArray();
    		for ( SdCategory category : categories)  {
    		    JSONObject jJ = new JSONObject();
    		    jJ.put("oznaceni", category.getId());
    		    jJ.put("popis", category.getName());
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
