/*
 * Adds a place definition to a group from the sid, idU and idP request parameters, then redirects
 * to the group's detail; write rights on st are required. When sid is given and hasDefinice
 * reports the combination as already defined, nothing is saved and an error message is queued.
 * Otherwise saveStSkupinaMisto is called, and a null result gives an error message and badUriMV.
 */
package cz.dalrotia.dorsavo.s3.st.controller.skupina;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.st.controller.StAbstractController;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

public class StSkupinaMistoAddController extends StAbstractController {

    @Override
    protected ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
        if (!hasRightsWrite(request, "st")) {
            return noRightsMV;
        }
        UserContainer user = getUserContainer(request);
        Long sid = StrConvert.toLong(request.getParameter("sid"));
        Long idU = StrConvert.toLong(request.getParameter("idU"));
        Long idP = StrConvert.toLong(request.getParameter("idP"));

        // With a null sid the duplicate check is skipped and saving is attempted directly.
        if (sid != null && stService.hasDefinice(sid, idU, idP)) {
            user.addError("st.skupina.jizDefinovano");
            return new ModelAndView("redirect:stskupinadetail.html?id="+sid);

        } else if (stService.saveStSkupinaMisto(sid, idU, idP, user.getUser().getUserName()) != null) {
            user.addInfo("msg.added");
            return new ModelAndView("redirect:stskupinadetail.html?id="+sid);

        } else {
            user.addError("msg.added.error");
            return badUriMV;
        }
    }
}
