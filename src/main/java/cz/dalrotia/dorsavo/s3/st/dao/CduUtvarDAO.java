/*
 * Data-access contract for CduUtvar entities keyed by Long, adding findDodavateleByNazev with a
 * fullMatch flag.
 */
package cz.dalrotia.dorsavo.s3.st.dao;

import cz.dalrotia.dorsavo.s3.sa.entity.CduUtvar;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

import java.util.List;

public interface CduUtvarDAO extends GenericDAO<CduUtvar, Long>
{
    public List<CduUtvar> findDodavateleByNazev(String nazev, boolean fullMatch);

}
