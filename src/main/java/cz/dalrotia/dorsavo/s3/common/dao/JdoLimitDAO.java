/*
 * Declares queries for JdoLimit records, keyed by the composite JdoLimitPK, that tie a JdoItem to
 * an S3Service and pick the record by date, month or latest entry.
 */
package cz.dalrotia.dorsavo.s3.common.dao;

import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.common.entity.JdoLimit;
import cz.dalrotia.dorsavo.s3.common.entity.JdoLimitPK;
import cz.dalrotia.dorsavo.s3.common.entity.S3Service;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

import java.util.Date;
import java.util.List;
import java.util.Set;

public interface JdoLimitDAO extends GenericDAO<JdoLimit, JdoLimitPK> {
	JdoLimit findJdoLimitByDate(JdoItem jdo, S3Service s3Service, Date date);

	/**
	 * This overload of findJdoLimitByDate takes raw jids, a sid and an alias instead of entities,
	 * and returns a list rather than one record.
	 */
	List<JdoLimit> findJdoLimitByDate(List<Long> jids, Long sid, Date date, String alias);

	List<JdoLimit> findAllJdoLimitByJdo(JdoItem jdo);

	/**
	 * Month and year are passed as separate Long values rather than as a Date.
	 */
	JdoLimit findJdoLimitByMonth(JdoItem jdo, S3Service s3Service, Long month, Long year);

	JdoLimit findLastJdoLimit(JdoItem jdo, S3Service s3Service);

	JdoLimit findJdoLimitByJdoOznaceni(final String jdoOznaceni, final Long sid, final Date date);
	
	List<Long> findAllLimitSids();

	/**
	 * Returns a Set, so each key appears at most once.
	 */
	Set<JdoLimitPK> findOtevrene();
	
}
