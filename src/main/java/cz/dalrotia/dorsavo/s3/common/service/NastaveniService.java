package cz.dalrotia.dorsavo.s3.common.service;

import cz.dalrotia.dorsavo.s3.common.dto.admin.NastaveniDTO;
import cz.dalrotia.dorsavo.s3.common.dto.superadmin.LogsDTO;
import cz.dalrotia.dorsavo.s3.common.entity.Nastaveni;

import java.util.List;
import java.util.Map;

import org.hibernate.criterion.Order;

public interface NastaveniService {

	public List<Nastaveni> findAll(Order order);

	public Nastaveni findNastaveniByNazev(String nazev);

	public String getHodnota(String nazev, Object... objects);

	public Map<String, String> findMapNastaveni();

	public NastaveniDTO findNastaveniDTOById(Long jid);

	public void saveNastaveniDTO(NastaveniDTO nastavAll, String login);

	public String getValue(String knazev);

	public void updateLog(String login, String tabulka, String error);

	public List<LogsDTO> findAllLogInfo(Order order);

	public List<LogsDTO> findAllLogPages(Order order);

	public List<LogsDTO> findAllLogInfo(String uzivatel, Boolean updateOk, Integer orderNumber);

	public String getWsPassword();

	public String getWsUsername();
}
