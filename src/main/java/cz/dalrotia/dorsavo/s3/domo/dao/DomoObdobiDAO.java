/*
 * Declares the queries for DomoObdobi records whose odeslano is null, as an ordered list or as the
 * single newest one.
 */
package cz.dalrotia.dorsavo.s3.domo.dao;

import cz.dalrotia.dorsavo.s3.domo.entity.DomoObdobi;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

import java.util.List;

import org.hibernate.criterion.Order;

public interface DomoObdobiDAO extends GenericDAO<DomoObdobi, Long> {
    List<DomoObdobi> findAllNeodeslanoDomoObdobi(Order order);
    DomoObdobi findLastNeodeslanoDomoObdobi();
}
