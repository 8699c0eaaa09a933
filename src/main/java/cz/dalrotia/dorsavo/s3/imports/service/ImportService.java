package cz.dalrotia.dorsavo.s3.imports.service;

import cz.dalrotia.dorsavo.s3.imports.dto.ImportJdoItemDTO;

import java.io.InputStream;
import java.util.List;

public interface ImportService {

    void importJdoItems(List<ImportJdoItemDTO> items, final String kdo);

    List<ImportJdoItemDTO> importJdoItemFile(InputStream fileis, String path, String name);

    /**
     * Importování starých dat ze stávajícího systému - aplikace a položky a
     * přiřazení k jednotkám
     */
    void importMain();

    /**
     * Importování starých dat ze stávajícího systému - aplikace a položky a
     * přiřazení k jednotkám - JDO
     */
    void importJdoItems();

    void importDataMain();

    void exportNulyzP5();

    void exportNulyzP5(int year, int month);

}
