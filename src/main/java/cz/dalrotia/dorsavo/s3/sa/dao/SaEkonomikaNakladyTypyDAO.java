/*
 * Adds to GenericDAO one query over SaEkonomikaNakladyTypy entities with Long keys. The query
 * takes no filter or sort argument.
 */
package cz.dalrotia.dorsavo.s3.sa.dao;

import cz.dalrotia.dorsavo.s3.sa.entity.SaEkonomikaNakladyTypy;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

import java.util.List;

@SuppressWarnings("javadoc")
public interface SaEkonomikaNakladyTypyDAO extends GenericDAO<SaEkonomikaNakladyTypy, Long> {

	List<SaEkonomikaNakladyTypy> findAllTypy();

}
