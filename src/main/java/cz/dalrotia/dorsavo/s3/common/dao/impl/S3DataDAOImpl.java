/*
 * Reads usage data from the S3DataSouhrnV, S3DataSum and S3DataDetail entities through the
 * Hibernate session provided by SimpleDAOSupport. Each query returns projected columns that
 * aliasToBean maps into view beans, so every alias must match a bean property. Each finder that
 * takes a RightsDTO filters rows by it, through getRights for Criteria queries or getRightsString
 * for the HQL query. Most finders return an empty list without querying when rights.cantPass() is
 * true or a required id list is empty. findAllS3NulyzP5 instead runs native SQL, and the two count
 * methods count the rows that reference one JdoItem.
 */
package cz.dalrotia.dorsavo.s3.common.dao.impl;

import cz.dalrotia.dorsavo.s3.common.dao.S3DataDAO;
import cz.dalrotia.dorsavo.s3.common.dto.RightsDTO;
import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.common.entity.S3DataDetail;
import cz.dalrotia.dorsavo.s3.common.entity.S3DataSouhrnV;
import cz.dalrotia.dorsavo.s3.common.entity.S3DataSouhrnVPK;
import cz.dalrotia.dorsavo.s3.common.entity.S3DataSum;
import cz.dalrotia.dorsavo.s3.common.entity.view.S3DataDetailDayV;
import cz.dalrotia.dorsavo.s3.common.entity.view.S3DataDetailDaysV;
import cz.dalrotia.dorsavo.s3.common.entity.view.S3DataSumLimitsV;
import cz.dalrotia.dorsavo.s3.common.entity.view.S3DataSumV;
import cz.dalrotia.dorsavo.s3.common.entity.view.S3NulyzP5;
import cz.dalrotia.dorsavo.s3.support.dao.SimpleDAOSupport;
import cz.dalrotia.dorsavo.s3.support.utils.formats.ArrayUtils;
import cz.dalrotia.dorsavo.s3.support.utils.formats.CalendarUtils;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StringsUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Hibernate;
import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.criterion.Junction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.Transformers;
import org.hibernate.type.Type;
import org.springframework.util.CollectionUtils;

/**
 * Implementace DAO pro správu dat s3
 */
public class S3DataDAOImpl extends SimpleDAOSupport implements S3DataDAO {

	// Restricts to the allowed services, minus denied users, and to allowed users or units
	private Junction getRights(RightsDTO rights, String sid, String jid, String joid) {
		// All terms are ANDed. Example: sids [1,2], jidsN [5], jidsP [7] and allUtvar [3] give sid
		// in (1,2) and not jid in (5) and (jid in (7) or joid in (3)).
		Junction conjunction = Restrictions.conjunction();
		// This term is added unconditionally, so it is the only one left when the three optional
		// lists are all empty.
		conjunction.add(Restrictions.in(sid, rights.getSids()));
		if(!ArrayUtils.isEmpty(rights.getJidsN())) {
			// Because this term is ANDed with the allowed group below, a denied user stays
			// excluded even when its jid is in jidsP or its unit is in allUtvar.
			conjunction.add(Restrictions.not(Restrictions.in(jid, rights.getJidsN())));
		}
		// With neither allowed list filled, no allowed group is added, and rows are limited only
		// by service and denial.
		if(!ArrayUtils.isEmpty(rights.getAllUtvar()) || !ArrayUtils.isEmpty(rights.getJidsP())) {
			// The OR group lets a row pass either as an allowed user or as a member of an allowed
			// unit.
			Junction allowed = Restrictions.disjunction();
			if(!ArrayUtils.isEmpty(rights.getJidsP())) {
				allowed.add(Restrictions.in(jid, rights.getJidsP()));
			}
			if(!ArrayUtils.isEmpty(rights.getAllUtvar())) {
				allowed.add(Restrictions.in(joid, rights.getAllUtvar()));
			}
			conjunction.add(allowed);
		}
		return conjunction;
	}

	// HQL counterpart of getRights, using the named parameters rsids, rjidsn, jidsp and rallutvar
	private String getRightsString(RightsDTO rights, String sid, String jid, String joid) {
		// The text has no leading "and", so callers append it right after their own "and". Callers
		// must bind rsids always, and bind each other name under the same emptiness test that
		// emits it.
		String hql = "";
		hql += sid + " in (:rsids) ";
		if(!ArrayUtils.isEmpty(rights.getJidsN())) {
			hql += " and " + jid + " not in (:rjidsn) ";
		}
		if(!ArrayUtils.isEmpty(rights.getAllUtvar()) || !ArrayUtils.isEmpty(rights.getJidsP())) {
			String any = "";
			if(!ArrayUtils.isEmpty(rights.getJidsP())) {
				any += jid + " in (:jidsp) ";
			}
			// The separator is added only when both lists are filled, so a single term never
			// carries a stray "or". For example, jidsP [7] with empty allUtvar yields " and ( jid
			// in (:jidsp) ) ".
			if(!ArrayUtils.isEmpty(rights.getJidsP()) && !ArrayUtils.isEmpty(rights.getAllUtvar())) {
				any += " or ";
			}
			if(!ArrayUtils.isEmpty(rights.getAllUtvar())) {
				any += joid + " in (:rallutvar) ";
			}
			if(any.length() > 0) {
				hql += " and ( " + any + " ) ";
			}
		}
		return hql;
	}

	/**
	 * Sums hodnota1, hodnota2, celkem and mesicne per service over the selected users or units and
	 * user types. Results are sorted by the caller's order, then by popis.
	 */
	@Override
	public List<S3DataSouhrnVPK> findAllS3DataSouhrnV(RightsDTO rights, List<Long> jids, List<Long> typy, Order order, String hz) {
		// A non-null but empty jids with jidsP filled still runs the query, and the rights alone
		// then pick the users.
		if (jids == null || (ArrayUtils.isEmpty(jids) && ArrayUtils.isEmpty(rights.getJidsP())) || ArrayUtils.isEmpty(typy) || rights.cantPass()) {
			return new ArrayList<S3DataSouhrnVPK>();
		}
		Calendar d = Calendar.getInstance();
		d.add(Calendar.MONTH, -6);
		d.set(Calendar.DAY_OF_MONTH, 1);
		// The uz alias is needed for the user-type filter. Rights are applied to the composite id
		// columns of the view.
		Criteria criteria = getSession().createCriteria(S3DataSouhrnV.class)
						.createAlias("joid", "ut")
						.createAlias("jid", "uz")
						.add(getRights(rights, "id.sid", "id.jid", "id.joid"));
		// When jids is empty, no id filter is added and the rights restriction alone limits the
		// users.
		if(!ArrayUtils.isEmpty(jids)) {
			// hz picks the filtered column: "" for jid, "o" for joid
			criteria.add(Restrictions.in("id." + "j" + hz + "id", jids));
		}
		criteria.add(Restrictions.in("uz.jdoItemTyp.itid", typy));
		// Every group column and sum alias must match an S3DataSouhrnVPK property, or aliasToBean
		// cannot fill the bean.
		return criteria
			.setProjection( Projections.projectionList()
						.add(Projections.groupProperty("id.sid").as("sid"))
						.add(Projections.groupProperty("id.popis").as("popis"))
						.add(Projections.groupProperty("id.jednotka1").as("jednotka1"))
						.add(Projections.groupProperty("id.jednotka2").as("jednotka2"))
						.add(Projections.groupProperty("id.pattern1").as("pattern1"))
						.add(Projections.groupProperty("id.pattern2").as("pattern2"))
						.add(Projections.groupProperty("id.divide1").as("divide1"))
						.add(Projections.groupProperty("id.divide2").as("divide2"))
						.add(Projections.sum("id.hodnota1").as("hodnota1"))
						.add(Projections.sum("id.hodnota2").as("hodnota2"))
						.add(Projections.sum("id.celkem").as("celkem"))
						.add(Projections.sum("id.mesicne").as("mesicne"))
					).setResultTransformer(Transformers.aliasToBean(S3DataSouhrnVPK.class))
					.addOrder(order)
					.addOrder(Order.asc("popis"))
					.list();
	}

	/**
	 * Sums S3DataSum values inside the date range per service, user, unit, odbor and date. It also
	 * carries the service's unit, pattern and divide columns for display.
	 */
	@Override
	public List<S3DataSumV> findAllS3DataSumV(RightsDTO rights, List<Long> jids, List<Long> typy, List<Long> sids, Date d_od, Date d_do,
			Order order, String hz) {
		// This is the same guard as findAllS3DataSouhrnV, with the added rule that sids must not
		// be empty.
		if (jids == null || (ArrayUtils.isEmpty(jids) && ArrayUtils.isEmpty(rights.getJidsP())) || ArrayUtils.isEmpty(typy) || ArrayUtils.isEmpty(sids) || rights.cantPass()) {
			return new ArrayList<S3DataSumV>();
		}
		// A missing bound is replaced by the CalendarUtils values, so between always receives two
		// non-null dates.
		if(d_od == null) {
			d_od = CalendarUtils.getNekonecnoMinus();
		}
		if(d_do == null) {
			d_do = CalendarUtils.getNekonecno();
		}
		// The odbor alias is a left join, so units without an odbor still appear, with null
		// odbornazev and odbor.
		Criteria criteria = getSession().createCriteria(S3DataSum.class, "ds")
				.createAlias("ds.sid", "s")
				.createAlias("ds.jid", "uz")
				.createAlias("ds.joid", "ut")
				.createAlias("ut.odbor", "o", Criteria.LEFT_JOIN)
				.add(getRights(rights, "ds.id.sid", "ds.id.jid", "ds.id.joid"));
		if(!ArrayUtils.isEmpty(jids)) {
			// The column is chosen from hz the same way as in findAllS3DataSouhrnV.
			criteria.add(Restrictions.in("ds.id." + "j" + hz + "id", jids));
		}
		// Between is inclusive at both ends. Ties after the caller's order are broken by service,
		// unit, user and then date.
		return criteria
				.add(Restrictions.in("ds.id.sid", sids))
				.add(Restrictions.in("uz.jdoItemTyp.itid", typy))
				.add(Restrictions.between("ds.id.datum", d_od, d_do))

				.setProjection(Projections.projectionList()
							.add(Projections.sum("ds.hodnota1").as("hodnota1"))
							.add(Projections.sum("ds.hodnota2").as("hodnota2"))
							.add(Projections.sum("ds.celkem").as("celkem"))
							.add(Projections.groupProperty("s.popis").as("popis"))
							.add(Projections.groupProperty("s.sid").as("sid"))
							.add(Projections.groupProperty("s.maxdetail").as("maxdetail"))

							.add(Projections.groupProperty("s.jednotka1").as("jednotka1"))
							.add(Projections.groupProperty("s.pattern1").as("pattern1"))
							.add(Projections.groupProperty("s.divide1").as("divide1"))

							.add(Projections.groupProperty("s.jednotka2").as("jednotka2"))
							.add(Projections.groupProperty("s.pattern2").as("pattern2"))
							.add(Projections.groupProperty("s.divide2").as("divide2"))

							.add(Projections.groupProperty("uz.jid").as("jid"))
							.add(Projections.groupProperty("ut.jid").as("joid"))
							.add(Projections.groupProperty("ds.id.datum").as("datum"))
							.add(Projections.groupProperty("uz.popis").as("uzivatel"))
							.add(Projections.groupProperty("uz.oznaceni").as("username"))
							.add(Projections.groupProperty("ut.popis").as("utvarnazev"))
							.add(Projections.groupProperty("ut.oznaceni").as("utvar"))

							.add(Projections.groupProperty("o.popis").as("odbornazev"))
							.add(Projections.groupProperty("o.oznaceni").as("odbor"))
							)
							.addOrder(order)
							.addOrder(Order.asc("s.popis"))
							.addOrder(Order.asc("ut.oznaceni"))
							.addOrder(Order.asc("uz.oznaceni"))
							.addOrder(Order.asc("ds.id.datum"))
							.setResultTransformer(Transformers.aliasToBean(S3DataSumV.class))
			.list();
	}

	/**
	 * Uses HQL because it joins JdoItem to S3DataDetail by matching i.oznaceni to d.id.info1, and
	 * reads limits from i.limitSet. Rows are grouped per user, limit and calendar month, and only
	 * groups whose hodnota2 sum plus pausal exceeds limita are kept. Example: a hodnota2 sum of 80
	 * with pausal 30 and limita 100 gives 110, so the row is returned. With pausal 10 it gives 90,
	 * and the row is dropped.
	 */
	@Override
	public List<S3DataSumLimitsV> findAllS3DataSumLimitsV(RightsDTO rights, List<Long> jids, List<Long> typy, List<Long> sids, Date d_od, Date d_do,
			Order order, String hz) {
		if (jids == null || (ArrayUtils.isEmpty(jids) && ArrayUtils.isEmpty(rights.getJidsP())) || ArrayUtils.isEmpty(typy) || ArrayUtils.isEmpty(sids) || rights.cantPass()) {
			return new ArrayList<S3DataSumLimitsV>();
		}
		if(d_od == null) {
			d_od = CalendarUtils.getNekonecnoMinus();
		}
		if(d_do == null) {
			d_do = CalendarUtils.getNekonecno();
		}
		// Month and year are grouped as to_char text, so every sumdatum in one calendar month
		// falls into one group. The limit row used is the one whose datumOd is not after sumdatum
		// and whose datumDo is null or later. The jids clause uses d.id.jid when hz is "" and
		// d.joid.jid otherwise. getRightsString comes last because the text before it ends in "and
		// ".
		Query query = getSession().createQuery(
			"select j.jid as jid, "
				+ " j.oznaceni as oznaceni, "
				+ " j.popis as popis, "
				+ " u.popis as utvarnazev, "
				+ " u.oznaceni as utvar, "

				+ " o.oznaceni as odbor, "
				+ " o.popis as odbornazev, "
				+ " o.jid as odborid, "

				+ " i.oznaceni as typ, "
				+ " s.popis as sluzba, "
				+ " to_char(d.sumdatum, 'MM') as mesic, "
				+ " to_char(d.sumdatum, 'YYYY') as rok, "
				+ " sum(d.hodnota2) as hodnota2, "
				+ " sum(d.hodnota1) as hodnota1, "
				+ " sum(d.celkem) as celkem, "
				+ " lim.limita as limita,"
				+ " lim.pausal as pausal"
				+ " from JdoItem as i, S3DataDetail as d"

				+ " left join d.sid as s "
				+ " left join d.jid as j "
				+ " left join j.jdoItem as u "
				+ " left join u.odbor as o "
				+ " left join i.limitSet as lim "
				+ " where i.oznaceni = d.id.info1 and "

			+ "j.jdoItemTyp.itid in (:typy) and "
			+ (!ArrayUtils.isEmpty(jids) ?
				(hz.equals("") ? "d.id.jid" : "d.joid.jid") + " in (:jids) and "
				: "")
			+ "lim.id.datumOd <= d.sumdatum and "
			+ "(lim.datumDo is null or lim.datumDo > d.sumdatum) and "
			+ "d.sumdatum >= :d_od and "
			+ "d.sumdatum <= :d_do and "
			+ "d.id.sid in (:sids) and "
			+ getRightsString(rights, "d.id.sid", "d.id.jid", "d.joid.jid")
			+ " group by to_char(d.sumdatum, 'MM'), to_char(d.sumdatum, 'YYYY'), j.jid, j.oznaceni, j.popis,  u.oznaceni, u.popis, "
				+ " i.oznaceni, lim.limita, s.popis, lim.pausal, o.oznaceni, o.popis, o.jid"
			+ " having (sum(d.hodnota2) + lim.pausal) > lim.limita order by j.oznaceni, to_char(d.sumdatum, 'YYYY'), to_char(d.sumdatum, 'MM')")
			.setParameterList("sids", sids)
			.setParameterList("typy", typy)
			.setParameterList("rsids", rights.getSids())
			.setParameter("d_od", d_od)
			.setParameter("d_do", d_do)
			.setResultTransformer(Transformers.aliasToBean(S3DataSumLimitsV.class));

		// Optional names are bound under exactly the conditions that put them into the query text,
		// so every bound name has a matching placeholder and none is left unset.
		if(!ArrayUtils.isEmpty(jids)) {
			query.setParameterList("jids", jids);
		}
		if(!ArrayUtils.isEmpty(rights.getJidsN())) {
			query.setParameterList("rjidsn", rights.getJidsN());
		}
		if(!ArrayUtils.isEmpty(rights.getJidsP())) {
			query.setParameterList("jidsp", rights.getJidsP());
		}
		if(!ArrayUtils.isEmpty(rights.getAllUtvar())) {
			query.setParameterList("rallutvar", rights.getAllUtvar());
		}

		return (List<S3DataSumLimitsV>) query.list();
	}


	/**
	 * Runs native SQL over the rows from get_emptylog_sid for one service and one calendar month,
	 * and adds the service, user and odbor names.
	 */
	@Override
	public List<S3NulyzP5> findAllS3NulyzP5(int rok, int mesic, Long sid) {
		// December rolls over to January of the following year: mesic 12 makes mesic2 13, which
		// becomes 1, and rok2 becomes rok + 1.
		int mesic2 = mesic + 1;
		int rok2 = rok;
		if(mesic2 == 13) {
			mesic2 = 1; rok2++;
		}
		// The month is left-padded with '0' to two digits, so mesic 3 gives "rok-03-01".
		String od = rok + "-" + StringsUtils.expandLengthLeft(mesic + "", 2, '0') + "-01";
		String doo = rok2 + "-" + StringsUtils.expandLengthLeft(mesic2 + "", 2, '0') + "-01";
		System.out.println("Nuly z P5: from: " + od + ", to: " + doo + ", sid: " + sid);
		// The dates are written into the SQL as quoted literals and sid is concatenated directly,
		// so a null sid appears as the word null. For od, each unit resolves to its odbor when it
		// has one, and to the unit itself when it has none.
		SQLQuery query = getSession().createSQLQuery(
					" select l.mesic as mesic, "
				+ " s.popis as sluzba, uz.oznaceni as username, uz.popis as uzivatel, od.oznaceni as odbor "
				+ " from get_emptylog_sid('" + od + "', '" + doo + "', " + sid + ") l "
				+ " left join s3_service s on (l.sid = s.sid) "
				+ " left join jdo_item uz on (l.jid = uz.jid) "
				+ " left join jdo_item ut on (uz.joid = ut.jid), jdo_item od "
				+ " where "
				+ " (ut.odbor is not null and ut.odbor = od.jid) "
				+ " or (ut.odbor is null and od.jid = ut.jid) "
				+ " order by sluzba, username, odbor");
		// The column aliases mesic, sluzba, username, uzivatel and odbor must match S3NulyzP5
		// properties.
		query.setResultTransformer(Transformers.aliasToBean(S3NulyzP5.class));
		return (List<S3NulyzP5>) query.list();
	}

	/**
	 * Sums per user only, with no service or date grouping, and keeps the first top groups in the
	 * caller's order. That order therefore decides which users count as top.
	 */
	@Override
	public List<S3DataSumV> findAllTopTenS3DataSumV(RightsDTO rights, List<Long> jids, List<Long> typy, List<Long> sids, Date d_od, Date d_do, int top,
			Order order, String hz, Collection<Long> utvaryJids) {
		// Unlike the other sum finders, an empty jids returns an empty list here even when jidsP
		// is filled.
		if (jids == null || ArrayUtils.isEmpty(jids)  || ArrayUtils.isEmpty(sids) || ArrayUtils.isEmpty(typy) || rights.cantPass()) {
			return new ArrayList<S3DataSumV>();
		}

		if(d_od == null) {
			d_od = CalendarUtils.getNekonecnoMinus();
		}
		if(d_do == null) {
			d_do = CalendarUtils.getNekonecno();
		}

		Criteria criteria = getSession()
						.createCriteria(S3DataSum.class, "ds")
						.createAlias("ds.sid", "s")
						.createAlias("ds.jid", "uz")
						.createAlias("ds.joid", "ut")
						.createAlias("ut.odbor", "o", Criteria.LEFT_JOIN)
						.add(getRights(rights, "ds.id.sid", "ds.id.jid", "ds.id.joid"));
		if(!ArrayUtils.isEmpty(jids)) {
			criteria.add(Restrictions.in("ds.id." + "j" + hz + "id", jids));
		}
		// Spring's CollectionUtils.isEmpty treats null as empty, so a null or empty utvaryJids
		// adds no unit filter.
		if(!CollectionUtils.isEmpty(utvaryJids)) {
			criteria.add(Restrictions.in("ut.jid", utvaryJids));
		}

		criteria
					.add(Restrictions.in("ds.id.sid", sids))
					.add(Restrictions.in("uz.jdoItemTyp.itid", typy))
					.add(onlyActual("uz.zacatek", "uz.konec"));
					// The time is taken when the query is built, and only users whose zacatek is
					// not after it and whose konec is not before it are kept. A null zacatek or
					// konec fails these comparisons in SQL, and all terms here are ANDed.
					criteria.add(Restrictions.le("uz.zacatek", new Date()))
					        .add(Restrictions.ge("uz.konec", new Date()));
					criteria.add(Restrictions.between("ds.id.datum", d_od, d_do));
		// setMaxResults applies to the grouped, ordered rows, so it limits users and not raw sum
		// rows.
		return criteria
				.setProjection( Projections.projectionList()
							.add(Projections.sum("ds.hodnota1").as("hodnota1"))
							.add(Projections.sum("ds.hodnota2").as("hodnota2"))
							.add(Projections.sum("ds.celkem").as("celkem"))
							.add(Projections.groupProperty("uz.jid").as("jid"))
							.add(Projections.groupProperty("ut.jid").as("joid"))
							.add(Projections.groupProperty("uz.popis").as("uzivatel"))
							.add(Projections.groupProperty("uz.oznaceni").as("username"))
							.add(Projections.groupProperty("ut.popis").as("utvarnazev"))
							.add(Projections.groupProperty("ut.oznaceni").as("utvar"))
							.add(Projections.groupProperty("o.popis").as("odbornazev"))
							.add(Projections.groupProperty("o.oznaceni").as("odbor"))
							)
							.addOrder(order)
							.setMaxResults(top)
							.setResultTransformer(Transformers.aliasToBean(S3DataSumV.class))
							.list();
	}


	/**
	 * Sums detail rows for one user, service and sumdatum per calendar day. The SQL projection
	 * cuts datum to its day through to_char and to_date, so entries at different times of the same
	 * day share one group.
	 */
	@Override
	public List<S3DataDetailDaysV> findAllS3DataDetailDaysV(RightsDTO rights, Long jid, Long joid, Long sid, Date d, Order order) {
		// Only the rights are checked up front. jid, sid and d go into eq restrictions as given.
		if (rights.cantPass()) {
			return new ArrayList<S3DataDetailDaysV>();
		}
		// The rights unit term is applied to ut.jid through the alias. The final ordering refers
		// to the SQL projection alias datum.
		return getSession().createCriteria(S3DataDetail.class, "dd")
				.createAlias("dd.jid", "uz")
				.createAlias("dd.joid", "ut")
				.createAlias("ut.odbor", "o", Criteria.LEFT_JOIN)
				.add(getRights(rights, "dd.id.sid", "dd.id.jid", "ut.jid"))
				.add(Restrictions.eq("uz.jid", jid))
				.add(Restrictions.eq("dd.id.sid", sid))
				.add(Restrictions.eq("dd.sumdatum", d))
				.setProjection( Projections.projectionList()
							.add(Projections.alias(Projections.sqlGroupProjection
									("to_date(to_char(datum, 'dd.MM.yyyy'),'dd.MM.yyyy') as datum",
									"to_date(to_char(datum, 'dd.MM.yyyy'),'dd.MM.yyyy')",
									new String[]{"datum"},
									new Type[]{Hibernate.DATE}), "datum"))
									.add(Projections.groupProperty("dd.sumdatum"))
							.add(Projections.groupProperty("uz.jid").as("jid"))
							.add(Projections.groupProperty("ut.jid").as("joid"))

							.add(Projections.groupProperty("uz.popis").as("uzivatel"))
							.add(Projections.groupProperty("uz.oznaceni").as("username"))
							.add(Projections.groupProperty("ut.popis").as("utvarnazev"))
							.add(Projections.groupProperty("ut.oznaceni").as("utvar"))
							.add(Projections.groupProperty("o.popis").as("odbornazev"))
							.add(Projections.groupProperty("o.oznaceni").as("odbor"))
							.add(Projections.sum("dd.hodnota1").as("hodnota1"))
							.add(Projections.sum("dd.hodnota2").as("hodnota2"))
							.add(Projections.sum("dd.celkem").as("celkem"))
							)
							.addOrder(order)
							.addOrder(Order.asc("ut.oznaceni"))
							.addOrder(Order.asc("uz.oznaceni"))
							.addOrder(Order.asc("datum"))
							.setResultTransformer(Transformers.aliasToBean(S3DataDetailDaysV.class))
							.list();
	}

	/**
	 * Uses the same filters as findAllS3DataDetailDaysV but groups by dd.id.info1, giving one
	 * summed row per distinct info1 value. Ties are ordered by unit, user and info1.
	 */
	@Override
	public List<S3DataDetailDaysV> findAllS3DataDetailDaysInfo1V(RightsDTO rights, Long jid, Long joid, Long sid, Date d, Order order) {
		if (rights.cantPass()) {
			return new ArrayList<S3DataDetailDaysV>();
		}
		return getSession().createCriteria(S3DataDetail.class, "dd")
				.createAlias("dd.sid", "s")
				.createAlias("dd.jid", "uz")
				.createAlias("dd.joid", "ut")
				.createAlias("ut.odbor", "o", Criteria.LEFT_JOIN)
				.add(getRights(rights, "dd.id.sid", "dd.id.jid", "ut.jid"))
				.add(Restrictions.eq("dd.id.jid", jid))
				.add(Restrictions.eq("dd.id.sid", sid))
				.add(Restrictions.eq("dd.sumdatum", d))
				.setProjection( Projections.projectionList()
							.add(Projections.groupProperty("dd.id.info1").as("info1"))
							.add(Projections.groupProperty("uz.jid").as("jid"))
							.add(Projections.groupProperty("ut.jid").as("joid"))

							.add(Projections.groupProperty("uz.popis").as("uzivatel"))
							.add(Projections.groupProperty("uz.oznaceni").as("username"))
							.add(Projections.groupProperty("ut.popis").as("utvarnazev"))
							.add(Projections.groupProperty("ut.oznaceni").as("utvar"))
							.add(Projections.groupProperty("o.popis").as("odbornazev"))
							.add(Projections.groupProperty("o.oznaceni").as("odbor"))
							.add(Projections.sum("dd.hodnota1").as("hodnota1"))
							.add(Projections.sum("dd.hodnota2").as("hodnota2"))
							.add(Projections.sum("dd.celkem").as("celkem"))
							)
							.addOrder(order)
			                .addOrder(Order.asc("utvar"))
			                .addOrder(Order.asc("username"))
							.addOrder(Order.asc("info1"))
							.setResultTransformer(Transformers.aliasToBean(S3DataDetailDaysV.class))
							.list();
	}

	/**
	 * The same query as findAllS3DataDetailDaysInfo1V, but it groups and orders by dd.id.info2.
	 */
	@Override
	public List<S3DataDetailDaysV> findAllS3DataDetailDaysInfo2V(RightsDTO rights, Long jid, Long joid, Long sid, Date d, Order order) {
		if (rights.cantPass()) {
			return new ArrayList<S3DataDetailDaysV>();
		}
		return getSession().createCriteria(S3DataDetail.class, "dd")
				.createAlias("dd.sid", "s")
				.createAlias("dd.jid", "uz")
				.createAlias("dd.joid", "ut")
				.createAlias("ut.odbor", "o", Criteria.LEFT_JOIN)
				.add(getRights(rights, "dd.id.sid", "dd.id.jid", "ut.jid"))
				.add(Restrictions.eq("dd.id.jid", jid))
				.add(Restrictions.eq("dd.id.sid", sid))
				.add(Restrictions.eq("dd.sumdatum", d))
				.setProjection( Projections.projectionList()
							.add(Projections.groupProperty("dd.id.info2").as("info2"))
							.add(Projections.groupProperty("uz.jid").as("jid"))
							.add(Projections.groupProperty("ut.jid").as("joid"))

							.add(Projections.groupProperty("uz.popis").as("uzivatel"))
							.add(Projections.groupProperty("uz.oznaceni").as("username"))
							.add(Projections.groupProperty("ut.popis").as("utvarnazev"))
							.add(Projections.groupProperty("ut.oznaceni").as("utvar"))
							.add(Projections.groupProperty("o.popis").as("odbornazev"))
							.add(Projections.groupProperty("o.oznaceni").as("odbor"))
							.add(Projections.sum("dd.hodnota1").as("hodnota1"))
							.add(Projections.sum("dd.hodnota2").as("hodnota2"))
							.add(Projections.sum("dd.celkem").as("celkem"))
							)
							.addOrder(order)
			                .addOrder(Order.asc("utvar"))
			                .addOrder(Order.asc("username"))
							.addOrder(Order.asc("info2"))
							.setResultTransformer(Transformers.aliasToBean(S3DataDetailDaysV.class))
							.list();
	}

	/**
	 * Lists single detail rows without grouping for one user and service, within the month that
	 * contains datum. One more column, chosen by typ, must equal ob.
	 */
	@Override
	public <T> List<S3DataDetailDayV> findAllS3DataDetailDayV(RightsDTO rights, Long jid, Long joid, Long sid, String typ, T ob, Date datum, Order order) {
		if (rights.cantPass()) {
			return new ArrayList<S3DataDetailDayV>();
		}
		// od moves to the first day of datum's month and keeps its time of day until setZeroTime
		// clears it in the range restriction.
		Calendar od = Calendar.getInstance();
		Calendar doo = Calendar.getInstance();
		od.setTime(datum);
		od.set(Calendar.DAY_OF_MONTH, 1);
		doo.setTime(CalendarUtils.addMonth(od.getTime(), 1, 1));
		// When typ is "datum", the day-truncated datum is compared with ob bound as a DATE, so ob
		// must be a date. Otherwise typ is appended to dd.id, so "info1" yields dd.id.info1 = ob.
		// A null typ throws NullPointerException on equals.
		return getSession().createCriteria(S3DataDetail.class, "dd")
				.createAlias("dd.sid", "s")
				.createAlias("dd.jid", "uz")
				.createAlias("dd.joid", "ut")
				.createAlias("uz.jdoItemTyp", "t")
				.createAlias("ut.odbor", "o", Criteria.LEFT_JOIN)
				.add(getRights(rights, "dd.id.sid", "dd.id.jid", "ut.jid"))
				.add(Restrictions.eq("dd.id.jid", jid))
				.add(Restrictions.eq("dd.id.sid", sid))
				.add(typ.equals("datum") ?
						Restrictions.sqlRestriction("to_date(to_char(datum, 'dd.MM.yyyy'),'dd.MM.yyyy') = ? ", ob, Hibernate.DATE)
					:
						Restrictions.eq("dd.id." + typ, ob))
				.add(Restrictions.between("dd.id.datum", CalendarUtils.setZeroTime(od.getTime()), CalendarUtils.setZeroTime(doo.getTime())))
				.setProjection( Projections.projectionList()
							.add(Projections.property("dd.id.datum").as("datum"))
							.add(Projections.property("uz.jid").as("jid"))
							.add(Projections.property("ut.jid").as("joid"))

							.add(Projections.property("uz.popis").as("uzivatel"))
							.add(Projections.property("uz.oznaceni").as("username"))
							.add(Projections.property("ut.popis").as("utvarnazev"))
							.add(Projections.property("ut.oznaceni").as("utvar"))
							.add(Projections.property("dd.id.info1").as("info1"))
							.add(Projections.property("dd.id.info2").as("info2"))
							.add(Projections.property("dd.hodnota1").as("hodnota1"))
							.add(Projections.property("dd.hodnota2").as("hodnota2"))
							.add(Projections.property("dd.celkem").as("celkem"))
							.add(Projections.property("o.popis").as("odbornazev"))
							.add(Projections.property("o.oznaceni").as("odbor"))
							)
							.addOrder(order)
			                .addOrder(Order.asc("ut.oznaceni"))
			                .addOrder(Order.asc("uz.oznaceni"))
							.addOrder(Order.asc("dd.id.datum"))
							.setResultTransformer(Transformers.aliasToBean(S3DataDetailDayV.class))
							.list();
	}

	/**
	 * Sums per service, date and odbor inside the date range and always sorts by date, since no
	 * caller order is taken. The guard and the optional-bound handling match findAllS3DataSumV.
	 */
	@Override
	public List<S3DataSumV> findAllS3DataGraf(RightsDTO rights, List<Long> jids, List<Long> typy, List<Long> sids, Date d_od, Date d_do, String hz) {
		if (jids == null || (ArrayUtils.isEmpty(jids) && ArrayUtils.isEmpty(rights.getJidsP())) || ArrayUtils.isEmpty(typy) || ArrayUtils.isEmpty(sids) || rights.cantPass()) {
			return new ArrayList<S3DataSumV>();
		}

		if(d_od == null) {
			d_od = CalendarUtils.getNekonecnoMinus();
		}
		if(d_do == null) {
			d_do = CalendarUtils.getNekonecno();
		}
		Criteria criteria = getSession().createCriteria(S3DataSum.class, "ds")
				.createAlias("ds.sid", "s")
				.createAlias("ds.jid", "uz")
				.createAlias("ds.joid", "ut")
				.createAlias("ut.odbor", "o", Criteria.LEFT_JOIN)
				.add(getRights(rights, "ds.id.sid", "ds.id.jid", "ds.id.joid"));

		if(!ArrayUtils.isEmpty(jids)) {
			criteria.add(Restrictions.in("ds.id." + "j" + hz + "id", jids));
		}
		return criteria
				.add(Restrictions.in("ds.id.sid", sids))
				.add(Restrictions.in("uz.jdoItemTyp.itid", typy))
				.add(Restrictions.between("ds.id.datum", d_od, d_do))

				.setProjection(Projections.projectionList()
							 .add(Projections.sum("ds.celkem").as("celkem"))
							 .add(Projections.sum("ds.hodnota1").as("hodnota1"))
							 .add(Projections.sum("ds.hodnota2").as("hodnota2"))
							 .add(Projections.groupProperty("s.popis").as("popis"))
							 .add(Projections.groupProperty("s.sid").as("sid"))
							 .add(Projections.groupProperty("s.divide1").as("divide1"))
							 .add(Projections.groupProperty("ds.id.datum").as("datum"))
							 .add(Projections.groupProperty("o.popis").as("odbornazev"))
							 .add(Projections.groupProperty("o.oznaceni").as("odbor"))
							)
							.addOrder(Order.asc("datum"))
							.setResultTransformer(Transformers.aliasToBean(S3DataSumV.class))
							.list();
	}

    /**
     * Counts the S3DataDetail rows whose jid is the given JdoItem. The disjunction holds a single
     * eq, so it acts as that eq alone. The row-count query yields a single Number, which is read
     * from the first list element and converted with intValue.
     */
    @Override
    public Integer findS3DataDetailCount(JdoItem jdo) {
    	return ((Number) getSession().createCriteria(S3DataDetail.class, "ds")
		.add(Restrictions.disjunction()
				.add(Restrictions.eq("ds.jid", jdo)))
    			.setProjection(Projections.rowCount()).list().get(0)).intValue();
    }
    /**
     * Counts the S3DataSum rows the same way as findS3DataDetailCount.
     */
    @Override
    public Integer findS3DataSumCount(JdoItem jdo) {
    	return ((Number) getSession().createCriteria(S3DataSum.class, "ds")
		.add(Restrictions.disjunction()
				.add(Restrictions.eq("ds.jid", jdo)))
    			.setProjection(Projections.rowCount()).list().get(0)).intValue();
    }

}
