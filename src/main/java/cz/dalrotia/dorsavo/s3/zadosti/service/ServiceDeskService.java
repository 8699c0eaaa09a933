/*
 * Declares the one operation that submits a request to ServiceDesk and returns its outcome as a
 * result DTO.
 */
package cz.dalrotia.dorsavo.s3.zadosti.service;

import cz.dalrotia.dorsavo.s3.zadosti.dto.ServiceDeskRequestDTO;
import cz.dalrotia.dorsavo.s3.zadosti.dto.ServiceDeskRequestResultDTO;

/**
 * Komunikace se sluzbami ServiceDesk
 */
public interface ServiceDeskService {

	ServiceDeskRequestResultDTO makeSdRequest(ServiceDeskRequestDTO request);
}
