/*
 * Removes one rights record identified by the "kdo" and "koho" ids and a "konec" date, for users
 * with admin write rights. It then returns to the rights edit page for the "jid" parameter.
 */
package cz.dalrotia.dorsavo.s3.common.controller.admin;

import cz.dalrotia.dorsavo.s3.common.entity.JdoOpravneniPK;
import cz.dalrotia.dorsavo.s3.common.service.JdoService;
import cz.dalrotia.dorsavo.s3.support.controller.BaseAbstractController;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.ServletRequestUtils;
import org.springframework.web.servlet.ModelAndView;

public class AdminRightsDeleteController extends BaseAbstractController {

    private JdoService jdoService;

    public ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
        if (!hasRightsWrite(request, "admin")) return noRightsMV;
        
        // ServletRequestUtils returns null for an absent parameter but throws for a non-numeric
        // one; the date is parsed with the yyyy-MM-dd pattern.
        Long kdo = ServletRequestUtils.getLongParameter(request, "kdo");
        Long koho = ServletRequestUtils.getLongParameter(request, "koho");
        Date konec = StrConvert.toDate(request.getParameter("konec"), "yyyy-MM-dd");
        // All three parts of the key are required. If any is missing, nothing is removed and the
        // redirect still happens.
        if (kdo != null && koho != null && konec != null) {
            getUserContainer(request).addInfo("msg.removed");
            jdoService.removeJdoOpravneni(new JdoOpravneniPK(kdo, koho, konec));
        }
        return new ModelAndView("redirect:adminrightsedit.html?jid="+request.getParameter("jid"));
    }

    public void setJdoService(JdoService jdoService) {
        this.jdoService = jdoService;
    }
}
