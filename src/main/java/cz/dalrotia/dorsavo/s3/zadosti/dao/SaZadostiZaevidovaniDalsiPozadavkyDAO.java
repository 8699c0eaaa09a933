/*
 * Declares data access for SaZadostiZaevidovaniDalsiPozadavky records keyed by Long, plus one
 * query that takes a request id and returns a list of them.
 */
package cz.dalrotia.dorsavo.s3.zadosti.dao;

import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;
import cz.dalrotia.dorsavo.s3.zadosti.entity.SaZadostiZaevidovaniDalsiPozadavky;

import java.util.List;

public interface SaZadostiZaevidovaniDalsiPozadavkyDAO extends GenericDAO<SaZadostiZaevidovaniDalsiPozadavky, Long> {

    List<SaZadostiZaevidovaniDalsiPozadavky> findAllForZadost(Long idZadost);
}
