/*
 * Takes one message off the "S3RequestSendQueue" queue through an injected JmsTemplate and logs
 * its text. The template must be set before receiveMessage is called.
 */
package cz.dalrotia.dorsavo.s3.common.scheduler.jms;

import javax.jms.TextMessage;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.jms.core.JmsTemplate;

 public class JmsQueueReceiver {
     
	private static Log log = LogFactory.getLog(JmsQueueReceiver.class);

    private JmsTemplate jmsTemplate;
    
    public JmsTemplate getJmsTemplate() {
         return jmsTemplate;
    }
    public void setJmsTemplate(JmsTemplate jmsTemplate) {
         this.jmsTemplate = jmsTemplate;
    }

    public String receiveMessage() {

        // The receive returns null when no message arrives within the template's receive timeout,
        // and that case is skipped below.
        TextMessage msg = (TextMessage) jmsTemplate.receive("S3RequestSendQueue");

        try {
            if (msg != null) {
                log.debug("Credit Request Result Message Received: " + msg.toString());

                log.info(msg.getText());
            }
        } catch (Exception e) {
            // Failures while reading the text are logged and not rethrown.
            log.error(e, e);
        }

        return "xxx";
    }
}
