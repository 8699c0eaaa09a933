/*
 * Sends mail over SMTP, reading the host, default sender, recipients and an on/off switch from
 * database settings in PropertiesFactory. Plain text goes through Spring's JavaMailSenderImpl,
 * starting from a SimpleMailMessage template. HTML and attachment mail are built as JavaMail
 * MimeMessages and sent with Transport. Each send is skipped and returns false unless
 * setup.mail.send is "true". Multi-recipient calls send one message per address, and caught mail
 * exceptions are logged and returned as false.
 */
package cz.dalrotia.dorsavo.s3.common.service;

import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.support.utils.formats.ArrayUtils;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StringsUtils;

import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Address;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.apache.log4j.Logger;
import org.springframework.mail.MailException;
import org.springframework.mail.MailSender;
import org.springframework.mail.SimpleMailMessage;
import org.springframework.mail.javamail.JavaMailSenderImpl;
import org.springframework.transaction.annotation.Transactional;

@Transactional
public class MailServiceImpl implements MailService {

	private Logger log = Logger.getLogger(MailServiceImpl.class);

	/**
	 * When true, each send logs its recipients, reply-to and subject before sending.
	 */
	private boolean debug;


	@Override
	public boolean sendMail(String subject, String message) {
		// With no recipient given, the message goes to the setup.mail.to address taken from the
		// template.
		return sendMail(null, null, subject, message);
	}

	@Override
	public boolean sendMail(String addresTo, String subject, String message) {
		return sendMail(addresTo, null, subject, message);
	}

	@Override
	public boolean sendMail(String addresTo, String replyTo, String subject, String message) {
		if(!StringsUtils.isEmpty(addresTo)){
			addresTo = addresTo.replaceAll(",", ";").replaceAll("\\s+", "").replaceAll("'", "");
		}

		if(StringsUtils.isEmpty(addresTo)){
			return sendMailOne(null, replyTo, subject, message);
		}
		else{
			return sendMultiMail(ArrayUtils.asList(addresTo.split(";")), replyTo, subject, message);
		}
	}

	@Override
	public boolean sendMultiMail(List<String> addresTo, String replyTo, String subject, String message) {

		// One failed address does not stop the loop; the result is false if any send failed.
		boolean sentAll = true;
		if(ArrayUtils.isEmpty(addresTo)){
			return sendMailOne(null, replyTo, subject, message);
		}
		else{
			for(String mail: addresTo){
				if(!sendMailOne(mail, replyTo, subject, message)){
					sentAll = false;
				}
			}
		}
		return sentAll;
	}
	
	@Override
	public boolean sendMultiMailHtml(List<String> addresTo, String from, String replyTo, String subject, String message){
		return sendMultiMailHtml(addresTo, from, null, replyTo, null, subject, message);
	}
	
	@Override
	public boolean sendMultiMailHtml(List<String> addresTo, String from, String infoFrom, String replyTo, String infoReplyTo, String subject, String message) {

		boolean sentAll = true;
		// An empty list falls back to the setup.mail.to setting as the sole recipient.
		if(ArrayUtils.isEmpty(addresTo)){
			return sendMailOneHtml(PropertiesFactory.getDBNullIfEmpty("setup.mail.to"), from, infoFrom, replyTo, infoReplyTo, subject, message);
		}
		else{
			for(String mail: addresTo){
				if(!sendMailOneHtml(mail, from, infoFrom, replyTo, infoReplyTo, subject, message)){
					sentAll = false;
				}
			}
		}
		return sentAll;
	}

	@Override
	public boolean sendMailAttachment(String addresTo, String replyTo, String subject, String text, String file, String fileName) {

		// Nothing is sent, and false is returned, unless the setting is exactly "true".
		if(PropertiesFactory.getDB("setup.mail.send").equals("true")){
			try {
				Session session = Session.getDefaultInstance(getProperties(), null);

				MimeMessage message = new MimeMessage(session);
				message.setFrom(new InternetAddress(PropertiesFactory.getDBNullIfEmpty("setup.mail.from")));
				message.setSubject(subject);
				// Reply-to and recipient fall back to the reply-to and to settings when the
				// arguments are empty.
				message.setReplyTo(new Address[]{new InternetAddress(StringsUtils.isEmpty(replyTo)?PropertiesFactory.getDBNullIfEmpty("setup.mail.reply.to"):replyTo)});
				message.addRecipient(Message.RecipientType.TO, new InternetAddress(StringsUtils.isEmpty(addresTo)?PropertiesFactory.getDBNullIfEmpty("setup.mail.to"):addresTo));

				Multipart multipart = new MimeMultipart();

				// The first part carries the text. The second carries the file read from the path
				// in file, shown to the receiver under fileName.
				BodyPart messageBodyPart = new MimeBodyPart();
				messageBodyPart.setText(text);
				multipart.addBodyPart(messageBodyPart);

				messageBodyPart = new MimeBodyPart();
				messageBodyPart.setDataHandler(new DataHandler(new FileDataSource(file)));
				messageBodyPart.setFileName(fileName);
				multipart.addBodyPart(messageBodyPart);

				message.setContent(multipart);

				if (debug) {
					log.info("Sending Email:");
					log.info("  addresTo = " + ArrayUtils.joinArray(", ", message.getRecipients(Message.RecipientType.TO)));
					log.info("  replyTo  = " + ArrayUtils.joinArray(", ", message.getReplyTo()));
					log.info("  subject  = " + message.getSubject());
				}

				Transport.send(message);

				if (debug) {
					log.info("Sent.");
				}

				return true;

			}
			catch (MailException ex) {
				ex.printStackTrace();
				log.error(ex.getMessage());
				return false;
			} catch (MessagingException e) {
				e.printStackTrace();
				log.error(e.getMessage());
				return false;
			}

		}

		return false;

	}

	private boolean sendMailOne(String addresTo, String replyTo, String subject, String message) {
		if(PropertiesFactory.getDB("setup.mail.send").equals("true")){
			// Starts from a copy of the settings template. From, cc and bcc therefore always come
			// from settings, while reply-to and to do so only when they are not overridden.
			SimpleMailMessage msg = new SimpleMailMessage(getErrorMailMessage());
			msg.setSubject(subject);
			msg.setText(message);

			if(!StringsUtils.isEmpty(replyTo)){
				msg.setReplyTo(replyTo);
			}
			if(!StringsUtils.isEmpty(addresTo)){
				// The address passes through StringsUtils.removeDIA before it is used.
				msg.setTo(StringsUtils.removeDIA(addresTo));
			}

			try {
				if (debug) {
					log.info("Sending Email:");
					log.info("  addresTo = " + ArrayUtils.joinArray(", ", msg.getTo()));
					log.info("  replyTo  = " + msg.getReplyTo());
					log.info("  subject  = " + msg.getSubject());
				}

				// A new sender is created for every message.
				getSender().send(msg);
				return true;
			}
			catch (MailException ex) {
				ex.printStackTrace();
				log.error(ex.getMessage());
				return false;
			}
		}
		return false;
	}
	
	private boolean sendMailOneHtml(String addressTo, String from, String replyTo, String subject, String body){
		return sendMailOneHtml(addressTo, from, null, replyTo, null, subject, body);
	}
	
	private boolean sendMailOneHtml(String addressTo, String from, String infoFrom, String replyTo, String infoReplyTo, String subject, String body) {
		if(PropertiesFactory.getDB("setup.mail.send").equals("true")){
			try {
				Session session = Session.getDefaultInstance(getProperties(), null);

				MimeMessage message = new MimeMessage(session);
				// Addresses are parsed without strict syntax checks, and display names are
				// attached only when given.
				InternetAddress fromAddr = new InternetAddress(from, false);
				if(infoFrom != null){
					fromAddr.setPersonal(infoFrom);
				}
				InternetAddress replyAddr = new InternetAddress(replyTo, false);
				if(infoReplyTo != null){
					replyAddr.setPersonal(infoReplyTo);
				}
				message.setFrom(fromAddr);
				message.setReplyTo(new Address[]{replyAddr});
				message.addRecipient(Message.RecipientType.TO, new InternetAddress(addressTo));
				// Subject and body are encoded as UTF-8, and the header set last declares the body
				// as HTML.
				message.setSubject(subject, "UTF-8");
				message.setText(body, "UTF-8");
				message.setSentDate(new Date());
				message.setHeader("Content-Type", "text/html; charset=UTF-8");  

				if (debug) {
					log.info("Sending Email:");
					log.info("  addresTo = " + ArrayUtils.joinArray(", ", new String[]{addressTo}));
					log.info("  replyTo  = " + replyTo);
					log.info("  subject  = " + subject);
				}

				Transport.send(message);

				return true;

			}
			catch (MessagingException ex) {
				ex.printStackTrace();
				log.error(ex.getMessage());
				return false;
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				log.error(e.getMessage());
				return false;
			}
		}
		return false;
	}

	private SimpleMailMessage getErrorMailMessage() {
		SimpleMailMessage errorMailMessage = new SimpleMailMessage();
		errorMailMessage.setFrom(PropertiesFactory.getDBNullIfEmpty("setup.mail.from"));
		errorMailMessage.setReplyTo(PropertiesFactory.getDBNullIfEmpty("setup.mail.reply.to"));
		errorMailMessage.setTo(PropertiesFactory.getDBNullIfEmpty("setup.mail.to"));
		String cc = PropertiesFactory.getDBNullIfEmpty("setup.mail.cc");
		String bcc = PropertiesFactory.getDBNullIfEmpty("setup.mail.bcc");
		if (StringsUtils.notEmpty(bcc)) {
			errorMailMessage.setBcc(bcc);
		}
		if (StringsUtils.notEmpty(cc)) {
			errorMailMessage.setCc(cc);
		}
		return errorMailMessage;
	}

	public Properties getProperties() {
		// Writes the host into the JVM-wide system properties object, so the value is shared by
		// the whole process rather than held per call.
		Properties props = System.getProperties();
		props.put("mail.smtp.host", PropertiesFactory.getDBNullIfEmpty("setup.mail.host"));
    	return props;
    }

    public MailSender getSender() {
    	// Only the host is configured; port and credentials keep JavaMailSenderImpl's defaults.
    	JavaMailSenderImpl sender = new JavaMailSenderImpl();
    	sender.setHost(PropertiesFactory.getDBNullIfEmpty("setup.mail.host"));
    	return sender;
    }

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

}
