package cz.dalrotia.dorsavo.s3.zadosti.validator;

import org.apache.commons.lang.ObjectUtils;
import org.springframework.validation.Errors;

/**
 * Stateful: the first call stores the reference values and later calls compare against them, so
 * use one instance per set of compared rows.
 */
class SdUdajeEqualityChecker {

    private Long idSdCategory = null;
    private Long idSdSolverGroup = null;
    private Long idSdSolverUser = null;
    /**
     * A separate flag, because null is an allowed reference value.
     */
    private boolean firstComparison = true;
    private boolean firstError = true; // je možné, že se při kontrole všech id detekuje více rozdílných hodnot, proto se
    // vypisuje pouze jedna chyba

    /**
     * Zkontroluje, zda SD kategorie, řešitel a skupina řešitelů jsou stejné hodnoty jako při prvním volání této metody.
     *
     * @param idSdCategory    SD kategorie
     * @param idSdSolverGroup skupina řešitelů
     * @param idSdSolverUser  řešitel
     * @param errors          místo pro chyby validace
     */
    public void checkSdEquality(Long idSdCategory, Long idSdSolverGroup, Long idSdSolverUser, Errors errors) {

        if (firstComparison) {
            this.idSdCategory = idSdCategory;
            this.idSdSolverGroup = idSdSolverGroup;
            this.idSdSolverUser = idSdSolverUser;
            firstComparison = false;
        } else {
            checkIdEquality(this.idSdCategory, idSdCategory, errors); // kontrola SD kategorie
            checkIdEquality(this.idSdSolverGroup, idSdSolverGroup, errors); // kontrola skupiny řešitelů
            checkIdEquality(this.idSdSolverUser, idSdSolverUser, errors); // kontrola řešitele
        }
    }

    /**
     * Zkontroluje, zda jsou id1 a id2 stejné hodnoty. Pokud nejsou, je vypsána chyba ve validaci.
     *
     * @param id1    id 1
     * @param id2    id 2
     * @param errors místo pro chyby validace
     */
    private void checkIdEquality(Long id1, Long id2, Errors errors) {

        // ObjectUtils.equals treats two nulls as equal; after the first mismatch, all later ones
        // are suppressed across every call.
        if (!ObjectUtils.equals(id1, id2) && firstError) {
            errors.reject("zadosti.errors.nestejneSdHodnoty", new String[0], "");
            firstError = false;
        }
    }
}
