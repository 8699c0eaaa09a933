/*
 * Holds the account state kept in the session: a string that starts as "1" and three DTOs created
 * together with the holder. Getters therefore return usable objects from the start, unless a
 * setter replaces one with null. UserContainer creates one of these for its account field.
 */
package cz.dalrotia.dorsavo.s3.common.session.containers;

import cz.dalrotia.dorsavo.s3.common.dto.user.UserDayParamsDTO;
import cz.dalrotia.dorsavo.s3.common.dto.user.UserDaysDTO;
import cz.dalrotia.dorsavo.s3.common.dto.user.UserDaysParamsDTO;

/**
 * Kontejner v session s informacemi pro uzivatelsky ucet.
 */
public class UserContainerUcet {

    private String gtype = "1";
    /**
     * Built eagerly so callers can fill it without a null check; the setter swaps in a whole new
     * object instead of copying fields into this one.
     */
    private UserDaysDTO userDaysDTO = new UserDaysDTO();
    private UserDayParamsDTO userDayParamsDTO = new UserDayParamsDTO();
    private UserDaysParamsDTO userDaysParamsDTO = new UserDaysParamsDTO();

    public String getGtype() {
        return gtype;
    }

    public void setGtype(String gtype) {
        this.gtype = gtype;
    }

    public UserDayParamsDTO getUserDayParamsDTO() {
        return userDayParamsDTO;
    }

    public void setUserDayParamsDTO(UserDayParamsDTO userDayParamsDTO) {
        this.userDayParamsDTO = userDayParamsDTO;
    }

    public UserDaysDTO getUserDaysDTO() {
        return userDaysDTO;
    }

    public void setUserDaysDTO(UserDaysDTO userDaysDTO) {
        this.userDaysDTO = userDaysDTO;
    }

    public UserDaysParamsDTO getUserDaysParamsDTO() {
        return userDaysParamsDTO;
    }

    public void setUserDaysParamsDTO(UserDaysParamsDTO userDaysParamsDTO) {
        this.userDaysParamsDTO = userDaysParamsDTO;
    }

}
