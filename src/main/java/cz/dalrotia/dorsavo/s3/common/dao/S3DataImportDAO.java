/*
 * Adds to the generic DAO for S3DataImport, keyed by S3DataImportPK, one query that returns
 * ImportSidDateDTO projections rather than entities.
 */
package cz.dalrotia.dorsavo.s3.common.dao;

import cz.dalrotia.dorsavo.s3.common.entity.S3DataImport;
import cz.dalrotia.dorsavo.s3.common.entity.S3DataImportPK;
import cz.dalrotia.dorsavo.s3.imports.dto.ImportSidDateDTO;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

import java.util.List;

public interface S3DataImportDAO extends GenericDAO<S3DataImport, S3DataImportPK> {

	public List<ImportSidDateDTO> findAllImportSidDateDTO();

}
