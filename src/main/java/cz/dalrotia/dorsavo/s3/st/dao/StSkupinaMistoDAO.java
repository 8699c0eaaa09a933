/*
 * Data-access contract for StSkupinaMisto entities keyed by Long, adding a list lookup by
 * idSkupina and findByIds, which takes idSkupina, idUtvar and idProfese together.
 */
package cz.dalrotia.dorsavo.s3.st.dao;

import cz.dalrotia.dorsavo.s3.st.entity.StSkupinaMisto;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

import java.util.Collection;
import java.util.List;

public interface StSkupinaMistoDAO extends GenericDAO<StSkupinaMisto, Long>
{
	List<StSkupinaMisto> findAllStSkupinaMistoBySkupina(Long idSkupina);
	Collection<StSkupinaMisto> findByIds(Long idSkupina, Long idUtvar, Long idProfese);
}
