package cz.dalrotia.dorsavo.s3.common.session.containers;

/**
 * Kontejner session pro superadministrátora.
 */
public class UserContainerSuperAdmin {

    /**
     * Has no fields, and the constructor does nothing.
     */
    public UserContainerSuperAdmin() {
    }
}
