/*
 * Contract for sending plain-text, HTML and attachment mail to one or many recipients, with each
 * method returning a boolean flag. The overloads differ in which of recipient, reply-to, sender
 * and display names the caller supplies.
 */
package cz.dalrotia.dorsavo.s3.common.service;

import java.util.List;

public interface MailService {

	public boolean sendMail(String subject, String message);

	public boolean sendMail(String addresTo, String subject, String message);

	public boolean sendMail(String addresTo, String replyTo, String subject, String message);

	public boolean sendMultiMail(List<String> addresTo, String replyTo, String subject, String message);

	public boolean sendMultiMailHtml(List<String> addresTo, String from, String replyTo, String subject, String message);

	public boolean sendMultiMailHtml(List<String> addresTo, String from, String infoFrom, String replyTo, String infoReplyTo, String subject, String message);

	public boolean sendMailAttachment(String addresTo, String replyTo, String subject, String text, String file, String fileName);

}
