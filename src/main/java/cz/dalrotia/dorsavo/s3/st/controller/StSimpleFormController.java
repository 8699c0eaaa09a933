/*
 * Base for the st-package form controllers, parallel to StAbstractController but built on
 * BaseSimpleFormController; subclasses use the StService injected through its setter.
 */
package cz.dalrotia.dorsavo.s3.st.controller;

import cz.dalrotia.dorsavo.s3.st.service.StService;
import cz.dalrotia.dorsavo.s3.support.controller.BaseSimpleFormController;

/**
 * Base SimpleFormController for the st package controllers.
 *
 */
public abstract class StSimpleFormController extends BaseSimpleFormController {

    protected StService stService;

    public void setStService(StService stService) {
        this.stService = stService;
    }

}
