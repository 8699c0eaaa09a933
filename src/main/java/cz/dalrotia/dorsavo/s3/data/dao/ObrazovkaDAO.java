package cz.dalrotia.dorsavo.s3.data.dao;

import cz.dalrotia.dorsavo.s3.data.entity.Obrazovka;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

/**
 * Data access for Obrazovka rows, adding only the lookup by oznaceni.
 */
public interface ObrazovkaDAO extends GenericDAO<Obrazovka, Long> {

	/**
	 * Nalezne podle oznaceni
	 * @param oznaceni kod obrazovky
	 * @return nalezena obrazovka
	 */
	Obrazovka findByOznaceni(String oznaceni);

}
