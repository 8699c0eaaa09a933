/*
 * Removes one group place, given by the id parameter, and returns to its group's detail; write
 * rights on st are required, and an id with no matching place yields badUriMV.
 */
package cz.dalrotia.dorsavo.s3.st.controller.skupina;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.st.controller.StAbstractController;
import cz.dalrotia.dorsavo.s3.st.entity.StSkupinaMisto;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

public class StSkupinaMistoDeleteController extends StAbstractController {
    @Override
    protected ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
        if (!hasRightsWrite(request, "st")) {
            return noRightsMV;
        }
        UserContainer user = getUserContainer(request);
        Long id = StrConvert.toLong(request.getParameter("id"));
        StSkupinaMisto s = stService.findStSkupinaMistoById(id);
        if (s != null) {
            // The owning group's id is captured before removal, so the redirect can still point to
            // that group afterwards.
            Long sid = s.getStSkupina().getId();
            stService.removeStSkupinaMisto(id);
            user.addInfo("msg.removed");
            return new ModelAndView("redirect:stskupinadetail.html?id="+sid);
        }
        return  badUriMV;
    }
}
