/*
 * Container that groups one report's pieces: five single section objects (ReportSaAplikaceDTO,
 * ReportSaSluzbaDTO, ReportSaOpravneniDTO, ReportSaEkonomikaDTO, SaSlaDTO) and three lists of
 * ReportSaSpravceDTO, ReportSaInventuraDTO and ReportSaPrilohaDTO rows. It holds no logic: callers
 * fill the sections through setters and append rows to the lists.
 */
package cz.dalrotia.dorsavo.s3.sa.dto.reports;

import cz.dalrotia.dorsavo.s3.sa.dto.SaSlaDTO;

import java.util.ArrayList;
import java.util.List;

public class ReportSaDTO {
    private ReportSaAplikaceDTO aplikace;
    private ReportSaSluzbaDTO sluzba;
    private ReportSaOpravneniDTO opravneni;
    private ReportSaEkonomikaDTO ekonomika;
    private SaSlaDTO sla;
    /**
     * The three lists start as empty ArrayLists, so a new report returns empty lists rather than
     * null, and rows can be added directly to what the getters return.
     */
    private List<ReportSaSpravceDTO> spravciSet = new ArrayList<ReportSaSpravceDTO>();
    private List<ReportSaInventuraDTO> inventuraSet = new ArrayList<ReportSaInventuraDTO>();
    private List<ReportSaPrilohaDTO> prilohaSet = new ArrayList<ReportSaPrilohaDTO>();

    public ReportSaAplikaceDTO getAplikace() {
        return aplikace;
    }

    public void setAplikace(ReportSaAplikaceDTO aplikace) {
        this.aplikace = aplikace;
    }

    public ReportSaSluzbaDTO getSluzba() {
        return sluzba;
    }

    public void setSluzba(ReportSaSluzbaDTO sluzba) {
        this.sluzba = sluzba;
    }

    public List<ReportSaSpravceDTO> getSpravciSet() {
        return spravciSet;
    }

    /**
     * Replaces the list reference without copying; passing null makes the getter return null
     * afterwards.
     */
    public void setSpravciSet(List<ReportSaSpravceDTO> spravciSet) {
        this.spravciSet = spravciSet;
    }

    public List<ReportSaInventuraDTO> getInventuraSet() {
        return inventuraSet;
    }

    public void setInventuraSet(List<ReportSaInventuraDTO> inventuraSet) {
        this.inventuraSet = inventuraSet;
    }

    public SaSlaDTO getSla() {
        return sla;
    }

    public void setSla(SaSlaDTO sla) {
        this.sla = sla;
    }

    public ReportSaEkonomikaDTO getEkonomika() {
        return ekonomika;
    }

    public void setEkonomika(ReportSaEkonomikaDTO ekonomika) {
        this.ekonomika = ekonomika;
    }

    public ReportSaOpravneniDTO getOpravneni() {
        return opravneni;
    }

    public void setOpravneni(ReportSaOpravneniDTO opravneni) {
        this.opravneni = opravneni;
    }

    public List<ReportSaPrilohaDTO> getPrilohaSet() {
        return prilohaSet;
    }

    public void setPrilohaSet(List<ReportSaPrilohaDTO> prilohaSet) {
        this.prilohaSet = prilohaSet;
    }
}
