/*
 * Declares three lookups for SdCategory entities beyond GenericDAO: a select list with an
 * active-only flag, lookup by name and substring search.
 */
package cz.dalrotia.dorsavo.s3.sa.dao;

import cz.dalrotia.dorsavo.s3.sa.entity.SdCategory;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

import java.util.List;

/**
 * DAO pro {@link SdCategory}.
 *
 */
@SuppressWarnings("javadoc")
public interface SdCategoryDAO extends GenericDAO<SdCategory, Long> {

    List<SdCategory> findAllForSelect(boolean onlyActive);

    SdCategory findByName(String name);

    List<SdCategory> findAllContaining(String search);

}
