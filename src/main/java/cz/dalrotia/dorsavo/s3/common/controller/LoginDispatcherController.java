/*
 * Renders the login view with an empty LoginDTO under "command", Spring's default form command
 * name, so the view can bind to it without going through LoginController's form handling.
 */
package cz.dalrotia.dorsavo.s3.common.controller;

import cz.dalrotia.dorsavo.s3.common.dto.LoginDTO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.AbstractController;

public class LoginDispatcherController extends AbstractController {

    protected ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse httpServletResponse)
            throws Exception {
        return new ModelAndView("login", "command", new LoginDTO());
    }
}
