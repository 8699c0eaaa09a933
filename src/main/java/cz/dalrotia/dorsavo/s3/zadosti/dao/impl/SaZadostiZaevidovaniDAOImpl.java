/*
 * Data access for SaZadostiZaevidovani entities keyed by SaZadostiZaevidovaniPK, adding nothing to
 * what BaseDAOSupport provides.
 */
package cz.dalrotia.dorsavo.s3.zadosti.dao.impl;

import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;
import cz.dalrotia.dorsavo.s3.zadosti.dao.SaZadostiZaevidovaniDAO;
import cz.dalrotia.dorsavo.s3.zadosti.entity.SaZadostiZaevidovani;
import cz.dalrotia.dorsavo.s3.zadosti.entity.SaZadostiZaevidovaniPK;

public class SaZadostiZaevidovaniDAOImpl extends BaseDAOSupport<SaZadostiZaevidovani, SaZadostiZaevidovaniPK> implements SaZadostiZaevidovaniDAO {
}
