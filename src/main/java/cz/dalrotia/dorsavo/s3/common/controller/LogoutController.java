/*
 * Logs the user out by removing "user" from the session and invalidating it, then tells the
 * browser to delete the session cookie and a second cookie set on a parent domain, and redirects
 * to the login page.
 */
package cz.dalrotia.dorsavo.s3.common.controller;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.web.servlet.ModelAndView;

@Controller
public class LogoutController implements org.springframework.web.servlet.mvc.Controller {

    public ModelAndView handleRequest(HttpServletRequest request, HttpServletResponse response) throws Exception {
        request.getSession().removeAttribute("user");
        request.getSession().invalidate();
        
        // A cookie with an empty value, max age 0, and the same name and path makes the browser
        // discard its stored copy.
        Cookie sessid = new Cookie("JSESSIONID", "");
        sessid.setMaxAge(0);
        sessid.setPath("/");
        sessid.setSecure(false);
        response.addCookie(sessid);

        Cookie sap = new Cookie("MYSAPSSO2", "");
        sap.setPath("/");
        sap.setDomain(".company.example");
        sap.setMaxAge(0);
        sap.setSecure(false);
        sap.setValue("");
        response.addCookie(sap);
        return new ModelAndView("redirect:login.html");
    }
}
