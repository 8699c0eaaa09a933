package cz.dalrotia.dorsavo.s3.ev.dao.impl;

import cz.dalrotia.dorsavo.s3.ev.dao.EvOperacniSystemDAO;
import cz.dalrotia.dorsavo.s3.ev.entity.EvOperacniSystem;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;

/** DAO pro operační systémy
 */
public class EvOperacniSystemDAOImpl extends BaseDAOSupport<EvOperacniSystem, Long> implements  EvOperacniSystemDAO {

}
