package cz.dalrotia.dorsavo.s3.sa.dto;

/**
 * Print form of an inventory: the comment and the output type (pdf or xls) that
 * reportsainventura.html reads.
 */
public class SaInventuraPrintDTO {

    private String komentar;
    private String filetype;

    public String getKomentar() {
        return komentar;
    }

    public void setKomentar(String komentar) {
        this.komentar = komentar;
    }

    public String getFiletype() {
        return filetype;
    }

    public void setFiletype(String filetype) {
        this.filetype = filetype;
    }

}
