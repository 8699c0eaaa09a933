/*
 * Data-access contract for StSkupinaStatus entities keyed by Long, declaring nothing beyond
 * GenericDAO.
 */
package cz.dalrotia.dorsavo.s3.st.dao;

import cz.dalrotia.dorsavo.s3.st.entity.StSkupinaStatus;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

public interface StSkupinaStatusDAO extends GenericDAO<StSkupinaStatus, Long>
{

}
