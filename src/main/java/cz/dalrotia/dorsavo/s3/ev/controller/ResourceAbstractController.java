/*
 * Base for the ev controllers that holds the EvService they call; the service is filled in through
 * the setter before any handler uses it.
 */
package cz.dalrotia.dorsavo.s3.ev.controller;

import cz.dalrotia.dorsavo.s3.ev.service.EvService;
import cz.dalrotia.dorsavo.s3.support.controller.BaseAbstractController;

/**
 * Abstraktni controller pro ev pomahajici spolecnou funkcionalitu.
 */
public abstract class ResourceAbstractController extends BaseAbstractController {
    protected EvService evService;

    public void setEvService(EvService evService) {
        this.evService = evService;
    }
}
