/*
 * Admin-only upload form for a JDO item file. The uploaded file binds into a FileDTO. On submit
 * the file's stream goes to ImportService.importJdoItemFile, and the list it returns is passed to
 * importJdoItems under the current user's name. Both showing and submitting check the admin right
 * first and return noRightsMV without it. A successful import redirects to importsjdoitems.html,
 * so a browser refresh does not resubmit the upload.
 */
package cz.dalrotia.dorsavo.s3.imports.controller;

import cz.dalrotia.dorsavo.s3.common.dto.FileDTO;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.support.exception.UnsupportedDBException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.validation.BindException;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.multipart.support.ByteArrayMultipartFileEditor;
import org.springframework.web.servlet.ModelAndView;

public class ImportsJdoItemsController extends ImportsSimpleFormController {

    @SuppressWarnings("unchecked")
    public ImportsJdoItemsController() {

        // FileDTO is the command class, created empty for each request by formBackingObject;
        // imports-jdo is the view that shows the form.
        setCommandClass(FileDTO.class);
        setFormView("imports-jdo");
        setSuccessView("redirect:importsjdoitems.html");
    }

    @Override
    public ModelAndView showForm(final HttpServletRequest request, final HttpServletResponse response,
            final BindException bindException) throws Exception {
        if (!hasRights(request, "admin"))
            return noRightsMV;

        return super.showForm(request, response, bindException);
    }

    @Override
    public Object formBackingObject(final HttpServletRequest request) throws Exception {

        return new FileDTO();

    }

    @Override
    public ModelAndView onSubmit(final HttpServletRequest request, final HttpServletResponse response, final Object object,
            final BindException bindException) throws Exception {
        if (!hasRights(request, "admin"))
            return noRightsMV;

        // The superclass submit runs first and its ModelAndView is reused; only its view name is
        // overwritten once the import finishes.
        final ModelAndView mv = super.onSubmit(request, response, object, bindException);
        final FileDTO dto = (FileDTO) object;

        try {
            // The inner call gets the upload stream, a location made by joining the
            // setup.import.path and setup.import.jdo DB properties with no separator added, and
            // the client's original file name. The list it returns goes straight to
            // importJdoItems, with the logged-in user name as kdo.
            importService.importJdoItems(
                    importService.importJdoItemFile(dto.getFile().getInputStream(),
                            PropertiesFactory.getDB("setup.import.path") + PropertiesFactory.getDB("setup.import.jdo"),
                            dto.getFile().getOriginalFilename()),
                    getUserContainer(request).getUser().getUserName());

        } catch (final UnsupportedDBException e) {
            // An UnsupportedDBException is printed and rethrown, so the success view is never set;
            // other exceptions propagate without being printed.
            e.printStackTrace();
            throw e;
        }
        mv.setViewName(getSuccessView());
        return mv;
    }

    public void initBinder(final HttpServletRequest request, final ServletRequestDataBinder binder) throws ServletException {
        // Lets any byte[] property of the command be filled from the bytes of an uploaded
        // multipart file.
        binder.registerCustomEditor(byte[].class, new ByteArrayMultipartFileEditor());
    }

}
