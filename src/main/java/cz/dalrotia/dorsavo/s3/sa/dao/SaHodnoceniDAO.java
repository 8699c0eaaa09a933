/*
 * Adds to GenericDAO one list query for SaHodnoceni entities with Long keys. The query takes no
 * arguments.
 */
package cz.dalrotia.dorsavo.s3.sa.dao;

import cz.dalrotia.dorsavo.s3.sa.entity.SaHodnoceni;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

import java.util.List;

@SuppressWarnings("javadoc")
public interface SaHodnoceniDAO extends GenericDAO<SaHodnoceni, Long> {

    List<SaHodnoceni> findAllSaHodnoceni();
}
