/*
 * Declares read queries over Logs, keyed by Long, where the listing methods return LogsDTO
 * projections instead of entities.
 */
package cz.dalrotia.dorsavo.s3.common.dao;

import cz.dalrotia.dorsavo.s3.common.dto.superadmin.LogsDTO;
import cz.dalrotia.dorsavo.s3.common.entity.Logs;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

import java.util.Date;
import java.util.List;

import org.hibernate.criterion.Order;

public interface LogsDAO extends GenericDAO<Logs, Long> {

	List<LogsDTO> findAllLogDay(String login, String format, Date dod, Date ddo);

	/**
	 * Unlike the listing methods, this returns one Logs entity matched by URI and session id.
	 */
	Logs findLogByDateSesIdUri(String uri, String sessionId);

	public List<LogsDTO> findAllLogInfo(Order order);

	List<LogsDTO> findAllLogPages(Order order);

}
