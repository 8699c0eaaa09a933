/*
 * A DAO for SaAplikaceStatus with Long keys that adds no queries and takes all its behaviour from
 * BaseDAOSupport.
 */
package cz.dalrotia.dorsavo.s3.sa.dao.impl;

import cz.dalrotia.dorsavo.s3.sa.dao.SaAplikaceStatusDAO;
import cz.dalrotia.dorsavo.s3.sa.entity.SaAplikaceStatus;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;

public class SaAplikaceStatusDAOImpl extends BaseDAOSupport<SaAplikaceStatus, Long> implements SaAplikaceStatusDAO {

}
