package cz.dalrotia.dorsavo.s3.common.jsp2pdf;

import com.lowagie.text.DocumentException;

import cz.dalrotia.dorsavo.s3.common.service.NastaveniService;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.web.servlet.View;
import org.springframework.web.servlet.ViewResolver;
import org.springframework.web.servlet.view.AbstractUrlBasedView;
import org.xhtmlrenderer.pdf.ITextRenderer;

/**
 * Renders the view named by getUrl() into HTML in memory, converts that HTML to PDF with
 * ITextRenderer and streams the PDF to the client.
 */
public class Jsp2PdfView extends AbstractUrlBasedView implements View {

	private static final Logger log = Logger.getLogger(Jsp2PdfView.class);

	private ViewResolver viewResolver;
	private String filename;
	private NastaveniService nastaveniService;

	@Override
	@SuppressWarnings("unchecked")
	protected void renderMergedOutputModel(Map model, HttpServletRequest request, HttpServletResponse response) throws Exception {
		try {
			ITextRenderer renderer = new ITextRenderer();

			// Now get a reference to the actual view that we will be wrapping

			View resolvedView = viewResolver.resolveViewName(getUrl(), Locale.US);
			
			// render the wrapped view into an in-memory response
			MockHttpServletResponse mockResp = new MockHttpServletResponse();
			// The buffered HTML is read back with getContentAsString, so the encoding is set
			// explicitly to keep accented characters intact.
			mockResp.setCharacterEncoding("utf-8");
			
			resolvedView.render(model, request, mockResp);
			
			//make sure that stylesheets and images are loaded properly
			renderer.getSharedContext().setBaseURL(new File(getServletContext().getRealPath("/")).toURI().toURL().toString());
			
			//make sure that images are placed properly
			renderer.getSharedContext().setReplacedElementFactory(new ImageReplacedElementFactory(renderer.getSharedContext().getReplacedElementFactory(), getServletContext()));
			// Loaded after the base URL and image factory are set, so relative stylesheet and
			// image links in the HTML resolve against them.
			renderer.setDocumentFromString(mockResp.getContentAsString());
	        
			// Fonts come from the directory in setting "reports.font.path" and must be registered
			// before layout(). Identity-H with embedding lets characters outside Latin-1 print.
			addFont(renderer, "verdana.ttf");
			addFont(renderer, "verdanab.ttf");
			addFont(renderer, "verdanai.ttf");
			addFont(renderer, "verdanaz.ttf");
			
			renderer.layout();

	        // we want to render our view in a brand-new PDF document,
	        // so we setup a new OutputStream
	        response.setContentType("application/pdf");
	        // Any "inline" parameter, even an empty one, shows the PDF in the browser. Otherwise
	        // it is offered as a download named filename + ".pdf".
	        if (request.getParameter("inline") == null) {
		        response.setHeader("Content-Disposition", "attachment;filename=" 
		            + filename + ".pdf");			
	        } else {
	        	response.setHeader("Content-Disposition", "inline");
	        }
	        
	        ServletOutputStream outputStream = response.getOutputStream();
	        renderer.createPDF(outputStream);
	        outputStream.close();
	        
		} catch (Exception e) {
			// Every failure, such as a missing font or view, is logged and rethrown unchecked with
			// a printable message.
			log.error("Chyba pri generovani PDF:", e);
			throw new RuntimeException("Chyba při generování tisku", e);
		}
	}

	/**
	 * Adds the font.
	 *
	 * @param renderer the renderer
	 * @param fontFile the font file
	 *
	 * @throws DocumentException the document exception
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	private void addFont(ITextRenderer renderer, String fontFile) throws DocumentException, IOException {
		renderer.getFontResolver().addFont(new File(nastaveniService.getValue("reports.font.path"), fontFile).getAbsolutePath(), "Identity-H", true);
	}

	
	/**
	 * required=true makes context startup fail when no ViewResolver can be injected.
	 */
	@Autowired(required=true)
	public void setTilesJstlResolver(ViewResolver tilesJstlResolver) {
		this.viewResolver = tilesJstlResolver;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}
	
	@Autowired
	public void setNastaveniService(NastaveniService nastaveniService) {
		this.nastaveniService = nastaveniService;
	}

}
