/*
 * Sends a notification e-mail about one group. formBackingObject builds a session-held
 * StNotifikacniEmailDTO with the group id and preselects the recipient addresses found for the
 * group. referenceData supplies the recipients, the group and the preview text to the form.
 * processFormSubmission checks the extra semicolon-separated addresses and requires at least one
 * address overall. onSubmit builds the recipient list, sends one HTML mail through MailService
 * with sender and reply-to read from NastaveniService, and redirects to the group detail with a
 * success or error message.
 */
package cz.dalrotia.dorsavo.s3.st.controller.skupina;

import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.common.service.MailService;
import cz.dalrotia.dorsavo.s3.common.service.NastaveniService;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.st.controller.StSimpleFormController;
import cz.dalrotia.dorsavo.s3.st.dto.StNotifikacniEmailDTO;
import cz.dalrotia.dorsavo.s3.st.entity.StSkupina;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StringsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.validator.EmailValidator;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindException;
import org.springframework.validation.Errors;
import org.springframework.web.servlet.ModelAndView;

/**
 *  Controller pro poslani notifikacniho mailu ke skupine
 */
public class StSkupinaPoslatMailController extends StSimpleFormController {

    private MailService mailService;
    private NastaveniService nastaveniService;

    public StSkupinaPoslatMailController() {
        setCommandClass(StNotifikacniEmailDTO.class);
        setFormView("st-skupina-notifikacni-email");
        setSessionForm(true);
        setSuccessView("redirect:stskupinadetail.html");
    }

    @Override
    public ModelAndView showForm(HttpServletRequest request, HttpServletResponse response, BindException bindException) throws Exception {
        if (!hasRights(request, "st")) {
            return noRightsMV;
        }
        return super.showForm(request, response, bindException);
    }

    /**
     * Spring's form workflow calls this each time the form is rendered, including after failed
     * validation, so the recipients and preview text appear again next to the errors.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected Map referenceData(HttpServletRequest request, Object command, Errors errors) throws Exception {
        StNotifikacniEmailDTO dto = (StNotifikacniEmailDTO)command;
        //adresati notifikacniho mailu skupiny
        Set<JdoItem> adresati = stService.findAllAdresatNotifikacniMail(dto.getIdSkupina());

        Map<String, Object> dataMap = new HashMap<String, Object>();

        StSkupina skupina = stService.findStSkupinaById(dto.getIdSkupina());
        dataMap.put("adresati", adresati);
        dataMap.put("skupina", skupina);
        dataMap.put("text", getEmailText(skupina, request));

        return dataMap;
    }


    @Override
    protected Object formBackingObject(HttpServletRequest request) throws Exception {
        Long id = StrConvert.toLong(request.getParameter("id"));
        StSkupina s = stService.findStSkupinaById(id);

        // For an unknown group id no command object is built and null is returned.
        if (s != null) {
            StNotifikacniEmailDTO dto = new StNotifikacniEmailDTO();
            dto.setIdSkupina(s.getId());
            //adresati notifikacniho mailu skupiny
            Set<JdoItem> adresati = stService.findAllAdresatNotifikacniMail(s.getId());
            //vyplneni adresatu uzivatelum jako defaultni           
            for (JdoItem adresat : adresati) {
                // Recipients whose getMailPre is null are skipped; for example, three recipients
                // with one missing address yield two preselected e-mails.
                String email = adresat.getMailPre();
                if (email != null) {
                    dto.getEmaily().add(email);
                }
            }
            return dto;
        }
        return null;
    }

    @Override
    protected ModelAndView processFormSubmission(HttpServletRequest request, HttpServletResponse response, Object command, BindException errors) throws Exception {
        StNotifikacniEmailDTO dto = (StNotifikacniEmailDTO)command;

        // hasMail starts true only if at least one address is left in emaily after binding.
        boolean hasMail = dto.getEmaily() != null && !dto.getEmaily().isEmpty();

        // overeni dalsich emailu
        if (!errors.hasErrors() && Boolean.TRUE.equals(dto.getDalsi()) && dto.getDalsiEmaily() != null) {
            for (String mail : dto.getDalsiEmaily().split(";")) {
                if (StringsUtils.hasText(mail) && !EmailValidator.getInstance().isValid(mail.trim())) {
                    errors.rejectValue("dalsiEmaily", "error.contains.bad.email");
                    break;
                }
                if (StringsUtils.hasText(mail)) {
                    hasMail = true;
                }
            }
        }

        // This global error is added even when dalsiEmaily was already rejected, so a form with
        // only malformed extras shows both messages.
        if (!hasMail) {
            errors.reject("error.some.email.required");
        }

        return super.processFormSubmission(request, response, command, errors);
    }

    @Override
    public ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse response, Object object, BindException bindException) throws Exception {
        if (!hasRights(request, "st")) {
            return noRightsMV;
        }

        StNotifikacniEmailDTO dto = (StNotifikacniEmailDTO)object;
        StSkupina skupina = stService.findStSkupinaById(dto.getIdSkupina());

        String replyTo = nastaveniService.getValue("st.skupina.notifikacni.mail.reply");
        String infoReplyTo = nastaveniService.getValue("st.skupina.notifikacni.mail.reply.info");
        String from = nastaveniService.getValue("st.skupina.notifikacni.mail.from");
        String infoFrom = nastaveniService.getValue("st.skupina.notifikacni.mail.from.info");

        // The reply-to address, when configured, comes first among the recipients, then the
        // checked addresses, then the trimmed non-blank extras; duplicates are not removed here.
        List<String> to = new ArrayList<String>();
        if (replyTo != null ) {
            to.add(replyTo);
        }
        if (dto.getEmaily() != null) {
            to.addAll(dto.getEmaily());
        }
        if (Boolean.TRUE.equals(dto.getDalsi()) && dto.getDalsiEmaily() != null) {            
            for (String mail : dto.getDalsiEmaily().split(";")) {
                if (StringsUtils.hasText(mail)) {
                  to.add(mail.trim());
                }
            }
        }

        // Subject and body come from message keys filled with the group name. The boolean result
        // only chooses the message shown to the user; the redirect to the group detail happens
        // either way.
        boolean success = mailService.sendMultiMailHtml(to, from, infoFrom, replyTo, infoReplyTo,
                PropertiesFactory.getText("st.skupina.notifikacni.email.predmet", skupina.getNazev()), getEmailText(skupina, request));

        UserContainer user = getUserContainer(request);
        if (success) {
            user.addInfo("msg.emails.sent");
        } else {
            user.addError("msg.emails.error");
        }

        ModelAndView mv = new ModelAndView();
        mv.setViewName("redirect:stskupinadetail.html?id="+skupina.getId());
        return mv;
    }

    /**
     * Builds the body by turning the current request URL into a link to zadostiskupinadetail.html
     * for the group. Everything after the last '/' is replaced, so a request for .../app/send.html
     * with group 42 gives .../app/zadostiskupinadetail.html?id=42, which fills the message key
     * together with the group name.
     */
    private String getEmailText(StSkupina skupina, HttpServletRequest request) {
        StringBuffer url = request.getRequestURL();
        int lastSlash = url.lastIndexOf("/");
        url.replace(lastSlash + 1, url.length(), "zadostiskupinadetail.html?id=");
        url.append(skupina.getId());
        return PropertiesFactory.getText("st.skupina.notifikacni.email.text", skupina.getNazev(), url);
    }

    @Autowired
    public void setMailService(MailService mailService) {
        this.mailService = mailService;
    }

    @Autowired
    public void setNastaveniService(NastaveniService nastaveniService) {
        this.nastaveniService = nastaveniService;
    }
}
