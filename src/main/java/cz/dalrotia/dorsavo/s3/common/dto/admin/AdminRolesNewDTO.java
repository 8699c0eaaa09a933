/*
 * Plain bean for a new role, holding a role string and its popis. It can be filled by setters
 * after the no-argument constructor, or all at once by the two-argument constructor.
 */
package cz.dalrotia.dorsavo.s3.common.dto.admin;

public class AdminRolesNewDTO {

    private String role;
    private String popis;

    public AdminRolesNewDTO() {
        super();
    }

    public AdminRolesNewDTO(String role, String popis) {
        this.role = role;
        this.popis = popis;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getPopis() {
        return popis;
    }

    public void setPopis(String popis) {
        this.popis = popis;
    }

}
