/*
 * Detaches an external profession, given by the string id parameter, from its group and returns to
 * that group's detail; write rights on st are required.
 */
package cz.dalrotia.dorsavo.s3.st.controller.skupina;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.st.controller.StAbstractController;
import cz.dalrotia.dorsavo.s3.st.entity.ProfeseExt;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

public class StSkupinaProfeseExtDeleteController extends StAbstractController {
    @Override
    protected ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
        if (!hasRightsWrite(request, "st")) {
            return noRightsMV;
        }
        UserContainer user = getUserContainer(request);
        String id = request.getParameter("id");
        ProfeseExt profeseExt = stService.findProfeseExtById(id);
        // An unknown profession, or one with no group, yields badUriMV. The group id is read
        // before removal so the redirect still has it.
        if (profeseExt != null && profeseExt.getSkupina() != null) {
            Long sid = profeseExt.getSkupina().getId();
            stService.removeStSkupinaProfeseExt(profeseExt.getIdProfeseExt());
            user.addInfo("msg.removed");
            return new ModelAndView("redirect:stskupinadetail.html?id=" + sid);
        }
        return  badUriMV;
    }
}
