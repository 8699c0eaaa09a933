/*
 * Gives EvVlastnictvi a Long-keyed DAO built only from what BaseDAOSupport and the
 * EvVlastnictviDAO contract provide, adding no members of its own.
 */
package cz.dalrotia.dorsavo.s3.ev.dao.impl;

import cz.dalrotia.dorsavo.s3.ev.dao.EvVlastnictviDAO;
import cz.dalrotia.dorsavo.s3.ev.entity.EvVlastnictvi;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;

public class EvVlastnictviDAOImpl extends BaseDAOSupport<EvVlastnictvi, Long> implements EvVlastnictviDAO {


}
