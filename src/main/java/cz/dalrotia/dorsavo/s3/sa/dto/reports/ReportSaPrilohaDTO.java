/*
 * Copies an SaPriloha entity's id, name, type, description and size into a report bean, and
 * formats the size for display.
 */
package cz.dalrotia.dorsavo.s3.sa.dto.reports;

import cz.dalrotia.dorsavo.s3.sa.entity.SaPriloha;

public class ReportSaPrilohaDTO {
		 private Long idPriloha;
		 private String nazev;
		 private String typ;
		 private String popis;
		 private Integer velikost;

		 /**
		  * Leaves every field null, so getVelikostKb returns "" until setVelikost is called.
		  */
		 public ReportSaPrilohaDTO() {}
		 
		 public ReportSaPrilohaDTO(SaPriloha p) {
			 this.idPriloha=p.getIdPriloha();
			 this.nazev=p.getNazev();
			 this.typ=p.getTyp();
			 this.popis=p.getPopis();
			 this.velikost=p.getVelikost();
		 }
		 
		 /**
		  * Integer division by 1024 truncates: 1023 gives "1023 B", 1024 gives "1 kB", and 2047
		  * still gives "1 kB". Any negative size falls into the byte branch.
		  */
		 public String getVelikostKb() {
			 if(velikost!=null) {
				 if(velikost/1024<1)
					 return String.valueOf(velikost) + " B"; 
				 else 
					 return String.valueOf(velikost/1024) + " kB"; 
			 }
			 return "";
		 }
		 
		 
		 public Long getIdPriloha() {
			return idPriloha;
		}
		public void setIdPriloha(Long idPriloha) {
			this.idPriloha = idPriloha;
		}
		public String getNazev() {
			return nazev;
		}
		public void setNazev(String nazev) {
			this.nazev = nazev;
		}
		public String getTyp() {
			return typ;
		}
		public void setTyp(String typ) {
			this.typ = typ;
		}
		public String getPopis() {
			return popis;
		}
		public void setPopis(String popis) {
			this.popis = popis;
		}
		public Integer getVelikost() {
			return velikost;
		}
		public void setVelikost(Integer velikost) {
			this.velikost = velikost;
		}
		
		
}
