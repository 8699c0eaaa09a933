/*
 * Deletes an attachment chosen by the "id" parameter for users with write rights on "resources",
 * then redirects back to the page that sent the request. The return URL takes the scheme, host and
 * port of the current request and only the path and query of the Referer header, so the redirect
 * stays on this server. Without a usable Referer it goes to "/".
 */
package cz.dalrotia.dorsavo.s3.data.controller;

import cz.dalrotia.dorsavo.s3.data.service.AttachmentService;
import cz.dalrotia.dorsavo.s3.support.controller.BaseAbstractController;

import java.net.URI;
import java.net.URISyntaxException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.ServletRequestUtils;
import org.springframework.web.servlet.ModelAndView;

public class RemoveAttachmentController extends BaseAbstractController {

    private AttachmentService attachmentService;

    @Override
    public ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {

        if (!hasRightsWrite(request, "resources")) {
            return this.noRightsMV;
        }

        // The removal happens before the return URL is built, so a bad Referer only changes where
        // the user lands.
        attachmentService.remove(ServletRequestUtils.getLongParameter(request, "id"));

        // návrat na stránku, ze které byl požadavek odeslán
        String adresa = adresaNavratu(request);
        return new ModelAndView("redirect:" + (adresa != null ? adresa : "/"));
    }

    private String adresaNavratu(HttpServletRequest request) {
        String referer = request.getHeader("referer");
        if (referer == null) {
            return null;
        }
        URI uri;
        try {
            uri = new URI(referer);
        } catch (URISyntaxException e) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        String scheme = request.getScheme();
        int port = request.getServerPort();
        sb.append(scheme).append("://").append(request.getServerName());
        // The port is appended only when it is positive and not the default for the scheme, 80 for
        // http or 443 for https.
        if (!(("http".equalsIgnoreCase(scheme) && port == 80)
                || ("https".equalsIgnoreCase(scheme) && port == 443)) && port > 0) {
            sb.append(':').append(port);
        }
        // The raw path and query keep their percent-encoding, so they are not decoded and then
        // sent unescaped.
        String path = uri.getRawPath();
        // A Referer without a path, such as an opaque URI, still yields a URL ending in "/", and a
        // relative path gets its leading slash here.
        if (path == null || !path.startsWith("/")) {
            sb.append('/');
        }
        if (path != null) {
            sb.append(path);
        }
        if (uri.getRawQuery() != null) {
            sb.append('?').append(uri.getRawQuery());
        }
        return sb.toString();
    }

    public void setAttachmentService(AttachmentService attachmentService) {
        this.attachmentService = attachmentService;
    }
}
