/*
 * Renders the account help page: every request returns the napoveda-ucet view with an empty model,
 * and the request is never inspected.
 */
package cz.dalrotia.dorsavo.s3.napoveda.controller;

import cz.dalrotia.dorsavo.s3.support.controller.BaseAbstractController;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

public class NapovedaUcetController extends BaseAbstractController {

    @Override
    protected ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
        return new ModelAndView("napoveda-ucet");
    }

}
