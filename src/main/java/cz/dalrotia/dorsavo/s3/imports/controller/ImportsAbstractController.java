/*
 * Abstract base that extends BaseAbstractController and holds an ImportService, set through its
 * setter, for subclasses to call; it adds no request handling.
 */
package cz.dalrotia.dorsavo.s3.imports.controller;

import cz.dalrotia.dorsavo.s3.imports.service.ImportService;
import cz.dalrotia.dorsavo.s3.support.controller.BaseAbstractController;

public abstract class ImportsAbstractController extends BaseAbstractController {

    protected ImportService importService;

    public void setImportService(final ImportService importService) {
        this.importService = importService;
    }


}
