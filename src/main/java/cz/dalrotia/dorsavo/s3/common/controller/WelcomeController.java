/*
 * Logs a debug line and redirects every request to userbriefview.html, so the welcome URL that
 * other controllers redirect to ends up on that view.
 */
package cz.dalrotia.dorsavo.s3.common.controller;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.AbstractController;

public class WelcomeController extends AbstractController {
    
    public final Logger logger = Logger.getLogger(NoRightsController.class);


    @Override
    public ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {

        logger.debug("Welcome screen.");

        return new ModelAndView("redirect:userbriefview.html");
    }
}
