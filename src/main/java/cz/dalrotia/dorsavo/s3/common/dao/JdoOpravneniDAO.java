/*
 * Declares permission queries over JdoOpravneni, keyed by JdoOpravneniPK, each filtered by a right
 * passed as a String.
 */
package cz.dalrotia.dorsavo.s3.common.dao;

import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.common.entity.JdoOpravneni;
import cz.dalrotia.dorsavo.s3.common.entity.JdoOpravneniPK;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

import java.util.List;

public interface JdoOpravneniDAO extends GenericDAO<JdoOpravneni, JdoOpravneniPK> {

	List<JdoOpravneni> findAllJdoOpravneniByJdoItem(final List<JdoItem> jiL, final String pravo);

	/**
	 * The negative and positive variants both return bare jid values for one item, right and itid;
	 * only the positive one also takes an Integer position.
	 */
	List<Long> findAllJidsByJdoItemNegativ(final JdoItem jdoItem, final String pravo, final Long itid);

	List<Long> findAllJidsByJdoItemPozitiv(final JdoItem jdoItem, final String pravo, final Long itid, Integer pozice);
}
