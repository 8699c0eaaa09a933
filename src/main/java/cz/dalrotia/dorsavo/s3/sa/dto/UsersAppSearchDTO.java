package cz.dalrotia.dorsavo.s3.sa.dto;

/**
 * Search form for the applications and roles of one user.
 */
public class UsersAppSearchDTO {

    private String username;

    public UsersAppSearchDTO() {
    }

    public UsersAppSearchDTO(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}
