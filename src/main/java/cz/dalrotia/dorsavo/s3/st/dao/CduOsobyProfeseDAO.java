/*
 * Data-access contract for CduOsobyProfese entities keyed by Long, adding single-record lookups by
 * username and by osobniCislo.
 */
package cz.dalrotia.dorsavo.s3.st.dao;

import cz.dalrotia.dorsavo.s3.sa.entity.CduOsobyProfese;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

public interface CduOsobyProfeseDAO extends GenericDAO<CduOsobyProfese, Long>
{
    public CduOsobyProfese getByUsername(String username);

    public CduOsobyProfese getByOsobniCislo(String osobniCislo);

}
