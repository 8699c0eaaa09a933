/*
 * Links an external profession, given by the string id parameter, to the group given by sid, then
 * returns to the group detail; write rights on st are required. The link is made only when both
 * are found and the group's externi flag is TRUE. Otherwise an error message is queued and
 * badUriMV is returned.
 */
package cz.dalrotia.dorsavo.s3.st.controller.skupina;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.st.controller.StAbstractController;
import cz.dalrotia.dorsavo.s3.st.entity.ProfeseExt;
import cz.dalrotia.dorsavo.s3.st.entity.StSkupina;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

public class StSkupinaProfeseExtAddController extends StAbstractController {

    @Override
    protected ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
        if (!hasRightsWrite(request, "st")) {
            return noRightsMV;
        }
        UserContainer user = getUserContainer(request);
        Long sid = StrConvert.toLong(request.getParameter("sid"));
        String id = request.getParameter("id");
        StSkupina skupina = stService.findStSkupinaById(sid);
        ProfeseExt profeseExt = stService.findProfeseExtById(id);

        //profesi lze pridat jen do externi skupiny
        if (skupina != null && profeseExt != null && (skupina == null || Boolean.TRUE.equals(skupina.getExterni()))) {
            // The same-group check must come before the general one, since both match a profession
            // that already has a group. A profession already in this group reports jizDefinovano,
            // one in another group reports maSkupinu, and in both cases nothing is changed.
            if (profeseExt.getSkupina() != null && profeseExt.getSkupina().getId().equals(skupina.getId())) {
                user.addError("st.skupina.jizDefinovano");
                return new ModelAndView("redirect:stskupinadetail.html?id="+sid);
            }
            if (profeseExt.getSkupina() != null) {
                user.addError("st.skupina.profeseExt.maSkupinu");
                return new ModelAndView("redirect:stskupinadetail.html?id="+sid);
            }

            stService.saveStSkupinaProfeseExt(skupina.getId(), profeseExt.getIdProfeseExt());
            user.addInfo("msg.added");
            return new ModelAndView("redirect:stskupinadetail.html?id="+sid);

        } else {
            user.addError("msg.added.error");
            return badUriMV;
        }
    }
}
