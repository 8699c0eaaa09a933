/*
 * Renders a link that depends on the user's rights: doStartTag opens an anchor, opens a span when
 * the link is disabled, or prints nothing, and doEndTag writes the body or translated text and the
 * matching closing tag. Both methods read the hasRights and hasRightsWrite flags inherited from
 * BaseBodyTag. doStartTag reads them only after calling checkRights, checkRightsWrite and
 * checkMyApp with this tag's attributes. Because doEndTag works out the disabled state the same
 * way, the closing tag matches the start tag that was printed.
 */
package cz.dalrotia.dorsavo.s3.common.utils.tags.utils;

import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.support.tags.BaseBodyTag;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyContent;

public class Link extends BaseBodyTag {

	private String id;

	private String link;

	private String title;

	private String text;

	private String styleClass;

	private String style;

	private String onclick;

	private String warning;

	private String warningParam;

	private String rights;

	private String rightsWrite;

	private Long checkMyApp;

	private Boolean disabled;

	private Boolean showIfNoRights;

	@Override
	public int doStartTag() throws JspException {

		// Each optional attribute becomes a fragment with a leading space, or an empty string when
		// unset, so the fragments can be joined straight into the tag; an id of save gives
		// id="save".
		String id = hasText(this.id) ? " id=\"" + this.id + "\"" : "";
		String styleClass = hasText(this.styleClass) ? " class=\"" + this.styleClass + "\"" : "";
		String style = hasText(this.style) ? " style=\"" + this.style + "\"" : "";
		// The title is a key looked up through PropertiesFactory.getText, not literal text.
		String title = hasText(this.title) ? " title=\"" + PropertiesFactory.getText(this.title) + "\"" : "";
		String onclick = hasText(this.onclick) ? " onclick=\"" + this.onclick + "\"" : "";

		if(hasText(this.warning)) {
			// A warning replaces any onclick with a confirm dialog. In the looked-up message each
			// double quote becomes \" and each single quote becomes \', so a message It's ok ends
			// up as confirm('It\'s ok') inside the attribute.
			onclick = " onclick=\"return window.confirm('" + PropertiesFactory.getText(this.warning,this.warningParam).replaceAll("\"", "\\\\\"").replaceAll("'", "\\\\'") + "')\"" + "\n";
		}

		boolean disabled = isTrue(this.disabled);

		/*
		** nastavenie prav uzivatela
		*/
		checkRights(this.rights);
		checkRightsWrite(this.rightsWrite);
		checkMyApp(this.checkMyApp);

		/*
		** vypisovanie linkov
		*/
		try {

			// zakazat polozku v pripade, ze nema prava na zapis
			if(!this.hasRightsWrite) {
				// Without write rights the item is forced disabled and hasRights is cleared, so it
				// is then printed only as a span, and only when showIfNoRights is true.
				disabled = true;
				this.hasRights = false;
			}

			if(this.hasRights) {
				if(disabled) {
					getOut().print("<span" + id + styleClass + style + title + ">");
				} else {
					getOut().print("<a href=\"" + this.link + "\"" + id + styleClass + style + title + onclick + ">");
				}

			} else if(isTrue(this.showIfNoRights)){
				getOut().print("<span" + id + styleClass + style + title + ">");
			}

		} catch (IOException e) {e.printStackTrace();}

		return EVAL_BODY_BUFFERED;
	}

	@Override
	public int doEndTag() throws JspException {
		JspWriter out = pageContext.getOut();

		boolean disabled = isTrue(this.disabled);

		// zakazat polozku v pripade, ze nema prava na zapis
		if(!this.hasRightsWrite) {
			disabled = true;
			this.hasRights = false;
		}

		BodyContent body = getBodyContent();
		try {
			if(this.hasRights) {
				// Without a buffered body, the text attribute, again a PropertiesFactory key,
				// supplies the link label.
				if(body == null) {
					if(this.text != null) {
						out.print(PropertiesFactory.getText(this.text));
					}
				} else {
					body.writeOut(out);
				}
				
				if(disabled) {
					out.print("</span>");
				} else {
					out.print("</a>");			
				}

			} else if(isTrue(this.showIfNoRights)){
				if(body == null) {
					if(this.text != null) {
						out.print(PropertiesFactory.getText(this.text));
					}
				} else {
					body.writeOut(out);
				}
				
				out.print("</span>");
			}
		} catch (IOException e) {throw new JspException(e.getMessage(), e);}

		return EVAL_PAGE;
	}

	public String getRightsWrite() {
		return rightsWrite;
	}

	public void setRightsWrite(String rightsWrite) {
		this.rightsWrite = rightsWrite;
	}

	public Boolean getShowIfNoRights() {
		return showIfNoRights;
	}

	public void setShowIfNoRights(Boolean showIfNoRights) {
		this.showIfNoRights = showIfNoRights;
	}

	public Boolean getDisabled() {
		return disabled;
	}

	public void setDisabled(Boolean disabled) {
		this.disabled = disabled;
	}

	public String getRights() {
		return rights;
	}

	public void setRights(String rights) {
		this.rights = rights;
	}

	public boolean isHasRights() {
		return hasRights;
	}

	public void setHasRights(boolean hasRights) {
		this.hasRights = hasRights;
	}
	
	public String getWarning() {
		return warning;
	}
	
	public void setWarning(String warning) {
		this.warning = warning;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getStyleClass() {
		return styleClass;
	}

	public void setStyleClass(String styleClass) {
		this.styleClass = styleClass;
	}

	public String getOnclick() {
		return onclick;
	}

	public void setOnclick(String onclick) {
		this.onclick = onclick;
	}

	public String getStyle() {
		return style;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Long getCheckMyApp() {
		return checkMyApp;
	}

	public void setCheckMyApp(Long checkMyApp) {
		this.checkMyApp = checkMyApp;
	}


	public void setWarningParam(String warningParam) {
		this.warningParam = warningParam;
	}

	
}
