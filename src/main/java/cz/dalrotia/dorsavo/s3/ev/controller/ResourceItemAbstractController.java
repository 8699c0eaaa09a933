package cz.dalrotia.dorsavo.s3.ev.controller;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

/**
 * Abstraktni controller pro ev pomahajici spolecnou funkcionalitu.
 * Controller pro udrzovani aktualniho Id instalace, to je zprostredkovano v userContaineru a pouzito
 * v ostatnich controllerech.
 */
public abstract class ResourceItemAbstractController extends ResourceAbstractController {

    @Override
    public ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
        UserContainer userContainer=this.getUserContainer(request);
        // When iid gives null, the item id in the user container stays as it was, so later pages
        // keep the previous item.
        Long id = StrConvert.toLong(request.getParameter("iid")); // ztotoznime aktualni nastaveni
        if (id != null) {
            userContainer.setEvId(id);
        }
        // The view has no name yet, so each subclass must set one.
        return new ModelAndView();
    }
}
