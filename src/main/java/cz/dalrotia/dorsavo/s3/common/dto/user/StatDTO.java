/*
 * Four double fields with plain accessors; nothing here computes or checks them, so avg is not
 * derived from sum.
 */
package cz.dalrotia.dorsavo.s3.common.dto.user;

/**
 * Statistiky namerenych hodnot: maximum, minimum, soucet a prumer.
 */
public class StatDTO {
	/**
	 * Primitive doubles start at 0, so an unfilled object reads as max = min = sum = avg = 0.
	 */
	private double max;
	private double min;
	private double sum;
	private double avg;

	public double getMax() {
		return max;
	}

	public void setMax(double max) {
		this.max = max;
	}

	public double getMin() {
		return min;
	}

	public void setMin(double min) {
		this.min = min;
	}

	public double getSum() {
		return sum;
	}

	public void setSum(double sum) {
		this.sum = sum;
	}

	public double getAvg() {
		return avg;
	}

	public void setAvg(double avg) {
		this.avg = avg;
	}

}
