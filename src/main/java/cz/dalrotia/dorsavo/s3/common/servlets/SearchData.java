package cz.dalrotia.dorsavo.s3.common.servlets;

import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.common.service.JdoService;
import cz.dalrotia.dorsavo.s3.support.servlets.BaseServlet;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.hibernate.criterion.Order;
import org.springframework.util.StringUtils;

/**
 * Vyhledavani hledaniho textu
 * 		- "type" - parametr vybiraji cislovniky v ktermch se ma vzhledavat
 * 			- jednotlive cislovniky hodnotami podle jejich typu jsou oddeleny carkou
 * 			- "all" - vyhledava se ve vsech cislovnicich
 * 		- "term" - hledany text
 * JSON struktura
	aktivni: false  //prvek v ciselniku je plati nebo ne 
	oznaceni: "26/7" //oznaceni prvku
	popis: "Garantovaný datový pomocí paketů (portů) IPv4 - Archivní data" //popis prvku
 *
 */
public class SearchData extends BaseServlet {
    /**
     * Upper limit on the number of items returned, applied after the query.
     */
    private static final int maxResults = 10;
    
    public void doGet( HttpServletRequest request, HttpServletResponse response )
	    throws IOException, ServletException {
	String tableType = request.getParameter("type");
	String search = request.getParameter("term");
	// onlyActual stays null when the parameter is missing or blank, so no validity filter is
	// passed instead of false. "true" in any letter case gives true, and any other text gives
	// false.
	Boolean onlyActual = StringUtils.hasText( request.getParameter("onlyActual") ) 
		? Boolean.parseBoolean(request.getParameter("onlyActual")) : null;
	if (StringUtils.hasLength(tableType) && StringUtils.hasLength(search)) {
	    JdoService jdoService =( JdoService ) getAppContext().getBean( "jdoService" );
	    
	    List<Long> lids = new ArrayList<Long>();
	    // "all" takes every item type id from the service. Otherwise the list is split on commas
	    // and non-numeric parts are dropped, so "3,x,7" gives [3, 7].
	    if( tableType.equals( "all" )){
	        lids = jdoService.findAllJdoItemTypLong();
	    } else {
	        for( String s : tableType.split( "," ) ) {
	            if( StrConvert.toLong(s) != null ) {
	                lids.add( StrConvert.toLong(s) );
	            }
	        }
	    }
	    
	    // With no usable type id, no query runs and nothing is written.
	    if( lids.size() >0 ) {
    	    List<JdoItem> data = jdoService.findAllJdoItemByOznaceniPopisLike( 
    	    		search, 
    	    		Order.asc("uz.oznaceni"), 
    	    		onlyActual,
    	    		lids.toArray( new Long[lids.size()] ));
    	    if (data != null) {
    	    	// Truncation happens before the split into valid and invalid items, so only the
    	    	// first 10 by uz.oznaceni are sorted into the two groups.
    	    	if (data.size() > maxResults) {
    	    		data = data.subList(0, maxResults);
    	    	}
    		JSONArray results = new JSONArray(); 		// pole normalnich vysledku
    		JSONArray resultsInactive = new JSONArray(); 	// pole neplatnych vysledku
    	    	for (JdoItem item : data) {
    		    JSONObject jJ = new JSONObject();
    		    jJ.put("oznaceni", item.getOznaceni());
    		    jJ.put("popis", item.getPopis());
    		    jJ.put("aktivni", item.isActual());
    		    if (item.isActual()) {
    			results.add(jJ);
    		    } else {
    			resultsInactive.add(jJ);
    		    }
    	    	}
        		//koncove radim pole nejprve platnych a potom neplatnych vysledku
    		results.addAll(resultsInactive);
    		// Valid items come first, then invalid ones, all in a single array.
    		response.getWriter().print( results );
    	    }
	    }
	}
    }

    public void doPost( HttpServletRequest request, HttpServletResponse response )
	    throws IOException, ServletException {
		doGet( request, response );
    }

}
