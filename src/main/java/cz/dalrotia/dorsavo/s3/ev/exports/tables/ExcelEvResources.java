/*
 * Exports EvItemsV records as a spreadsheet: a fixed header of fourteen localized labels, then one
 * row per record returned by EvService. The records are filtered by the user's rights and by the
 * search values held in the user's session container (jids, typ, joid, evTyp, evOs and evDruh),
 * and sorted by name ascending. Amount, mesic and platnostDo are turned into text with StrConvert
 * before they are written.
 */
package cz.dalrotia.dorsavo.s3.ev.exports.tables;

import cz.dalrotia.dorsavo.s3.common.entity.view.EvItemsV;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.ev.service.EvService;
import cz.dalrotia.dorsavo.s3.support.utils.exports.BaseExcelReport;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.hibernate.criterion.Order;

public class ExcelEvResources extends BaseExcelReport {

    public ExcelEvResources(ServletContext context) {
        super(context);
        this.setIdent("res");
    }

    @Override
    public void makeReport(HttpServletRequest request) throws Exception {
        EvService evService = (EvService) getApplicationContext().getBean("evService");
        UserContainer user = getUserContainer(request);
        // The header cell over the compute column is left empty, and mesicne labels the mesic
        // column before it. The fourteen header cells line up with the fourteen cells of each row.
        creator.value(PropertiesFactory.getText("entity.jdoItem.utvar"))
                .value(PropertiesFactory.getText("entity.jdoItem.uzivatel"))
                .value(PropertiesFactory.getText("entity.jdoItem.username"))
                .value(PropertiesFactory.getText("entity.evItems"))
                .value(PropertiesFactory.getText("entity.evUserNadstandard.identifikace"))
                .value(PropertiesFactory.getText("entity.evUserNadstandard.alias"))
                .value(PropertiesFactory.getText("entity.evUserNadstandard.request"))
                .value(PropertiesFactory.getText("entity.evUserNadstandard.amount"))
                .value(PropertiesFactory.getText("mesicne"))
                .value("")
                .value(PropertiesFactory.getText("entity.evUserNadstandard.platnostDo"))
                .value(PropertiesFactory.getText("entity.evUserNadstandard.kdoSchvalil"))
                .value(PropertiesFactory.getText("entity.evUserNadstandard.kdoSchvalil2"))
                .valueEol(PropertiesFactory.getText("entity.evItems.note"));

        // All filters come from the current search state held for the user. The order is always
        // name ascending, not a stored user order as in ExcelEvList.
        List<EvItemsV> list = evService.findAllEvItemsV(user.getUser().getRights(), user.getSearch().getJids(), user.getSearch().getTyp(), Order.asc("name"), user.getSearch().getJoid(), user.getSearch().getEvTyp(), user.getSearch().getEvOs(),user.getSearch().getEvDruh());
        for (EvItemsV item : list) {
            // Each row follows the header order. Only amount, mesic and platnostDo are converted;
            // the other cells are written as the view returns them.
            creator.value(item.getUtvar())
                    .value(item.getUzivatel())
                    .value(item.getUsername())
                    .value(item.getName())
                    .value(item.getIdentifikace())
                    .value(item.getAlias())
                    .value(item.getRequestId())
                    .value(StrConvert.fromLong(item.getAmount()))
                    .value(StrConvert.fromDouble(item.getMesic()))
                    .value(item.getCompute())
                    .value(StrConvert.fromDate(item.getPlatnostDo()))
                    .value(item.getKdoSchvalil())
                    .value(item.getKdoSchvalil2())
                    .valueEol(item.getNote(),false);
        }
    }
}
