/*
 * Fills a spreadsheet report with every EvItems returned by EvService: one header row of localized
 * labels, then one row per item in the same column order. The sort order is what the user's
 * session container returns for the key ev-list with name passed alongside. Prices are formatted
 * through the inherited cenaFormat. Cells are written through the inherited creator, with valueEol
 * closing each line.
 */
package cz.dalrotia.dorsavo.s3.ev.exports.tables;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.ev.entity.EvItems;
import cz.dalrotia.dorsavo.s3.ev.service.EvService;
import cz.dalrotia.dorsavo.s3.support.utils.exports.BaseExcelReport;

import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

public class ExcelEvList extends BaseExcelReport {

    public ExcelEvList(ServletContext context) {
        super(context);
        this.setIdent("ev-resources");
    }

    @Override
    public void makeReport(HttpServletRequest request) throws Exception {

        // The service is fetched by bean name from the application context each time the report is
        // built.
        EvService evService = (EvService) getApplicationContext().getBean("evService");
        UserContainer user = getUserContainer(request);
        List<EvItems> list = evService.findAllEvItems(user.getOrder("ev-list","name"));

        // There are eleven header cells. The schvalovatel label appears twice, matching the two
        // schvalovatel values in each row, so the columns stay aligned.
        creator.value(PropertiesFactory.getText("entity.evItems.name"))
                .value(PropertiesFactory.getText("entity.evItemsTyp"))
                .value(PropertiesFactory.getText("entity.evItems.priceks"))
                .value(PropertiesFactory.getText("entity.evItems.popis"))
                .value(PropertiesFactory.getText("entity.evItems.note"))
                .value(PropertiesFactory.getText("entity.evItems.norma"))
                .value(PropertiesFactory.getText("entity.evItems.schvalovatel"))
                .value(PropertiesFactory.getText("entity.evItems.narok"))
                .value(PropertiesFactory.getText("entity.evItems.licPolitika"))
                .value(PropertiesFactory.getText("entity.evItems.schvalovatel"))
                .valueEol(PropertiesFactory.getText("posledni.uprava"))
        ;


        // Each row must follow the header order. The type name is read through getEvItemsTyp(), so
        // every listed item needs a type set.
        for(EvItems item : list){
            creator.value(item.getName())
                    .value(item.getEvItemsTyp().getNazev())
                    .value(cenaFormat.format(item.getPrice()))
                    .value(item.getPopis())
                    .value(item.getNote())
                    .value(item.getNorma())
                    .value(item.getSchvalovatel())
                    .value(item.getNarok())
                    .value(item.getLicPolitika())
                    .value(item.getSchvalovatel())
                    .valueEol(item.getKdoKdy());

        }
    }
}
