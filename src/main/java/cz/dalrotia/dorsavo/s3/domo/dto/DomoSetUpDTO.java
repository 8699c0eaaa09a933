/*
 * Plain bean that carries four strings, subject, contentNo, contentOver and confirmMails, with no
 * logic of its own. Every field stays null until its setter is called, so readers must handle null
 * values.
 */
package cz.dalrotia.dorsavo.s3.domo.dto;

public class DomoSetUpDTO {
	private String subject;
	private String contentNo;
	private String contentOver;
	private String confirmMails;

	public DomoSetUpDTO() {	}

	public String getSubject() {
		return subject;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public String getContentNo() {
		return contentNo;
	}
	public void setContentNo(String contentNo) {
		this.contentNo = contentNo;
	}
	public String getContentOver() {
		return contentOver;
	}
	public void setContentOver(String contentOver) {
		this.contentOver = contentOver;
	}
	public String getConfirmMails() {
		return confirmMails;
	}
	public void setConfirmMails(String confirmMails) {
		this.confirmMails = confirmMails;
	}

}
