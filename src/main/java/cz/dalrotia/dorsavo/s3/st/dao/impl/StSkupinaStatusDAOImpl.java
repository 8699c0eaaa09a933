/*
 * Data access for StSkupinaStatus, adding nothing to what BaseDAOSupport provides.
 */
package cz.dalrotia.dorsavo.s3.st.dao.impl;

import cz.dalrotia.dorsavo.s3.st.dao.StSkupinaStatusDAO;
import cz.dalrotia.dorsavo.s3.st.entity.StSkupinaStatus;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;

public class StSkupinaStatusDAOImpl extends BaseDAOSupport<StSkupinaStatus, Long> implements StSkupinaStatusDAO {

}
