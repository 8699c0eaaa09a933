/*
 * Binds the GenericDAO contract to SaEkonomikaMajetek entities with Long keys, with no added
 * queries.
 */
package cz.dalrotia.dorsavo.s3.sa.dao;

import cz.dalrotia.dorsavo.s3.sa.entity.SaEkonomikaMajetek;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

@SuppressWarnings("javadoc")
public interface SaEkonomikaMajetekDAO extends GenericDAO<SaEkonomikaMajetek, Long> {}
