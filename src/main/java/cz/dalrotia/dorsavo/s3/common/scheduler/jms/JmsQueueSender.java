/*
 * Puts a text message on the "S3RequestSendQueue" queue, the same queue JmsQueueReceiver reads,
 * through an injected JmsTemplate that must be set before sendMessage is called.
 */
package cz.dalrotia.dorsavo.s3.common.scheduler.jms;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Session;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.jms.core.MessageCreator;

 public class JmsQueueSender {
     
     private static Log log = LogFactory.getLog(JmsQueueSender.class);

    private JmsTemplate jmsTemplate;
    

    public JmsTemplate getJmsTemplate() {
         return jmsTemplate;
    }

 
    public void setJmsTemplate(JmsTemplate jmsTemplate) {
         this.jmsTemplate = jmsTemplate;
    }
    
    public void sendMessage(final String message) {
        // The template opens a session, calls createMessage with it, sends the result and then
        // releases the session.
        jmsTemplate.send("S3RequestSendQueue",
            new MessageCreator() {
                 // The message is built inside the template's session, so it belongs to that
                 // session.
                 public Message createMessage(Session session) throws JMSException {
                     log.debug("Creating the message from loan parameters.");
                     return session.createTextMessage("This is a sample message");
                 }
            }
        );
    } 

}
