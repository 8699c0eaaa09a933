/*
 * Lists the main attachments. With read rights on "data", the result of findAllMain goes into the
 * model as "priloha" and the "attachment-list" view renders it. Without those rights, noRightsMV
 * is returned.
 */
package cz.dalrotia.dorsavo.s3.data.controller;

import cz.dalrotia.dorsavo.s3.data.service.AttachmentService;
import cz.dalrotia.dorsavo.s3.support.controller.BaseAbstractController;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

public class DataAttachmentListController extends BaseAbstractController {

    private AttachmentService attachmentService;

    @Override
    public ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {

        // Listing needs only read rights, unlike adding or removing an attachment.
        if (!hasRights(request, "data")) {
            return this.noRightsMV;
        }

        ModelAndView mv = new ModelAndView("attachment-list");

        mv.addObject("priloha", attachmentService.findAllMain());

        return mv;

    }

    public void setAttachmentService(AttachmentService attachmentService) {
        this.attachmentService = attachmentService;
    }
}
