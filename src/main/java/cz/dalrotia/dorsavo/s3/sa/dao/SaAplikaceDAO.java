package cz.dalrotia.dorsavo.s3.sa.dao;

import cz.dalrotia.dorsavo.s3.sa.entity.SaAplikace;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

import java.util.List;

import org.hibernate.criterion.Order;

@SuppressWarnings("javadoc")
public interface SaAplikaceDAO extends GenericDAO<SaAplikace, Long> {
    
    SaAplikace findActiveById(Long id);

    /**
     * Takes a Hibernate Criteria Order; it differs from the two-argument findAllActive by its
     * leading list of allowed application ids.
     */
    List<SaAplikace> findAllActive(List<Long> allowedAppIds, Long idDruhBC, Order order);

    List<SaAplikace> findAllSaAplikace(Long idDruhAplikaceBc, Order order);

    List<SaAplikace> findAllActive(Long idDruhAplikace, Order order);

    List<SaAplikace> findAllSaAplikaceByAllowed(List<Long> allowedAppIds);

    List<Long> findAllSaAplikaceBySluzbaLong(List<Long> sluzbaIds);
}
