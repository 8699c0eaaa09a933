/*
 * Exports the items held by one JdoItem, found by the oznaceni in the user's search field uzivatel
 * among types JDO_ITEM_TYP_OSOBY, JDO_ITEM_TYP_EXTERNI, JDO_ITEM_TYP_ZAKAZKA, JDO_ITEM_TYP_ALIAS
 * and JDO_ITEM_TYP_MISTNOST. If no entry matches, the report stays empty. Otherwise it writes
 * three label and value lines about the entry and its parent JdoItem, then a blank line, a
 * twelve-column header, and one row per EvUserNadstandard of that entry's JID, sorted by item
 * name.
 */
package cz.dalrotia.dorsavo.s3.ev.exports.tables;

import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.common.service.JdoService;
import cz.dalrotia.dorsavo.s3.common.session.ClientConstants;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.ev.entity.EvUserNadstandard;
import cz.dalrotia.dorsavo.s3.ev.service.EvService;
import cz.dalrotia.dorsavo.s3.support.utils.exports.BaseExcelReport;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.hibernate.criterion.Order;

public class ExcelEvUserDetail extends BaseExcelReport {

    public ExcelEvUserDetail(ServletContext context) {
        super(context);
        this.setIdent("res_user");
    }

    @Override
    public void makeReport(HttpServletRequest request) throws Exception {

        JdoService jdoService = (JdoService) getApplicationContext().getBean("jdoService");
        EvService evService = (EvService) getApplicationContext().getBean("evService");
        UserContainer user = getUserContainer(request);

        JdoItem ja = jdoService.findJdoItemByOznaceniEQInOrder(user.getSearch().getUzivatel(), ClientConstants.JDO_ITEM_TYP_OSOBY, ClientConstants.JDO_ITEM_TYP_EXTERNI, ClientConstants.JDO_ITEM_TYP_ZAKAZKA, ClientConstants.JDO_ITEM_TYP_ALIAS, ClientConstants.JDO_ITEM_TYP_MISTNOST);
        // Without a match nothing is written, not even the header.
        if (ja != null) {
            // The parent entry is read without a null check, so the found entry must have one. Its
            // line shows popis followed by oznaceni in brackets: popis S and oznaceni S1 give "S(
            // S1)".
            JdoItem ut = ja.getJdoItem();
            creator.value(PropertiesFactory.getText("entity.jdoItem.jmeno"))
                    .valueEol(ja.getPopis())
                    .value(PropertiesFactory.getText("entity.jdoItem.username"))
                    .valueEol(ja.getOznaceni())
                    .value(PropertiesFactory.getText("entity.jdoItem.jdoItem"))
                    .valueEol(ut.getPopis() + "( " + ut.getOznaceni() + ")")
                    .valueEol("")
            ;

            creator.value(PropertiesFactory.getText("entity.evItems"))
                    .value(PropertiesFactory.getText("entity.evUserNadstandard.identifikace"))
                    .value(PropertiesFactory.getText("entity.evUserNadstandard.request"))
                    .value(PropertiesFactory.getText("entity.evUserNadstandard.amount"))
                    .value(PropertiesFactory.getText("entity.evItems.price"))
                    .value(PropertiesFactory.getText("entity.evUserNadstandard.kdySchvalil"))
                    .value(PropertiesFactory.getText("entity.evUserNadstandard.kdoSchvalil"))
                    .value(PropertiesFactory.getText("entity.evUserNadstandard.kdoSchvalil2"))
                    .value(PropertiesFactory.getText("entity.evUserNadstandard.kdyVlozil"))
                    .value(PropertiesFactory.getText("entity.evUserNadstandard.kdoVlozil"))
                    .value(PropertiesFactory.getText("entity.evUserNadstandard.poznamka"))
                    .valueEol(PropertiesFactory.getText("entity.evUserNadstandard.platnostDo"))
            ;

            // Records are fetched by the entry's JID and ordered ascending by e.name.
            List<EvUserNadstandard> guys = evService.findAllEvUserNadstandardByJdo(ja.getJid(), Order.asc("e.name"));
            // The price cell is the item's float price times amount: 2.5 and 4 give a value of 10.
            // pujcovne and platnostDo play no part here, unlike in getCenaPrepoctena. Each item
            // and its price are read through the lazy getEvItems().
            for (EvUserNadstandard item : guys) {
                creator.value(item.getEvItems().getName())
                        .value(item.getIdentifikace())
                        .value(item.getRequest())
                        .value(StrConvert.fromNumber(item.getAmount()))
                        .value(StrConvert.fromFloat(Float.valueOf(item.getEvItems().getPrice().floatValue() * item.getAmount().intValue())))
                        .value(StrConvert.fromDate(item.getKdySchvalil()))
                        .value(item.getKdoSchvalil())
                        .value(item.getKdoSchvalil2())
                        .value(StrConvert.fromDate(item.getKdyVlozil()))
                        .value(item.getKdoVlozil())
                        .value(item.getPoznamka(), false)
                        .valueEol(StrConvert.fromDate(item.getPlatnostDo()))
                ;
            }
        }
    }
}
