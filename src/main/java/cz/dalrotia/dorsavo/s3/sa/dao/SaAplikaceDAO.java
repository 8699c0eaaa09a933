/*
 * Declares lookups for SaAplikace entities with Long keys on top of GenericDAO. The queries take
 * an id, lists of Long ids, a Long and a Hibernate Order that fixes result sorting.
 */
package cz.dalrotia.dorsavo.s3.sa.dao;

import cz.dalrotia.dorsavo.s3.sa.entity.SaAplikace;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

import java.util.List;

import org.hibernate.criterion.Order;

@SuppressWarnings("javadoc")
public interface SaAplikaceDAO extends GenericDAO<SaAplikace, Long> {
    
    SaAplikace findActiveById(Long idApp);

    /**
     * This overload differs from the one below only by its leading List<Long> argument.
     */
    List<SaAplikace> findAllActive(List<Long> appRights, Long saSluzba, Order order);

    List<SaAplikace> findAllSaAplikace(Long saSluzba, Order order);

    List<SaAplikace> findAllActive(Long saSluzba, Order order);

    List<SaAplikace> findAllSaAplikaceByAllowed(List<Long> allowed);

    List<Long> findAllSaAplikaceBySluzbaLong(List<Long> sluzby);
}
