/*
 * Lists the request states by asking the DAO for five specific states and returning them in a
 * fixed order.
 */
package cz.dalrotia.dorsavo.s3.zadosti.service;

import cz.dalrotia.dorsavo.s3.zadosti.dao.ZadostiStavDAO;
import cz.dalrotia.dorsavo.s3.zadosti.entity.ZadostStav;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public class ZadostiStavServiceImpl implements ZadostiStavService {

	/**
	 * DAO.
	 */
	private ZadostiStavDAO zadostiStavDAO;

	@Override
	public List<ZadostStav> getAll() {
		// The order is pridelit, prideleno, odebrat, odebrano, smazano. Arrays.asList gives a
		// fixed-size list, so add or remove throws UnsupportedOperationException.
		return Arrays.asList(zadostiStavDAO.getStavPridelit(), zadostiStavDAO.getStavPrideleno(),
				zadostiStavDAO.getStavOdebrat(), zadostiStavDAO.getStavOdebrano(), zadostiStavDAO.getStavSmazano());
	}

	/**
	 * Doplni DAO.
	 * @param zadostiStavDAO	DAO
	 */
	@Autowired
	public void setZadostiStavDAO(ZadostiStavDAO zadostiStavDAO) {
		this.zadostiStavDAO = zadostiStavDAO;
	}
}
