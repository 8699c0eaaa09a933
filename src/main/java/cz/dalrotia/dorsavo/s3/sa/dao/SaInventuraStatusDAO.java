/*
 * Binds the GenericDAO contract to SaInventuraStatus entities with Long keys, with no added
 * queries.
 */
package cz.dalrotia.dorsavo.s3.sa.dao;

import cz.dalrotia.dorsavo.s3.sa.entity.SaInventuraStatus;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

@SuppressWarnings("javadoc")
public interface SaInventuraStatusDAO extends GenericDAO<SaInventuraStatus, Long> {}
