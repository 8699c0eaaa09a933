/*
 * Data-access contract for CduProfese entities keyed by Long, adding a list lookup by
 * nazevZkratka.
 */
package cz.dalrotia.dorsavo.s3.st.dao;

import cz.dalrotia.dorsavo.s3.sa.entity.CduProfese;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

import java.util.List;

public interface CduProfeseDAO extends GenericDAO<CduProfese, Long>
{
    List<CduProfese> findByNazevZkratka(String nazevZkratka);
}
