/*
 * Looks up settings by name, either as the whole Nastaveni entity or, through findHodnotaByNazev,
 * as a bare String.
 */
package cz.dalrotia.dorsavo.s3.common.dao;

import cz.dalrotia.dorsavo.s3.common.entity.Nastaveni;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

public interface NastaveniDAO extends GenericDAO<Nastaveni, Long> {

	public Nastaveni findNastaveniByNazev(String nazev);

	public String findHodnotaByNazev(String nazev);

}
