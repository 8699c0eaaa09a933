package cz.dalrotia.dorsavo.s3.common.service;

import cz.dalrotia.dorsavo.s3.common.dto.user.S3DataLimitDTO;
import cz.dalrotia.dorsavo.s3.common.entity.S3DataLimit;
import cz.dalrotia.dorsavo.s3.common.entity.view.S3DataLimitV;
import cz.dalrotia.dorsavo.s3.common.entity.view.S3DataSumV;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;

import java.util.List;
import java.util.Map;

/**
 * 
 * @see S3DataLimitServiceImpl
 *
 */
public interface S3DataLimitService {

	List<S3DataLimit> findLimity(Long jid);
	/**
	 * Always adds a new active limit; existing limits for jid are left as they are.
	 */
	void saveLimit(S3DataLimitDTO form, long jid);
	/**
	 * Deactivates the limit instead of removing the row.
	 */
	void deleteLimit(long id);
	
	/**
	 * Vraci Map s limity pro utvary uzivatele a zadanou sluzbu
	 * @param user
	 * @param sid
	 * @return
	 */
	Map<Long, S3DataLimitV> getLimitsForJids(UserContainer user, Long sid);
	
	/**
	 * Resolves limits per row of list, climbing to parent units when the row's unit has none.
	 */
	Map<Long, S3DataLimitV> getLimitsForJids(UserContainer user, final List<S3DataSumV> list, Long sid);
}
