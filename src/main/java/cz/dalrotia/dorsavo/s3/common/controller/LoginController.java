/*
 * Handles the login form: a user who is already logged in is sent to the welcome page, and a
 * submitted username and password go to LoginService.login. On success the session is replaced by
 * a fresh one holding the returned UserContainer under "user". A null result sets the session flag
 * "anybody" and sends the user back to the login page, so the next attempt passes the opposite
 * value as the last login argument. Each of the three login exceptions becomes a form error on
 * "username", and the form is shown again.
 */
package cz.dalrotia.dorsavo.s3.common.controller;

import cz.dalrotia.dorsavo.s3.common.dto.LoginDTO;
import cz.dalrotia.dorsavo.s3.common.service.LoginService;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.common.utils.ActivityLog;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.support.controller.BaseSimpleFormController;
import cz.dalrotia.dorsavo.s3.support.exception.LDAPConnectionException;
import cz.dalrotia.dorsavo.s3.support.exception.LoginAccessDeniedException;
import cz.dalrotia.dorsavo.s3.support.exception.LoginFailureException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.validation.BindException;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.util.WebUtils;

public class LoginController extends BaseSimpleFormController {

    protected final Logger log = Logger.getLogger(getClass());

    private LoginService loginService;

    public LoginController() {
        setCommandClass(LoginDTO.class);
        setSuccessView("redirect:welcome.html");
        setFormView("login");
    }

    @Override
    public ModelAndView showForm(HttpServletRequest request, HttpServletResponse httpServletResponse, BindException bindException) throws Exception {
        // getUserContainer can yield null before anyone has logged in, so both the null check and
        // isLogged are needed before redirecting.
        UserContainer userContainer = getUserContainer(request);
        if (userContainer != null && userContainer.isLogged()) {
            return new ModelAndView("redirect:welcome.html");
        }
        return super.showForm(request, httpServletResponse, bindException);
    }

    @Override
    public Object formBackingObject(HttpServletRequest httpServletRequest) throws Exception {
        return new LoginDTO();
    }

    @Override
    public ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse response, Object object, BindException bindException) throws Exception {
        LoginDTO dto = (LoginDTO)object;
        // The flag is absent on the first attempt, so a null Boolean counts as false; after a null
        // login result it is TRUE and the next call passes false as the fourth argument.
        Boolean anybodyB = (Boolean)request.getSession().getAttribute("anybody");
        boolean anybody = (anybodyB!=null && anybodyB);
        try {
            UserContainer user = loginService.login(dto.getUsername(), dto.getPassword(), null, !anybody);
            if (user == null) {
                request.getSession().setAttribute("anybody", Boolean.TRUE);
                request.getSession().setAttribute("messageInfo", PropertiesFactory.getText("login.anybody"));
                return new ModelAndView("redirect:login.html");
            }
            // Invalidating first drops the "anybody" flag and every other attribute from before
            // login; WebUtils.setSessionAttribute then stores the user in a newly created session.
            request.getSession().invalidate();
            WebUtils.setSessionAttribute(request, "user", user);
            log.info(user.getUser().getRights());
            log.info(user.getUser());
            ActivityLog.logActivity(request,"activitylog.login", dto.getUsername());
        } catch (LoginFailureException e) {
            bindException.reject("username", PropertiesFactory.getExceptions("login.failure"));
            return showForm(request, response, bindException);
        } catch (LDAPConnectionException e) {
            bindException.reject("username", PropertiesFactory.getExceptions("login.failure.ldap"));
            return showForm(request, response, bindException);
        } catch (LoginAccessDeniedException e) {
            bindException.reject("username", PropertiesFactory.getExceptions("login.access.denied"));
            return showForm(request, response, bindException);
        }
        // Returned directly, so the configured success view is not consulted here, although both
        // point to welcome.html.
        return new ModelAndView("redirect:welcome.html");
    }

    public void setLoginService(LoginService loginService) {
        this.loginService = loginService;
    }
}
