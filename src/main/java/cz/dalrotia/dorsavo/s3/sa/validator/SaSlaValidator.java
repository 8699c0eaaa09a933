package cz.dalrotia.dorsavo.s3.sa.validator;

import cz.dalrotia.dorsavo.s3.sa.dto.SaSlaDTO;
import cz.dalrotia.dorsavo.s3.support.validator.BasicValidator;

import org.springframework.validation.Errors;

public class SaSlaValidator implements BasicValidator {
    @Override
    public boolean supports(Class aClass) {
        // Exact class match; subclasses of SaSlaDTO are not supported.
        return aClass.equals(SaSlaDTO.class);
    }

    @Override
    public void validate(Object object, Errors errors) {
        //na popis ani nazev nejsou žádné požadavky, může být vše prázdné

    }
}
