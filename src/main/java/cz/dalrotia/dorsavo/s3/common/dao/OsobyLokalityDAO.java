/*
 * Adds to the generic Long-keyed DAO a single lookup of an OsobyLokality record by username.
 */
package cz.dalrotia.dorsavo.s3.common.dao;

import cz.dalrotia.dorsavo.s3.common.entity.OsobyLokality;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

public interface OsobyLokalityDAO extends GenericDAO<OsobyLokality, Long> {
    public OsobyLokality findByUsername(String username);
}
