/*
 * Shows the detail of one standards group inside the requests module, identified by the 'id'
 * parameter. It puts the group entity, a group DTO as 'command', its standards, statuses and
 * standard rows into the 'zadosti-skupina' view. Places and attachments are loaded only for an
 * existing group. When no group is found, the page still renders with an empty DTO and a standard
 * DTO built from the raw id.
 */
package cz.dalrotia.dorsavo.s3.zadosti.controller;

import cz.dalrotia.dorsavo.s3.data.service.AttachmentService;
import cz.dalrotia.dorsavo.s3.st.dto.StSkupinaDTO;
import cz.dalrotia.dorsavo.s3.st.dto.StStandardDTO;
import cz.dalrotia.dorsavo.s3.st.entity.StSkupina;
import cz.dalrotia.dorsavo.s3.st.service.StService;
import cz.dalrotia.dorsavo.s3.support.controller.BaseAbstractController;
import cz.dalrotia.dorsavo.s3.support.controller.SortingHelper;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.servlet.ModelAndView;

/**
 * Controller zobrazeni detailu skupiny standardu v zadostech
 */
public class ZadostiSkupinaDetailController extends BaseAbstractController {

    private AttachmentService attachmentService;

    private StService stService;

    @Override
    protected ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
    	ModelAndView mv = new ModelAndView("zadosti-skupina");

    	SortingHelper.setOrderAndNavigationParameters(request);
    	Long id = StrConvert.toLong(request.getParameter("id"));
    	StSkupina skupina = stService.findStSkupinaById(id);
    	// An empty DTO stands in when no group exists, so the view and the standards query below
    	// always receive a non-null command.
    	StSkupinaDTO dto = new StSkupinaDTO();
    	if (skupina != null) {
    		dto = stService.findStSkupinaDTOById(id);
    	}

    	if (skupina != null) {
    		// vicenasobna relace je pripadna jen pokud je skupina ulozena
    		mv.addObject("skupinyMista", stService.findAllStSkupinaMistoBySkupina(skupina.getId()));
    		mv.addObject("prilohy", attachmentService.findAllPrilohaByObjectId("ST_SKUPINA", skupina.getId()));
    	}
    	mv.addObject("stSkupina", skupina);
    	mv.addObject("stSkupinaStatusy", stService.findAllStSkupinaStatus());
    	// The flag marks the page as shown inside the requests module.
    	mv.addObject("zadosti", true);
    	mv.addObject("command", dto);
    	// The group id is taken from the DTO, so when no group is found, the value from a freshly
    	// constructed StStandardDTO is passed.
    	mv.addObject("standardy", stService.findAllStStandard(dto.getIdSkupina(), null));

    	// vytvori rows pro skupinu
    	StStandardDTO standardDto = new StStandardDTO(id);
    	if (skupina != null) {
    		// For an existing group, the DTO is rebound to the group: its own id is cleared and
    		// the rows are loaded for the group id.
    		standardDto.setIdSkupina(skupina.getId());
    		standardDto.setId(null);
    		standardDto.setRows(stService.findAllStStandardRowDTO(skupina.getId()));
    	}
    	mv.addObject("standardDto", standardDto);

    	return mv;
    }

    @Autowired
    public void setAttachmentService(AttachmentService attachmentService) {
        this.attachmentService = attachmentService;
    }

    @Autowired
    public void setStService(StService stService) {
        this.stService = stService;
    }

}
