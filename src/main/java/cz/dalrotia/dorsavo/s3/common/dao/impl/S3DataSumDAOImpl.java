/*
 * Fetches S3DataSum rows by the two parts of their composite key, id.datum and id.sid. One
 * overload matches a list of dates, the other a single date, and both filter on the same service
 * sid.
 */
package cz.dalrotia.dorsavo.s3.common.dao.impl;

import cz.dalrotia.dorsavo.s3.common.dao.S3DataSumDAO;
import cz.dalrotia.dorsavo.s3.common.entity.S3DataSum;
import cz.dalrotia.dorsavo.s3.common.entity.S3DataSumPK;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;
import cz.dalrotia.dorsavo.s3.support.utils.formats.ArrayUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hibernate.criterion.Restrictions;

public class S3DataSumDAOImpl extends
		BaseDAOSupport<S3DataSum, S3DataSumPK> implements S3DataSumDAO {

	@Override
	public List<S3DataSum> findAllS3DataSumBySumdatum(List<Date> datums, Long sid) {
		// When ArrayUtils reports the date list empty, a new empty list is returned and no query
		// runs, so no IN restriction with zero values is built.
		if (ArrayUtils.isEmpty(datums)) return new ArrayList<S3DataSum>();
		return getSession().createCriteria(S3DataSum.class).add(Restrictions.in("id.datum", datums)).add(Restrictions.eq("id.sid", sid)).list();
	}
	@Override
	public List<S3DataSum> findAllS3DataSumBySumdatum(Date sumdatum, Long sid) {
		// A null sid or date in an eq restriction matches no rows rather than rows with null keys.
		return getSession().createCriteria(S3DataSum.class).add(Restrictions.eq("id.datum", sumdatum)).add(Restrictions.eq("id.sid", sid)).list();
	}
}
