/*
 * Target for requests that lack rights: it logs the event, queues "msg.noRights.error" in the
 * user's container and redirects to the welcome page.
 */
package cz.dalrotia.dorsavo.s3.common.controller;

import cz.dalrotia.dorsavo.s3.support.controller.BaseAbstractController;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.web.servlet.ModelAndView;

public class NoRightsController extends BaseAbstractController {
    public final Logger logger = Logger.getLogger(NoRightsController.class);

    public ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
        logger.debug("!! NO RIGHTS !!");
        // The result is used without a null check, so a user container must already be present in
        // the session.
        getUserContainer(request).addError("msg.noRights.error");
        return new ModelAndView("redirect:welcome.html");
    }
}
