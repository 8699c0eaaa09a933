/*
 * Builds a CSV export of the active SaSpravce records for the service and application currently
 * chosen in the user's session. makeReport takes the "saService" bean from the application
 * context, queries active records filtered by the session's service and application ids and sorted
 * by the user's stored order, then writes a header row and one row per record through the
 * inherited creator. Header and data rows are built from parallel chains of calls, so their
 * columns line up only while the two chains stay in step.
 */
package cz.dalrotia.dorsavo.s3.sa.exports.tables;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.sa.entity.SaSpravce;
import cz.dalrotia.dorsavo.s3.sa.service.SaService;
import cz.dalrotia.dorsavo.s3.support.utils.exports.BaseCsvReport;

import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

public class CsvSaSpravci extends BaseCsvReport {

    public CsvSaSpravci(final ServletContext servletContext) {
        super(servletContext);

        setIdent("sa-spravci");
    }

    @Override
    public void makeReport(final HttpServletRequest request) throws Exception {
        final SaService saService = (SaService) getApplicationContext().getBean("saService");
        final UserContainer user = getUserContainer(request);

        // No list of permitted application ids is passed (null); the sort comes from the user's
        // stored order under "sa-all-spravci", defaulting to "a.nazev".
        final List<SaSpravce> list = saService.findAllActiveSpravce(null,
                user.getSa().getSaSluzba(), user.getSa().getSaAplikace(), user.getOrder("sa-all-spravci", "a.nazev"));

        // The first two header cells get the same boolean flags as the first two value calls
        // below; changing one side without the other shifts the columns.
        creator.textResource("entity.saSluzba", (user.getSa().getSaSluzba() == null)).textResource(
                "entity.saAplikace", (user.getSa().getSaAplikace() == null)).textResource("entity.saSpravceTyp")
                .textResource("entity.jdoItem.jdoItem").textResource("entity.jdoItem.username")
                .textResource("entity.jdoItem.jmeno").textResourceEol("entity.saSpravce.poznamka");

        for (final SaSpravce dto : list) {
            // The service name is reached through the record's application, so a record without an
            // application gets an empty first cell. The type cell joins oznaceni and nazev with a
            // space, for example "A" and "Admin" give "A Admin".
            creator.value((dto.getSaAplikace() != null ? dto.getSaAplikace().getSaSluzba().getNazev() : ""),
                    (user.getSa().getSaSluzba() == null)).value(
                    (dto.getSaAplikace() != null ? dto.getSaAplikace().getNazev() : ""),
                    (user.getSa().getSaAplikace() == null))
                    .value((dto.getSaSpravceTyp() != null ? dto.getSaSpravceTyp().getOznaceni() + " "
                            + dto.getSaSpravceTyp().getNazev() : "")).value(
                            (dto.getJdoItem() != null && dto.getJdoItem().getJdoItem() != null ? dto.getJdoItem().getJdoItem().getOznaceni() : ""));
            // The user column prefers the linked JdoItem's oznaceni and falls back to the record's
            // own username when there is no JdoItem.
            if (dto.getJdoItem() != null) {
                creator.value(dto.getJdoItem().getOznaceni());
            } else {
                creator.value(dto.getUsername());
            }
            // The description comes from the JdoItem and is empty without one; poznamka closes the
            // row.
            creator.value(dto.getJdoItem() != null ? dto.getJdoItem().getPopis() : "").valueEol(dto.getPoznamka());
        }
    }

}
