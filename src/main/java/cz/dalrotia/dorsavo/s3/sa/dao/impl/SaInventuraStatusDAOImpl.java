package cz.dalrotia.dorsavo.s3.sa.dao.impl;

import cz.dalrotia.dorsavo.s3.sa.dao.SaInventuraStatusDAO;
import cz.dalrotia.dorsavo.s3.sa.entity.SaInventuraStatus;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;

/**
 * A DAO for SaInventuraStatus with Long keys that adds no queries and takes all behaviour from
 * BaseDAOSupport.
 */
public class SaInventuraStatusDAOImpl extends BaseDAOSupport<SaInventuraStatus, Long> implements SaInventuraStatusDAO {

}
