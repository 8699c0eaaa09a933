package cz.dalrotia.dorsavo.s3.ev.controller;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.validation.BindException;
import org.springframework.web.bind.ServletRequestUtils;
import org.springframework.web.servlet.ModelAndView;

/**
 * Each form phase stores a given iid in the user container, so the current item follows whichever
 * phase the id arrives in.
 */
public abstract class ResourceItemFormController extends ResourcesSimpleFormController {

    @Override
    public ModelAndView showForm(HttpServletRequest request, HttpServletResponse response, BindException errors) throws Exception {
        ModelAndView ret= super.showForm(request, response, errors);
        // zde se muze menit Id pokud je zadano, tak se nastavi
        // Nastaveni resourceContaineru pro dane Id instalace
        Long id=ServletRequestUtils.getLongParameter(request,"iid");
        if(id!=null){
            UserContainer userContainer=getUserContainer(request);
            userContainer.setEvId(id);
        }
        return ret;
    }

    @Override
    public Object formBackingObject(HttpServletRequest request) throws Exception {
        // zde se muze menit Id pokud je zadano, tak se nastavi
        // Nastaveni resourceContaineru pro dane Id instalace
        Long id=ServletRequestUtils.getLongParameter(request,"iid");
        if(id!=null){
            UserContainer userContainer=getUserContainer(request);
            userContainer.setEvId(id);
        }
        return super.formBackingObject(request);
    }

    @Override
    public ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse response, Object command, BindException errors) throws Exception {
        // zde se muze menit Id pokud je zadano, tak se nastavi
        // Nastaveni resourceContaineru pro dane Id instalace
        Long id=ServletRequestUtils.getLongParameter(request,"iid");
        if(id!=null){
            UserContainer userContainer=getUserContainer(request);
            userContainer.setEvId(id);
        }
        return super.onSubmit(request, response, command, errors);
    }
}
