/*
 * Reports the outcome of one service desk request: an id, a success flag and an error message, all
 * set once by the constructor and readable only through getters.
 */
package cz.dalrotia.dorsavo.s3.zadosti.dto;

public class ServiceDeskRequestResultDTO {

	private String idRequest;
	private boolean success;
	private String errorMessage;

	public ServiceDeskRequestResultDTO(String idRequest,
			boolean success, String errorMessage) {
		super();
		this.idRequest = idRequest;
		this.success = success;
		this.errorMessage = errorMessage;
	}

	public String getIdRequest() {
		return idRequest;
	}

	public boolean isSuccess() {
		return success;
	}

	public String getErrorMessage() {
		return errorMessage;
	}
}
