/*
 * Lists each distinct pair of sid and sumdatum in S3DataImport as ImportSidDateDTO beans, ordered
 * by sid and then by date.
 */
package cz.dalrotia.dorsavo.s3.common.dao.impl;

import cz.dalrotia.dorsavo.s3.common.dao.S3DataImportDAO;
import cz.dalrotia.dorsavo.s3.common.entity.S3DataImport;
import cz.dalrotia.dorsavo.s3.common.entity.S3DataImportPK;
import cz.dalrotia.dorsavo.s3.imports.dto.ImportSidDateDTO;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;

import java.util.List;

import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.transform.Transformers;

public class S3DataImportDAOImpl extends BaseDAOSupport<S3DataImport, S3DataImportPK>
		implements S3DataImportDAO {

	@Override
	public List<ImportSidDateDTO> findAllImportSidDateDTO() {
		// Grouping on both properties makes each pair appear once. The two orders refer to the
		// projection aliases.
		return getSession().createCriteria(S3DataImport.class, "di")
		.setProjection(Projections.projectionList()
				.add(Projections.property("di.id.sid").as("sid"))
				.add(Projections.property("di.sumdatum").as("sumdatum"))
				.add(Projections.groupProperty("di.id.sid"))
				.add(Projections.groupProperty("di.sumdatum"))
		)
		.addOrder(Order.asc("sid"))
		.addOrder(Order.asc("sumdatum"))
		.setResultTransformer(Transformers.aliasToBean(ImportSidDateDTO.class))
		.list();
	}

}
