/*
 * Data-access contract for CduUzivatel entities keyed by Long, adding a single-record lookup by
 * username.
 */
package cz.dalrotia.dorsavo.s3.st.dao;

import cz.dalrotia.dorsavo.s3.sa.entity.CduUzivatel;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

public interface CduUzivatelDAO extends GenericDAO<CduUzivatel, Long>
{
    public CduUzivatel getByUsername(String username);

}
