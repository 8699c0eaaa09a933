/*
 * Inserts the sa fixture rows with plain SQL through jdbc(). Each helper first draws an id from
 * the table's sequence with id, inserts the row under that id and returns it, so calls can be
 * chained: an application goes into newRole, and a role with a person's jid goes into newGrant.
 */
package cz.dalrotia.dorsavo.s3.sa.controller;

import cz.dalrotia.dorsavo.s3.WebTestBase;

/**
 * SQL for the data the sa tests put in: a service with one active application, roles, persons
 * (under unit OI) and grants. Names are unique per run, since the database is shared.
 */
public abstract class SaDataTestBase extends WebTestBase {

	protected final String uniq = Long.toString(System.nanoTime() % 100000000L, 36);

	protected long id(String sequence) {
		return jdbc().queryForObject("select nextval('" + sequence + "')", Long.class);
	}

	protected long newApp() {
		long slu = id("sa_sluzba_id_seq"), app = id("sa_aplikace_id_seq");
		// A service and its application, with the application in status 2.
		jdbc().update("insert into sa_sluzba (id, nazev, oznaceni, kdo_vlozil, kdy_vlozil) values (?, ?, ?, 'test', now())", slu, "Oblast " + uniq, "T" + uniq);
		jdbc().update("insert into sa_aplikace (id, nazev, status, id_sluzba, kdo_vlozil, kdy_vlozil) values (?, ?, 2, ?, 'test', now())", app, "Aplikace " + uniq, slu);
		return app;
	}

	protected long newRole(long app, String sysname) {
		long role = id("sa_role_id_role_seq");
		jdbc().update("insert into sa_role (id_role, cena, kdo_vlozil, kdy_vlozil, nazev, sysname, id_app, smazano, povinnost, povinnost_pc) values (?, 0, 'test', now(), ?, ?, ?, false, false, false)", role, "Role " + sysname, sysname, app);
		return role;
	}

	protected long newPerson(String username) {
		long jid = id("jdo_item_jid_seq");
		// The person is stored under parent 100, with status 1 and a validity range that covers
		// any test date.
		jdbc().update("insert into jdo_item (jid, joid, itid, oznaceni, popis, organizace, status, zacatek, konec, kdo_vlozil, kdy_vlozil) values (?, 100, 1, ?, ?, 'OI', 1, '1970-02-01', '9999-12-31', 'test', now())", jid, username, "Osoba " + username);
		return jid;
	}

	protected long newGrant(long role, String username, Long jid) {
		long opr = id("sa_opravneni_id_opr_seq");
		// The grant's kdy_priradil is set one day before now.
		jdbc().update("insert into sa_opravneni (id_opr, id_role, username, jid, kdy_priradil, kdo_vlozil, kdy_vlozil) values (?, ?, ?, ?, now() - interval '1 day', 'test', now())", opr, role, username, jid);
		return opr;
	}
}
