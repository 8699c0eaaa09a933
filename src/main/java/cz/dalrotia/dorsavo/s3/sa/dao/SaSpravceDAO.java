package cz.dalrotia.dorsavo.s3.sa.dao;

import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.sa.entity.SaAplikace;
import cz.dalrotia.dorsavo.s3.sa.entity.SaSpravce;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

import java.util.List;

import org.hibernate.criterion.Order;

/**
 * DAO pro {@link SaSpravce}.
 *
 */
public interface SaSpravceDAO extends GenericDAO<SaSpravce, Long> {

    List<SaSpravce> findAllByJdo(JdoItem jdo);

    List<SaAplikace> findAllAppBySaSpravce(JdoItem jdo);

    /**
     * Counterpart of findAllAppBySaSpravce that returns identifiers instead of SaAplikace
     * entities.
     */
    List<Long> findAllAppBySaSpravceLong(JdoItem jdo);

    /**
     * Takes six positional arguments, two of them Long, so swapping idDruhBC and idAplikace still
     * compiles.
     */
    List<SaSpravce> findAllActive(List<Long> appRights, Long saSluzba, Long saApp, String typ, Order order, Integer limit);
    
    /**
     * Vrátí aktivní záznamy správců aplikací daného typu pro dané JDO.
     * 
     * @param jdo JDO, jehož správcovství aplikací je hledáno
     * @param typ volitelná sada hledaných typů správců
     * @return seznam nalezených záznamů
     */
    List<SaSpravce> findAllActiveByType(JdoItem jdo, String... typ);

}
