/*
 * Returns one level of an item tree as JSON. The "root" parameter names the parent item by jid, or
 * the word "source" selects the item returned by findJdoItemTopUtvar. The parent's children are
 * filtered by the type list in the user's SearchDTO. Each child is then queried again with the
 * same filter, only to set "hasChildren". Nothing is printed when no jid results or no item is
 * found for it.
 */
package cz.dalrotia.dorsavo.s3.common.servlets;

import cz.dalrotia.dorsavo.s3.common.dto.SearchDTO;
import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.common.service.JdoService;
import cz.dalrotia.dorsavo.s3.support.servlets.BaseServlet;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StringsUtils;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/*
 * JSON struktura
 * 	id: 987363 	// jid prvku 
 * 	text: "Djndjbz"	// zobrazovany text
 * 	hasChildren: true  	// ma prvek jeste nejake podrizene
 * 	expanded: false, 	//zda chci aby prvek byl rozbaleny a zobrazil své podrizene
 * 	zkr: "C"  	// zkratka typu  
 * 	zkrNazev: "Prvek ciselniku"  	// název typu  
 * 	classes: "org", 		//pripade string pole tridy pouzite k formatovani
 * * */
public class SearchStrom extends BaseServlet {

    public void doGet( HttpServletRequest request, HttpServletResponse response )
	    throws IOException, ServletException {
        response.setContentType( "text/plain;charset=UTF-8" );
	// When root is "source" and a top item exists, this parsed value is overwritten below.
	// Otherwise whatever toLong returns is used as the jid.
	Long jid = StrConvert.toLong( request.getParameter("root") );
	JdoService jdoService = (JdoService)getAppContext().getBean( "jdoService" );
	
	if( "source".equals( request.getParameter("root") )){
	    JdoItem top = jdoService.findJdoItemTopUtvar();
	    if( top != null ) {
	        jid = top.getJid();
	    }
	}  

	if( jid != null ) {
	    JdoItem jdo = jdoService.findJdoItemByIdInit(  jid );
	    
	    
	    if( jdo != null ) {
	        SearchDTO dto = getUserContainer( request ).getSearch();
	        List<JdoItem> l = jdoService.findAllJdoItemsChildrenByJidForTree(
	                jdo, dto.getTyps() );

    	    JSONArray resultObjects = new JSONArray();
    	    for( JdoItem i : l ) {
    	        // This second lookup runs once per child, so a level with n children costs n+1
    	        // child queries.
    	        List<JdoItem> chl = jdoService.findAllJdoItemsChildrenByJidForTree(
    	                i, dto.getTyps() );
    	        
    	        JSONObject jJ = new JSONObject();
    	        jJ.put("id", i.getJid());
    	        // The label falls back to oznaceni when popis is empty.
    	        jJ.put("text", StringsUtils.isEmpty( i.getPopis() ) ? i.getOznaceni() : i.getPopis() );
    	        jJ.put("hasChildren", !chl.isEmpty() );
            jJ.put("expanded", false);
            // classes joins two tokens with a space: status 1 adds "bold", and type abbreviation
            // "O" adds "org". For example, status 1 with type "O" gives "bold org", while neither
            // gives a lone " ".
            jJ.put("classes", (i.getStatus() == 1 ? "bold" : "") + " " + (i.getJdoItemTyp().getZkr().equals( "O" ) ? "org" : "" ));
            jJ.put("zkr", i.getJdoItemTyp().getZkr() );
            jJ.put("zkrNazev", i.getJdoItemTyp().getNazev() );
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
