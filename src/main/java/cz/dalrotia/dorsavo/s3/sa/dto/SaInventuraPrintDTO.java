package cz.dalrotia.dorsavo.s3.sa.dto;

/**
 * Command of the inventory detail (SaInventuraDetailController). Its print form posts to
 * reportsainventura.html, which reads the fields as request parameters, so nothing is bound here.
 */
public class SaInventuraPrintDTO {
}
