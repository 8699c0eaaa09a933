/*
 * Declares queries over S3DataDetail rows keyed by S3DataDetailPK, returning distinct services,
 * detail dates for a service, and per-date sums as S3DataSumDTO.
 */
package cz.dalrotia.dorsavo.s3.common.dao;

import cz.dalrotia.dorsavo.s3.common.entity.S3DataDetail;
import cz.dalrotia.dorsavo.s3.common.entity.S3DataDetailPK;
import cz.dalrotia.dorsavo.s3.common.entity.S3Service;
import cz.dalrotia.dorsavo.s3.imports.dto.S3DataSumDTO;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

import java.util.Date;
import java.util.List;

public interface S3DataDetailDAO extends GenericDAO<S3DataDetail, S3DataDetailPK> {
	public List<S3Service> findAllS3ServiceDistinct();

	/**
	 * Takes a list of locked dates alongside the service id.
	 */
	public List<Date> findAllS3DataDetailDate(List<Date> locked, Long sid);

	/**
	 * Načti součet detailu
	 */
    List<S3DataSumDTO> sumBySidAndDate(Long sid, Date sumdatum);

}
