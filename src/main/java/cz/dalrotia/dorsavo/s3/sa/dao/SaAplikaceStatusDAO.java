/*
 * Binds the GenericDAO contract to SaAplikaceStatus entities with Long keys and declares no
 * queries of its own.
 */
package cz.dalrotia.dorsavo.s3.sa.dao;

import cz.dalrotia.dorsavo.s3.sa.entity.SaAplikaceStatus;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

@SuppressWarnings("javadoc")
public interface SaAplikaceStatusDAO extends GenericDAO<SaAplikaceStatus, Long> {}
