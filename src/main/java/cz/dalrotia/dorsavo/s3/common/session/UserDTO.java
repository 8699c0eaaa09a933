/*
 * Holds one user's identity, the user's unit and the lists of pages the user may read or write.
 * The constructor copies identity from a JdoItem and the unit from that item's parent item, and
 * derives a trimmed unit name. hasRights and hasRightsWrite answer access questions by prefix
 * matching against pages and pagesWrite. The admin page lists, services, role name and rights
 * object are only stored and returned.
 */
package cz.dalrotia.dorsavo.s3.common.session;

import cz.dalrotia.dorsavo.s3.common.dto.RightsDTO;
import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.common.entity.S3Service;

import java.util.ArrayList;
import java.util.List;

/**
 * Carries the user's identity, unit and page rights.
 */
public class UserDTO {
	
	private Long userJid;
	
	private String userName;
	private String userFullName;
	
	private Long utvarJid;
	private String utvarPopis;
	private String utvarName;
	private String utvarNameBN;
	
	private String roleName;
	/**
	 * is head of employee's unit?  
	 */
	private boolean vedouci;
	
	private RightsDTO rights; 

	/**
	 * Every list starts empty, so each rights check is false until a setter fills it. Getters
	 * return these same lists, so changes made through them change this object.
	 */
	private List<String> pages = new ArrayList<>();
	private List<String> pagesWrite = new ArrayList<>();
	private List<String> pagesAdmin = new ArrayList<>();
	private List<String> pagesWriteAdmin = new ArrayList<>();
	private List<S3Service> services = new ArrayList<S3Service>();
	
	public UserDTO() {
	}
	
	/**
	 * Requires the item, its parent from getJdoItem() and the parent's oznaceni to be non-null, or
	 * a NullPointerException follows. roleName stays null and the page lists stay empty.
	 */
	public UserDTO(JdoItem jdoItem) {
		super();
		this.userJid = jdoItem.getJid();
		this.userName = jdoItem.getOznaceni();
		this.userFullName = jdoItem.getPopis();
		this.utvarJid = jdoItem.getJdoItem().getJid();
		this.utvarPopis = jdoItem.getJdoItem().getPopis();
		this.utvarName = jdoItem.getJdoItem().getOznaceni();
		// The class [0|\s] covers the digit zero, the pipe character and whitespace, and the
		// trailing run of them is removed: ABC00 becomes ABC, X|0 becomes X, and 1200 becomes 12.
		this.utvarNameBN = utvarName.replaceAll("[0|\\s]+$", "");
		this.vedouci = jdoItem.isVedouci();
		this.rights = new RightsDTO();
	}
	
	/**
	 * Returns true when any entry starts with the given text, so pages [sa-sla/edit] checked with
	 * sa gives true. A null list gives false, and a null entry or null rights throws. Empty rights
	 * matches any list with at least one entry.
	 */
	private boolean hasRights(List<String> pages, String rights) { 
		if(pages != null) {
			for(String s : pages) {
				if(s.startsWith(rights))
					return true;
			}
		}
		return false;
	}
	public boolean hasRights(String rights) {
		return hasRights(this.pages, rights);
		
	}
	/**
	 * Checks pagesWrite only, so a page listed in pages alone does not pass.
	 */
	public boolean hasRightsWrite(String rights) {
		return hasRights(this.pagesWrite, rights);
	}

	public RightsDTO getRights() {
		return rights;
	}

	public void setRights(RightsDTO rights) {
		this.rights = rights;
	}

	public List<String> getPagesWrite() {
		return pagesWrite;
	}

	public void setPagesWrite(List<String> pagesWrite) {
		this.pagesWrite = pagesWrite;
	}

	public List<String> getPages() {
		return pages;
	}

	public void setPages(List<String> pages) {
		this.pages = pages;
	}

	public Long getUserJid() {
		return userJid;
	}

	public void setUserJid(Long userJid) {
		this.userJid = userJid;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserFullName() {
		return userFullName;
	}

	public void setUserFullName(String userFullName) {
		this.userFullName = userFullName;
	}

	public Long getUtvarJid() {
		return utvarJid;
	}

	public void setUtvarJid(Long utvarJid) {
		this.utvarJid = utvarJid;
	}

	public String getUtvarPopis() {
		return utvarPopis;
	}

	public void setUtvarPopis(String utvarPopis) {
		this.utvarPopis = utvarPopis;
	}

	public String getUtvarName() {
		return utvarName;
	}

	public void setUtvarName(String utvarName) {
		this.utvarName = utvarName;
	}

	public String getUtvarNameBN() {
		return utvarNameBN;
	}

	public void setUtvarNameBN(String utvarNameBN) {
		this.utvarNameBN = utvarNameBN;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public boolean isVedouci() {
		return vedouci;
	}

	public void setVedouci(boolean vedouci) {
		this.vedouci = vedouci;
	}

	public List<S3Service> getServices() {
		return services;
	}

	public void setServices(List<S3Service> services) {
		this.services = services;
	}

	public List<String> getPagesAdmin() {
		return pagesAdmin;
	}

	public void setPagesAdmin(List<String> pagesAdmin) {
		this.pagesAdmin = pagesAdmin;
	}

	public List<String> getPagesWriteAdmin() {
		return pagesWriteAdmin;
	}

	public void setPagesWriteAdmin(List<String> pagesWriteAdmin) {
		this.pagesWriteAdmin = pagesWriteAdmin;
	}

	/**
	 * Leaves out the unit description, role, rights and admin lists, and ends with a newline.
	 */
	@Override
	public String toString() {
		return String
				.format("UserDTO [id=%s, name=%s, full=%s, pages=%s, pagesWrite=%s, utvar=%s, ujid=%s, v=%s] \n",
						userJid, userName, userFullName, pages, pagesWrite,
						utvarName, utvarJid, vedouci);
	}
	
}
