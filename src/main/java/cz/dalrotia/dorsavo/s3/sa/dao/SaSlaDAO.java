/*
 * Declares queries for SaSla entities with Long keys. The signatures mirror SaEkonomikaDAO: a
 * sorted list filtered by Long id arguments, and one record for an SaSluzba.
 */
package cz.dalrotia.dorsavo.s3.sa.dao;

import cz.dalrotia.dorsavo.s3.sa.entity.SaSla;
import cz.dalrotia.dorsavo.s3.sa.entity.SaSluzba;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

import java.util.List;

import org.hibernate.criterion.Order;

@SuppressWarnings("javadoc")
public interface SaSlaDAO extends GenericDAO<SaSla, Long> {

    List<SaSla> findBySluzbaApp(List<Long> appRights, Long saSluzba, Long saApp, Order order);

    SaSla findSaSlaBySpolecna(SaSluzba sluzba);
}
