/*
 * Holds role-related form data as eighteen separate lists of ids, texts, flags and states, each
 * with a plain getter and setter and no logic of its own.
 */
package cz.dalrotia.dorsavo.s3.zadosti.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * Nothing here keeps the lists the same length or lines their entries up, so any pairing by index,
 * say between idRole and roleNazvy, rests entirely on the code that fills them. The fields are
 * protected, so subclasses can reach the lists directly as well as through the accessors.
 */
public class BaseZadostZaevidovaniRoliDTO {

    /**
     * Every list starts empty rather than null, so a new instance can be read or appended to
     * without checks; a getter returns null only after its setter was given null.
     */
    protected List<Long> idRole = new ArrayList<Long>();
    protected List<String> requestId = new ArrayList<String>();
    protected List<String> oblast = new ArrayList<String>();
    protected List<String> sluzba = new ArrayList<String>();
    protected List<String> role = new ArrayList<String>();
    protected List<Long> stavId = new ArrayList<Long>();
    protected List<String> roleNazvy = new ArrayList<String>();
    protected List<String> rolePopisy = new ArrayList<String>();
    protected List<String> roleSchvalovani = new ArrayList<String>();
    protected List<Boolean> roleDisabled = new ArrayList<Boolean>();
    protected List<Long> idSdCategory = new ArrayList<Long>();
    protected List<String> sdCategoryName = new ArrayList<>();
    protected List<Long> idSdSolverGroup = new ArrayList<Long>();
    protected List<String> sdSolverGroupName = new ArrayList<String>();
    protected List<Long> idSdSolverUser = new ArrayList<Long>();
    protected List<String> sdSolverUserName = new ArrayList<String>();
    /**
     * Boolean elements can themselves be null, so readers that unbox them need to handle a null
     * entry.
     */
    protected List<Boolean> vyber = new ArrayList<Boolean>();
    protected List<Long> idSaPrideleneRole = new ArrayList<Long>();

    /**
     * Getters hand out the stored list itself, so a caller that adds to or clears it changes this
     * object's state.
     */
    public List<Long> getIdRole() {
        return idRole;
    }

    /**
     * Setters replace the initial empty list with the caller's own list reference and do not copy
     * it, so later changes the caller makes show through here.
     */
    public void setIdRole(List<Long> idRole) {
        this.idRole = idRole;
    }

    public List<String> getRequestId() {
        return requestId;
    }

    public void setRequestId(List<String> requestId) {
        this.requestId = requestId;
    }

    public List<String> getOblast() {
        return oblast;
    }

    public void setOblast(List<String> oblast) {
        this.oblast = oblast;
    }

    public List<String> getSluzba() {
        return sluzba;
    }

    public void setSluzba(List<String> sluzba) {
        this.sluzba = sluzba;
    }

    public List<String> getRole() {
        return role;
    }

    public void setRole(List<String> role) {
        this.role = role;
    }

    public List<String> getRoleNazvy() {
        return roleNazvy;
    }

    public void setRoleNazvy(List<String> roleNazvy) {
        this.roleNazvy = roleNazvy;
    }

    public List<String> getRolePopisy() {
        return rolePopisy;
    }

    public void setRolePopisy(List<String> rolePopisy) {
        this.rolePopisy = rolePopisy;
    }

    public List<String> getRoleSchvalovani() {
        return roleSchvalovani;
    }

    public void setRoleSchvalovani(List<String> roleSchvalovani) {
        this.roleSchvalovani = roleSchvalovani;
    }

    public List<Long> getStavId() {
        return stavId;
    }

    public void setStavId(List<Long> stavId) {
        this.stavId = stavId;
    }

    public List<Boolean> getRoleDisabled() {
        return roleDisabled;
    }

    public void setRoleDisabled(List<Boolean> roleDisabled) {
        this.roleDisabled = roleDisabled;
    }

    public List<Boolean> getVyber() {
        return vyber;
    }

    public void setVyber(List<Boolean> vyber) {
        this.vyber = vyber;
    }

    public List<Long> getIdSdCategory() {
        return idSdCategory;
    }

    public void setIdSdCategory(List<Long> idSdCategory) {
        this.idSdCategory = idSdCategory;
    }

    public List<Long> getIdSdSolverGroup() {
        return idSdSolverGroup;
    }

    public void setIdSdSolverGroup(List<Long> idSdSolverGroup) {
        this.idSdSolverGroup = idSdSolverGroup;
    }

    public List<Long> getIdSdSolverUser() {
        return idSdSolverUser;
    }

    public void setIdSdSolverUser(List<Long> idSdSolverUser) {
        this.idSdSolverUser = idSdSolverUser;
    }

    public List<Long> getIdSaPrideleneRole() {
        return idSaPrideleneRole;
    }

    public void setIdSaPrideleneRole(List<Long> idSaPrideleneRole) {
        this.idSaPrideleneRole = idSaPrideleneRole;
    }

    public List<String> getSdCategoryName() {
        return sdCategoryName;
    }

    public void setSdCategoryName(List<String> sdCategoryName) {
        this.sdCategoryName = sdCategoryName;
    }

    public List<String> getSdSolverGroupName() {
        return sdSolverGroupName;
    }

    public void setSdSolverGroupName(List<String> sdSolverGroupName) {
        this.sdSolverGroupName = sdSolverGroupName;
    }

    public List<String> getSdSolverUserName() {
        return sdSolverUserName;
    }

    public void setSdSolverUserName(List<String> sdSolverUserName) {
        this.sdSolverUserName = sdSolverUserName;
    }
}
