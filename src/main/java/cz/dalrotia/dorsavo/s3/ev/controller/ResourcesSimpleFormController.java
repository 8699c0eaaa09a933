package cz.dalrotia.dorsavo.s3.ev.controller;

import cz.dalrotia.dorsavo.s3.ev.service.EvService;
import cz.dalrotia.dorsavo.s3.support.controller.BaseSimpleFormController;

/**
 * Abstraktní třída pro všechny stránky v ev (tj. přidávání, mazání atd.).
*/
public abstract class ResourcesSimpleFormController extends BaseSimpleFormController {

    /** injektovaný servis pro práci s ev */
    protected EvService evService;

    /** Servis je nastaven přes setter. */
    public void setEvService(EvService evService) {
        // Subclasses call evService without a null check, so it must be injected before any
        // request.
        this.evService = evService;
    }
}
