/*
 * Declares lookups of S3DataDenPoznamka notes by jid, joid and sid, either every note for a month
 * or the single note for one date.
 */
package cz.dalrotia.dorsavo.s3.common.dao;

import cz.dalrotia.dorsavo.s3.common.entity.S3DataDenPoznamka;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

import java.util.Date;
import java.util.List;

public interface S3DataDenPoznamkaDAO extends GenericDAO<S3DataDenPoznamka, Long> {

	List<S3DataDenPoznamka> findAllS3DataDenPoznamka(Long jid, Long joid, Long sid, Date month);

	S3DataDenPoznamka findS3DataDenPoznamkaByPK(Long jid, Long joid, Long sid, Date datum);
}
