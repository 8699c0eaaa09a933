/*
 * A DAO for SaEkonomikaZakazka with Long keys that declares no queries and takes all behaviour
 * from BaseDAOSupport.
 */
package cz.dalrotia.dorsavo.s3.sa.dao.impl;

import cz.dalrotia.dorsavo.s3.sa.dao.SaEkonomikaZakazkaDAO;
import cz.dalrotia.dorsavo.s3.sa.entity.SaEkonomikaZakazka;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;

public class SaEkonomikaZakazkaDAOImpl extends BaseDAOSupport<SaEkonomikaZakazka, Long> implements SaEkonomikaZakazkaDAO {

}
