package cz.dalrotia.dorsavo.s3.data.dao;

import cz.dalrotia.dorsavo.s3.data.entity.Priloha;
import cz.dalrotia.dorsavo.s3.sa.entity.SaPriloha;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

import java.util.List;

import org.hibernate.criterion.Order;

/**
 * Queries both plain Priloha rows and the SaPriloha attachments of applications.
 */
public interface PrilohaDAO extends GenericDAO<Priloha, Long> {

	/**
	 * Prilohy aplikaci podle sluzby, aplikace a typu
	 * @return prilohy serazene podle sluzby/aplikace/nazvu
	 */
	List<SaPriloha> findAllSaPrilohaBySluzbaAppTyp(List<Long> appRights, Long saSluzba, Long saApp,
	                                               String typ, Order sort);

	/**
	 * Attachments of one tabulka, narrowed to one object when the id is given. A null id returns
	 * the whole tabulka, sorted by nazev.
	 */
	List<Priloha> findAllByTabulka(String tabulka, Long objectId);

	/**
	 * Priloha podle objektu a tabulky
	 * @param tabulka nazev tabulky
	 * @param typ typ prilohy
	 * @param idPriloha id objektu
	 * @return prilohy serazene podle nazvu
	 */
	List<Priloha> findAllByTabulkaTyp(String tabulka, String typ, Long idPriloha);
}
