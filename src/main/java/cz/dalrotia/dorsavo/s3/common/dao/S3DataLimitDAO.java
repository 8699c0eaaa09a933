/*
 * Declares S3DataLimit lookups returning lists, filtered by one jid, one joid, or a collection of
 * joid values at once.
 */
package cz.dalrotia.dorsavo.s3.common.dao;

import cz.dalrotia.dorsavo.s3.common.entity.S3DataLimit;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

import java.util.Collection;
import java.util.List;

public interface S3DataLimitDAO extends GenericDAO<S3DataLimit, Long> {

    List<S3DataLimit> findByJid(Long jid);

    List<S3DataLimit> findByJoids(Collection<Long> jids);

    List<S3DataLimit> findByJoid(Long jid);
}
