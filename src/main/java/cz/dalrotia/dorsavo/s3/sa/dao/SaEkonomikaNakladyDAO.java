package cz.dalrotia.dorsavo.s3.sa.dao;

import cz.dalrotia.dorsavo.s3.sa.entity.SaAplikace;
import cz.dalrotia.dorsavo.s3.sa.entity.SaEkonomikaNaklady;
import cz.dalrotia.dorsavo.s3.sa.entity.SaEkonomikaNakladyTypy;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

import java.util.List;

/**
 * DAO pro {@link SaEkonomikaNaklady}.
 *
 */
public interface SaEkonomikaNakladyDAO extends GenericDAO<SaEkonomikaNaklady, Long> {

    /**
     * Years come back as Short, matching the rok parameter of findByTypAppRok, so they pass
     * between the two without conversion.
     */
    List<Short> findAllRokyByApp(SaAplikace app);

    /**
     * 
     * @param typ  zadaný typ nákladů.
     * @param app  zadaná aplikace.
     * @param rok  určený rok.
     */
    SaEkonomikaNaklady findByTypAppRok(SaEkonomikaNakladyTypy typ, SaAplikace app, Short rok);

}
