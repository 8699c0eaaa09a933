/*
 * Contract for application settings and access logs. It looks up setting rows by name or id, reads
 * single values (getHodnota also takes extra parameters) and returns all settings as a map, which
 * LoginServiceImpl copies into PropertiesFactory.db before any setting is read. It also saves
 * edited DTOs together with the editor's name, records and lists page-access logs per user and
 * session, and supplies web-service credentials.
 */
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

	public String getHodnota(String key, Object... params);

	public Map<String, String> findMapNastaveni();

	public NastaveniDTO findNastaveniDTOById(Long id);

	public void saveNastaveniDTO(NastaveniDTO dto, String kdo);

	public String getValue(String key);

	public void updateLog(String username, String sessionId, String uri);

	public List<LogsDTO> findAllLogInfo(Order order);

	public List<LogsDTO> findAllLogPages(Order order);

	public List<LogsDTO> findAllLogInfo(String username, Boolean vse, Integer type);

	public String getWsPassword();

	public String getWsUsername();
}
