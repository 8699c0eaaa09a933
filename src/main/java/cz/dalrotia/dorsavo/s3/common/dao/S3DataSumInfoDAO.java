/*
 * Declares S3DataSumInfo lookups for one service: the single record for a sum date, or the list of
 * dates returned by findDatesBySidClosed.
 */
package cz.dalrotia.dorsavo.s3.common.dao;

import cz.dalrotia.dorsavo.s3.common.entity.S3DataSumInfo;
import cz.dalrotia.dorsavo.s3.common.entity.S3DataSumInfoPK;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

import java.util.Date;
import java.util.List;

public interface S3DataSumInfoDAO extends GenericDAO<S3DataSumInfo, S3DataSumInfoPK> {

	public S3DataSumInfo findS3DataSumInfoBySidDate(Long sid, Date sumdatum);

	public List<Date> findDatesBySidClosed(Long sid);
	
}
