/*
 * Shows all links to users with read rights on "data". findAllOdkazParsed receives a descending
 * order on nazev, and its result goes to the "links-list" view under the key "odkazy".
 */
package cz.dalrotia.dorsavo.s3.data.controller;

import cz.dalrotia.dorsavo.s3.data.service.DataService;
import cz.dalrotia.dorsavo.s3.support.controller.BaseAbstractController;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.hibernate.criterion.Order;
import org.springframework.web.servlet.ModelAndView;

public class DataLinksListController extends BaseAbstractController {

    private DataService dataService;

    @Override
    public ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {

        // Only read rights are needed here, while editing and removing require write rights.
        if (!hasRights(request, "data")) {
            return noRightsMV;
        }

        ModelAndView mv = new ModelAndView();

        mv.addObject("odkazy", dataService.findAllOdkazParsed(Order.desc("nazev")));

        mv.setViewName("links-list");

        return mv;
    }

    public void setDataService(DataService dataService) {
        this.dataService = dataService;
    }
}
