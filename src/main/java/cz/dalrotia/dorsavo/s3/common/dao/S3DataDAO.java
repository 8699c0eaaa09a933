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

/**
 * Does not extend GenericDAO, so it has no generic CRUD methods. Its methods return view types or
 * S3DataSouhrnVPK.
 */
public interface S3DataDAO {
	/**
	 * @param order
	 *            : 1.service.datum_od asc, 2.s3DataSum.sumprice desc
	 */
	public List<S3DataSouhrnVPK> findAllS3DataSouhrnV(RightsDTO s3RightsDTO, List<Long> sids, List<Long> jids, Order order, String pauza);

	public List<S3DataSumV> findAllS3DataSumV(RightsDTO s3RightsDTO, List<Long> sids, List<Long> jids, List<Long> typIds,
			Date dateFrom, Date dateTo, Order order, String pauza);

	public List<S3DataDetailDaysV> findAllS3DataDetailDaysV(RightsDTO s3RightsDTO, Long sid, Long jid, Long typId, Date date,
			Order order);

	/**
	 * Same signature as findAllS3DataDetailDaysV. The Info2V variant below repeats it.
	 */
	public List<S3DataDetailDaysV> findAllS3DataDetailDaysInfo1V(RightsDTO s3rightsDto, Long sid, Long jid, Long typId, Date date,
			Order order);

	public List<S3DataDetailDaysV> findAllS3DataDetailDaysInfo2V(RightsDTO s3rightsDto, Long sid, Long jid, Long typId, Date date,
			Order order);

	/**
	 * The type parameter T lets filedValue be of any type. It is passed together with the field
	 * name in filedName.
	 */
	public <T> List<S3DataDetailDayV> findAllS3DataDetailDayV(RightsDTO rightsDTO, Long sid, Long jid, Long typId,
			String filedName, T filedValue, Date date, Order order);

	/**
	 * Same arguments as findAllS3DataSumV except that there is no Order.
	 */
	public List<S3DataSumV> findAllS3DataGraf(RightsDTO s3RightsDTO, List<Long> sids, List<Long> jids, List<Long> typIds,
			Date dateFrom, Date dateTo, String pauza);

	/**
	 * @param order
	 *            povinně sumprice desc !!!!
	 */
	public List<S3DataSumV> findAllTopTenS3DataSumV(RightsDTO rightsDto, List<Long> sids, List<Long> jids, List<Long> typIds,
			Date dateFrom, Date dateTo, int limit, Order order, String pauza, Collection<Long> excludeServices);

	/**
	 * Same argument list as findAllS3DataSumV.
	 */
	public List<S3DataSumLimitsV> findAllS3DataSumLimitsV(RightsDTO rightsDto, List<Long> sids, List<Long> jids, List<Long> typIds,
			Date dateFrom, Date dateTo, Order order, String pauza);

	public Integer findS3DataDetailCount(JdoItem jdoItem);

	public Integer findS3DataSumCount(JdoItem jdoItem);

	/**
	 * The first two arguments are primitive ints and must always be given. jid is a boxed Long.
	 */
	public List<S3NulyzP5> findAllS3NulyzP5(int parseInt, int monthIndex, Long jid);
}
