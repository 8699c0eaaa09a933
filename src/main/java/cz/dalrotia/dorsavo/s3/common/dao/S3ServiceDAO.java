/*
 * Declares S3Service lookups by popis, import directory or oznaceni, and batch lookups by
 * collections of jids or sids.
 */
package cz.dalrotia.dorsavo.s3.common.dao;

import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.common.entity.S3Service;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

import java.util.Collection;
import java.util.List;

public interface S3ServiceDAO extends GenericDAO<S3Service, Long> {
	
	public S3Service findS3ServiceByPopis(final String popis);
	
	public List<S3Service> findAllS3ServiceWithJid(Collection<Long> jids);
	
	public List<S3Service> findAllS3ServiceWithSid(Collection<Long> sids);
	
	/**
	 * Vrátí všechny jids na základě fulltextu s3serviceomezitopravneni.omezitopravneni
	 */
	public List<Long> findAllS3ServiceJidLong();
	
	
	/**
	 * Returns a JdoItem rather than an S3Service.
	 */
	public JdoItem findJdoItemSMENU();
	
	public S3Service findS3ServiceByImportDir(String importDir);

	public S3Service findByOznaceni(String oznaceni);
}
