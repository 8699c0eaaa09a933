/*
 * Reads S3DataSumInfo records by service sid and date. One query lists the dates of a sid whose
 * uzavreno column is set, and the other fetches the single record for a sid and date.
 */
package cz.dalrotia.dorsavo.s3.common.dao.impl;

import cz.dalrotia.dorsavo.s3.common.dao.S3DataSumInfoDAO;
import cz.dalrotia.dorsavo.s3.common.entity.S3DataSumInfo;
import cz.dalrotia.dorsavo.s3.common.entity.S3DataSumInfoPK;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;

import java.util.Date;
import java.util.List;

import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

public class S3DataSumInfoDAOImpl extends
		BaseDAOSupport<S3DataSumInfo, S3DataSumInfoPK> implements S3DataSumInfoDAO {
	
	@Override
	public List<Date> findDatesBySidClosed(Long sid) {
		// The projection makes the list hold id.datum values rather than entities, and not(isNull)
		// keeps only rows where uzavreno has a value.
		return getSession()
				.createCriteria(S3DataSumInfo.class)
				.add(Restrictions.eq("id.sid", sid))
				.add(Restrictions.not(Restrictions.isNull("uzavreno")))
				.setProjection(Projections.property("id.datum")).list();
	}

	@Override
	public S3DataSumInfo findS3DataSumInfoBySidDate(Long sid, Date sumdatum) {
		// uniqueResult gives null when nothing matches and throws if several rows match.
		return (S3DataSumInfo) getSession().createCriteria(S3DataSumInfo.class).add(Restrictions.eq("id.sid", sid)).add(Restrictions.eq("id.datum", sumdatum)).uniqueResult();
	}
}
