/*
 * Declares read queries over S3 data views: summaries, per-service sums, day details, limit sums,
 * graph data and top-N lists. Unlike the other DAOs beside it, it does not extend GenericDAO, so
 * it offers no generic save or load. Most methods take a RightsDTO first, followed by jid, type
 * and sid filters, an optional date range and an Order.
 */
package cz.dalrotia.dorsavo.s3.common.dao;

import cz.dalrotia.dorsavo.s3.common.dto.RightsDTO;
import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.common.entity.S3DataSouhrnVPK;
import cz.dalrotia.dorsavo.s3.common.entity.view.S3DataDetailDayV;
import cz.dalrotia.dorsavo.s3.common.entity.view.S3DataDetailDaysV;
import cz.dalrotia.dorsavo.s3.common.entity.view.S3DataSumLimitsV;
import cz.dalrotia.dorsavo.s3.common.entity.view.S3DataSumV;
import cz.dalrotia.dorsavo.s3.common.entity.view.S3NulyzP5;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.hibernate.criterion.Order;

public interface S3DataDAO {
	/**
	 * @param order
	 *            : 1.service.datum_od asc, 2.s3DataSum.sumprice desc
	 */
	public List<S3DataSouhrnVPK> findAllS3DataSouhrnV(RightsDTO rights, List<Long> jids, List<Long> typy, Order order, String joid);

	/**
	 * Here joid is a String, while the detail queries below take joid as a Long.
	 */
	public List<S3DataSumV> findAllS3DataSumV(RightsDTO rights, List<Long> jids, List<Long> typy, List<Long> sids,
			Date d_od, Date d_do, Order order, String joid);

	/**
	 * The three detail-days variants share one signature taking single Long ids and one date; they
	 * differ only by name (Info1, Info2).
	 */
	public List<S3DataDetailDaysV> findAllS3DataDetailDaysV(RightsDTO rights, Long jid, Long joid, Long sid, Date date,
			Order order);

	public List<S3DataDetailDaysV> findAllS3DataDetailDaysInfo1V(RightsDTO rights, Long jid, Long joid, Long sid, Date date,
			Order order);

	public List<S3DataDetailDaysV> findAllS3DataDetailDaysInfo2V(RightsDTO rights, Long jid, Long joid, Long sid, Date date,
			Order order);

	/**
	 * Generic in the type of hodnota, so callers can pass whatever value type matches typ.
	 */
	public <T> List<S3DataDetailDayV> findAllS3DataDetailDayV(RightsDTO rights, Long jid, Long joid, Long sid,
			String typ, T hodnota, Date datum, Order order);

	/**
	 * Takes the same filters as findAllS3DataSumV but no Order.
	 */
	public List<S3DataSumV> findAllS3DataGraf(RightsDTO rights, List<Long> jids, List<Long> typy, List<Long> sids,
			Date d_od, Date d_do, String joid);

	/**
	 * @param order
	 *            povinně sumprice desc !!!!
	 */
	public List<S3DataSumV> findAllTopTenS3DataSumV(RightsDTO rights, List<Long> jids, List<Long> typy, List<Long> sids,
			Date d_od, Date d_do, int top, Order order, String joid, Collection<Long> utvaryJids);

	public List<S3DataSumLimitsV> findAllS3DataSumLimitsV(RightsDTO rights, List<Long> jids, List<Long> typy, List<Long> sids,
			Date d_od, Date d_do, Order order, String joid);

	/**
	 * Both count queries return a boxed Integer for one JdoItem.
	 */
	public Integer findS3DataDetailCount(JdoItem jdo);

	public Integer findS3DataSumCount(JdoItem jdo);

	/**
	 * Takes year and month as plain ints plus a service id.
	 */
	public List<S3NulyzP5> findAllS3NulyzP5(int rok, int mesic, Long sid);
}
