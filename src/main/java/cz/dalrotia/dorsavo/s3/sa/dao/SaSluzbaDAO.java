/*
 * Declares queries for SaSluzba entities with Long keys. The two list queries take a Hibernate
 * Order, and a third maps application ids to Long results.
 */
package cz.dalrotia.dorsavo.s3.sa.dao;

import cz.dalrotia.dorsavo.s3.sa.entity.SaSluzba;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

import java.util.List;

import org.hibernate.criterion.Order;

@SuppressWarnings("javadoc")
public interface SaSluzbaDAO extends GenericDAO<SaSluzba, Long> {

	List<SaSluzba> findAllActive(List<Long> sluRights, Order order);
	
    List<SaSluzba> findAllMyActive(Long id, Order order);

    /**
     * Returns bare Long values instead of entities.
     */
    List<Long> findAllActiveByAppsLong(List<Long> apps);
}
