package cz.dalrotia.dorsavo.s3.sa.dao;

import cz.dalrotia.dorsavo.s3.sa.entity.SaSpravceTyp;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

/**
 * DAO pro {@link SaSpravceTyp}.
 *
 */
@SuppressWarnings("javadoc")
public interface SaSpravceTypDAO extends GenericDAO<SaSpravceTyp, Long> {}
