/*
 * Answers an AJAX search for the group-place screen by rendering st-skupina-misto-ajax with the
 * findRFC2 results. The four text filters uZ, uN, pZ and pN are passed through unchanged, and the
 * typ parameter picks a numeric search type. Read rights on st are enough, and sid is only echoed
 * back to the view.
 */
package cz.dalrotia.dorsavo.s3.st.controller.skupina;

import cz.dalrotia.dorsavo.s3.st.controller.StAbstractController;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.web.servlet.ModelAndView;

public class StSkupinaMistoAjaxController extends StAbstractController {

    private static final Logger log = Logger.getLogger(StSkupinaMistoAjaxController.class);

    @Override
    protected ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
        if (!hasRights(request, "st")) {
            return noRightsMV;
        }
        ModelAndView mv = new ModelAndView("st-skupina-misto-ajax");

        String uZ = request.getParameter("uZ");
        String uN = request.getParameter("uN");
        String pZ = request.getParameter("pZ");
        String pN = request.getParameter("pN");
        
        String typ = request.getParameter("typ");        
        Long sid = StrConvert.toLong(request.getParameter("sid"));
        // typ maps to a number: findPR gives 2, findKO gives 3, and any other value, including a
        // missing one, keeps the default 1.
        Long typL = 1L;
        if ("findPR".equals(typ)) {
        	typL = 2L;
        }
        if ("findKO".equals(typ)) {
        	typL = 3L;
        }
        mv.addObject("typ", typL);
        mv.addObject("vysledek", stService.findRFC2(uZ, uN, pZ, pN, typL));
        mv.addObject("sid", sid);

        return mv;
    }
}
