/*
 * Removes one StStandard chosen by the "id" request parameter, after the "st" rights check, then
 * redirects. The owning StSkupina id is read before removal so the redirect can return to that
 * StSkupina's detail page. If the standard was not found, the user is sent to the stskupiny list
 * instead.
 */
package cz.dalrotia.dorsavo.s3.st.controller.standard;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.st.controller.StAbstractController;
import cz.dalrotia.dorsavo.s3.st.entity.StStandard;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

public class StStandardDeleteController extends StAbstractController
{
    protected ModelAndView handleRequestInternal (HttpServletRequest request,
    		HttpServletResponse response) throws Exception
    {
        if(!hasRights(request, "st"))
        {
            return noRightsMV;
        }

        Long id = StrConvert.toLong(request.getParameter("id"));
        Long idSkupina = null;
        StStandard st = stService.findStStandardById(id);
        if(st != null)
        {
            idSkupina = st.getStSkupina().getId();
        }

        UserContainer user = getUserContainer(request);

        // removeStStandard and the "msg.removed" info run even when st is null.
        stService.removeStStandard(id);
        user.addInfo("msg.removed");

        if(st != null)
        {
            // StStandardDetailController.formBackingObject reads and clears this flag, and reuses
            // the user's last StStandardDTO while it is set.
            request.getSession().setAttribute("ststandardrem", true);
            return new ModelAndView("redirect:ststandarddetail.html?id=" + idSkupina);
        }
        else
        {
            return new ModelAndView("redirect:stskupiny.html");
        }
    }
}
