package cz.dalrotia.dorsavo.s3.zadosti.service;

import cz.dalrotia.dorsavo.s3.zadosti.entity.ZadostStav;

import java.util.List;

/**
 * Sluzba vracejici vsechny stavy zadosti.
 */
public interface ZadostiStavService {

	/**
	 * Vrati vsechny stavy.
	 * @return stavy
	 */
	List<ZadostStav> getAll();
}
