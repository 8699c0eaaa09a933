package cz.dalrotia.dorsavo.s3.common.jsp2pdf;

import com.lowagie.text.Image;

import java.io.InputStream;

import javax.servlet.ServletContext;

import org.apache.log4j.Logger;
import org.springframework.util.FileCopyUtils;
import org.w3c.dom.Element;
import org.xhtmlrenderer.extend.FSImage;
import org.xhtmlrenderer.extend.ReplacedElement;
import org.xhtmlrenderer.extend.ReplacedElementFactory;
import org.xhtmlrenderer.extend.UserAgentCallback;
import org.xhtmlrenderer.layout.LayoutContext;
import org.xhtmlrenderer.pdf.ITextFSImage;
import org.xhtmlrenderer.pdf.ITextImageElement;
import org.xhtmlrenderer.render.BlockBox;
import org.xhtmlrenderer.simple.extend.FormSubmissionListener;

/**
 * Places the images of a print: an img whose src names a file of the web application is read
 * from the servlet context, so it does not depend on the renderer's base URL. Everything else
 * goes to the wrapped factory.
 */
public class ImageReplacedElementFactory implements ReplacedElementFactory {

	private static final Logger log = Logger.getLogger(ImageReplacedElementFactory.class);

	private final ReplacedElementFactory superFactory;
	private final ServletContext servletContext;

	public ImageReplacedElementFactory(ReplacedElementFactory superFactory, ServletContext servletContext) {
		this.superFactory = superFactory;
		this.servletContext = servletContext;
	}

	public ReplacedElement createReplacedElement(LayoutContext c, BlockBox box, UserAgentCallback uac, int cssWidth, int cssHeight) {
		Element e = box.getElement();
		if (e != null && "img".equals(e.getNodeName()) && e.getAttribute("src").length() > 0) {
			String src = e.getAttribute("src");
			String path = src.startsWith("/") ? src : "/" + src;
			InputStream in = servletContext.getResourceAsStream(path);
			if (in != null) {
				try {
					Image image = Image.getInstance(FileCopyUtils.copyToByteArray(in));
					// Pixels of the picture become dots of the PDF, as for images the renderer
					// loads itself.
					float dots = c.getSharedContext().getDotsPerPixel();
					image.scaleAbsolute(image.getPlainWidth() * dots, image.getPlainHeight() * dots);
					FSImage fsImage = new ITextFSImage(image);
					if (cssWidth != -1 || cssHeight != -1) {
						fsImage.scale(cssWidth, cssHeight);
					}
					return new ITextImageElement(fsImage);
				} catch (Exception ex) {
					log.error("Obrazek " + src + " nelze nacist", ex);
				}
			}
		}
		return superFactory.createReplacedElement(c, box, uac, cssWidth, cssHeight);
	}

	public void reset() {
		superFactory.reset();
	}

	public void remove(Element e) {
		superFactory.remove(e);
	}

	public void setFormSubmissionListener(FormSubmissionListener listener) {
		superFactory.setFormSubmissionListener(listener);
	}
}
