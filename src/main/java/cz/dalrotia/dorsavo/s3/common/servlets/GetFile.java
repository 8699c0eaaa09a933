/*
 * Streams an attachment as a download: it reads the id parameter, loads the Priloha, opens its
 * file through the service and copies it to the response. A missing or unknown id and a missing
 * file each end in a 404 before any header is set.
 */
package cz.dalrotia.dorsavo.s3.common.servlets;

import cz.dalrotia.dorsavo.s3.data.entity.Priloha;
import cz.dalrotia.dorsavo.s3.data.service.AttachmentService;
import cz.dalrotia.dorsavo.s3.support.servlets.BaseServlet;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.util.FileCopyUtils;

/**
 * Posle soubor prilohy podle parametru "id" (odkazy ./GetFile?id= v seznamech priloh a manualu).
 * Soubor se cte pres attachmentService.getFile z adresare setup.import.path + setup.prilohy.
 */
public class GetFile extends BaseServlet {

    public void doGet( HttpServletRequest request, HttpServletResponse response )
	    throws IOException, ServletException {
	// The service bean is looked up by name in the application context on every request.
	AttachmentService attachmentService = (AttachmentService) getAppContext().getBean( "attachmentService" );
	Long id = StrConvert.toLong( request.getParameter( "id" ) );
	// A null id skips the lookup and goes straight to the 404 below.
	Priloha priloha = id != null ? attachmentService.findById( id ) : null;
	if (priloha == null) {
	    response.sendError( HttpServletResponse.SC_NOT_FOUND );
	    return;
	}

	FileInputStream in;
	try {
	    in = attachmentService.getFile( priloha );
	} catch (FileNotFoundException e) {
	    logger.error( "Soubor prilohy nenalezen: " + priloha, e );
	    response.sendError( HttpServletResponse.SC_NOT_FOUND );
	    return;
	}

	// Falls back to application/octet-stream when the attachment has no stored content type.
	response.setContentType( priloha.getContentType() != null ? priloha.getContentType() : "application/octet-stream" );
	response.setHeader( "Content-Disposition", "attachment; filename=\"" + priloha.getNazev() + "\"" );
	// FileCopyUtils.copy writes the whole file and closes both the input and the response stream.
	FileCopyUtils.copy( in, response.getOutputStream() );
    }

}
