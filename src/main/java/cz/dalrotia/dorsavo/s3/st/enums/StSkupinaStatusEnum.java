/*
 * Statuses for StSkupina, each bound to a fixed Long id of 0, 1 or 2.
 */
package cz.dalrotia.dorsavo.s3.st.enums;

public enum StSkupinaStatusEnum {
	NEPODPOROVANA(0L),
	PODPOROVANA(1L),
	SMAZANA(2L);
	
	private Long id;

	public Long getId() {
		return id;
	}

	private StSkupinaStatusEnum(Long id) {
		this.id = id;
	}


}
