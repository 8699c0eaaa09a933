/*
 * Declares data access for SaZadostiZaevidovani records, whose key is the composite
 * SaZadostiZaevidovaniPK type, with only the generic operations.
 */
package cz.dalrotia.dorsavo.s3.zadosti.dao;

import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;
import cz.dalrotia.dorsavo.s3.zadosti.entity.SaZadostiZaevidovani;
import cz.dalrotia.dorsavo.s3.zadosti.entity.SaZadostiZaevidovaniPK;

public interface SaZadostiZaevidovaniDAO extends GenericDAO<SaZadostiZaevidovani, SaZadostiZaevidovaniPK> {
}
