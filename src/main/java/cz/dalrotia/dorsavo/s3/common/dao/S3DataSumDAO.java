/*
 * Declares S3DataSum lookups, keyed by S3DataSumPK, for one service id and either a single
 * sumdatum or a list of dates in one call.
 */
package cz.dalrotia.dorsavo.s3.common.dao;

import cz.dalrotia.dorsavo.s3.common.entity.S3DataSum;
import cz.dalrotia.dorsavo.s3.common.entity.S3DataSumPK;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

import java.util.Date;
import java.util.List;

public interface S3DataSumDAO extends GenericDAO<S3DataSum, S3DataSumPK> {
	
    public List<S3DataSum> findAllS3DataSumBySumdatum(Date sumdatum, Long sid);

    public List<S3DataSum> findAllS3DataSumBySumdatum(List<Date> datums, Long sid);
}
