/*
 * Lists attachments for the service and application currently selected in the user's session,
 * optionally narrowed by an attachment type chosen through the type request parameter. The type
 * choice is written into the session, so it persists across later requests until changed. The page
 * also receives the map of predefined types for its select box and renders with sa-all-priloha.
 */
package cz.dalrotia.dorsavo.s3.sa.controller;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.data.service.AttachmentService;
import cz.dalrotia.dorsavo.s3.sa.controller.abstracts.SaPrilohaAbstractController;
import cz.dalrotia.dorsavo.s3.sa.dto.SaPrilohaTypyEnum;
import cz.dalrotia.dorsavo.s3.support.controller.SortingHelper;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

public class SaPrilohaController extends SaPrilohaAbstractController {

    private AttachmentService attachmentService;

    @Override
    protected ModelAndView handleInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Requires the sa-prilohy read right; otherwise the shared noRightsMV is returned and
        // nothing else runs.
        if (!hasRights(request, "sa-prilohy"))
            return noRightsMV;

        final ModelAndView mv = new ModelAndView();
        final UserContainer user = getUserContainer(request);
        // Called before the query that reads the user's stored order.
        SortingHelper.setOrderAndNavigationParameters(request);

        // change type if requested
        final String typ = request.getParameter("type");
        if (typ != null) {
            // The literal string null clears the type filter, and any other value is mapped
            // through SaPrilohaTypyEnum.getType. An absent parameter leaves the stored type
            // unchanged.
            if ("null".equals(typ))
                user.getSa().setPrilohaTyp(null);
            else
                user.getSa().setPrilohaTyp(SaPrilohaTypyEnum.getType(typ));
        }

        // find all attachments
        mv.addObject("prilohy", attachmentService.findAllPrilohaSABySluzbaApp(null, user.getSa().getSaSluzba(),
                user.getSa().getSaAplikace(), user.getSa().getPrilohaTyp(),
                user.getOrder("sa-all-priloha", "p.nazev")));

        // predefined types in the select box
        mv.addObject("typy", SaPrilohaTypyEnum.getTypyMap());

        // Set after both model entries are added.
        mv.setViewName("sa-all-priloha");
        return mv;
    }

    public void setAttachmentService(AttachmentService attachmentService) {
        this.attachmentService = attachmentService;
    }
}
