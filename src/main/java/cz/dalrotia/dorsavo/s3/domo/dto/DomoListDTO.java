package cz.dalrotia.dorsavo.s3.domo.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * The unsent period and the ids of its logs ticked for sending.
 */
public class DomoListDTO {
	private Long idDomoObdobi;
	private List<Long> idDomoLogs = new ArrayList<Long>();

	public DomoListDTO() {	}

	public Long getIdDomoObdobi() {
		return idDomoObdobi;
	}

	public void setIdDomoObdobi(Long idDomoObdobi) {
		this.idDomoObdobi = idDomoObdobi;
	}

	public List<Long> getIdDomoLogs() {
		return idDomoLogs;
	}

	public void setIdDomoLogs(List<Long> idDomoLogs) {
		this.idDomoLogs = idDomoLogs;
	}
}
