package cz.dalrotia.dorsavo.s3.support.utils.formats;

/**
 * Pomocné metody pro kódování a odkódování HTML.
 *
 */
public class HTMLUtils {

    /**
     * Metoda, která zakoduje HTML kódy zadaného textu. Výsledek NEUMOŽNĚNÝ pro převod do XLST. Jednoduše replace do stringu.
     *
     * @param s vstupní text
     * @return escapovaný řetězec
     */
    public static String htmlspecialchars(String s) {
        if (s == null) {
            return s;
        }
        // The ampersand must be replaced first. Otherwise the & in entities written by later steps
        // would be escaped again, turning "<" into "&amp;lt;". Single quotes are left as they are.
        s = s.replaceAll("&", "&amp;");
        s = s.replaceAll(">", "&gt;");
        s = s.replaceAll("<", "&lt;");
        s = s.replaceAll("\"", "&quot;");
        return s;
    }

    /**
     * Metoda, která zakoduje HTML kódy zadaného textu. Výsledek je UMOŽNĚNÝ pro převod do XLST.
     *
     * @param s vstupní text
     * @return escapovaný řetězec
     */
    public static String htmlspecialcharsToXslt(String s) {

        if (s == null) {
            return s;
        }
        // The ampersand again goes first, for the same reason. Numeric references are used because
        // XML predefines only a few named entities.
        s = s.replaceAll("&", "&#x26;");
        s = s.replaceAll(">", "&#x3e;");
        s = s.replaceAll("<", "&#x3c;");
        s = s.replaceAll("\"", "&#x22;");
        return s;
    }

    /**
     * Metoda, která nahradí pojmenované HTML entity za UNICODE znaky a zbytek zakóduje pro XSLT.
     *
     * @param s vstupní text
     * @return upravený řetězec
     */
    public static String fckOutToXslt(String s) {

        if (s == null) {
            return s;
        }
        // Named entities beyond the five XML ones are undefined in XSLT input without a DTD, so
        // they are replaced with the characters themselves.
        s = s.replaceAll("&agrave;", "à");
        s = s.replaceAll("&aacute;", "á");
        s = s.replaceAll("&acirc;", "â");
        s = s.replaceAll("&egrave;", "è");
        s = s.replaceAll("&eacute;", "é");
        s = s.replaceAll("&ecirc;", "ê");
        s = s.replaceAll("&igrave;", "ì");
        s = s.replaceAll("&iacute;", "í");
        s = s.replaceAll("&icirc;", "î");
        s = s.replaceAll("&ograve;", "ò");
        s = s.replaceAll("&oacute;", "ó");
        s = s.replaceAll("&ocirc;", "ô");
        s = s.replaceAll("&ugrave;", "ù");
        s = s.replaceAll("&uacute;", "ú");
        s = s.replaceAll("&ucirc;", "û");
        s = s.replaceAll("&yacute;", "ý");
        s = s.replaceAll("&scaron;", "š");

        s = s.replaceAll("&Agrave;", "À");
        s = s.replaceAll("&Aacute;", "Á");
        s = s.replaceAll("&Acirc;", "Â");
        s = s.replaceAll("&Egrave;", "È");
        s = s.replaceAll("&Eacute;", "É");
        s = s.replaceAll("&Ecirc;", "Ê");
        s = s.replaceAll("&Igrave;", "Ì");
        s = s.replaceAll("&Iacute;", "Í");
        s = s.replaceAll("&Icirc;", "Î");
        s = s.replaceAll("&Ograve;", "Ò");
        s = s.replaceAll("&Oacute;", "Ó");
        s = s.replaceAll("&Ocirc;", "Ô");
        s = s.replaceAll("&Ugrave;", "Ù");
        s = s.replaceAll("&Uacute;", "Ú");
        s = s.replaceAll("&Ucirc;", "Û");
        s = s.replaceAll("&Yacute;", "Ý");
        s = s.replaceAll("&Scaron;", "Š");

        s = s.replaceAll("&oelig;", "œ");
        s = s.replaceAll("&ccedil;", "ç");
        s = s.replaceAll("&trade;", "™");
        s = s.replaceAll("&cent;", "¢");
        s = s.replaceAll("&copy;", "©");
        s = s.replaceAll("&reg;", "®");
        s = s.replaceAll("&deg;", "°");
        s = s.replaceAll("&middot;", "·");
          s = s.replaceAll("&nbsp;", " ");
         s = s.replaceAll("&amp;", "&#x26;");
        s = s.replaceAll("&gt;", "&#x3e;");
        s = s.replaceAll("&lt;", "&#x3c;");
        s = s.replaceAll("&quot;", "&#x22;");
        s = s.replaceAll("&(?!#x[0-9a-fA-F]+;)", "&#x26;");
        // Line breaks are dropped, not turned into spaces, so "a" and "b" on separate lines become
        // "ab".
        s = s.replaceAll("\n", "");
        s = s.replaceAll("\r", "");
        return s;
    }

    /**
     * Metoda, která odkóduje zakódovaný HTML kód.
     *
     * @param s vstupní text
     * @return odekodovaný kód
     */
    public static String rhtmlspecialchars(String s) {
        if (s == null) {
            return s;
        }
        // Only the named entities listed are decoded; numeric references such as &#x26; stay as
        // they are.
        s = s.replaceAll("&agrave;", "à");
        s = s.replaceAll("&aacute;", "á");
        s = s.replaceAll("&acirc;", "â");
        s = s.replaceAll("&egrave;", "è");
        s = s.replaceAll("&eacute;", "é");
        s = s.replaceAll("&ecirc;", "ê");
        s = s.replaceAll("&igrave;", "ì");
        s = s.replaceAll("&iacute;", "í");
        s = s.replaceAll("&icirc;", "î");
        s = s.replaceAll("&ograve;", "ò");
        s = s.replaceAll("&oacute;", "ó");
        s = s.replaceAll("&ocirc;", "ô");
        s = s.replaceAll("&ugrave;", "ù");
        s = s.replaceAll("&uacute;", "ú");
        s = s.replaceAll("&ucirc;", "û");
        s = s.replaceAll("&yacute;", "ý");
        s = s.replaceAll("&oelig;", "œ");
        s = s.replaceAll("&ccedil;", "ç");
        s = s.replaceAll("&trade;", "™");
        s = s.replaceAll("&cent;", "¢");
        s = s.replaceAll("&copy;", "©");
        s = s.replaceAll("&reg;", "®");
        s = s.replaceAll("&deg;", "°");
        s = s.replaceAll("&middot;", "·");
        s = s.replaceAll("&scaron;", "š");
        s = s.replaceAll("&amp;", "&");
        s = s.replaceAll("&gt;", ">");
        s = s.replaceAll("&lt;", "<");
        s = s.replaceAll("&quot;", "\"");
        return s;
    }
    
      /**
     * Metoda, která odstraní HTML značky kromě značek začínajících na br.
     * 
     * @param s testovaný parametr
     * @return vyčištěná hodnota 
     */
    public static String removeHtmlEnds(String s) {
        if (s == null) {
            return s;
        }
        // Tags whose text starts with "br" right after "<" are kept: "<br>" and "<br/>" stay,
        // while "<b>" and "<p>" are removed.
        return s.replaceAll("<[\\\\/\\\\!]*?(?!br)[^<>]*?>", "");
    }

      /**
     * Metoda, která odstraní všechny html značky.
     * 
     * @param s testovaný parametr
     * @return vyčištěná hodnota 
     */
    public static String removeHtml(String s) {
        if (s == null) {
            return s;
        }
        // Everything from "<" to the next ">" is treated as a tag, so "1 < 2 > 0" becomes "1  0".
        // A "<" with no later ">" stays.
        return s.replaceAll("<[\\/\\!]*?[^<>]*?>", "");
    }   

}
