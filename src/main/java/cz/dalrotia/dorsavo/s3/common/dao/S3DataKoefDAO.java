/*
 * Declares lookups of S3DataKoef records: all of them, the actual ones, and single records matched
 * by sid with info1 and info2.
 */
package cz.dalrotia.dorsavo.s3.common.dao;

import cz.dalrotia.dorsavo.s3.common.entity.S3DataKoef;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

import java.util.Date;
import java.util.List;

public interface S3DataKoefDAO extends GenericDAO<S3DataKoef, Long> {
	
	public List<S3DataKoef> findAllS3DataKoef();
	
    List<S3DataKoef> findAllActualS3DataKoef();

    /**
     * findByUnique takes the konec date, whereas findByUniqueBetween takes a datum instead.
     */
    public S3DataKoef findByUnique(Long sid, String info1, String info2, Date konec);

    public S3DataKoef findByUniqueBetween(Long sid, String info1, String info2, Date datum);
}
