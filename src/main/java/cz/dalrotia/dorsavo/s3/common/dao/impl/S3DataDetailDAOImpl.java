/*
 * Reads S3DataDetail rows keyed by S3DataDetailPK. It returns the distinct services present, the
 * distinct sumdatum values for one service, and per-key sums for one service and date. The sum
 * query produces S3DataSumDTO rows through aliasToBean, so its aliases must match that DTO's
 * properties.
 */
package cz.dalrotia.dorsavo.s3.common.dao.impl;

import cz.dalrotia.dorsavo.s3.common.dao.S3DataDetailDAO;
import cz.dalrotia.dorsavo.s3.common.entity.S3DataDetail;
import cz.dalrotia.dorsavo.s3.common.entity.S3DataDetailPK;
import cz.dalrotia.dorsavo.s3.common.entity.S3Service;
import cz.dalrotia.dorsavo.s3.imports.dto.S3DataSumDTO;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;
import cz.dalrotia.dorsavo.s3.support.utils.formats.ArrayUtils;

import java.util.Date;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.Transformers;

public class S3DataDetailDAOImpl extends
		BaseDAOSupport<S3DataDetail, S3DataDetailPK> implements S3DataDetailDAO {

	@SuppressWarnings("unchecked")
	@Override
	public List<S3Service> findAllS3ServiceDistinct() {
		// Returns the distinct values of the sid property, one entry per service that has detail
		// data.
		return getSession().createCriteria(S3DataDetail.class)
		.setProjection(Projections.distinct(Projections.property("sid")))
		.list();
	}
	
	@Override
	public List<Date> findAllS3DataDetailDate(List<Date> locked, Long sid) {
		// sid is always applied; locked dates are excluded only when some are given.
		Criteria c = getSession().createCriteria(S3DataDetail.class)
			.add(Restrictions.eq("id.sid", sid));
		// Skipping the restriction for an empty list avoids an IN clause with no values.
		if (!ArrayUtils.isEmpty(locked)) 
			c.add(Restrictions.not(
					Restrictions.in("sumdatum", locked)
			));
		return c
			.setProjection(Projections.distinct(Projections.property("sumdatum")))
			.list();
	}

	@Override
	public List<S3DataSumDTO> sumBySidAndDate(Long sid, Date sumdatum) {
		// Groups by sid, jid, joid, info1 and sumdatum, and sums hodnota1, hodnota2 and celkem
		// within each group. The property projections supply the aliases, and the groupProperty
		// entries add the GROUP BY columns. Detail rows that differ only in other key parts fold
		// into one DTO.
		return getSession().createCriteria(S3DataDetail.class)
		.add(Restrictions.eq("sumdatum", sumdatum))
		.add(Restrictions.eq("id.sid", sid))
		.setProjection(Projections.projectionList()
			.add(Projections.property("id.sid").as("sid"))
			.add(Projections.property("id.jid").as("jid"))
			.add(Projections.property("joid.jid").as("joid"))
			.add(Projections.property("id.info1").as("info1"))
			.add(Projections.property("sumdatum").as("datum"))	
			.add(Projections.groupProperty("id.sid"))
			.add(Projections.groupProperty("id.jid"))
			.add(Projections.groupProperty("joid.jid"))
			.add(Projections.groupProperty("id.info1"))
			.add(Projections.groupProperty("sumdatum"))
			.add(Projections.sum("hodnota1").as("hodnota1"))
			.add(Projections.sum("hodnota2").as("hodnota2"))
			.add(Projections.sum("celkem").as("celkem")))
		.setResultTransformer(Transformers.aliasToBean(S3DataSumDTO.class))
		.list();
	}


}
