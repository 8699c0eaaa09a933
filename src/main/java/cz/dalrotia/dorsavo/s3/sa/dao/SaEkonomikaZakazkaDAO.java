/*
 * Binds the GenericDAO contract to SaEkonomikaZakazka entities with Long keys, with no added
 * queries.
 */
package cz.dalrotia.dorsavo.s3.sa.dao;

import cz.dalrotia.dorsavo.s3.sa.entity.SaEkonomikaZakazka;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

@SuppressWarnings("javadoc")
public interface SaEkonomikaZakazkaDAO extends GenericDAO<SaEkonomikaZakazka, Long> {}
