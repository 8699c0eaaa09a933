/*
 * Base for the plain st-package controllers: it holds the StService that subclasses call, injected
 * through its setter.
 */
package cz.dalrotia.dorsavo.s3.st.controller;

import cz.dalrotia.dorsavo.s3.st.service.StService;
import cz.dalrotia.dorsavo.s3.support.controller.BaseAbstractController;

/**
 * Abstract controller for the st package.
 *
 */
public abstract class StAbstractController extends BaseAbstractController {

    protected StService stService;

    public void setStService(StService stService) {
        this.stService = stService;
    }
}
