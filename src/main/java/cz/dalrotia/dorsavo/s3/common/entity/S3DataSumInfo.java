package cz.dalrotia.dorsavo.s3.common.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Per service and day: uzavreno is set once the day's sums are closed. Only S3DataSumInfoDAO reads
 * it, and that DAO has no users.
 */
@Entity
@Table(name = "S3_DATA_SUM_INFO")
public class S3DataSumInfo implements Serializable {

	private S3DataSumInfoPK id;
	private Date uzavreno;

	@EmbeddedId
	public S3DataSumInfoPK getId() {
		return id;
	}

	public void setId(S3DataSumInfoPK id) {
		this.id = id;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "UZAVRENO")
	public Date getUzavreno() {
		return uzavreno;
	}

	public void setUzavreno(Date uzavreno) {
		this.uzavreno = uzavreno;
	}

}
