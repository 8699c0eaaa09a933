/*
 * A plain mutable bean for one assignment record in reports. It holds an id, a nested role DTO, a
 * user name and linked item, and two approver names. It also holds who-and-when fields for
 * assigning, removing, inserting, changing and approving. There is no constructor logic and no
 * derived value: every field starts null and is filled only through its setter.
 */
package cz.dalrotia.dorsavo.s3.sa.dto.reports;

import java.util.Date;

public class ReportSaOpravneniRoleDTO {
		private Long idOpr;
		/**
		 * The role is held as a nested DTO rather than an id, so code reading getRole() must allow
		 * for null when none was set.
		 */
		private ReportSaRoleDTO role;
		private String username;
		private ReportJdoItemDTO jdoItem;
		/**
		 * There are two separate approver names but only one kdySchvalil date further down, and
		 * nothing here ties that date to either approver.
		 */
		private String kdoSchvalil1;
		private String kdoSchvalil2;
		private Date kdyPriradil;
		private String kdoPriradil;
		private String prirRq;
		private String poznamka;
		/**
		 * kdyOdebrani and kdyOdebral are two independent Date fields with their own accessors, and
		 * nothing here keeps them consistent.
		 */
		private Date kdyOdebrani;
		private Date kdyOdebral;
		private String kdoOdebral;
		private String odebRq;
		/**
		 * kdoVlozil/kdyVlozil and kdoZmenil/kdyZmenil use the same name-plus-date layout as
		 * ReportSaRoleDTO.
		 */
		private String kdoVlozil;
		private Date kdyVlozil;
		private String kdoZmenil;
		private Date kdyZmenil;
		private Date kdySchvalil;
		/**
		 * Getters and setters store and return references directly. Date values are not copied, so
		 * changing a returned Date changes what this object holds.
		 */
		public Long getIdOpr() {
			return idOpr;
		}
		public void setIdOpr(Long idOpr) {
			this.idOpr = idOpr;
		}
		public ReportSaRoleDTO getRole() {
			return role;
		}
		public void setRole(ReportSaRoleDTO role) {
			this.role = role;
		}
		public String getUsername() {
			return username;
		}
		public void setUsername(String username) {
			this.username = username;
		}
		public ReportJdoItemDTO getJdoItem() {
			return jdoItem;
		}
		public void setJdoItem(ReportJdoItemDTO jdoItem) {
			this.jdoItem = jdoItem;
		}
		public String getKdoSchvalil1() {
			return kdoSchvalil1;
		}
		public void setKdoSchvalil1(String kdoSchvalil1) {
			this.kdoSchvalil1 = kdoSchvalil1;
		}
		public String getKdoSchvalil2() {
			return kdoSchvalil2;
		}
		public void setKdoSchvalil2(String kdoSchvalil2) {
			this.kdoSchvalil2 = kdoSchvalil2;
		}
		public Date getKdyPriradil() {
			return kdyPriradil;
		}
		public void setKdyPriradil(Date kdyPriradil) {
			this.kdyPriradil = kdyPriradil;
		}
		public String getKdoPriradil() {
			return kdoPriradil;
		}
		public void setKdoPriradil(String kdoPriradil) {
			this.kdoPriradil = kdoPriradil;
		}
		public String getPrirRq() {
			return prirRq;
		}
		public void setPrirRq(String prirRq) {
			this.prirRq = prirRq;
		}
		public String getPoznamka() {
			return poznamka;
		}
		public void setPoznamka(String poznamka) {
			this.poznamka = poznamka;
		}
		public Date getKdyOdebrani() {
			return kdyOdebrani;
		}
		public void setKdyOdebrani(Date kdyOdebrani) {
			this.kdyOdebrani = kdyOdebrani;
		}
		public Date getKdyOdebral() {
			return kdyOdebral;
		}
		public void setKdyOdebral(Date kdyOdebral) {
			this.kdyOdebral = kdyOdebral;
		}
		public String getKdoOdebral() {
			return kdoOdebral;
		}
		public void setKdoOdebral(String kdoOdebral) {
			this.kdoOdebral = kdoOdebral;
		}
		public String getOdebRq() {
			return odebRq;
		}
		public void setOdebRq(String odebRq) {
			this.odebRq = odebRq;
		}
		public String getKdoVlozil() {
			return kdoVlozil;
		}
		public void setKdoVlozil(String kdoVlozil) {
			this.kdoVlozil = kdoVlozil;
		}
		public Date getKdyVlozil() {
			return kdyVlozil;
		}
		public void setKdyVlozil(Date kdyVlozil) {
			this.kdyVlozil = kdyVlozil;
		}
		public String getKdoZmenil() {
			return kdoZmenil;
		}
		public void setKdoZmenil(String kdoZmenil) {
			this.kdoZmenil = kdoZmenil;
		}
		public Date getKdyZmenil() {
			return kdyZmenil;
		}
		public void setKdyZmenil(Date kdyZmenil) {
			this.kdyZmenil = kdyZmenil;
		}
		public Date getKdySchvalil() {
			return kdySchvalil;
		}
		public void setKdySchvalil(Date kdySchvalil) {
			this.kdySchvalil = kdySchvalil;
		}

}
