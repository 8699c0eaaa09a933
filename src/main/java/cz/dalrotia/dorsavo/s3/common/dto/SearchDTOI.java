/*
 * Callback contract through which SearchDTO.tryChange hands a search to an implementation.
 */
package cz.dalrotia.dorsavo.s3.common.dto;

public interface SearchDTOI {
	void tryChange(SearchDTO srcDTO);
}
