package cz.dalrotia.dorsavo.s3.common.service;

import cz.dalrotia.dorsavo.s3.common.dao.JdoItemDAO;
import cz.dalrotia.dorsavo.s3.common.dao.S3DataLimitDAO;
import cz.dalrotia.dorsavo.s3.common.dao.S3ServiceDAO;
import cz.dalrotia.dorsavo.s3.common.dto.user.S3DataLimitDTO;
import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.common.entity.S3DataLimit;
import cz.dalrotia.dorsavo.s3.common.entity.view.S3DataLimitV;
import cz.dalrotia.dorsavo.s3.common.entity.view.S3DataSumV;
import cz.dalrotia.dorsavo.s3.common.session.ClientConstants;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @see <code>S3DataLimitService</code>
 * 
 */
@Transactional
public class S3DataLimitServiceImpl implements S3DataLimitService {

	private S3DataLimitDAO s3DataLimitDAO;
	private S3ServiceDAO s3ServiceDAO;
	private JdoItemDAO jdoItemDAO;
	private JdoService jdoService;

	private static final Logger log = Logger.getLogger(S3DataLimitServiceImpl.class);

	@Override
	public List<S3DataLimit> findLimity(Long jid) {
		return s3DataLimitDAO.findByJid(jid);
	}

	@Override
	public void saveLimit(S3DataLimitDTO form, long jid) {
		// Always creates a new row. jid becomes the owning item and form.getJoid() the limited
		// unit. form.getOften() must not be null.
		S3DataLimit newLimit = new S3DataLimit();
		newLimit.setService(s3ServiceDAO.findById(form.getSid()));
		newLimit.setJdoItem(jdoItemDAO.findById(jid));

		newLimit.setJdoItemJoid(jdoItemDAO.findById(form.getJoid()));

		// A null inclChild is stored as false.
		newLimit.setInclChild(Boolean.TRUE.equals(form.getInclChild()));
		newLimit.setCelkem(form.getCelkem());
		newLimit.setOften(form.getOften().toString());

		newLimit.setActive(true);
		s3DataLimitDAO.save(newLimit);

	}

	@Override
	public void deleteLimit(long id) {
		// Soft delete: the row stays and only its active flag is cleared.
		S3DataLimit limit = s3DataLimitDAO.findById(id);
		limit.setActive(false);
		s3DataLimitDAO.update(limit);
	}

	@Override
	public Map<Long, S3DataLimitV> getLimitsForJids(UserContainer user, Long sid) {
		Collection<Long> jids = user.getSearch().getJids();
		// The null check follows includeParents, so a null result from it yields an empty map.
		jids = jdoService.includeParents(jids, ClientConstants.JDO_ITEM_TYP_UTVAR); // + nadrazene utvary

		if (jids == null) {
			return new HashMap<Long, S3DataLimitV>();
		}

		List<S3DataLimit> limits = s3DataLimitDAO.findByJoids(jids);

		Map<Long, S3DataLimitV> map = new HashMap<Long, S3DataLimitV>();

		// sid must not be null, because sid.equals is called for every limit.
		for (S3DataLimit limit : limits) {
			// dulezite jsou jen limity na utvary
			if (limit.getJdoItemJoid().getJdoItemTyp().getItid().equals(ClientConstants.JDO_ITEM_TYP_UTVAR) && sid.equals(limit.getService().getSid())) {

				// limity vcetne podrizenych, nebo primo na utvar ze seznamu
				if (limit.isInclChild() || jids.contains(limit.getJdoItemJoid().getJid())) {

					S3DataLimitV view = new S3DataLimitV();

					Long utvarJid = limit.getJdoItemJoid().getJid();
					view.setJoid(utvarJid);
					view.setCelkem((double) limit.getCelkem());
					view.setUtvar(limit.getJdoItemJoid().getOznaceni());

					// vedouci bere jen limity vazane na jeho jdo
					if (user.getUser().isVedouci() && !limit.getJdoItem().getJid().equals(user.getUser().getUserJid())) {
						continue;
					}

					// prednost ma nejmensi limit
					if (map.get(utvarJid) == null || map.get(utvarJid).getCelkem().compareTo(view.getCelkem()) >= 0) {
						map.put(utvarJid, view);
					}
				}
			}
		}

		return map;
	}

	@Override
	public Map<Long, S3DataLimitV> getLimitsForJids(UserContainer user, final List<S3DataSumV> list, Long sid) {
		// pro kazdy radek hleda limity jeho utvaru, pripadne nadrazenych utvaru

		Map<Long, S3DataLimitV> map = new HashMap<Long, S3DataLimitV>();

		// Rows sharing a joid overwrite each other's entry in putAll, so the last such row
		// decides.
		for (S3DataSumV data : list) {
			// utvar radku
			JdoItem jdo = jdoItemDAO.findById(data.getJoid());

			List<S3DataLimit> limits = getLimits(jdo);

			// Pokud pro dany utvar nenalezne limit, zkousi nadrazene utvary

			Map<Long, S3DataLimitV> dataMap = new HashMap<Long, S3DataLimitV>();
			// Short-circuit: getMapView runs only when limits is non-empty. Otherwise dataMap
			// stays empty and the loop climbs to the parent unit. It stops at the first non-empty
			// view map or when there is no parent.
			while (CollectionUtils.isEmpty(limits) || (dataMap = getMapView(data, limits, user, sid)).isEmpty()) {
				// zkusim jestli nema nadrazeny utvar nejaky limit
				jdo = jdoService.includeParent(jdo.getJid(), ClientConstants.JDO_ITEM_TYP_UTVAR);
				if (jdo != null) {
					limits = getLimits(jdo);
				}

				// kdyz nenaleznu nadrazeny utvar, konec smycky
				if (jdo == null) {
					break;
				}
			}

			// Rows whose unit chain has no matching limit get no map entry.
			if (!dataMap.isEmpty()) {
				map.putAll(dataMap);
			}
		}

		return map;
	}

	/**
	 * Vrati limity vazane na predany utvar. Pokud nejsou, hleda je v nadrazenych utvarech, dokud nejsou nalezeny, nebo se
	 * nedojde ke koreni
	 * 
	 * @param jdo
	 * @return
	 */
	private List<S3DataLimit> getLimits(JdoItem jdo) {
		// Climbs until a unit has limits, a unit is its own parent (joid equals jid, the root), or
		// includeParent returns null. The result may be empty, or whatever findByJoid returns.
		// Callers test it with CollectionUtils.isEmpty, which treats null and empty alike.
		List<S3DataLimit> limits = null;
		while (true) {
			limits = s3DataLimitDAO.findByJoid(jdo.getJid());

			if (!CollectionUtils.isEmpty(limits) || jdo.getJoid().equals(jdo.getJid())) {
				// nasel jsem nebo jsem na konci a stejne jsem nic nenasel..
				break;
			}

			// posun nahoru v hierarchii
			jdo = jdoService.includeParent(jdo.getJid(), ClientConstants.JDO_ITEM_TYP_UTVAR);
			if (jdo == null) {
				break;
			}
		}
		return limits;
	}

	/**
	 * vrati mapu limitu pro utvar radku (nikdy null)
	 */
	private Map<Long, S3DataLimitV> getMapView(S3DataSumV data, List<S3DataLimit> limits, UserContainer user, Long sid) {

		// The result is empty or has a single entry keyed by data.getJoid(). The view carries the
		// row's joid and utvar, not the limit's unit. A non-inclChild limit counts only if it
		// targets the row's unit directly, so on parent units only inclChild limits can match.
		Map<Long, S3DataLimitV> map = new HashMap<Long, S3DataLimitV>();
		for (S3DataLimit limit : limits) {
			// dulezite jsou jen limity na utvary
			if (limit.getJdoItemJoid().getJdoItemTyp().getItid().equals(ClientConstants.JDO_ITEM_TYP_UTVAR) && sid.equals(limit.getService().getSid())) {

				// limity vcetne podrizenych, nebo primo na utvar radku
				if (limit.isInclChild() || limit.getJdoItemJoid().getJid().equals(data.getJoid())) {

					S3DataLimitV view = new S3DataLimitV();

					view.setJoid(data.getJoid());
					view.setCelkem((double) limit.getCelkem());
					// nastavuji z radku
					view.setUtvar(data.getUtvar());

					// vedouci bere jen limity vazane na jeho jdo
					if (user.getUser().isVedouci() && !limit.getJdoItem().getJid().equals(user.getUser().getUserJid())) {
						continue;
					}

					// prednost ma nejmensi limit
					if (map.get(data.getJoid()) == null || map.get(data.getJoid()).getCelkem().compareTo(view.getCelkem()) >= 0) {
						map.put(data.getJoid(), view);
					}
				}
			}
		}

		return map;
	}

	/* Set-ry */

	public void setS3DataLimitDAO(S3DataLimitDAO s3DataLimitDAO) {
		this.s3DataLimitDAO = s3DataLimitDAO;
	}

	public void setS3ServiceDAO(S3ServiceDAO s3ServiceDAO) {
		this.s3ServiceDAO = s3ServiceDAO;
	}

	public void setJdoItemDAO(JdoItemDAO jdoItemDAO) {
		this.jdoItemDAO = jdoItemDAO;
	}

	public void setJdoService(JdoService jdoService) {
		this.jdoService = jdoService;
	}

}
