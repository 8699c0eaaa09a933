/*
 * Declares queries for SaEkonomika entities with Long keys. One returns a sorted list filtered by
 * Long id arguments, and one returns a single record for a given SaSluzba.
 */
package cz.dalrotia.dorsavo.s3.sa.dao;

import cz.dalrotia.dorsavo.s3.sa.entity.SaEkonomika;
import cz.dalrotia.dorsavo.s3.sa.entity.SaSluzba;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

import java.util.List;

import org.hibernate.criterion.Order;

@SuppressWarnings("javadoc")
public interface SaEkonomikaDAO extends GenericDAO<SaEkonomika, Long> {

    /**
     * The Order argument sets the sort of the returned list.
     */
    List<SaEkonomika> findBySluzbaApp(List<Long> appRights, Long saSluzba, Long saApp, Order order);

    SaEkonomika findSaEkonomikaBySpolecna(SaSluzba saSluzba);
}
