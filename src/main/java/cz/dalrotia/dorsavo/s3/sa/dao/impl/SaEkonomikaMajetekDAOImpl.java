/*
 * A DAO for SaEkonomikaMajetek with Long keys that adds no methods and relies entirely on
 * BaseDAOSupport.
 */
package cz.dalrotia.dorsavo.s3.sa.dao.impl;

import cz.dalrotia.dorsavo.s3.sa.dao.SaEkonomikaMajetekDAO;
import cz.dalrotia.dorsavo.s3.sa.entity.SaEkonomikaMajetek;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;

public class SaEkonomikaMajetekDAOImpl extends BaseDAOSupport<SaEkonomikaMajetek, Long> implements SaEkonomikaMajetekDAO {

}
