/*
 * Holds one uploaded multipart file for an upload form and returns it through getFile, with no
 * checks.
 */
package cz.dalrotia.dorsavo.s3.common.dto;

import org.springframework.web.multipart.MultipartFile;

/**
 * Formular pro nahrani souboru.
 */
public class FileDTO {
    private MultipartFile file;

    public MultipartFile getFile() {
        return file;
    }
    public void setFile(MultipartFile file) {
        this.file = file;
    }
}
