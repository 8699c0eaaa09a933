/*
 * Builds access statistics from Logs rows with Hibernate Criteria projections and maps them into
 * LogsDTO beans by property alias. The aggregates sum pocet as kliku and count distinct sessionId
 * as loginu. Rows are grouped by date period, by user or by uri. Callers supply the Order for the
 * user and page summaries. A separate lookup fetches one row by uri and session.
 */
package cz.dalrotia.dorsavo.s3.common.dao.impl;

import cz.dalrotia.dorsavo.s3.common.dao.LogsDAO;
import cz.dalrotia.dorsavo.s3.common.dto.superadmin.LogsDTO;
import cz.dalrotia.dorsavo.s3.common.entity.Logs;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StringsUtils;

import java.util.Date;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Hibernate;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.Transformers;
import org.hibernate.type.Type;

public class LogsDAOImpl extends BaseDAOSupport<Logs, Long> implements LogsDAO {

	@Override
	public List<LogsDTO> findAllLogDay(String login, final String format, final Date dod, final Date ddo) {
		Criteria c = getSession().createCriteria(Logs.class);

		// An empty login leaves the statistics covering all users.
		if (!StringsUtils.isEmpty(login))
			c.add(Restrictions.eq("username", login));
		// Doubling single quotes keeps the format inside the SQL string literals it is pasted
		// into.
		final String fmt = format == null ? null : format.replace("'", "''");
		// The format is applied to konec twice: once as a truncated date used for grouping and
		// sorting, and once as text for display. With a month-level format, all rows of one month
		// fall into one group.
		final ProjectionList pl = Projections.projectionList()
				.add(Projections.sum("pocet").as("kliku"))
				.add(Projections.countDistinct("sessionId").as("loginu"))
				// Seskupeni podle zkraceneho data
				.add(Projections.alias(
						Projections.sqlGroupProjection(
								"to_date(to_char(konec, '" + fmt + "'),'"+fmt+"') as naposled", 
								"to_date(to_char(konec, '"+fmt+"'),'"+fmt+"')",
								new String[] { "naposled" },
								new Type[] { Hibernate.DATE }),
								"naposled"))
				.add(Projections.alias(
						Projections.sqlGroupProjection(
								"to_char(konec, '" + fmt + "') as naposledS", 
								"to_char(konec, '"+fmt+"')", 
								new String[] { "naposledS" },
								new Type[] { Hibernate.STRING }),
								"naposledS"))
				;
		
		// between is inclusive at both ends, so rows whose konec equals dod or ddo are counted.
		return c
				.add(Restrictions.between("konec", dod, ddo))
				.setProjection(pl)
				.addOrder(Order.asc("naposled"))
				.setResultTransformer(
						Transformers.aliasToBean(LogsDTO.class)).list();
	}

	@Override
	public List<LogsDTO> findAllLogInfo(Order order) {
		Criteria c = getSession().createCriteria(Logs.class);
		// Grouping by username gives one row per user, with total clicks, session count, latest
		// konec and earliest zacatek.
		final ProjectionList pl = Projections.projectionList()
			.add(Projections.property("username").as("username"))
			.add(Projections.sum("pocet").as("kliku"))
			.add(Projections.countDistinct("sessionId").as("loginu"))
			.add(Projections.max("konec").as("naposled"))
			.add(Projections.min("zacatek").as("poprve"))
			.add(Projections.groupProperty("username"));
		
		// The caller's order is applied first, and username descending breaks ties.
		return c.setProjection(pl)
			.addOrder(order)
			.addOrder(Order.desc("username"))
			.setResultTransformer(Transformers.aliasToBean(LogsDTO.class))
			.list();
	}

	@Override
	public List<LogsDTO> findAllLogPages(Order order) {
		Criteria c = getSession().createCriteria(Logs.class);
		// The uri goes into the DTO's username property, so page rows reuse the shape of the user
		// summary. No session count is computed here.
		final ProjectionList pl = Projections.projectionList()
			.add(Projections.property("uri").as("username"))
			.add(Projections.sum("pocet").as("kliku"))
			.add(Projections.max("konec").as("naposled"))
			.add(Projections.min("zacatek").as("poprve"))
			.add(Projections.groupProperty("uri"));
		
		// When the caller's order ties, rows with the most clicks come first.
		return c.setProjection(pl)
			.addOrder(order)
			.addOrder(Order.desc("kliku"))
			.setResultTransformer(Transformers.aliasToBean(LogsDTO.class))
			.list();
	}

	@Override
	public Logs findLogByDateSesIdUri(String uri, String sessionId) {		
		// setMaxResults(1) lets uniqueResult return one matching row, in no set order, instead of
		// failing on duplicates. It returns null when nothing matches.
		return (Logs) getSession().createCriteria(Logs.class)
			.add(Restrictions.eq("uri", uri))
			.add(Restrictions.eq("sessionId", sessionId))
			.setMaxResults(1)
			.setFirstResult(0)
			.uniqueResult();
	}	

}
